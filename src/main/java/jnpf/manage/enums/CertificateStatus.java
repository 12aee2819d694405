/*
 * Enumerates a qualification's status as an Integer code and a display message: code 1 marks the
 * normal state and code 2 the lapsed one.
 */
package jnpf.manage.enums;

/**
 * 资质状态
 */
public enum CertificateStatus {
    /**
     * 正常
     */
    ZC(1, "正常"),

    /**
     * 失效
     */
    SX(2, "失效");

    private final Integer code;

    private final String message;

    CertificateStatus(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
