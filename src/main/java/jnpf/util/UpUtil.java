/*
 * Reads the extension from an uploaded file's original name.
 */
package jnpf.util;

import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件工具
 */
public class UpUtil {

    /**
     * 原始文件名的扩展名（不含点）
     */
    public static String getFileType(MultipartFile file) {
        String name = file.getOriginalFilename();
        if (name == null || name.lastIndexOf('.') < 0) {
            return "";
        }
        // Case is kept as uploaded, unlike FileUtil.getFileType. A missing name or a name with no
        // dot gives an empty string.
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
