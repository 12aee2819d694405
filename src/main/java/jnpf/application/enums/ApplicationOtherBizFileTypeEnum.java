/*
 * Defines the two kinds of extra file attached to an application: the sealed and returned
 * application form, and the qualification certificate. Each kind pairs a code with a display name,
 * and getAllCode gathers all the codes.
 */
package jnpf.application.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请书其他业务文件类型
 */
public enum ApplicationOtherBizFileTypeEnum {

    APPLICATION_FILE_TYPE("APPLICATION_FILE_TYPE", "盖章回传的申请书"),
    APPLICATION_CERTIFICATE_FILE_TYPE("APPLICATION_CERTIFICATE_FILE_TYPE", "资质证书");

    private String code;
    private String name;

    ApplicationOtherBizFileTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a new list on every call, in declaration order: [APPLICATION_FILE_TYPE,
     * APPLICATION_CERTIFICATE_FILE_TYPE]. Callers may change the list without touching the enum.
     */
    public static List<String> getAllCode() {
        List<String> list = new ArrayList<>();
        ApplicationOtherBizFileTypeEnum [] values = ApplicationOtherBizFileTypeEnum.values();
        for (ApplicationOtherBizFileTypeEnum  temp: values) {
            list.add(temp.getCode());
        }
        return list;
    }
}
