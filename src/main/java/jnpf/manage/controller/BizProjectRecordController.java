/*
 * Serves the project filing records behind the /api/biz/bizProjectRecord endpoints: paged listing,
 * create or update, batch delete, detail view, a single-record export package, a generated filing
 * form, and a multi-record data export. Each record points to a certificate through certificateId.
 * The create, update, detail and form paths copy certificate fields such as type, code and
 * business type onto the record. Attachments live in a shared attachment table keyed by the record
 * id and the XMBA business type code, so saving and deleting records also edits that table.
 * Exported files are read from, and temporary zips written under, the folder returned by
 * FilePathUtil.getFilePath("biz").
 */
package jnpf.manage.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import jnpf.base.ActionResult;
import jnpf.base.vo.PageListVO;
import jnpf.base.vo.PaginationVO;
import jnpf.basic.entity.BizBasicFileType;
import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.entity.BizCompanyAddressEntity;
import jnpf.basic.entity.BizCompanyEntity;
import jnpf.basic.enums.ManageBusinessTypeEnum;
import jnpf.basic.module.BizAttachmentModule;
import jnpf.basic.service.BizBasicFileTypeService;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.service.BizCertificateTemplateCompanyService;
import jnpf.basic.service.BizCompanyAddressService;
import jnpf.basic.service.BizCompanyService;
import jnpf.basic.util.BizClassTransformUtil;
import jnpf.basic.util.FileEnUtil;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.basic.vo.TemplateData;
import jnpf.manage.entity.BizCertificate;
import jnpf.manage.entity.BizProjectRecord;
import jnpf.manage.enums.ExportType;
import jnpf.manage.pagination.ProjectRecordPagination;
import jnpf.manage.service.BizCertificateService;
import jnpf.manage.service.BizProjectRecordService;
import jnpf.manage.vo.ChangeData;
import jnpf.manage.vo.ExportCancellationVo;
import jnpf.manage.vo.ProjectRecordViewVo;
import jnpf.util.FilePathUtil;
import jnpf.util.FileVo;
import jnpf.util.JsonUtil;
import jnpf.util.RandomUtil;
import jnpf.util.StringUtil;
import jnpf.util.file.AsposeUtil;

import org.apache.commons.lang3.StringUtils;
import org.apache.tools.zip.ZipOutputStream;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ResourceLoader;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "项目备案")
@RestController
@RequestMapping("/api/biz/bizProjectRecord")
public class BizProjectRecordController {

    /**
     * Main persistence service for filing records; every endpoint goes through it to load, save or
     * remove records.
     */
    @Resource
    private BizProjectRecordService bizProjectRecordService;

    /**
     * Used only by createFile, to turn the rendered Word bytes into a PDF.
     */
    @Resource
    private AsposeUtil asposeUtil;

    /**
     * Resolves the classpath Word template that createFile fills in.
     */
    @Autowired
    private ResourceLoader resourceLoader;

    @Resource
    private BizCertificateService bizCertificateService;

    @Resource
    private BizCompanyService bizCompanyService;

    @Resource
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;

    /**
     * Renders the filing form template into an in-memory Word document for createFile.
     */
    @Resource
    private BizCertificateTemplateCompanyService bizCertificateTemplateCompanyService;

    @Resource
    private BizCompanyAddressService bizCompanyAddressService;

    /**
     * Used by export to list required attachment types that the record still lacks.
     */
    @Resource
    private BizBasicFileTypeService bizBasicFileTypeService;

    @ApiOperation("分页查询项目备案")
    @PostMapping("sliceQuerybizProjectRecord")
    public ActionResult<PageListVO<BizProjectRecord>> sliceQuerybizProjectRecord(@RequestBody ProjectRecordPagination pagination) {
        // The pagination object is copied into the PaginationVO only after this query runs, so the
        // returned page metadata is whatever the pagination object holds once the service has used
        // it.
        List<BizProjectRecord> data = bizProjectRecordService.sliceQueryProjectRecord(pagination);
        PageListVO<BizProjectRecord> vo = new PageListVO<>();
        vo.setList(data);
        PaginationVO page = JsonUtil.getJsonToBean(pagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    @ApiOperation("新增-修改项目备案")
    @PostMapping("insertBizProjectRecord")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult<Boolean> insertBizProjectRecord(@RequestBody BizProjectRecord bizProjectRecord) {
        if (bizProjectRecord == null) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        String certificateId = bizProjectRecord.getCertificateId();
        BizCertificate bizCertificate = bizCertificateService.getById(certificateId);
        if (bizCertificate == null) {
            return ActionResult.fail("证书不存在,操作失败！");
        }
        String certificateType = bizCertificate.getCertificateType();
        // For a new record, the type always comes from the referenced certificate; the update
        // branch below overrides it.
        bizProjectRecord.setCertificateType(certificateType);

        // A non-empty id means update: the stored record must exist, and it keeps its stored
        // certificate type even if the request now points at a different certificate.
        if (StringUtils.isNotEmpty(bizProjectRecord.getId())) {
            BizProjectRecord storedRecord = bizProjectRecordService.getById(bizProjectRecord.getId());
            if (storedRecord == null) {
                return ActionResult.fail("数据已不存在，请确认信息是否有误！");
            }
            bizProjectRecord.setCertificateId(certificateId);
            bizProjectRecord.setCertificateType(storedRecord.getCertificateType());
        }

        // The attachment rows below read getId() only after this call, because MyBatis-Plus writes
        // a generated key back onto the entity when it inserts a new record.
        boolean save = bizProjectRecordService.saveOrUpdate(bizProjectRecord);
        //附件模块
        List<String> deleteBizAttachmentModuleList = bizProjectRecord.getDeleteBizAttachmentModuleList();
        // Removals are applied by attachment id before the submitted list is upserted, so an
        // attachment id present in both lists ends up saved again.
        if (!CollectionUtil.isEmpty(deleteBizAttachmentModuleList)) {
            bizCertificateManageAttachmentService.removeBatchByIds(deleteBizAttachmentModuleList);
        }
        List<BizAttachmentModule> bizAttachmentModuleList = bizProjectRecord.getBizAttachmentModuleList();
        // Converts the submitted attachment modules into attachment rows linked to this record id
        // under the XMBA business type.
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = BizClassTransformUtil.transformBizAttachmentModuleToBizCertificateManageAttachment(bizAttachmentModuleList, bizProjectRecord.getId(), ManageBusinessTypeEnum.XMBA.getCode());
        bizCertificateManageAttachmentService.saveOrUpdateBatch(bizCertificateManageAttachments);

        return ActionResult.success(save);
    }

    @ApiOperation("批量删除")
    @PostMapping("deleteById")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult<Boolean> deleteById(@RequestBody List<String> ids) {
        if (CollectionUtil.isEmpty(ids)) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }

        // Attachments are looked up by the deleted record ids rather than by cascade, and the null
        // third filter leaves that lookup unrestricted on that criterion.
        bizProjectRecordService.removeBatchByIds(ids);
        //附件
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(ids, ManageBusinessTypeEnum.XMBA.getCode(), null);
        if (!CollectionUtil.isEmpty(bizCertificateManageAttachments)) {
            // Deletion is by the attachment rows' own ids, gathered from the lookup, not by the
            // record ids.
            bizCertificateManageAttachmentService.removeBatchByIds(bizCertificateManageAttachments.stream().map(BizCertificateManageAttachment::getId).collect(Collectors.toList()));
        }
        return ActionResult.success();
    }

    @ApiOperation("详情")
    @GetMapping("queryDetail")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult<ProjectRecordViewVo> queryDetail(@RequestParam String id) throws Exception {
        if (StringUtil.isEmpty(id)) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        ProjectRecordViewVo projectRecordViewVo = new ProjectRecordViewVo();
        //项目备案详情
        BizProjectRecord data = bizProjectRecordService.getById(id);
        if (data == null) {
            return ActionResult.fail("数据已不存在，请确认信息是否有误！");
        }
        String certificateId = data.getCertificateId();
        BizCertificate byId = bizCertificateService.getById(certificateId);
        // These setters only enrich the returned object with the certificate's code, type and
        // business type; nothing is written back here.
        data.setCertificateCode(byId.getCertificateCode());
        data.setCertificateType(byId.getCertificateType());
        data.setCertificateBusinessType(byId.getCertificateBusinessType());

        projectRecordViewVo.setProjectRecord(data);

        //公司信息
        BizCompanyEntity companyEntity = bizCompanyService.queryCurrentCompany();
        projectRecordViewVo.setBizCompanyEntity(companyEntity);


        return ActionResult.success(projectRecordViewVo);
    }

    @ApiOperation("生成项目备案")
    @GetMapping("export")
    public ActionResult<FileVo> export(@RequestParam String id) throws Exception {
        if (StringUtil.isEmpty(id)) {
            // Unlike the other endpoints, export reports bad input by throwing rather than by
            // returning a fail result.
            throw new Exception("参数传递错误,操作失败！");
        }

        Map<String, Object> map = new HashMap<>();

        BizProjectRecord data = bizProjectRecordService.getById(id);
        if (data == null) {
            throw new Exception("参数传递错误,操作失败！");
        }
        String certificateId = data.getCertificateId();
        BizCertificate byId = bizCertificateService.getById(certificateId);

        //必要附件进行校验
        List<Map<String, Object>> fileCodeList = bizCertificateManageAttachmentService.countAttachmentType(id);

        //生成搜索数组
        List<List<String>> certificateSearchArray = getCertificateSearchArray(byId);
        // The search array holds one entry built from the certificate type, and the final true is
        // passed through to the check; any non-empty result means required material is missing and
        // the export stops.
        List<BizBasicFileType> bizBasicFileTypes = bizBasicFileTypeService.checkLackFileType(ManageBusinessTypeEnum.XMBA.getCode(), certificateSearchArray, fileCodeList, true);
        if (bizBasicFileTypes != null && bizBasicFileTypes.size() > 0) {
            throw new Exception("附件材料不全，请补全材料！");
        }

        BizCertificate bizCertificate =bizCertificateService.getById(data.getCertificateId());

        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();
        // The name has the form "<company name>的项目备案记录(yyyy-MM-dd)", using the server's current
        // day.
        String fileName = bizCompanyEntity.getName() + "的项目备案记录" + "(" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ")";


        Map<String, Map<String, InputStream>> files = new HashMap<>();
        //附件模块
        List<BizCertificateManageAttachment> bizCertificateManageAttachment = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(id, null, null);
        //附件文件
        String filePath = FilePathUtil.getFilePath("biz");
        Map<String, InputStream> fileList = new HashMap<>();
        for (BizCertificateManageAttachment certificateManageAttachment : bizCertificateManageAttachment) {
            // fileUrl is appended to the base folder as is. Missing files are skipped silently,
            // and so is any path whose canonical form leaves the base folder, for example a
            // fileUrl containing "../".
            File file = new File(filePath + certificateManageAttachment.getFileUrl());
            if (file.exists() && isInsideFolder(filePath, file)) {
                FileInputStream fileInputStream = new FileInputStream(file);
                // Entries are keyed by attachment id plus extension, so an attachment with id a1
                // and extension pdf becomes "a1.pdf" and two attachments can't collide even if
                // their original names match.
                fileList.put(certificateManageAttachment.getId() + "." + certificateManageAttachment.getFileExtension(), fileInputStream);
            }
        }

        //类型
        map.put("type", ExportType.RECORD.getCode());
        //证书
        map.put("certificate", bizCertificate);
        //备案
        map.put("projectRecord", data);
        //地址
        List<BizCompanyAddressEntity> list = bizCompanyAddressService.list();
        map.put("companyAddress",list);

        map.put("company", bizCompanyEntity);
        //附件
        map.put("attachment", bizCertificateManageAttachment);
        files.put("file", fileList);

        // The zip path is passed to FileEnUtil.encryptionFile, and the download offered to the
        // client is its result, named with a ".data" suffix.
        String zip = ZipUtilsOfApache.zip(map, files,fileName);
        String path = FileEnUtil.encryptionFile(zip);
        FileVo vo = FilePathUtil.getFileLength(path, fileName+".data");
        return ActionResult.success(vo);
    }

    @ApiOperation("生成项目备案报告表")
    @PostMapping("createFile")
    @Transactional
    public ActionResult<FileVo> createFile(@RequestBody BizProjectRecord bizProjectRecord) throws Exception {
        if (bizProjectRecord == null) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        String certificateId = bizProjectRecord.getCertificateId();
        BizCertificate bizCertificate = bizCertificateService.getById(certificateId);
        if (bizCertificate == null) {
            return ActionResult.fail("证书不存在,操作失败！");
        }
        String certificateType = bizCertificate.getCertificateType();
        bizProjectRecord.setCertificateType(certificateType);

        // Same certificate and existence checks as insertBizProjectRecord, but here the record is
        // only used to fill the template and is never saved.
        if (StringUtils.isNotEmpty(bizProjectRecord.getId())) {
            BizProjectRecord storedRecord = bizProjectRecordService.getById(bizProjectRecord.getId());
            if (storedRecord == null) {
                return ActionResult.fail("数据已不存在，请确认信息是否有误！");
            }
            bizProjectRecord.setCertificateId(certificateId);
            bizProjectRecord.setCertificateType(storedRecord.getCertificateType());
        }

        //获取公司信息
        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();

        // 设置地址
        QueryWrapper<BizCompanyAddressEntity> queryWrapper = new QueryWrapper<>();
        // The raw select keeps only the address column, so listObjs returns one plain value per
        // business-type address row.
        queryWrapper.select(" F_ADDRESS ADDRESS ");
        queryWrapper.lambda().eq(BizCompanyAddressEntity::getAddressType, "business");
        List<Object> list = bizCompanyAddressService.listObjs(queryWrapper);
        String addr = "";
        if (!CollectionUtil.isEmpty(list)) {
            // Each address is followed by a semicolon, so addresses X and Y give "X;Y;" and no
            // business address gives an empty string.
            for (int i = 0; i < list.size(); i++) {
                addr += list.get(i) + ";";
            }
        }

        ChangeData changeData = new ChangeData();
        changeData.setProject(bizProjectRecord);
        changeData.setCompany(bizCompanyEntity);
        changeData.setCertificate(bizCertificate);
        changeData.setAddr(addr);

        TemplateData templateData = new TemplateData();
        templateData.setTypeCode(bizProjectRecord.getTypeCode());
        templateData.setObject(changeData);
        templateData.setTemplateFlag(false);
        //读入模板
        InputStream inputStream = null;
        // The template path is fixed on the classpath, so the template file has to ship inside the
        // application.
        org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/涉密信息系统集成资质单位涉密项目备案表.docx");

        String fileName = "涉密信息系统集成资质单位涉密项目备案表";
        //获取流
        inputStream = resource.getInputStream();

        templateData.setInputStream(inputStream);
        templateData.setFileName(fileName);
        //按模板生成word
        ByteArrayOutputStream wordOutStream = bizCertificateTemplateCompanyService.createFileByOutputStream(templateData);

        // Each call writes to a fresh uuid-named zip in the temp subfolder, so concurrent requests
        // never share an output file.
        String filePath = FilePathUtil.getFilePath("biz");
        String uuId = RandomUtil.uuId();

        File tempDir = new File(filePath + "/temp");
        if (!tempDir.exists()) {
            // mkdirs also creates any missing parent folders; its return value is not checked.
            tempDir.mkdirs();
        }
        String toFilePath = filePath + "/temp/" + uuId + ".zip";
        FileOutputStream out = new FileOutputStream(toFilePath);
        ZipOutputStream zipOutputStream = new ZipOutputStream(out);
        // 将wordOutStream转byte[]
        byte[] wordBytes = wordOutStream.toByteArray();
        ZipUtilsOfApache.doCompress(new ByteArrayInputStream(wordBytes), fileName + ".docx", zipOutputStream);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // The PDF is built in memory and then added as a second zip entry beside the Word file.
        asposeUtil.word2pdfToOutputStream(new ByteArrayInputStream(wordBytes), outStream);
        ZipUtilsOfApache.doCompress(new ByteArrayInputStream(outStream.toByteArray()), fileName + ".pdf", zipOutputStream);

        //关闭资源
        wordOutStream.close();
        outStream.close();
        // finish writes the zip's central directory before the streams close; closing the file
        // stream first would leave an unreadable archive.
        zipOutputStream.finish();
        zipOutputStream.close();
        out.close();

        // The download path is the same "/temp/<uuid>.zip" suffix used for toFilePath, without the
        // base folder prefix, and the client-facing name is the template title with .zip.
        FileVo fileVo = FilePathUtil.getFileLength("/temp/" + uuId + ".zip", fileName + ".zip");

        return ActionResult.success(fileVo);
    }

    @ApiOperation("导出项目备案数据")
    @PostMapping("exportData")
    public ActionResult<FileVo> exportData(@RequestBody ExportCancellationVo vo) throws Exception {
        // A null body or an empty id list is rejected by throwing, as export does.
        if (vo == null || CollectionUtil.isEmpty(vo.getIds())) {
            throw new Exception("参数传递错误,操作失败！");
        }
        Map<String, Object> map = new HashMap<>();

        // Ids that match no record are dropped silently; the call fails only when none of them
        // match.
        List<BizProjectRecord> data = bizProjectRecordService.listByIds(vo.getIds());
        if(CollectionUtil.isEmpty(data)){
            throw new Exception("参数传递错误,操作失败！");
        }
        // Several records can share a certificate, so this list may repeat ids; certificateList is
        // loaded once for the whole set.
        List<String> certificateIds = data.stream().map(BizProjectRecord::getCertificateId).collect(Collectors.toList());
        List<BizCertificate> certificateList = bizCertificateService.listByIds(certificateIds);

        // The package name is fixed apart from the current day in yyyy-MM-dd form.
        String fileName = "项目备案数据包" + "(" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ")";

        Map<String, Map<String, InputStream>> files = new HashMap<>();
        //附件模块
        List<BizCertificateManageAttachment> bizCertificateManageAttachment = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(vo.getIds(), null, null);
        //附件文件
        String filePath = FilePathUtil.getFilePath("biz");
        Map<String, InputStream> fileList = new HashMap<>();
        for (BizCertificateManageAttachment certificateManageAttachment : bizCertificateManageAttachment) {
            File file = new File(filePath + certificateManageAttachment.getFileUrl());
            // Same rule as in export: missing files, and paths that resolve outside the base
            // folder, are left out of the package.
            if (file.exists() && isInsideFolder(filePath, file)) {
                FileInputStream fileInputStream = new FileInputStream(file);
                fileList.put(certificateManageAttachment.getId() + "." + certificateManageAttachment.getFileExtension(), fileInputStream);
            }
        }

        //类型
        map.put("type", ExportType.RECORD.getCode());
        //证书
        map.put("certificateList", certificateList);
        //备案
        map.put("data", data);

        // The attachment metadata list is passed whole, including rows whose files were skipped
        // above.
        map.put("attachment", bizCertificateManageAttachment);
        files.put("file", fileList);

        String zip = ZipUtilsOfApache.zip(map, files,fileName);
        String path = FileEnUtil.encryptionFile(zip);
        FileVo fileVo = FilePathUtil.getFileLength(path, fileName+".data");
        return ActionResult.success(fileVo);
    }

    /**
     * Canonical paths resolve "." and ".." segments and symbolic links before the check, and
     * Path.startsWith compares whole name elements, so /data/biz/x is inside /data/biz but
     * /data/biz2/x is not.
     */
    private static boolean isInsideFolder(String basePath, File file) throws IOException {
        return file.getCanonicalFile().toPath().startsWith(new File(basePath).getCanonicalFile().toPath());
    }

    /**
     * Builds the search argument for checkLackFileType: a single row holding the certificate type
     * followed by two empty strings, so type T gives [[T, "", ""]].
     */
    private List<List<String>> getCertificateSearchArray(BizCertificate data){
        List<List<String>> certificateArray = new ArrayList<>();
        //证书类型
        String certificateType = data.getCertificateType();
        List<String> temp = new ArrayList<>();
        temp.add(certificateType);
        temp.add("");
        temp.add("");
        certificateArray.add(temp);
        return certificateArray;
    }
}
