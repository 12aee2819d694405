/*
 * Lists, wraps, copies and names files on local disk. Uploads and plain streams both end in write,
 * which creates any missing parent folders and replaces an existing file. createFileItem and
 * deleteTmp work as a pair: a disk file can pass through code that takes a MultipartFile and then
 * be removed from disk.
 */
package jnpf.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * 文件读写工具
 */
public class FileUtil {

    /**
     * 目录下的文件（不含子目录）
     */
    public static List<File> getFile(File dir) {
        List<File> list = new ArrayList<>();
        // listFiles returns null when dir is not a readable folder, and the check turns that case
        // into an empty list.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    /**
     * 递归收集目录下的所有文件
     */
    public static void getFile(File dir, List<File> list) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // The walk is depth-first: each subfolder is walked in full before the later entries of
        // its parent. Every non-folder entry is added and folders themselves never are.
        for (File file : files) {
            if (file.isDirectory()) {
                getFile(file, list);
            } else {
                list.add(file);
            }
        }
    }

    /**
     * 磁盘文件包装为 MultipartFile，原始文件名为磁盘文件名
     */
    public static MultipartFile createFileItem(File file) {
        return new LocalMultipartFile(file);
    }

    /**
     * 删除 createFileItem 包装的临时文件
     */
    public static void deleteTmp(MultipartFile file) {
        // Other MultipartFile types pass through untouched, so only files wrapped by
        // createFileItem are deleted.
        if (file instanceof LocalMultipartFile) {
            ((LocalMultipartFile) file).file.delete();
        }
    }

    /**
     * 保存上传文件到 dir/fileName，目录不存在时创建
     */
    public static void upFile(MultipartFile file, String dir, String fileName) {
        // try-with-resources closes the upload stream, and an IOException is rethrown unchecked so
        // callers need no throws clause.
        try (InputStream in = file.getInputStream()) {
            write(in, dir, fileName);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 文件扩展名（小写，不含点）
     */
    public static String getFileType(File file) {
        String name = file.getName();
        // lastIndexOf takes the last dot: archive.tar.GZ gives gz, .env gives env, and a name with
        // no dot gives an empty string.
        int index = name.lastIndexOf('.');
        return index < 0 ? "" : name.substring(index + 1).toLowerCase();
    }

    /**
     * 流写入 dir/fileName，目录不存在时创建
     */
    public static void write(InputStream in, String dir, String fileName) throws IOException {
        File target = new File(dir, fileName);
        // fileName may include subfolders, so the parent taken from the joined path can lie below
        // dir and must be created as well.
        target.getParentFile().mkdirs();
        // An existing target is overwritten. The stream is not closed here, so the caller still
        // owns it.
        Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static void writeFile(InputStream in, String dir, String fileName) throws IOException {
        write(in, dir, fileName);
    }

    /**
     * Adapts a disk file to MultipartFile. Each call reads the file at that moment, so size and
     * content follow whatever is on disk.
     */
    private static class LocalMultipartFile implements MultipartFile {

        private final File file;

        LocalMultipartFile(File file) {
            this.file = file;
        }

        @Override
        public String getName() {
            return file.getName();
        }

        @Override
        public String getOriginalFilename() {
            return file.getName();
        }

        @Override
        public String getContentType() {
            // Nothing records a media type for a plain disk file.
            return null;
        }

        @Override
        public boolean isEmpty() {
            return file.length() == 0;
        }

        @Override
        public long getSize() {
            return file.length();
        }

        @Override
        public byte[] getBytes() throws IOException {
            return Files.readAllBytes(file.toPath());
        }

        @Override
        public InputStream getInputStream() throws IOException {
            // The caller must close this stream.
            return new FileInputStream(file);
        }

        @Override
        public void transferTo(File dest) throws IOException {
            Files.copy(file.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
