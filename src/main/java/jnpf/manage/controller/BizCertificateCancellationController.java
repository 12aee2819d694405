/*
 * Serves the REST endpoints for active certificate cancellation records: paged listing, create and
 * update with attachment syncing, batch delete, detail lookup and three file outputs. Attachments
 * are tied to a record through the record id and the ZDZX business type, so each write first saves
 * the record and then links or removes its attachment rows. The export and exportData endpoints
 * gather records, certificates, company data and attachment file streams into a map, then zip and
 * encrypt them into a ".data" download. createFile fills a Word template chosen by certificate
 * type, converts it to PDF, and zips both documents into a temp folder under the "biz" file path.
 */
package jnpf.manage.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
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
import jnpf.basic.util.FileEnUtil;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.basic.vo.TemplateData;
import jnpf.manage.entity.BizCertificate;
import jnpf.manage.entity.BizCertificateCancellation;
import jnpf.manage.enums.CertificateType;
import jnpf.manage.enums.ExportType;
import jnpf.manage.pagination.BizCertificateCancellationPagination;
import jnpf.manage.service.BizCertificateCancellationService;
import jnpf.manage.service.BizCertificateService;
import jnpf.manage.vo.ChangeData;
import jnpf.manage.vo.ExportCancellationVo;
import jnpf.util.FilePathUtil;
import jnpf.util.FileVo;
import jnpf.util.JsonUtil;
import jnpf.util.RandomUtil;
import jnpf.util.StringUtil;
import jnpf.util.entity.SupperEntity;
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

/**
 * 资质主动注销管理表
 *
 */
@Api(tags = "资质主动注销管理表对象功能接口")
@RestController
@RequestMapping("/api/biz/bizCertificateCancellation")
public class BizCertificateCancellationController {

    @Autowired
    private BizCertificateCancellationService bizCertificateCancellationService;

    /**
     * Only createFile uses this, to open the Word templates from the classpath.
     */
    @Autowired
    private ResourceLoader resourceLoader;

    @Resource
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;

    @Resource
    private BizCertificateService bizCertificateService;

    @Resource
    private BizCompanyService bizCompanyService;

    /**
     * export lists every company address, while createFile queries only the address column
     * filtered by address type.
     */
    @Resource
    private BizCompanyAddressService bizCompanyAddressService;

    /**
     * Converts the filled Word document into PDF bytes in createFile.
     */
    @Resource
    private AsposeUtil asposeUtil;

    @Resource
    private BizCertificateTemplateCompanyService bizCertificateTemplateCompanyService;

    /**
     * Only export uses this, to find required attachment types that have no uploaded file.
     */
    @Resource
    private BizBasicFileTypeService bizBasicFileTypeService;

    /**
     * 分页列表查询
     *
     * @return ActionResult
     */
    @ApiOperation("分页查询资质主动注销")
    @PostMapping("sliceQueryBizCertificateCancellation")
    public ActionResult<PageListVO<BizCertificateCancellation>> sliceQueryBizCertificateCancellation(@RequestBody BizCertificateCancellationPagination pagination) {
        // The pagination object is copied into the response only after the query, so any total or
        // page values the service writes into it during the query reach the client.
        List<BizCertificateCancellation> bizCertificateCancellations = bizCertificateCancellationService.sliceQueryBizCertificateCancellation(pagination, null);
        PageListVO<BizCertificateCancellation> vo = new PageListVO<>();
        vo.setList(bizCertificateCancellations);
        PaginationVO page = JsonUtil.getJsonToBean(pagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新增
     *
     * @return ActionResult
     */
    @ApiOperation("新增")
    @PostMapping("insert")
    @Transactional
    public ActionResult<Boolean> insert(@RequestBody BizCertificateCancellation bizCertificateCancellation) {
        if (bizCertificateCancellation == null) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        if (StringUtils.isEmpty(bizCertificateCancellation.getCertificateId())) {
            return ActionResult.fail("数据不能为空,操作失败！");
        }
        // saveOrUpdate inserts when the entity has no id and updates otherwise, so a body that
        // already has an id overwrites that record even through this endpoint.
        boolean save = bizCertificateCancellationService.saveOrUpdate(bizCertificateCancellation);

        // 保存附件
        List<BizAttachmentModule> bizAttachmentModuleList = bizCertificateCancellation.getBizAttachmentModuleList();
        // Runs after the save so the record id, which MyBatis-Plus fills into the entity on
        // insert, is available to link the uploaded attachments under the ZDZX business type.
        this.bizCertificateManageAttachmentService.uploadCertificateManageAttachment(bizAttachmentModuleList, bizCertificateCancellation.getId()
                , ManageBusinessTypeEnum.ZDZX.getCode());
        return ActionResult.success(save);
    }

    /**
     * 修改
     *
     * @return ActionResult
     */
    @ApiOperation("修改")
    @PostMapping("update")
    @Transactional
    public ActionResult<Boolean> update(@RequestBody BizCertificateCancellation bizCertificateCancellation) {
        if (bizCertificateCancellation == null) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        if (StringUtils.isEmpty(bizCertificateCancellation.getCertificateId())) {
            return ActionResult.fail("数据不能为空,操作失败！");
        }
        // Same save-then-link order as insert; the record must hold its id before its attachments
        // are stored against it.
        boolean save = bizCertificateCancellationService.saveOrUpdate(bizCertificateCancellation);

        // 保存附件
        List<BizAttachmentModule> bizAttachmentModuleList = bizCertificateCancellation.getBizAttachmentModuleList();
        this.bizCertificateManageAttachmentService.uploadCertificateManageAttachment(bizAttachmentModuleList, bizCertificateCancellation.getId()
                , ManageBusinessTypeEnum.ZDZX.getCode());
        // 删除附件
        if (!CollectionUtil.isEmpty(bizCertificateCancellation.getDeleteAttachmentIds())) {
            // Attachments are removed only by the ids the client lists, after the new ones have
            // been linked; the call is skipped when the list is null or empty.
            this.bizCertificateManageAttachmentService.removeBatchByIds(bizCertificateCancellation.getDeleteAttachmentIds());
        }


        return ActionResult.success(save);
    }


    @ApiOperation("批量删除")
    @PostMapping("deleteById")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult<Boolean> deleteById(@RequestBody List<String> ids) {
        if (CollectionUtil.isEmpty(ids)) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        // Records are removed first. Their attachments are then looked up by the same ids with the
        // ZDZX business type.
        boolean b = this.bizCertificateCancellationService.removeBatchByIds(ids);


        List<BizCertificateManageAttachment> bizCertificateManageAttachments = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(ids, ManageBusinessTypeEnum.ZDZX.getCode(), null);
        if (!CollectionUtil.isEmpty(bizCertificateManageAttachments)) {
            // 删除附件
            List<String> deleteIds = bizCertificateManageAttachments.stream().map(SupperEntity::getId).collect(Collectors.toList());
            // Attachment rows are deleted by their own ids, which were collected from the lookup
            // above, not by the record ids.
            bizCertificateManageAttachmentService.removeBatchByIds(deleteIds);
        }

        return ActionResult.success(b);
    }


    @ApiOperation("详情")
    @GetMapping("queryDetail")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult<BizCertificateCancellation> queryDetail(@RequestParam String id) {
        if (StringUtil.isEmpty(id)) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        BizCertificateCancellation bizCertificateCancellation = this.bizCertificateCancellationService.queryById(id);
        return ActionResult.success(bizCertificateCancellation);
    }


    @ApiOperation("生成注销")
    @GetMapping("export")
    public ActionResult<FileVo> export(@RequestParam String id) throws Exception {
        if (StringUtil.isEmpty(id)) {
            // Unlike the other endpoints, bad input here throws instead of returning a failed
            // ActionResult, so the caller gets the global exception handling.
            throw new Exception("参数传递错误,操作失败！");
        }
        Map<String, Object> map = new HashMap<>();

        BizCertificateCancellation data = this.bizCertificateCancellationService.getById(id);

        if (data == null) {
            throw new Exception("参数传递错误,操作失败！");
        }


        // Counts the uploaded attachments of this record grouped by attachment type, which the
        // completeness check below compares against the required types.
        List<Map<String, Object>> fileCodeList = this.bizCertificateManageAttachmentService.countAttachmentType(id);

        BizCertificate bizCertificate = this.bizCertificateService.getById(data.getCertificateId());

        // For a certificate whose type code is "X" this yields [["X", "", ""]], one search row
        // with two empty slots.
        List<List<String>> certificateSearchArray = getCertificateSearchArray(bizCertificate);
        // Returns the required ZDZX file types that have no matching upload; any non-empty result
        // stops the export before any file is opened.
        List<BizBasicFileType> bizBasicFileTypes = bizBasicFileTypeService.checkLackFileType(ManageBusinessTypeEnum.ZDZX.getCode(), certificateSearchArray, fileCodeList, true);

        if (bizBasicFileTypes != null && bizBasicFileTypes.size() > 0) {
            throw new Exception("附件材料不全，请补全材料！");
        }

        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();


        // The name is the current company's name followed by today's date in yyyy-MM-dd form
        // inside parentheses; it names both the zip and the ".data" download.
        String fileName = bizCompanyEntity.getName() + "的注销记录(" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ")";

        Map<String, Map<String, InputStream>> files = new HashMap<>();

        // Fetches every attachment of this record, with the business type and the third filter
        // left null, so the package holds all of its files.
        List<BizCertificateManageAttachment> bizCertificateManageAttachment = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(id, null, null);

        String filePath = FilePathUtil.getFilePath("biz");
        Map<String, InputStream> fileList = new HashMap<>();
        for (BizCertificateManageAttachment certificateManageAttachment : bizCertificateManageAttachment) {
            // The stored file URL is appended directly to the base path. A missing file makes
            // FileInputStream throw and aborts the whole export, after the streams already opened
            // are closed.
            File file = new File(filePath + certificateManageAttachment.getFileUrl());
            if (!file.exists()) {
                for (InputStream opened : fileList.values()) {
                    opened.close();
                }
            }
            FileInputStream fileInputStream = new FileInputStream(file);
            // Entries are keyed "id.extension", e.g. id "a1" with extension "pdf" gives "a1.pdf",
            // so stored names never collide and the "attachment" list in the map can relate each
            // file back to its row.
            fileList.put(certificateManageAttachment.getId() + "." + certificateManageAttachment.getFileExtension(), fileInputStream);
        }
        map.put("type", ExportType.CANCELLATION.getCode());
        map.put("certificate",bizCertificate);
        map.put("cancellation", data);
        // Every company address is included, unfiltered by address type.
        map.put("companyAddress",this.bizCompanyAddressService.list());
        map.put("company", bizCompanyEntity);
        map.put("attachment", bizCertificateManageAttachment);

        // The attachment streams are grouped under the "file" key, which ZipUtilsOfApache.zip
        // receives together with the metadata map.
        files.put("file", fileList);
        String zip = ZipUtilsOfApache.zip(map, files, fileName);
        // The zip is encrypted and the returned path is what the download info points at; the
        // client sees the file with a ".data" suffix.
        String path = FileEnUtil.encryptionFile(zip);
        FileVo vo = FilePathUtil.getFileLength(path, fileName + ".data");
        return ActionResult.success(vo);
    }

    @ApiOperation("生成主动注销报告表")
    @PostMapping("createFile")
    @Transactional
    public ActionResult<FileVo> createFile(@RequestBody BizCertificateCancellation bizCertificateCancellation) throws Exception {
        if (bizCertificateCancellation == null) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        String certificateId = bizCertificateCancellation.getCertificateId();
        // The certificate decides which template is used, so a missing certificate ends the
        // request before any file is produced.
        BizCertificate bizCertificate = this.bizCertificateService.getById(certificateId);
        if (bizCertificate == null) {
            return ActionResult.fail("证书不存在,操作失败！");
        }


        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();

        ChangeData changeData = new ChangeData();
        changeData.setCompany(bizCompanyEntity);
        changeData.setCertificate(bizCertificate);
        changeData.setCancellation(bizCertificateCancellation);
        TemplateData templateData = new TemplateData();
        templateData.setObject(changeData);
        templateData.setTemplateFlag(false);

        InputStream inputStream = null;
        String fileName = "";
        // Only the JG, JC and YZ types have templates; for any other type inputStream stays null
        // and fileName stays empty when they are handed to the template service.
        if (bizCertificate.getCertificateType().equals(CertificateType.JG.getCode())) {
            // 军工四证科研注销证明模板
            org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/武器装备科研生产单位保密资格注销申请书.docx");
            fileName = "武器装备科研生产单位保密资格注销申请书";
            inputStream = resource.getInputStream();

            QueryWrapper<BizCompanyAddressEntity> queryWrapper = new QueryWrapper<>();

            // Only the address column is selected, aliased ADDRESS, so listObjs returns one plain
            // value per matching row.
            queryWrapper.select(" F_ADDRESS ADDRESS ");
            // In this branch the type equals JG, so only "scientific" addresses are listed.
            if (bizCertificate.getCertificateType().equals(CertificateType.JG.getCode())) {
                queryWrapper.lambda().eq(BizCompanyAddressEntity::getAddressType, "scientific");
            }
            List<Object> list = bizCompanyAddressService.listObjs(queryWrapper);
            String addr = "";
            if (!CollectionUtil.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    // Each address is followed by ";", e.g. "A" and "B" become "A;B;"; no rows
                    // leave addr empty.
                    addr += list.get(i) + ";";
                }
            }
            changeData.setAddr(addr);
        } else if (bizCertificate.getCertificateType().equals(CertificateType.JC.getCode())) {
            // 检测四个注销证明模板
            org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/涉密信息系统集成资质注销申请书.docx");
            inputStream = resource.getInputStream();
            fileName = "涉密信息系统集成资质注销申请书";

            QueryWrapper<BizCompanyAddressEntity> queryWrapper = new QueryWrapper<>();

            queryWrapper.select(" F_ADDRESS ADDRESS ");
            // In this branch the type is JC and never JG, so the "business" address filter is
            // always applied.
            if (!bizCertificate.getCertificateType().equals(CertificateType.JG.getCode())) {
                queryWrapper.lambda().eq(BizCompanyAddressEntity::getAddressType, "business");
            }
            List<Object> list = bizCompanyAddressService.listObjs(queryWrapper);
            String addr = "";
            if (!CollectionUtil.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    addr += list.get(i) + ";";
                }
            }
            changeData.setAddr(addr);
        } else if (bizCertificate.getCertificateType().equals(CertificateType.YZ.getCode())) {

            // 印制四个注销证明模板
            org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/国家秘密载体印制资质注销申请书.docx");
            inputStream = resource.getInputStream();
            fileName = "国家秘密载体印制资质注销申请书";

            QueryWrapper<BizCompanyAddressEntity> queryWrapper = new QueryWrapper<>();

            queryWrapper.select(" F_ADDRESS ADDRESS ");
            // The type here is YZ, so the condition is always true and only "business" addresses
            // are listed.
            if (!bizCertificate.getCertificateType().equals(CertificateType.JG.getCode())) {
                queryWrapper.lambda().eq(BizCompanyAddressEntity::getAddressType, "business");
            }
            List<Object> list = bizCompanyAddressService.listObjs(queryWrapper);
            String addr = "";
            if (!CollectionUtil.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    addr += list.get(i) + ";";
                }
            }
            changeData.setAddr(addr);
        }

        templateData.setInputStream(inputStream);
        templateData.setFileName(fileName);

        // word的输出流
        ByteArrayOutputStream wordOutStream = bizCertificateTemplateCompanyService.createFileByOutputStream(templateData);


        String filePath = FilePathUtil.getFilePath("biz");

        // Generated packages go to a "temp" subfolder of the "biz" path, which is created on first
        // use.
        File tempDir = new File(filePath + "/temp");

        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }

        String uuId = RandomUtil.uuId();
        // A random uuid names the zip so concurrent requests never write to the same file.
        String toFilePath = filePath + "/temp/" + uuId + ".zip";


        FileOutputStream out = new FileOutputStream(toFilePath);
        ZipOutputStream zipOutputStream = new ZipOutputStream(out);

        // The document is read into one byte array so both the .docx entry and the PDF conversion
        // can each read it through a fresh stream.
        byte[] wordBytes = wordOutStream.toByteArray();

        // 写入word
        ZipUtilsOfApache.doCompress(new ByteArrayInputStream(wordBytes), fileName + ".docx", zipOutputStream);


        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        // word转换为pdf
        asposeUtil.word2pdfToOutputStream(new ByteArrayInputStream(wordBytes), outStream);

        // 写入pdf
        ZipUtilsOfApache.doCompress(new ByteArrayInputStream(outStream.toByteArray()), fileName + ".pdf", zipOutputStream);


        wordOutStream.close();
        outStream.close();


        // finish writes the zip's closing records; the zip stream is closed before the file stream
        // it wraps.
        zipOutputStream.finish();
        zipOutputStream.close();
        out.close();


        // The path passed is relative to the "biz" base folder and this zip is not encrypted,
        // unlike the ".data" output of the export endpoints; the download is named fileName.zip.
        FileVo vo = FilePathUtil.getFileLength("/temp/" + uuId + ".zip", fileName + ".zip");
        return ActionResult.success(vo);
    }


    /**
     * 导出注销数据
     * PS: 导出所有数据+附件
     */
    @ApiOperation("导出注销数据")
    @PostMapping("exportData")
    public ActionResult<FileVo> exportData(@RequestBody ExportCancellationVo vo) throws Exception {
        if (vo == null || CollectionUtil.isEmpty(vo.getIds())) {
            throw new Exception("参数传递错误,操作失败！");
        }

        // Ids that match no record are dropped by listByIds; the export fails only when none of
        // them match.
        List<BizCertificateCancellation> data = this.bizCertificateCancellationService.listByIds(vo.getIds());
        if (CollectionUtil.isEmpty(data)) {
            throw new Exception("未查询到数据,操作失败！");
        }

        // 证书列表
        List<String> certificateIds = data.stream().map(BizCertificateCancellation::getCertificateId).collect(Collectors.toList());
        List<BizCertificate> certificateList = this.bizCertificateService.listByIds(certificateIds);


        String fileName = "主动注销数据包(" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ")";

        Map<String, Map<String, InputStream>> files = new HashMap<>();

        // All attachments of the selected records are fetched, whatever their business type.
        List<BizCertificateManageAttachment> bizCertificateManageAttachment = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(vo.getIds(), null, null);

        String filePath = FilePathUtil.getFilePath("biz");
        Map<String, InputStream> fileList = new HashMap<>();
        for (BizCertificateManageAttachment certificateManageAttachment : bizCertificateManageAttachment) {
            File file = new File(filePath + certificateManageAttachment.getFileUrl());

            // Here a missing file is skipped rather than failing the request, yet its row still
            // appears in the "attachment" list of the package.
            if (file.exists()) {
                FileInputStream fileInputStream = new FileInputStream(file);
                fileList.put(certificateManageAttachment.getId() + "." + certificateManageAttachment.getFileExtension(), fileInputStream);

            }

        }

        Map<String, Object> map = new HashMap<>();

        map.put("type", ExportType.CANCELLATION.getCode());
        // The keys differ from the single-record export: "certificateList" and "data" hold lists
        // instead of the single "certificate" and "cancellation" entries.
        map.put("certificateList", certificateList);
        map.put("data", data);
        map.put("attachment", bizCertificateManageAttachment);

        files.put("file", fileList);
        String zip = ZipUtilsOfApache.zip(map, files, fileName);
        // Encrypted the same way as export, and downloaded under the dated "主动注销数据包" name with a
        // ".data" suffix.
        String path = FileEnUtil.encryptionFile(zip);
        FileVo fileVo = FilePathUtil.getFileLength(path, fileName + ".data");
        return ActionResult.success(fileVo);
    }


    /**
     * 构建附件类型查询条件：证书类型加两个空占位
     */
    private List<List<String>> getCertificateSearchArray(BizCertificate data) {
        // The result always holds exactly one row: the certificate type code followed by two empty
        // strings, the shape checkLackFileType takes as its search array.
        List<List<String>> certificateArray = new ArrayList<>();


        String certificateType = data.getCertificateType();

        List<String> temp = new ArrayList<>();
        temp.add(certificateType);
        temp.add("");
        temp.add("");
        certificateArray.add(temp);

        return certificateArray;

    }

}
