/*
 * Scrambles a file in the biz directory by XOR-ing each byte with a fixed value, writes the result
 * beside it as .data, and deletes the source. decode applies the same XOR to a given file and
 * writes a .zip alongside it. Both read 8 KB chunks into a buffered output. Because XOR-ing twice
 * returns the original byte, decode exactly inverts encryptionFile apart from the output
 * extension.
 */
package jnpf.basic.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jnpf.util.FilePathUtil;
import lombok.Data;

/**
 * 文件加密解密器
 */
@Data
public class FileEnUtil {
    /**
     * 加密文件
     * @param url 文件名称 例如 XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX.docx
     * @return 加密后文件名称 例如 XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX.data
     * @throws IOException
     */
    public static String encryptionFile(String url) throws IOException {
        // 本地存放文件目录
        String filePath = FilePathUtil.getFilePath("biz");
        // XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX.docx
        filePath += url;
        // url is appended straight to the biz directory, so it must be a bare name relative to it.
        // It must also contain a dot, or lastIndexOf returns -1 and substring throws.
        File file = new File(filePath);
        // A missing source file throws FileNotFoundException, a subclass of IOException, before
        // any output is created.
        InputStream inputStream = new FileInputStream(file);
        //  申明字节数据,8k
        byte[] data = new byte[8192];
        //  读取到的数据长度
        int len;
        //  取出文件名称
        String fileName = url.substring(0, url.lastIndexOf("."));
        //  加密后文件存放目录
        String path = FilePathUtil.getFilePath("biz");
        // XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX.data
        path += fileName + ".data";
        //  创建输出流
        FileOutputStream fileOutputStream = new FileOutputStream(new File(path));
        //  缓存
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
        //  循环遍历读取文件
        while ((len = inputStream.read(data)) != -1) {
            //  循环对读取的数据进行加密
            for (int i = 0; i < len; i++) {
                //  按位异或
                data[i] ^= 9527;
            }
            //  写到输出流每读取的数据
            bufferedOutputStream.write(data, 0, len);
        }
        //  所有数据输出完毕
        bufferedOutputStream.flush();
        //  关闭流
        inputStream.close();
        // Closing the buffered stream also closes the underlying FileOutputStream.
        bufferedOutputStream.close();
        //  加密完成，再删除文件
        file.delete();
        // Returns only the new relative name, for example "abc.docx" becomes "abc.data", not a
        // full path.
        return fileName + ".data";
    }
    
    /**
     * 解密文件
     * @param file 加密后的文件
     * @return 文件不存在时返回提示信息，否则返回 null
     * @throws IOException
     */
    public static String decode(File file) throws IOException {
        //  源文件 必须存在
        if (!file.exists()) {
            // A missing file is reported through the return value rather than an exception, so a
            // non-null result means nothing was written.
            return "文件不存在";
        }
        //  输入流
        InputStream inputStream = new FileInputStream(file);
        // XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX.data
        String fileName = file.getName();
        // XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX
        fileName = fileName.substring(0, fileName.lastIndexOf("."));
        // XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX.zip
        String saveAfterDCFile = fileName + ".zip";
        // Each read may fill only part of the buffer, so only the first len bytes are processed
        // and written.
        byte[] data = new byte[8192];
        int len;
        //  创建输出流
        FileOutputStream outputStream = new FileOutputStream(file.getParentFile() + "/" + saveAfterDCFile);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
        while ((len = inputStream.read(data)) != -1) {
            // The compound ^= narrows the result back to byte, so only the low eight bits of 9527
            // affect each byte. Applying the same value again restores the original.
            for (int i = 0; i < len; i++){
                //  解密只要再次异或即可
                data[i] ^= 9527;
            }
            //  只写入本次读取到的数据
            bufferedOutputStream.write(data, 0, len);
        }
        //  所有数据输出完毕
        bufferedOutputStream.flush();
        //  关闭流
        inputStream.close();
        // Also closes outputStream; the decoded file sits in the source file's own directory.
        bufferedOutputStream.close();
        // null signals success to the caller.
        return null;
    }
}
