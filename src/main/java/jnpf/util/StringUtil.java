/*
 * Wraps string checks and conversions, several of them delegating to hutool's StrUtil.
 */
package jnpf.util;

import cn.hutool.core.util.StrUtil;

import java.util.Collection;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * Only null and length zero count as empty: "  " is not empty, yet isNotBlank rejects it.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Null or empty collections give false.
     */
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return StrUtil.isNotBlank(str);
    }

    /**
     * 驼峰转下划线：certificateCode -> certificate_code
     */
    public static String toUnderScoreCase(String str) {
        return StrUtil.toUnderlineCase(str);
    }

    /**
     * 不区分大小写的比较
     */
    public static boolean matches(String str, String name) {
        // A null str never matches, even when name is null as well. Case is ignored, so PDF
        // matches pdf.
        return str != null && str.equalsIgnoreCase(name);
    }
}
