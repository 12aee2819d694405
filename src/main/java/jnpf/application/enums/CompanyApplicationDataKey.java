/*
 * Names each section of a unit's qualification application data, from unit and application records
 * through the addresses, personnel, training, projects and secrecy supervision. Each constant
 * pairs a lowerCamel code key with a Chinese description, and no method here looks a constant up
 * by its code.
 */
package jnpf.application.enums;

/**
 * 字典类 关于单位申请数据 在jnpf.application模块中
 */
public enum CompanyApplicationDataKey {

    COMPANY("company", "单位信息"),
    APPLICATION("application", "申请数据"),
    APPLICATION_ATTACHMENT("applicationAttachment", "申请附件"),
    SECRET_ADDRESS("secretAddress", "涉密场所地址"),

    BUSINESS_ADDRESS("businessAddress", "经营地址"),
    COMMUNICATION_ADDRESS("communicationAddress", "通信地址"),
    SCIENTIFIC_ADDRESS("scientificAddress", "科研地址"),
    OTHER_BASIC("otherBasic", "资质申请主数据的其他信息"),
    TYPE_BASICS("typeBasics", "业务类型的基本信息"),
    ORGANIZATIONAL("organizational", "组织信息"),
    MANAGE_PERSONS("managePersons", "管理人员信息"),
    CULTIVATES("cultivates", "保密培训情况"),
    PROJECTS("projects", "项目情况"),
    SECRECY_MEMO_ENTITY("secrecyMemoEntity", "保密工作情况"),
    BM_SYSTEMS("bmSystems", "保密制度建设情况"),
    CERTIFICATES("certificates", "其他资质情况"),
    CONFIDENTIALITY("confidentiality", "保密责任与监督保障信息"),
    BM_PERSONS("bmPersons", "保密委员会或者保密工作领导小组人员情况"),
    BMZZ_PERSONS("bmzzPersons", "专职工作人员"),
    SUPERVISE("supervise", "保密监督管理情况"),
    ;

    private String code;

    private String message;

    CompanyApplicationDataKey(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    /**
     * An enum constant is one shared instance, so a new code set here is what every later caller
     * of getCode on this constant reads.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * As with setCode, the new message applies to the single shared constant everywhere it is
     * used.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
