/*
 * Names the exportable data sets, each with a lowercase code and a display message; the enum only
 * holds and exposes these two values.
 */
package jnpf.manage.enums;

/**
 * 导出类型
 */

public enum ExportType {
    /**
     * 单位信息
     */
    COMPANY("company", "单位信息"),

    /**
     * 变更记录
     */
    CHANGE("change", "变更记录"),

    /**
     * 备案记录
     */
    RECORD("record", "备案记录"),

    /**
     * 涉密人员
     */
    SECRETPERSON("person", "涉密人员"),

    /**
     * 年度自检
     */
    REPORT("report", "年度自检"),


    /**
     *  主动注销
     */
    CANCELLATION("cancellation","主动注销"),

    /**
     *  资质信息
     */
    CERTIFICATEINFO("certificate","资质信息"),


    /**
     *  资质申请
     */
    APPLICATION("application","资质申请"),
    /**
     *  单位和资质证书信息
     */
    UNITANDQUALIFICATIONINFO("unitandqualificationinfo","单位和资质证书信息"),
    /**
     *  单位地址信息
     */
    COMPANYADDRESS("companyaddress","单位地址信息");


    /**
     * Codes differ from constant names in places, such as "person" for SECRETPERSON and
     * "certificate" for CERTIFICATEINFO, so matching on a code must use getCode rather than
     * name().
     */
    private String code;
    private String message;

    ExportType(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    /**
     * Changes the shared constant, so every caller sees the new code.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
