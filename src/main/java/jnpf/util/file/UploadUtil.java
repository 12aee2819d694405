/*
 * Streams a stored file to the current HTTP response as a download attachment.
 */
package jnpf.util.file;

import java.io.File;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.file.Files;

import javax.servlet.http.HttpServletResponse;

import jnpf.constant.MsgCode;
import jnpf.util.ServletUtil;

/**
 * 文件下载
 */
public class UploadUtil {

    /**
     * 把目录下的文件作为附件写到当前响应（本地存储）
     *
     * @param fileType     存储类型（local）
     * @param fileName     文件名（相对 filePath）
     * @param type         文件分类（biz）
     * @param filePath     文件所在目录
     * @param downloadName 下载时的文件名
     */
    public static void downFile(String fileType, String fileName, String type, String filePath, String downloadName) throws Exception {
        File file = new File(filePath, fileName);
        // isFile rejects both missing paths and folders, throwing with the FA018 message.
        if (!file.isFile()) {
            throw new Exception(MsgCode.FA018.get());
        }
        HttpServletResponse response = ServletUtil.getResponse();
        // reset clears any headers and buffered body set earlier, so only these download headers
        // are sent. It throws if the response is already committed.
        response.reset();
        response.setContentType("application/octet-stream");
        // URLEncoder writes spaces as +, which is replaced with %20, so a b.pdf is sent as
        // a%20b.pdf.
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(downloadName, "UTF-8").replace("+", "%20"));
        response.setContentLengthLong(file.length());
        // The container owns this stream, so it is only flushed, never closed.
        OutputStream out = response.getOutputStream();
        Files.copy(file.toPath(), out);
        out.flush();
    }
}
