/*
 * Sends files from the biz storage directory to a client that presents a download token. The token
 * is decoded into four '#'-separated parts: user id, relative path, directory name and download
 * file name. The parts are checked and then passed to UploadUtil to stream the file.
 */
package jnpf.basic.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;

import jnpf.config.ConfigValueUtil;
import jnpf.constant.MsgCode;
import jnpf.util.FilePathUtil;
import jnpf.util.UploaderUtil;
import jnpf.util.file.UploadUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * UploaderUtil.uploaderFile 生成的下载地址
 */
@Api(tags = "文件下载")
@RestController
@RequestMapping("/api/biz/fileDownload")
public class BizFileDownloadController {

    @Autowired
    private ConfigValueUtil configValueUtil;

    @ApiOperation("按下载地址下载biz目录下的文件")
    @GetMapping("{token}")
    public void download(@PathVariable("token") String token) throws Exception {
        // 用户id#相对路径#biz#下载文件名
        String[] keys = UploaderUtil.getKey(token).split("#");
        // The absolute path of the biz directory, used both as the base for the path check and as
        // the read location.
        String filePath = FilePathUtil.getFilePath("biz");
        // Refuses the request unless there are exactly four parts, the third part names biz, and
        // the relative path still lies under the biz directory after canonicalization. For
        // example, a path such as ../x resolves outside the directory and is rejected.
        if (keys.length != 4 || !"biz".equalsIgnoreCase(keys[2])
                || !new File(filePath, keys[1]).getCanonicalPath().startsWith(new File(filePath).getCanonicalPath() + File.separator)) {
            throw new Exception(MsgCode.FA018.get());
        }
        // Passes the configured storage type so the download reads from whichever backend the
        // configuration selects.
        UploadUtil.downFile(configValueUtil.getFileType(), keys[1], keys[2], filePath, keys[3]);
    }
}
