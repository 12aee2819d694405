/*
 * Maps each qualification kind to a short label (its code) and its full official title; getByCode
 * turns a label back into its constant.
 */
package jnpf.manage.enums;

public enum CertificateType {

    JG("军工保密资格","武器装备科研生产单位保密资格"),
    JC("涉密集成资质","涉密信息系统集成资质"),
    YZ("涉密印制资质","国家秘密载体印制资质")

    ;

    private String code;
    private String fullName;

    CertificateType(String code,String fullName) {
        this.code = code;
        this.fullName=fullName;
    }

    public String getCode() {
        return code;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Scans values() in order and returns null rather than throwing when no label matches, which
     * includes a null argument, since equals(null) is false.
     */
    public static CertificateType getByCode (String code) {
        for (CertificateType certificateType : values()) {
            if (certificateType.getCode().equals(code)) {
                return certificateType;
            }
        }
        return null;
    }

}
