/*
 * Catches any exception thrown from a controller, logs it with its stack trace, and answers with a
 * code-400 result whose message is the exception's message.
 */
package jnpf.config;

import jnpf.base.ActionResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 接口抛出的异常以失败结果返回，消息即提示内容
 */
@RestControllerAdvice
public class GlobalExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    @ExceptionHandler(Exception.class)
    public ActionResult<Object> handle(Exception e) {
        log.error(e.getMessage(), e);
        // An exception without a message produces a failure whose msg is null.
        return ActionResult.fail(e.getMessage());
    }
}
