/*
 * Describes a generated file: its download name, its path under the biz folder and its size in
 * bytes.
 */
package jnpf.util;

import lombok.Data;

/**
 * 生成的文件：相对 biz 目录的路径、下载名与大小
 */
@Data
public class FileVo {

    private String name;

    private String url;

    private Long fileSize;
}
