/*
 * Pairs each roster-attachment kind with a string code and a display label. Each code equals the
 * constant's own name, so name() and getCode() give the same text.
 */
package jnpf.manage.enums;

/**
 * 涉密人员备案的名单附件类型
 */
public enum FileType {
    /**
     * 涉密人员名单
     */
    SMRY("SMRY", "涉密人员备案"),

    /**
     * 变动(脱密)人员名单
     */
    BDRY("BDRY", "脱密人员备案");

    private final String code;

    private final String message;

    FileType(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
