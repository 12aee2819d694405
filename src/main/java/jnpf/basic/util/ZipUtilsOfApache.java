/*
 * Builds and unpacks data packages. To build one, zip turns a map into JSON, encrypts it with
 * DesUtil.aesEncode and stores it as JDHSJ/data.txt in an in-memory zip along with the attachment
 * streams. That inner zip is then written as the only entry of an outer zip under biz/temp. The
 * two extraction methods open one level at a time and skip any entry that would land outside the
 * target. Entry names use UTF-8 unless another encoding is passed.
 */
package jnpf.basic.util;

import cn.hutool.json.JSONUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import jnpf.util.DesUtil;
import jnpf.util.FilePathUtil;
import jnpf.util.RandomUtil;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.apache.tools.zip.ZipOutputStream;

/**
 * 数据包压缩与解压：外层压缩包内含一个数据压缩包，其中 JDHSJ/ 为加密数据，其余目录为附件
 */
public class ZipUtilsOfApache {

    private static final String ENCODING = "UTF-8";

    /**
     * 打包数据和附件，返回 biz 目录下的相对路径
     */
    public static String zip(Map<String, Object> data, Map<String, Map<String, InputStream>> files, String fileName) throws Exception {
        // The inner zip is held entirely in memory, so the heap limits its total size.
        ByteArrayOutputStream inner = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(inner);
        zos.setEncoding(ENCODING);
        // The encrypted text is added as UTF-8 bytes.
        String json = DesUtil.aesEncode(JSONUtil.toJsonStr(data));
        doCompress(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)), "JDHSJ/data.txt", zos);
        if (files != null) {
            // The outer key is a folder inside the package and the inner key is a file name, so
            // each entry becomes folder/file.
            for (Map.Entry<String, Map<String, InputStream>> dir : files.entrySet()) {
                for (Map.Entry<String, InputStream> file : dir.getValue().entrySet()) {
                    // Each attachment stream is closed after copying, even when compression
                    // throws.
                    try (InputStream in = file.getValue()) {
                        doCompress(in, dir.getKey() + "/" + file.getKey(), zos);
                    }
                }
            }
        }
        // Closing writes the zip's central directory; without it, the bytes copied into the outer
        // zip would not read back as an archive.
        zos.close();
        // The outer file gets a random name, while fileName only names the single entry inside it.
        String url = "/temp/" + RandomUtil.uuId() + ".zip";
        File outer = new File(FilePathUtil.getFilePath("biz") + url);
        // Creates the temp folder if it does not exist yet.
        outer.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outer))) {
            out.setEncoding(ENCODING);
            // The outer archive has exactly one entry, named fileName.zip, which holds the whole
            // inner zip.
            doCompress(new ByteArrayInputStream(inner.toByteArray()), fileName + ".zip", out);
        }
        // The result is relative to the biz directory and has the form /temp/<uuid>.zip.
        return url;
    }

    /**
     * 只打包数据
     */
    public static String zipDate(Map<String, Object> data, String fileName) throws Exception {
        return zip(data, null, fileName);
    }

    /**
     * 压缩一个条目，不关闭输出流
     */
    public static void doCompress(InputStream in, String entryName, ZipOutputStream zos) throws IOException {
        // Adds exactly one entry and closes it, leaving the stream open so more entries can
        // follow.
        zos.putNextEntry(new ZipEntry(entryName));
        byte[] buffer = new byte[8192];
        int len;
        // Copies in 8 KB blocks until the input is exhausted.
        while ((len = in.read(buffer)) != -1) {
            zos.write(buffer, 0, len);
        }
        zos.closeEntry();
    }

    /**
     * 解压到压缩包同级的同名目录，返回顶层文件；不是压缩包时抛出异常
     */
    public static File[] unzip(File zip) throws Exception {
        // Opening and closing at once makes a non-zip input throw here, whereas
        // decompressForZipToTemp would return an empty list instead.
        new ZipFile(zip, ENCODING).close();
        String name = zip.getName();
        // The target folder sits beside the archive and takes the name up to the last dot, so
        // data.zip becomes data; the name must contain a dot.
        File target = new File(zip.getParentFile(), name.substring(0, name.lastIndexOf('.')));
        List<File> list = decompressForZipToTemp(zip, target.getPath(), null);
        return list.toArray(new File[0]);
    }

    /**
     * 解压到指定目录，返回顶层的文件和目录；不是压缩包时返回空列表
     */
    public static List<File> decompressForZipToTemp(File zip, String targetDir, String encoding) throws Exception {
        List<File> result = new ArrayList<>();
        ZipFile zipFile;
        try {
            // A file that cannot be opened as a zip gives an empty list, not an error.
            zipFile = new ZipFile(zip, encoding == null ? ENCODING : encoding);
        } catch (IOException e) {
            return result;
        }
        // The base is made canonical so that the containment check compares fully resolved paths.
        File base = new File(targetDir).getCanonicalFile();
        try {
            for (Enumeration<ZipEntry> entries = zipFile.getEntries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                File file = new File(base, entry.getName()).getCanonicalFile();
                // Entries whose resolved path leaves the target, such as ../x, are skipped without
                // being written.
                if (!file.toPath().startsWith(base.toPath())) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parent folders are created here because a folder entry may come after its
                    // files or be missing altogether.
                    file.getParentFile().mkdirs();
                    try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                        in.transferTo(out);
                    }
                }
                // Keeps only the first path segment under the target, so the entry a/b/c.txt adds
                // target/a, and each such item is added once.
                File top = new File(base, base.toPath().relativize(file.toPath()).getName(0).toString());
                if (!result.contains(top)) {
                    result.add(top);
                }
            }
        } finally {
            zipFile.close();
        }
        return result;
    }
}
