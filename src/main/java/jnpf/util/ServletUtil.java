/*
 * Gives static access to the current request and response through Spring's thread-bound request
 * attributes.
 */
package jnpf.util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前请求与响应
 */
public class ServletUtil {

    private static ServletRequestAttributes attributes() {
        // Returns null on a thread that is not handling a request, and the two getters below then
        // throw NullPointerException.
        return (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
    }

    public static HttpServletRequest getRequest() {
        return attributes().getRequest();
    }

    public static HttpServletResponse getResponse() {
        return attributes().getResponse();
    }
}
