package jnpf.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 数据包加解密
 */
public class DesUtil {

    /**
     * 数据包格式的固定密钥（各安装之间互通）
     */
    private static final byte[] AES_KEY = "bizDataPackKey01".getBytes(StandardCharsets.UTF_8);

    public static String aesEncode(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 解密，忽略换行等空白；null 返回 null
     */
    public static String aesDecode(String content) {
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"));
            byte[] bytes = Base64.getDecoder().decode(content.replaceAll("\\s", ""));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Licence stand-in: licence files are encrypted with a key that only the licence issuer holds
     * and this program does not, so no licence file can be read here and every one is refused.
     */
    public static String desDecode(String content) throws Exception {
        return null;
    }
}
