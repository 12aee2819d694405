/*
 * Resolves storage folders under one root. Spring injects config.file-root through the instance
 * setter into a static field, which the static helpers then read.
 */
package jnpf.util;

import java.io.File;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 文件存储路径
 */
@Component
public class FilePathUtil {

    /**
     * Holds files until Spring creates this component and calls setRoot, so static calls made
     * earlier resolve against that default.
     */
    private static String root = "files";

    @Value("${config.file-root:files}")
    public void setRoot(String fileRoot) {
        root = fileRoot;
    }

    /**
     * 某类文件的目录，以分隔符结尾
     */
    public static String getFilePath(String type) {
        File dir = new File(root, type);
        // Creates the folder tree if it is absent, so callers can write into the returned path
        // straight away.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static FileVo getFileLength(String path, String name) throws Exception {
        // path is relative to the biz folder: report/a.pdf resolves to the root, then biz, then
        // report/a.pdf.
        File file = new File(getFilePath("biz") + path);
        if (!file.exists()) {
            throw new Exception("文件不存在");
        }
        FileVo fileVo = new FileVo();
        fileVo.setName(name);
        fileVo.setUrl(path);
        fileVo.setFileSize(file.length());
        return fileVo;
    }
}
