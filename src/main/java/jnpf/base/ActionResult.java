/*
 * Wraps every response in a code, a message and a payload. A success result has code 200 and the
 * message Success. A failure result has code 400 and the caller's message.
 */
package jnpf.base;

import lombok.Data;

/**
 * 接口返回结果：code/msg/data
 */
@Data
public class ActionResult<T> {

    private Integer code;

    private String msg;

    private T data;

    public static <T> ActionResult<T> success() {
        // Success with no payload, so data stays null.
        return success(null);
    }

    public static <T> ActionResult<T> success(T data) {
        ActionResult<T> result = new ActionResult<>();
        result.setCode(200);
        result.setMsg("Success");
        result.setData(data);
        return result;
    }

    public static <T> ActionResult<T> fail(String msg) {
        ActionResult<T> result = new ActionResult<>();
        result.setCode(400);
        result.setMsg(msg);
        return result;
    }

    /**
     * Failure that also carries a string payload, for example to tell the client which item
     * failed.
     */
    public static ActionResult<String> fail(String msg, String data) {
        ActionResult<String> result = fail(msg);
        result.setData(data);
        return result;
    }
}
