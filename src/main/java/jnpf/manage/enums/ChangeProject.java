/*
 * Tags each change item with a group code (SQ, SH, JGZS or JGSX) and a display message, and
 * getValue gathers the messages of one group.
 */
package jnpf.manage.enums;

import java.util.ArrayList;
import java.util.List;

public enum ChangeProject {
    GDGC("SQ", "股东构成"),
    GQGC("SQ", "股权结构"),
    GDDWQYXZ("SQ", "股东单位企业性质"),
    GDDWZYFZR("SQ","股东单位主要负责人"),
    GSZZ("SQ", "公司章程"),
    KGGD("SQ", "控股股东"),
    SJKZR("SQ", "实际控制人"),
    SFSBWZAQSC("SQ", "是否申报外资安全审查"),
    ZZDWQYXZ("SQ", "资质单位企业性质"),
    SJZGDW("SQ", "上级主管单位"),
    SJZGDWQYXX("SQ", "上级主管单位企业性质"),
    SMYWCS("SQ", "涉密业务场所"),
    SSJH("SQ", "上市计划"),
    SMYWNBLQK("SQ", "涉密业务拟剥离情况"),
    SFTCZZBLSQ("SQ", "是否提出资质剥离申请"),

    COMPANY("SH","单位名称"),
    ADDR("SH","注册地址"),
    ADDRESS_DETAIL("SH","经营地址"),
    ZYYWLY("SH","经营范围"),
    PERSON("SH","法定代表人"),
    DSHCY("SH","董事会成员"),
    JSHCY("SH","监事会成员"),
    QTGJGLRY("SH","其他高级管理人员"),
    SQLXR("SH","授权联系人"),
    LXFS("SH","联系方式"),

    JGPERSON("JGZS","法定代表人"),
    JGNAME("JGZS","单位名称"),
    JGADDR("JGZS","注册地址"),

    JGDWXZ("JGSX","单位性质"),
    JGZBGC("JGSX","资本构成"),
    JGCS("JGSX","涉密场所")

    ;

    private String code;
    private String message;
    /**
     * A code is shared by many constants, and some messages repeat across groups, such as 法定代表人
     * under SH and JGZS, so neither field alone identifies a constant.
     */
    ChangeProject(String code,String message){
        this.code=code;
        this.message=message;
    }

    public String getCode() {
        return code;
    }

    /**
     * Enum constants are shared single instances, so this changes the code for every caller and
     * moves the constant into a different getValue group.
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

    /**
     * Messages come back in declaration order, so "JGZS" gives its three entries in order; an
     * unknown or null code gives an empty list, not null.
     */
    public static List<String> getValue (String code) {
        List<String> messages = new ArrayList<>();
        for (ChangeProject value : ChangeProject.values()) {
            if (value.getCode().equals(code)) {
                messages.add(value.getMessage());
            }
        }
        return messages;
    }

}
