/*
 * Reports which of the named fields of an object are unset, reading them by reflection so that any
 * class can be checked.
 */
package jnpf.util;

import cn.hutool.core.util.ReflectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 对象字段检查
 */
public class ObjectCheckUtil {

    /**
     * 返回所列字段中值为空（null 或空白字符串）的字段名
     */
    public static List<String> checkObjFieldsIsNull(Object obj, List<String> fieldNames) {
        List<String> list = new ArrayList<>();
        for (String fieldName : fieldNames) {
            // A null object reports every listed field. A string of spaces counts as empty, so a
            // name of "  " is listed.
            Object value = obj == null ? null : ReflectUtil.getFieldValue(obj, fieldName);
            if (value == null || (value instanceof String && ((String) value).trim().isEmpty())) {
                list.add(fieldName);
            }
        }
        return list;
    }
}
