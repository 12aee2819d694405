package jnpf.config;

import jnpf.base.ActionResult;

import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 接口抛出的异常以失败结果返回，消息即提示内容
 */
@Slf4j
@RestControllerAdvice
public class GlobalExceptionHandler {

    @ExceptionHandler(Exception.class)
    public ActionResult<Object> handle(Exception e) {
        log.error(e.getMessage(), e);
        return ActionResult.fail(e.getMessage());
    }
}
