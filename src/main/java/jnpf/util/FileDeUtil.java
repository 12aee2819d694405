/*
 * Restores a byte-masked file by XOR-ing each byte with a fixed constant. It writes the result as
 * a .zip next to the source and returns that path. A missing source gives "1" instead of a path.
 */
package jnpf.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import lombok.Data;

@Data
public class FileDeUtil {

    public static String decode(File file) throws IOException {
        if (!file.exists()) {
            return "1";
        }

        String originalFilename = file.getName();
        // The name must contain a dot, or substring is handed -1 and throws. For example,
        // "report.dat" becomes "report.zip".
        String fileName = originalFilename.substring(0,originalFilename.lastIndexOf("."));
        String filePath = fileName + ".zip";
        // A source that is already a .zip gets another output name, so it is not overwritten.
        if (filePath.equals(originalFilename)) {
            filePath = fileName + "_1.zip";
        }

        byte[] buffer = new byte[8192];
        try (FileInputStream fis = new FileInputStream(file);
             BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file.getParentFile() + "/" + filePath))) {
            int len;
            // The loop reads the input in 8 KB chunks. The buffered stream keeps the per-byte
            // writes from each hitting the disk.
            while((len = fis.read(buffer))!=-1){
                for(int i = 0;i<len;i++){
                    // 逐字节异或还原
                    bos.write((buffer[i])^9527);
                }
            }

            bos.flush();
        }

        // The returned path is rebuilt from the parent directory, so it matches where the file was
        // written.
        return file.getParentFile() + "/" + filePath;

    }
}
