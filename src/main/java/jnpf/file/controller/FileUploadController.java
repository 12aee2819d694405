/*
 * Receives business files under the "biz" storage root, either whole or in numbered chunks, and
 * can record each stored file as an attachment row for the company, qualification-application or
 * SJTB business types. Chunks posted to /chunk go into a directory named by the identifier. /merge
 * must come after all of them: it concatenates them in number order, then either imports the
 * result as a template data package through companyDataAnalysis or stores it through
 * uploaderAttachmentVO, and finally deletes the chunk directory. Paths built from request input
 * are checked with isInsideBase against the canonical root before use. /download serves stored
 * files back in fixed-size slices read by getChunk.
 */
package jnpf.file.controller;

import cn.hutool.json.JSONUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jnpf.application.entity.BizCertificateApplicationAttachmentEntity;
import jnpf.application.service.BizCertificateApplicationAttachmentService;
import jnpf.application.service.BizCertificateApplicationService;
import jnpf.base.ActionResult;
import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.enums.ManageBusinessTypeEnum;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.service.BizCompanyService;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.file.module.MergeChunkModule;
import jnpf.file.vo.UploaderAttachmentVO;
import jnpf.manage.enums.ExportType;
import jnpf.manage.service.BizAnnualReportService;
import jnpf.manage.service.BizCertificateCancellationService;
import jnpf.manage.service.BizCertificateChangeService;
import jnpf.manage.service.BizCertificateService;
import jnpf.manage.service.BizProjectRecordService;
import jnpf.manage.service.BizSecretPersonRecordService;
import jnpf.util.DateUtil;
import jnpf.util.DesUtil;
import jnpf.util.FileDeUtil;
import jnpf.util.FilePathUtil;
import jnpf.util.FileUtil;
import jnpf.util.JsonUtil;
import jnpf.util.PinYinUtil;
import jnpf.util.RandomUtil;
import jnpf.util.ServletUtil;
import jnpf.util.StringUtil;
import jnpf.util.UpUtil;
import jnpf.util.XSSEscape;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Endpoints live under /api/biz/fileUpload. The two attachment services save attachment rows; the
 * remaining injected services are used only by companyDataAnalysis to import decoded template
 * data.
 */
@Api(tags = "业务文件上传", value = "fileUpload")
@RestController
@RequestMapping("/api/biz/fileUpload")
public class FileUploadController {

    private static final Logger log = LoggerFactory.getLogger(FileUploadController.class);
    /**
     * Holds COMPANY attachment rows; countAttachmentNum supplies the next sequence number for a
     * bizId and file type.
     */
    @Autowired
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;
    /**
     * APPLICATION and SJTB attachments both go through this one service and entity type.
     */
    @Autowired
    private BizCertificateApplicationAttachmentService bizCertificateApplicationAttachmentService;
    /**
     * Each of the services from here down imports one ExportType of decoded package data through
     * readFile, always with the "/TBDATA/" folder argument.
     */
    @Resource
    private BizCompanyService bizCompanyService;
    @Resource
    private BizAnnualReportService bizAnnualReportService;
    @Autowired
    private BizCertificateChangeService bizCertificateChangeService;
    @Autowired
    private BizSecretPersonRecordService bizSecretPersonRecordService;
    @Autowired
    private BizCertificateCancellationService bizCertificateCancellationService;
    @Resource
    private BizProjectRecordService bizProjectRecordService;
    @Resource
    private BizCertificateService bizCertificateService;
    @Resource
    private BizCertificateApplicationService bizCertificateApplicationService;


    /**
     * 分片上传：第 chunkNumber 片（从 1 开始）存为 biz/identifier/identifier-chunkNumber
     */
    @ApiOperation(value = "分片上传")
    @PostMapping("/chunk")
    public ActionResult<?> chunk(MultipartFile file, @RequestParam("identifier") String identifier, @RequestParam("chunkNumber") Integer chunkNumber) {
        // The identifier is appended to the root with no separator in between. With a root of
        // "/data/biz/" and identifier "abc", chunk 3 is written to /data/biz/abc/abc-3, the same
        // name that merge looks for.
        String path = FilePathUtil.getFilePath("biz");
        File chunkFile = new File(path + identifier, identifier + "-" + chunkNumber);
        // Canonicalisation resolves segments such as ".." in the identifier. An identifier that
        // would place the chunk outside the root is refused before anything is written.
        if (!isInsideBase(path, chunkFile)) {
            return ActionResult.fail("上传失败，请确认上传文件是否正确！");
        }
        FileUtil.upFile(file, chunkFile.getParent(), chunkFile.getName());
        return ActionResult.success();
    }

    /**
     * 分片上传，文件合并,模板数据直接解析入库
     */
    @ApiOperation(value = "分片组装")
    @PostMapping("/merge")
    public ActionResult<?> merge(@RequestBody MergeChunkModule mergeChunkDto) {
        Long fileSize = mergeChunkDto.getFileSize();
        // Comparing the boxed Long with 0 unboxes it, so a request without fileSize ends in a
        // NullPointerException rather than this message.
        if (fileSize == 0) {
            return ActionResult.fail("文件大小为0，上传失败！");
        }
        String identifier = mergeChunkDto.getIdentifier();
        String path = FilePathUtil.getFilePath("biz");
        String filePath = XSSEscape.escapePath(path + identifier);
        String uuid = RandomUtil.uuId();
        // The merged output takes a fresh uuid name in the root, so two merges of the same
        // identifier never write into one output file; the client's extension is kept.
        String partFile = XSSEscape.escapePath(path + uuid + "." + mergeChunkDto.getExtension());
        // Both the chunk directory and the output file must resolve inside the root. An extension
        // containing path segments could otherwise move the output file elsewhere.
        if (!isInsideBase(path, new File(filePath)) || !isInsideBase(path, new File(partFile))) {
            return ActionResult.fail("上传失败，请确认上传文件是否正确！");
        }
        UploaderAttachmentVO vo = UploaderAttachmentVO.builder().build();
        try {
            //获得文件分片目录下的所有分片文件
            List<File> mergeFileList = FileUtil.getFile(new File(filePath));
            //创建新的临时合并文件
            FileOutputStream destTempos =new FileOutputStream(partFile,true);
            try {
                // Chunks are read by number, not in listing order. With three files present,
                // abc-1, abc-2 and abc-3 are copied in that order. A number whose file is absent
                // is skipped.
                for(int i =0;i<mergeFileList.size();i++){
                    //分片文件目录下的分片文件文件名称格式：原始名称-位置号
                    String chunkName = identifier.concat("-") + (i + 1);
                    File chunkFile = new File(filePath, chunkName);
                    if(chunkFile.exists()) {
                        // copyFile writes the chunk's bytes to the open stream without closing it,
                        // so each chunk lands right after the one before.
                        FileUtils.copyFile(chunkFile, destTempos);
                    }
                }
                File mergedFile = new File(partFile);
                if (mergedFile.exists()) {
                    // Wrapping the merged file as a MultipartFile lets the same storage helpers
                    // serve both chunked and direct uploads.
                    MultipartFile multipartFile = FileUtil.createFileItem(mergedFile);
                    // 数据压缩包
                    if (mergeChunkDto.isTemplateFlag()) {
                        // 数据解析
                        String analysisMsg = companyDataAnalysis(mergeChunkDto, multipartFile, filePath);
                        // An empty or null message means the import succeeded; any text is a
                        // reason for failure from the analysis or a service readFile.
                        if (StringUtils.hasText(analysisMsg)) {
                            return ActionResult.fail(analysisMsg);
                        } else {
                            return ActionResult.success();
                        }
                    } else {
                        String bizType = mergeChunkDto.getBizType();
                        // Stores a copy under a generated name, in a subfolder derived from
                        // bizType when one is given. The returned VO keeps the client's original
                        // file name for display.
                        vo = this.uploaderAttachmentVO(multipartFile, bizType, mergeChunkDto.getFileName());
                        //删除带有路径标识的临时文件
                        FileUtil.deleteTmp(multipartFile);
                    }
                }
            } finally {
                if (destTempos != null) {
                    destTempos.close();
                }
            }
        } catch (Exception e) {
            // Any failure while merging, storing or importing, including I/O, ends here as a
            // generic failure. Only the exception's string form is logged.
            log.error("合并分片失败:" + e);
            return ActionResult.fail("上传失败，请确认上传文件是否正确！");
        } finally {
            // This outer finally runs on every exit from the try, including the returns in the
            // template branch. The chunk directory and the merged temp file are always removed.
            // The stored copy has its own generated name, so it survives.
            FileUtils.deleteQuietly(new File(filePath));
            FileUtils.deleteQuietly(new File(partFile));
        }
        // The size checked now is the stored file's real size from the VO, replacing the size the
        // client declared.
        fileSize =vo.getFileSize();
        if (fileSize == 0) {
            return ActionResult.fail("文件【" + vo.getFileName() + "】上传失败，请重试！");
        }
        // When businessFlag is set, the stored file is also recorded as a row. The bizId must be
        // present and non-blank, or a parameter error is returned even though the file is already
        // stored.
        boolean businessFlag = mergeChunkDto.isBusinessFlag();
        if (businessFlag) {
            String businessType = mergeChunkDto.getBizType();
            Map<String, Object> bizOtherParams = mergeChunkDto.getBizOtherParams();
            if (CollectionUtils.isEmpty(bizOtherParams)) {
                return ActionResult.fail("参数传递错误！");
            }
            Object bizId = bizOtherParams.get("bizId");
            if (bizId == null || !StringUtils.hasText(bizId.toString())) {
                return ActionResult.fail("参数传递错误！");
            }
            // 企业管理
            if (ManageBusinessTypeEnum.COMPANY.getCode().equals(businessType)) {
                BizCertificateManageAttachment bizCertificateManageAttachment = new BizCertificateManageAttachment();
                bizCertificateManageAttachment.setBizId(bizId.toString());
                bizCertificateManageAttachment.setFileType(mergeChunkDto.getBizFileType());
                bizCertificateManageAttachment.setFileName(vo.getFileName());
                bizCertificateManageAttachment.setFileUrl(vo.getFileUrl());
                bizCertificateManageAttachment.setFileSize(vo.getFileSize());
                bizCertificateManageAttachment.setFileExtension(vo.getFileExtension());
                bizCertificateManageAttachment.setBizType(ManageBusinessTypeEnum.COMPANY.getCode());
                // The sequence number is the current count for this COMPANY bizId and file type
                // plus one; with two existing files the new row gets 3.
                Integer num=bizCertificateManageAttachmentService.countAttachmentNum(ManageBusinessTypeEnum.COMPANY.getCode(),bizId.toString(),mergeChunkDto.getBizFileType());
                bizCertificateManageAttachment.setFileSequence(num+1);
                //生成附件信息
                boolean saved = bizCertificateManageAttachmentService.saveOrUpdate(bizCertificateManageAttachment);
                if (saved) {
                    return ActionResult.success(bizCertificateManageAttachment);
                } else {
                    return ActionResult.fail("上传失败！");
                }
            }
            // 资质申请
            if (ManageBusinessTypeEnum.APPLICATION.getCode().equals(businessType)) {
                // The APPLICATION and SJTB branches build the same entity with sequence 1. Neither
                // sets a business type on it, so only bizId and file type tell the rows apart.
                BizCertificateApplicationAttachmentEntity bizCertificateApplicationAttachmentEntity
                        = new BizCertificateApplicationAttachmentEntity();
                bizCertificateApplicationAttachmentEntity.setBizId(bizId.toString());
                bizCertificateApplicationAttachmentEntity.setFileType(mergeChunkDto.getBizFileType());
                bizCertificateApplicationAttachmentEntity.setFileName(vo.getFileName());
                bizCertificateApplicationAttachmentEntity.setFileUrl(vo.getFileUrl());
                bizCertificateApplicationAttachmentEntity.setFileSize(vo.getFileSize());
                bizCertificateApplicationAttachmentEntity.setFileExtension(vo.getFileExtension());
                bizCertificateApplicationAttachmentEntity.setFileSequence(1);
                //生成附件信息
                boolean saved = bizCertificateApplicationAttachmentService.saveOrUpdate(bizCertificateApplicationAttachmentEntity);
                if (saved) {
                    return ActionResult.success(bizCertificateApplicationAttachmentEntity);
                } else {
                    return ActionResult.fail("上传失败！");
                }
            }
            // 市监填报
            if (ManageBusinessTypeEnum.SJTB.getCode().equals(businessType)) {
                BizCertificateApplicationAttachmentEntity bizCertificateApplicationAttachmentEntity
                        = new BizCertificateApplicationAttachmentEntity();
                bizCertificateApplicationAttachmentEntity.setBizId(bizId.toString());
                bizCertificateApplicationAttachmentEntity.setFileType(mergeChunkDto.getBizFileType());
                bizCertificateApplicationAttachmentEntity.setFileName(vo.getFileName());
                bizCertificateApplicationAttachmentEntity.setFileUrl(vo.getFileUrl());
                bizCertificateApplicationAttachmentEntity.setFileSize(vo.getFileSize());
                bizCertificateApplicationAttachmentEntity.setFileExtension(vo.getFileExtension());
                bizCertificateApplicationAttachmentEntity.setFileSequence(1);
                //生成附件信息
                boolean saved = bizCertificateApplicationAttachmentService.saveOrUpdate(bizCertificateApplicationAttachmentEntity);
                if (saved) {
                    return ActionResult.success(bizCertificateApplicationAttachmentEntity);
                } else {
                    return ActionResult.fail("上传失败！");
                }
            }
        }
        // Reached when businessFlag is off or bizType matches none of the three codes. The file
        // stays stored but no row is written.
        return ActionResult.success(vo);
    }

    /**
     * 上传附件
     *
     * @param file 附件对象
     */
    @ApiOperation(value = "附件上传")
    @PostMapping("/uploaderAttachment")
    public ActionResult<UploaderAttachmentVO> uploaderAttachment(MultipartFile file, String msg, Boolean businessFlag, String param) {
        // Single-request variant of merge's recording step. The type, file type and the JSON
        // bizOtherParams come from raw request parameters, and msg names the storage subfolder. On
        // success it returns the VO, not the saved entity.
        HttpServletRequest request = ServletUtil.getRequest();
        UploaderAttachmentVO uploaderAttachmentVO = this.uploaderAttachmentVO(file, msg, file.getOriginalFilename());
        // The file is stored before this check, so a later parameter error still leaves the upload
        // on disk.
        if (Boolean.TRUE.equals(businessFlag)) {
            String businessType = request.getParameter("bizType");
            String bizOtherParamsJson = request.getParameter("bizOtherParams");
            Map<String, Object> bizOtherParams = JsonUtil.stringToMap(bizOtherParamsJson);
            if (CollectionUtils.isEmpty(bizOtherParams)) {
                return ActionResult.fail("参数传递错误！");
            }
            Object bizId = bizOtherParams.get("bizId");
            if (bizId == null || !StringUtils.hasText(bizId.toString())) {
                return ActionResult.fail("参数传递错误！");
            }
            // 企业管理
            if (ManageBusinessTypeEnum.COMPANY.getCode().equals(businessType)) {
                BizCertificateManageAttachment bizCertificateManageAttachment = new BizCertificateManageAttachment();
                bizCertificateManageAttachment.setBizId(bizId.toString());
                bizCertificateManageAttachment.setFileType(request.getParameter("bizFileType"));
                bizCertificateManageAttachment.setFileName(uploaderAttachmentVO.getFileName());
                bizCertificateManageAttachment.setFileUrl(uploaderAttachmentVO.getFileUrl());
                bizCertificateManageAttachment.setFileSize(uploaderAttachmentVO.getFileSize());
                bizCertificateManageAttachment.setFileExtension(uploaderAttachmentVO.getFileExtension());
                bizCertificateManageAttachment.setBizType(ManageBusinessTypeEnum.COMPANY.getCode());
                Integer num=bizCertificateManageAttachmentService.countAttachmentNum(ManageBusinessTypeEnum.COMPANY.getCode(),bizId.toString(),request.getParameter("bizFileType"));
                bizCertificateManageAttachment.setFileSequence(num+1);
                //生成附件信息
                boolean saved = bizCertificateManageAttachmentService.saveOrUpdate(bizCertificateManageAttachment);
                if (saved) {
                    return ActionResult.success(uploaderAttachmentVO);
                } else {
                    return ActionResult.fail("上传失败！");
                }
            }
            // 资质申请
            if (ManageBusinessTypeEnum.APPLICATION.getCode().equals(businessType)) {
                BizCertificateApplicationAttachmentEntity bizCertificateApplicationAttachmentEntity
                        = new BizCertificateApplicationAttachmentEntity();
                bizCertificateApplicationAttachmentEntity.setBizId(bizId.toString());
                bizCertificateApplicationAttachmentEntity.setFileType(request.getParameter("bizFileType"));
                bizCertificateApplicationAttachmentEntity.setFileName(uploaderAttachmentVO.getFileName());
                bizCertificateApplicationAttachmentEntity.setFileUrl(uploaderAttachmentVO.getFileUrl());
                bizCertificateApplicationAttachmentEntity.setFileSize(uploaderAttachmentVO.getFileSize());
                bizCertificateApplicationAttachmentEntity.setFileExtension(uploaderAttachmentVO.getFileExtension());
                bizCertificateApplicationAttachmentEntity.setFileSequence(1);
                //生成附件信息
                boolean saved = bizCertificateApplicationAttachmentService.saveOrUpdate(bizCertificateApplicationAttachmentEntity);
                if (saved) {
                    return ActionResult.success(uploaderAttachmentVO);
                } else {
                    return ActionResult.fail("上传失败！");
                }
            }
            // 市监填报
            if (ManageBusinessTypeEnum.SJTB.getCode().equals(businessType)) {
                BizCertificateApplicationAttachmentEntity bizCertificateApplicationAttachmentEntity
                        = new BizCertificateApplicationAttachmentEntity();
                bizCertificateApplicationAttachmentEntity.setBizId(bizId.toString());
                bizCertificateApplicationAttachmentEntity.setFileType(request.getParameter("bizFileType"));
                bizCertificateApplicationAttachmentEntity.setFileName(uploaderAttachmentVO.getFileName());
                bizCertificateApplicationAttachmentEntity.setFileUrl(uploaderAttachmentVO.getFileUrl());
                bizCertificateApplicationAttachmentEntity.setFileSize(uploaderAttachmentVO.getFileSize());
                bizCertificateApplicationAttachmentEntity.setFileExtension(uploaderAttachmentVO.getFileExtension());
                bizCertificateApplicationAttachmentEntity.setFileSequence(1);
                //生成附件信息
                boolean saved = bizCertificateApplicationAttachmentService.saveOrUpdate(bizCertificateApplicationAttachmentEntity);
                if (saved) {
                    return ActionResult.success(uploaderAttachmentVO);
                } else {
                    return ActionResult.fail("上传失败！");
                }
            }
        }
        return ActionResult.success(uploaderAttachmentVO);
    }


    @ApiOperation(value = "删除文件")
    @PostMapping("/removeFile")
    public ActionResult<Boolean> removeFile(@RequestParam(required = false) String bucketName, String name) {
        // The name is joined to the root and checked. A path outside the root returns false
        // without touching anything. A file that does not exist still returns true.
        boolean isOk = true;
        try {
            String filePath = FilePathUtil.getFilePath("biz");
            File file = new File(filePath+name);
            if (!isInsideBase(filePath, file)) {
                return ActionResult.success(false);
            }
            // The result of delete() is not consulted, so isOk stays true unless an exception is
            // thrown.
            if(file.exists()){
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            isOk = false;
        }
        return ActionResult.success(isOk);
    }


    /**
     * 上传附件并进行结构化存储
     */
    @ApiOperation(value = "附件上传并进行结构化存储")
    @PostMapping("/uploaderAttachment/{businessType}/{bizDataId}/{bizFileType}")
    public ActionResult<?> uploaderAttachment(MultipartFile file, @PathVariable("businessType") String businessType,
                                              @PathVariable("bizDataId") String bizDataId, @PathVariable("bizFileType") String bizFileType) {
        // Path-variable variant: a null bizType stores the file directly in the root. Types are
        // matched by enum name rather than code, and only COMPANY and APPLICATION are handled.
        // Sequence is fixed at 1. Any other type returns the VO with no row written.
        UploaderAttachmentVO uploaderAttachmentVO = this.uploaderAttachmentVO(file, null, file.getOriginalFilename());
        if (ManageBusinessTypeEnum.COMPANY.getName().equals(businessType)) {
            BizCertificateManageAttachment bizCertificateManageAttachment = new BizCertificateManageAttachment();
            bizCertificateManageAttachment.setBizId(bizDataId);
            bizCertificateManageAttachment.setFileType(bizFileType);
            bizCertificateManageAttachment.setFileName(uploaderAttachmentVO.getFileName());
            bizCertificateManageAttachment.setFileUrl(uploaderAttachmentVO.getFileUrl());
            bizCertificateManageAttachment.setFileSize(uploaderAttachmentVO.getFileSize());
            bizCertificateManageAttachment.setFileExtension(uploaderAttachmentVO.getFileExtension());
            bizCertificateManageAttachment.setFileSequence(1);
            bizCertificateManageAttachment.setBizType(ManageBusinessTypeEnum.COMPANY.getCode());
            boolean saved = bizCertificateManageAttachmentService.saveOrUpdate(bizCertificateManageAttachment);
            if (saved) {
                return ActionResult.success(bizCertificateManageAttachment);
            } else {
                return ActionResult.fail("上传失败！");
            }
        }
        if (ManageBusinessTypeEnum.APPLICATION.getName().equals(businessType)) {
            BizCertificateApplicationAttachmentEntity bizCertificateApplicationAttachmentEntity
                    = new BizCertificateApplicationAttachmentEntity();
            bizCertificateApplicationAttachmentEntity.setBizId(bizDataId);
            bizCertificateApplicationAttachmentEntity.setFileType(bizFileType);
            bizCertificateApplicationAttachmentEntity.setFileName(uploaderAttachmentVO.getFileName());
            bizCertificateApplicationAttachmentEntity.setFileUrl(uploaderAttachmentVO.getFileUrl());
            bizCertificateApplicationAttachmentEntity.setFileSize(uploaderAttachmentVO.getFileSize());
            bizCertificateApplicationAttachmentEntity.setFileExtension(uploaderAttachmentVO.getFileExtension());
            bizCertificateApplicationAttachmentEntity.setFileSequence(1);
            boolean saved = bizCertificateApplicationAttachmentService.saveOrUpdate(bizCertificateApplicationAttachmentEntity);
            if (saved) {
                return ActionResult.success(bizCertificateApplicationAttachmentEntity);
            } else {
                return ActionResult.fail("上传失败！");
            }
        }
        return ActionResult.success(uploaderAttachmentVO);
    }

    @ApiOperation(value = "分片下载")
    @PostMapping("/download")
    public void download(@RequestParam("md5") String md5, @RequestParam("fileName") String fileName, @RequestParam("chunkSize") Integer chunkSize, @RequestParam("chunkTotal") Integer chunkTotal, @RequestParam("index") Integer index, HttpServletResponse response) throws Exception {

        // Serves one slice of a stored file per call. index counts from 1, and chunkTotal is
        // supplied by the client.
        if (StringUtil.isEmpty(fileName)) {
            throw new Exception("文件地址不能为空");
        }
        String filePath = FilePathUtil.getFilePath("biz");
        // A name that already contains the root string is used as given, so callers may pass back
        // a full stored path. Any other name is treated as relative to the root.
        if(!fileName.contains(filePath)){
            fileName = filePath + fileName;
        }
        File resultFile = new File(fileName);
        // The check runs on the final path in both cases, so a full path naming a location outside
        // the root is refused as well.
        if (!isInsideBase(filePath, resultFile)) {
            throw new Exception("文件地址错误");
        }
        // For slices before the last, the offset is chunkSize times (index − 1); chunkSize 1000
        // and index 3 give offset 2000.
        long offset = (long) chunkSize * (index - 1);//偏移量
        // The last slice is aligned to the end of the file. For a 2500-byte file with chunkSize
        // 1000 and chunkTotal 3, the size stays 1000 and the offset becomes 1500, so bytes 1500 to
        // 2499 are sent.
        if (Objects.equals(index, chunkTotal)) {
            //最后一片
            chunkSize = (int) Math.min(chunkSize, resultFile.length());
            offset = resultFile.length() - chunkSize;
        }
        //获取每次读取的字节
        byte[] chunk = getChunk(index, chunkSize, fileName, offset);
        log.info("下载文件分片" + fileName + "," + index + "," + chunkSize + "," + chunk.length + "," + offset);
        // Content-Length is the buffer length, which always equals the chunkSize computed above.
        response.addHeader("Content-Disposition", "attachment;filename=" + fileName);
        response.addHeader("Content-Length", "" + chunk.length);
        response.setHeader("filename", fileName);
        response.setContentType("application/octet-stream");
        // A write failure is printed and not rethrown, so the caller only sees a short or broken
        // body.
        try {
            ServletOutputStream out = response.getOutputStream();
            out.write(chunk);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the upload and builds its VO. The stored name is the current date as yyyyMMdd, an
     * underscore, a uuid and the detected file type, so repeated uploads with one original name
     * never collide.
     */
    private UploaderAttachmentVO uploaderAttachmentVO(MultipartFile file, String bizType, String orgFileName) {
        String fileType = UpUtil.getFileType(file);
        String fileName = DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + "." + fileType;
        String filePath = FilePathUtil.getFilePath("biz");

        String url = "/" + fileName;
        // A non-blank bizType is turned into a pinyin subfolder. The url given back mirrors that
        // subfolder relative to the root.
        if (StringUtils.hasText(bizType)) {
            String bizTypePath = PinYinUtil.getPingYin(bizType);
            filePath = filePath + "/" + bizTypePath;
            // The pinyin subfolder comes from caller text, so the final target is checked against
            // the root before writing; a failure throws IllegalArgumentException to the endpoint.
            if (!isInsideBase(FilePathUtil.getFilePath("biz"), new File(filePath, fileName))) {
                throw new IllegalArgumentException("文件地址错误");
            }
            url = "/" + bizTypePath + "/" + url;
        }
        // fileName holds the client's original name and fileSize the upload's size. Only the
        // generated name is used on disk.
        UploaderAttachmentVO vo = UploaderAttachmentVO.builder()
                .fileName(orgFileName)
                .fileSize(file.getSize())
                .fileExtension(fileType)
                .build();
        // The url and creation time are set after the write, so a VO with a url is only returned
        // once storing has been attempted.
        FileUtil.upFile(file, filePath, fileName);
        vo.setFileUrl(url);
        vo.setCreatorTime(new Date());
        return vo;
    }

    /**
     * Tests containment by comparing canonical paths, which resolves "..", "." and symbolic links.
     */
    private static boolean isInsideBase(String basePath, File file) {
        try {
            String base = new File(basePath).getCanonicalPath();
            // The trailing separator keeps a sibling such as /data/biz2 from matching a base of
            // /data/biz. The base directory itself also fails the test, since it lacks the
            // separator.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be canonicalised counts as outside.
            return false;
        }
    }

    /**
     * Reads chunkSize bytes starting at offset. The index parameter does not affect the result.
     */
    public byte[] getChunk(Integer index, Integer chunkSize, String resultFileName, long offset) {
        //第index片的起始索引
        try(RandomAccessFile randomAccessFile = new RandomAccessFile(resultFileName, "r")) {
            randomAccessFile.seek(offset);
            byte[] buffer = new byte[chunkSize];
            // If fewer bytes remain after the offset, the rest of the buffer stays zero and is
            // still returned at full length.
            randomAccessFile.read(buffer);
            return buffer;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null when the file cannot be opened or read; the error is only printed.
        return null;
    }

    /**
     * 企业数据包解析
     */
    private String companyDataAnalysis(MergeChunkModule mergeChunkDto, MultipartFile multipartFile, String filePath) throws Exception {
        // The merged package is copied into the chunk directory under a dated uuid name ending in
        // ".data". It is deleted there with everything else the analysis unpacks.
        String fileName = DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".data";
        // 存储到指定路径
        FileUtil.upFile(multipartFile, filePath, fileName);
        String sourcePath = filePath + "/" + fileName;
        // 源文件
        File sourceFile = new File(sourcePath);
        // 解析文件
        String decodedZipPath = FileDeUtil.decode(sourceFile);
        File[] unzip = ZipUtilsOfApache.unzip(new File(decodedZipPath));
        String flag = "";
        for (File zipFile : unzip) {
            if (FileUtil.getFileType(zipFile).equals("zip")) {
                // 解压压缩包
                List<File> fileList = ZipUtilsOfApache.decompressForZipToTemp(zipFile, filePath, null);
                for (File unzippedFile : fileList) {
                    String name = unzippedFile.getName();
                    // 获取文件夹路径信息
                    if (unzippedFile.isDirectory() && "JDHSJ".equals(name)) {
                        File[] files = unzippedFile.listFiles();
                        for (File dataFile : files) {
                            StringBuilder resultStringBuilder = new StringBuilder();
                            // The reader uses the platform default charset. A read error is
                            // printed and leaves the text empty, which then counts as a parse
                            // failure.
                            try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(dataFile)))) {
                                String line;
                                while ((line = br.readLine()) != null) {
                                    resultStringBuilder.append(line).append("\n");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // An empty or unreadable record aborts the whole import with a
                            // message; files handled before it have already been imported.
                            if (StringUtil.isEmpty(resultStringBuilder.toString())) {
                                return "数据解析失败";
                            }
                            String result = resultStringBuilder.toString();
                            String json = DesUtil.aesDecode(result);
                            Map map = JSONUtil.toBean(json, Map.class);
                            if (map == null) {
                                return "数据解析失败";
                            }
                            if (map.get("type") == null) {
                                return "数据解析失败";
                            }
                            // A type matching no ExportType code imports nothing. flag then keeps
                            // its empty value from the previous record.
                            String type = map.get("type").toString();
                            if (ExportType.REPORT.getCode().equals(type)) {
                                flag = bizAnnualReportService.readFile(map, "/TBDATA/");
                            } else if (ExportType.CHANGE.getCode().equals(type)) {
                                flag = bizCertificateChangeService.readFile(map, "/TBDATA/");
                            } else if (ExportType.RECORD.getCode().equals(type)) {
                                flag = bizProjectRecordService.readFile(map, "/TBDATA/");
                            } else if (ExportType.CANCELLATION.getCode().equals(type)) {
                                flag = bizCertificateCancellationService.readFile(map, "/TBDATA/");
                            } else if (ExportType.SECRETPERSON.getCode().equals(type)) {
                                flag = bizSecretPersonRecordService.readFile(map, "/TBDATA/");
                            } else if (ExportType.CERTIFICATEINFO.getCode().equals(type)) {
                                flag = bizCertificateService.readFile(map, "/TBDATA/");
                            } else if (ExportType.APPLICATION.getCode().equals(type)) {
                                flag = bizCertificateApplicationService.readFile(map, "/TBDATA/");
                            } else if (ExportType.COMPANY.getCode().equals(type)) {
                                flag = bizCompanyService.readFile(map, "/TBDATA/");
                            }
                            // The first non-empty message from a service stops processing and is
                            // returned to merge as the failure reason.
                            if (StringUtils.hasText(flag)) {
                                return flag;
                            }
                        }
                    } else if (unzippedFile.isDirectory() && "file".equals(name)) {
                        List<File> fileAllList = new ArrayList<>();
                        FileUtil.getFile(unzippedFile, fileAllList);
                        for (File item : fileAllList) {
                            MultipartFile fileItem = FileUtil.createFileItem(item);
                            FileUtil.upFile(fileItem, FilePathUtil.getFilePath("biz") + "/TBDATA/", item.getName());
                        }
                    }
                }
                // After each inner zip, every file found under the chunk directory is deleted one
                // by one, including the saved .data package, so the next zip starts from a cleared
                // folder.
                List<File> fileAllList = new ArrayList<>();
                File deleteFile = new File(filePath);
                FileUtil.getFile(deleteFile, fileAllList);
                for (File tempFile : fileAllList) {
                    tempFile.delete();
                }
            }
        }
        // An empty string is returned when every record imported or no zip entry was found. merge
        // treats both as success.
        return flag;
    }

}
