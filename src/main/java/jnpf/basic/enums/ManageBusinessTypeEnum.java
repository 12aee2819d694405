/*
 * Enum of management business types, each pairing a Chinese label with an uppercase abbreviation
 * such as ZZSQ.
 */
package jnpf.basic.enums;

public enum ManageBusinessTypeEnum {

    /**
     * 资质单位
     */
    COMPANY("资质单位", "ZZDW"),
    /**
     * 资质申请
     */
    APPLICATION("资质申请", "ZZSQ"),
    /**
     * 资质证书
     */
    ZZZS("资质证书", "ZZZS"),
    /**
     * 主动注销
     */
    ZDZX("主动注销", "ZDZX"),
    /**
     * 年度自检报告
     */
    NDZJ("年度自检报告", "NDZJBG"),
    /**
     * 资质变更
     */
    ZZBG("资质变更", "ZZBG"),
    /**
     * 项目备案
     */
    XMBA("项目备案", "XMBA"),
    /**
     * 涉密人员备案
     */
    SMRYBA("涉密人员备案", "SMRYBA"),
    /**
     * 数据同步
     */
    SJTB("数据同步", "SJTB"),


    ;
    private String code;
    private String name;


    /**
     * The first argument, the Chinese label, is stored in code and the abbreviation in name, so
     * APPLICATION.getCode() returns the label and getName() returns "ZZSQ".
     */
    ManageBusinessTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * These setters change the single enum instance, so any change is seen by every user of that
     * constant.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
