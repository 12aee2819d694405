/*
 * Turns a JSON object string into an encrypted data package zip stored under the biz directory and
 * returns its relative path. Both the inner entry and the outer file are named with new UUIDs.
 */
package jnpf.basic.util;

import cn.hutool.json.JSONUtil;

import jnpf.util.RandomUtil;

/**
 * 导出数据文件
 */
public class DownloadFile {

    /**
     * 把数据打成数据包，返回 biz 目录下的相对路径
     */
    public static String createFile(String json) throws Exception {
        return ZipUtilsOfApache.zipDate(JSONUtil.parseObj(json), RandomUtil.uuId());
    }
}
