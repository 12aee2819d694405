/*
 * Hashes the UTF-8 bytes of a string with Spring's DigestUtils. A null string throws
 * NullPointerException.
 */
package jnpf.util;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * MD5
 */
public class Md5Util {

    /**
     * 字符串的MD5（32位小写十六进制），用户密码按此格式保存
     */
    public static String getStringMd5(String str) {
        return DigestUtils.md5DigestAsHex(str.getBytes(StandardCharsets.UTF_8));
    }
}
