/*
 * Takes the extension from a file name.
 */
package jnpf.basic.util;

/**
 * 文件名工具
 */
public class FileHelper {

    /**
     * 文件扩展名（不含点）；没有扩展名时返回空串
     */
    public static String getFileExtName(String fileName) {
        // A null name or a name with no dot gives an empty string.
        if (fileName == null || fileName.lastIndexOf(".") < 0) {
            return "";
        }
        // Cuts after the last dot, so report.tar.gz gives gz and a name ending in a dot gives an
        // empty string.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }
}
