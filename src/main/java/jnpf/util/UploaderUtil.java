/*
 * Builds download paths whose last segment is the key, encoded as URL-safe Base64 without padding,
 * and decodes such a segment back into the key.
 */
package jnpf.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 文件下载链接
 */
public class UploaderUtil {

    /**
     * 下载地址，由 BizFileDownloadController 提供文件
     *
     * @param key 用户id#相对路径#文件分类(biz)#下载文件名
     */
    public static String uploaderFile(String key) {
        return "/api/biz/fileDownload/" + Base64.getUrlEncoder().withoutPadding().encodeToString(key.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 下载地址中的 key
     */
    public static String getKey(String token) {
        // Reverses uploaderFile. Malformed input makes the decoder throw IllegalArgumentException.
        return new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
    }
}
