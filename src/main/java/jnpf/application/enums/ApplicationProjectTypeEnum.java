/*
 * Lists the five project categories an application reports, each pairing a numeric-string code
 * from "1" to "5" with a display name; getCode returns that code, not the ordinal.
 */
package jnpf.application.enums;

/**
 * 申请书项目类型
 */
public enum ApplicationProjectTypeEnum {

    ZYJCXM("1", "主要集成项目"),
    JCSMXM("2", "近3年涉密项目"),
    JCYXWHXM("3", "运行维护的5年内完成项目"),
    YZFSMXM("4", "印制的3年非涉密项目"),
    YZSMXM("5", "印制的3年涉密项目"),
    ;

    private String code;
    private String name;

    ApplicationProjectTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
