/*
 * Strips control characters and the characters < > " ' | ? * from path text; null passes through
 * unchanged.
 */
package jnpf.util;

/**
 * 路径字符过滤
 */
public class XSSEscape {

    /**
     * 去掉路径中不应出现的控制字符和标签字符，保留普通路径字符
     */
    public static String escapePath(String path) {
        if (path == null) {
            return null;
        }
        return path.replaceAll("[\\p{Cntrl}<>\"'|?*]", "");
    }
}
