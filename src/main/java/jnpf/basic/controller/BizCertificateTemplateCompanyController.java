/*
 * Serves the company-side qualification template endpoints: lookup by id, a paged query, import of
 * an encrypted template package, and issuing download links for stored template files. Import
 * saves the uploaded archive under the "biz" file path and unzips it. It decrypts JSON files found
 * in a JDHSJ folder into template rows that replace the table, and moves files from a "file"
 * folder into a folder named by a fresh uuid, which every imported row's fileUrl points into. Both
 * download endpoints build a key from the current user id, a relative url and a file name, and
 * pass it to UploaderUtil for the link. Before that, isRelativeInnerPath rejects urls that could
 * leave the storage root.
 */
package jnpf.basic.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import jnpf.base.ActionResult;
import jnpf.base.NoDataSourceBind;
import jnpf.base.UserInfo;
import jnpf.base.vo.DownloadVO;
import jnpf.base.vo.PageListVO;
import jnpf.base.vo.PaginationVO;
import jnpf.basic.entity.BizCertificateTemplateCompany;
import jnpf.basic.pagination.BizCertificateTemplateCompanyPagination;
import jnpf.basic.service.BizCertificateTemplateCompanyService;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.constant.MsgCode;
import jnpf.util.DateUtil;
import jnpf.util.DesUtil;
import jnpf.util.FilePathUtil;
import jnpf.util.FileUtil;
import jnpf.util.JsonUtil;
import jnpf.util.RandomUtil;
import jnpf.util.StringUtil;
import jnpf.util.UpUtil;
import jnpf.util.UploaderUtil;
import jnpf.util.UserProvider;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 资质模板-企业端
 */
@Api(tags = "资质模板-企业端")
@RestController
@RequestMapping("/api/biz/bizCertificateTemplateCompany")
public class BizCertificateTemplateCompanyController {

    private static final Logger log = LoggerFactory.getLogger(BizCertificateTemplateCompanyController.class);

    @Resource
    private BizCertificateTemplateCompanyService bizCertificateTemplateCompanyService;

    @Autowired
    private UserProvider userProvider;

    @ApiOperation("通过主键ID查询单条数据信息")
    @GetMapping("selectOne")
    public ActionResult<BizCertificateTemplateCompany> selectOne(String id) {
        // The result is wrapped as success whether or not getById found a row.
        BizCertificateTemplateCompany bizCertificateTemplateCompany = bizCertificateTemplateCompanyService.getById(id);
        return ActionResult.success(bizCertificateTemplateCompany);
    }

    @ApiOperation("分页查询")
    @PostMapping("sliceQueryApplicationAttachment")
    public ActionResult<PageListVO<BizCertificateTemplateCompany>> sliceQueryBizCertificateManageAttachment(@RequestBody BizCertificateTemplateCompanyPagination pagination) {
        List<BizCertificateTemplateCompany> templates = bizCertificateTemplateCompanyService.sliceQueryBizCertificateTemplateCompany(pagination);
        PageListVO<BizCertificateTemplateCompany> vo = new PageListVO<>();
        vo.setList(templates);
        // Page metadata is produced by JSON-converting the request's pagination object, so only
        // fields matching PaginationVO carry over into the response.
        PaginationVO page = JsonUtil.getJsonToBean(pagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    @ApiOperation("下载模板文件")
    @PostMapping("downloadTemplateFile")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult<DownloadVO> downloadTemplateFile(@ApiParam("项code") @RequestParam("fileCode") String fileCode, @ApiParam("业务类别") @RequestParam("bizType") String bizType)throws Exception{
        // Both parameters are required; a blank one fails before any query runs.
        if (StringUtil.isEmpty(fileCode) || StringUtil.isEmpty(bizType)) {
            return ActionResult.fail("参数不能为空");
        }
        QueryWrapper<BizCertificateTemplateCompany> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateTemplateCompany::getBizType, bizType);
        queryWrapper.lambda().eq(BizCertificateTemplateCompany::getTypeCode, fileCode);

        // Only rows with flag 1 qualify, and when several match, the first one in the returned
        // list is used.
        queryWrapper.lambda().eq(BizCertificateTemplateCompany::getFlag, 1);
        List<BizCertificateTemplateCompany> list = bizCertificateTemplateCompanyService.list(queryWrapper);
        if (CollectionUtil.isEmpty(list)) {
            return ActionResult.fail(MsgCode.FA018.get());
        }
        BizCertificateTemplateCompany bizCertificateTemplateCompany = list.get(0);
        UserInfo userInfo = userProvider.get();

        String url = bizCertificateTemplateCompany.getFileUrl();
        // The stored url is rechecked, so a row holding an absolute path or one climbing out with
        // ".." gets the same failure as a missing row.
        if (!isRelativeInnerPath(url)) {
            return ActionResult.fail(MsgCode.FA018.get());
        }
        String fileName = bizCertificateTemplateCompany.getFileType() + "." + bizCertificateTemplateCompany.getFileExtension();
        // The key has the form userId#url#Biz#fileName, where fileName joins the row's file type
        // and extension, e.g. type "licence" and extension "pdf" give "licence.pdf".
        String uploadKey = userInfo.getId() + "#" + url + "#" + "Biz#" + fileName;

        DownloadVO vo = DownloadVO.builder().name(fileName).url(UploaderUtil.uploaderFile(uploadKey)).build();
        return ActionResult.success(vo);
    }

    @ApiOperation("上传模板")
    @PostMapping("uploadTemplate")
    @Transactional
    public ActionResult<String> uploadTemplate(@RequestPart("file") MultipartFile file){
        String fileType = UpUtil.getFileType(file);
        String uuId = RandomUtil.uuId();
        // The archive is stored as yyyyMMdd_uuid.ext; the same uuid later names the folder that
        // receives the extracted template files.
        String fileName = DateUtil.dateNow("yyyyMMdd") + "_" + uuId + "." + fileType;
        String filePath = FilePathUtil.getFilePath("biz");

        try {
            //将文件内容写入路径
            FileUtil.writeFile(file.getInputStream(), filePath, fileName);
            String zipPath = filePath + "/" + fileName;
            File zipFile = new File(zipPath);
            // The written archive is reopened from disk and unzipped, and each resulting file is
            // decompressed again into filePath/uuId.
            File[] unzip = ZipUtilsOfApache.unzip(zipFile);
            for (File unzippedFile : unzip) {
                String targetPath = filePath + "/" + uuId;
                List<File> fileList = ZipUtilsOfApache.decompressForZipToTemp(unzippedFile, targetPath, null);
                for (File childrenFile : fileList) {
                    String name = childrenFile.getName();
                    // Each file in the JDHSJ folder is read whole, line by line, with newlines
                    // re-added before decryption.
                    if (childrenFile.isDirectory() && "JDHSJ".equals(name)) {
                        File[] files = childrenFile.listFiles();
                        for (File templateJsonFile : files) {
                            StringBuilder resultStringBuilder = new StringBuilder();
                            try (BufferedReader br
                                         = new BufferedReader(new InputStreamReader(new FileInputStream(templateJsonFile)))) {
                                String line;
                                while ((line = br.readLine()) != null) {
                                    resultStringBuilder.append(line).append("\n");
                                }
                            } catch (IOException e) {
                                // A read error is only printed; the empty-content check below then
                                // aborts the import with an exception.
                                e.printStackTrace();
                            }
                            if (resultStringBuilder == null || StringUtil.isEmpty(resultStringBuilder.toString())) {
                                throw new Exception("模板文件错误，导入失败");
                            }
                            String result = resultStringBuilder.toString();
                            // The content is AES-decoded and parsed as a map that must carry a
                            // "templates" entry holding the template rows.
                            String templateJson =  DesUtil.aesDecode(result);
                            Map map = JSONUtil.toBean(templateJson, Map.class);
                            if (map == null) {
                                throw new Exception("模板文件错误，模板导入失败");
                            }
                            if (map.get("templates") == null) {
                                throw new Exception("模板文件错误，模板导入失败");
                            }
                            String templates = map.get("templates").toString();

                            List<BizCertificateTemplateCompany> list = JSONUtil.toList(templates, BizCertificateTemplateCompany.class);

                            for (BizCertificateTemplateCompany bizCertificateTemplateCompany : list) {
                                // The fileUrl from the package is discarded and rebuilt as
                                // uuId/id.extension; e.g. id "a1" and extension "docx" give
                                // "<uuId>/a1.docx". An id such as "../x" normalizes outside the
                                // uuid folder and is rejected.
                                String templateFileUrl = uuId+"/"+bizCertificateTemplateCompany.getId()+"."+bizCertificateTemplateCompany.getFileExtension();
                                if (!isRelativeInnerPath(templateFileUrl) || !Paths.get(templateFileUrl.replace('\\', '/')).normalize().startsWith(uuId)) {
                                    throw new Exception("模板文件错误，模板导入失败");
                                }
                                bizCertificateTemplateCompany.setFileUrl(templateFileUrl);
                            }
                            // A non-empty list first deletes every row (the wrapper has no
                            // condition) and then saves, so each JSON file replaces the whole
                            // template set and the last non-empty one wins.
                            if (!list.isEmpty()) {
                                QueryWrapper<BizCertificateTemplateCompany> queryWrapper = new QueryWrapper<>();
                                bizCertificateTemplateCompanyService.remove(queryWrapper);

                                bizCertificateTemplateCompanyService.saveBatch(list);
                            }
                            templateJsonFile.delete();
                        }

                    } else if (childrenFile.isDirectory() && "file".equals(name)) {
                        File[] files = childrenFile.listFiles();
                        for (File templateFile : files) {

                            // Files are moved up into the uuid folder so they sit where the
                            // rebuilt fileUrl values point; the delete afterwards removes the
                            // source if the rename did not.
                            templateFile.renameTo(new File(targetPath+"/"+templateFile.getName()));

                            templateFile.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            log.error("资质模版上传出错{}", e.getMessage());
            // Marking the transaction rollback-only undoes the table wipe and saves; extracted
            // files on disk are not removed, only the archive in finally.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return ActionResult.fail("模板导入失败");
        } finally {
            FileUtils.deleteQuietly(new File(filePath + "/" + fileName));
        }
        return ActionResult.success();
    }

    @NoDataSourceBind()
    @ApiOperation("获取下载文件链接")
    @GetMapping("Download")
    public ActionResult<DownloadVO> downloadUrl(@RequestParam("url") String url, @RequestParam("fileName") String fileName) {
        UserInfo userInfo = userProvider.get();
        if (StringUtil.isNotEmpty(url) && StringUtil.isNotEmpty(fileName)) {
            if (!isRelativeInnerPath(url)) {
                return ActionResult.fail(MsgCode.FA018.get());
            }
            // The key has the form userId#url#biz#fileName, with both url and fileName taken as
            // given by the caller after the path check.
            String uploadKey = userInfo.getId() + "#" + url + "#" + "biz#" + fileName;
            DownloadVO vo = DownloadVO.builder().name(fileName).url(UploaderUtil.uploaderFile(uploadKey)).build();
            return ActionResult.success(vo);
        }
        return ActionResult.fail(MsgCode.FA018.get());
    }

    /**
     * Accepts only non-empty relative paths that stay below their start after normalizing:
     * "a/../b" becomes "b" and passes, while "a/../../b" becomes "../b" and fails. Backslashes are
     * unified first. A leading slash or any colon (as in "C:/x") is refused, and a path that Paths
     * cannot parse also returns false.
     */
    private static boolean isRelativeInnerPath(String path) {
        if (StringUtil.isEmpty(path)) {
            return false;
        }
        String unified = path.replace('\\', '/');
        if (unified.startsWith("/") || unified.contains(":")) {
            return false;
        }
        try {
            Path normalized = Paths.get(unified).normalize();
            return !normalized.isAbsolute() && !normalized.startsWith("..");
        } catch (InvalidPathException e) {
            return false;
        }
    }

}
