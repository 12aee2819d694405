/*
 * Lists the messages shown to users; get returns the text for a code.
 */
package jnpf.constant;

/**
 * 提示信息
 */
public enum MsgCode {

    FA018("文件不存在或参数错误");

    private final String msg;

    MsgCode(String msg) {
        this.msg = msg;
    }

    public String get() {
        return msg;
    }
}
