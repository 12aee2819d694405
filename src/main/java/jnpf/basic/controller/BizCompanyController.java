/*
 * Serves the current qualification unit: reading it, creating or updating it, attaching files to
 * it, and exporting it as an encrypted data package. Every export builds a map with "type" and
 * "data" keys, passes it to ZipUtilsOfApache to build an archive, and then passes that archive's
 * path to FileEnUtil.encryptionFile. The path it returns is wrapped by FilePathUtil.getFileLength
 * under a ".data" download name. Both exports read the unit through
 * bizCompanyService.queryCurrentCompany, the same call the read endpoint uses.
 */
package jnpf.basic.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import jnpf.base.ActionResult;
import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.entity.BizCompanyAddressEntity;
import jnpf.basic.entity.BizCompanyEntity;
import jnpf.basic.enums.ManageBusinessTypeEnum;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.service.BizCompanyAddressService;
import jnpf.basic.service.BizCompanyService;
import jnpf.basic.util.FileEnUtil;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.manage.entity.BizCertificate;
import jnpf.manage.enums.ExportType;
import jnpf.manage.service.BizCertificateService;
import jnpf.util.FilePathUtil;
import jnpf.util.FileVo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "资质单位", value = "bizCompany")
@RestController
@RequestMapping("/api/biz/bizCompany")
public class BizCompanyController {

    @Resource
    private BizCompanyService bizCompanyService;

    @Resource
    private BizCompanyAddressService bizCompanyAddressService;

    @Autowired
    private BizCertificateService bizCertificateService;

    @Resource
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;

    @ApiOperation("获取当前的单位信息")
    @GetMapping("queryCurrentCompany")
    public ActionResult<BizCompanyEntity> queryCurrentCompany() throws Exception {
        // A null result means no unit has been recorded yet, so the caller is told to fill in unit
        // details instead of receiving empty data.
        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();
        if (bizCompanyEntity == null) {
            return ActionResult.fail("请完善单位信息！");
        }
        return ActionResult.success(bizCompanyEntity);
    }

    @ApiOperation("添加资质单位信息")
    @PostMapping("addCompany")
    public ActionResult<BizCompanyEntity> addCompany(@RequestBody BizCompanyEntity bizCompanyEntity) {
        // The name and the unified social credit code are both required before insert; other
        // fields go to the database as sent.
        String name = bizCompanyEntity.getName();
        if (!StringUtils.hasText(name)) {
            return ActionResult.fail("请输入单位名称!");
        }
        if (!StringUtils.hasText(bizCompanyEntity.getSocialCreditCode())) {
            return ActionResult.fail("请输入统一社会信用代码!");
        }
        boolean save = bizCompanyService.save(bizCompanyEntity);
        if (save) {
            // The same entity object is returned, so it carries whatever id the insert assigned to
            // it.
            return ActionResult.success(bizCompanyEntity);
        }
        return ActionResult.fail("新增失败！");
    }

    @ApiOperation("根据Id修改资质单位信息")
    @PostMapping("updateCompanyById")
    public ActionResult<String> updateCompanyById(@RequestBody BizCompanyEntity bizCompanyEntity) {
        if (bizCompanyEntity == null) {
            return ActionResult.fail("参数传递错误!");
        }
        // No field checks are made here; MyBatis-Plus saveOrUpdate updates when the id matches an
        // existing row and otherwise inserts.
        boolean b = bizCompanyService.saveOrUpdate(bizCompanyEntity);
        if (b) {
            return ActionResult.success("操作成功!");
        }
        return ActionResult.fail("操作失败!");
    }

    @ApiOperation("单位附件上传")
    @PostMapping("uploadCompanyAttachment")
    public ActionResult<Boolean> uploadCompanyAttachment(@RequestBody BizCertificateManageAttachment bizCertificateManageAttachment) {
        if (bizCertificateManageAttachment == null) {
            return ActionResult.fail("参数传递错误!");
        }
        // The business type is always overwritten with the COMPANY code, so attachments uploaded
        // here are tagged as unit attachments whatever the client sent.
        bizCertificateManageAttachment.setBizType(ManageBusinessTypeEnum.COMPANY.getCode());
        boolean b = bizCertificateManageAttachmentService.saveOrUpdate(bizCertificateManageAttachment);
        if (!b) {
            return ActionResult.fail("操作失败!");
        }
        return ActionResult.success(true);
    }

    @ApiOperation("导出单位信息")
    @PostMapping("exportData")
    public ActionResult<FileVo> exportData() throws Exception {
        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();
        Map<String, Object> map = new HashMap<>();
        // The name holds only the day, so every export made on the same day gets the same base
        // name.
        String fileName = "单位信息数据包(" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ")";
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        // Loads the attachments for the current unit's id, with the other two filter arguments
        // passed as null.
        List<BizCertificateManageAttachment> bizCertificateManageAttachment = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(bizCompanyEntity.getId(), null, null);
        String filePath = FilePathUtil.getFilePath("biz");
        Map<String, InputStream> fileList = new HashMap<>();
        for (BizCertificateManageAttachment certificateManageAttachment : bizCertificateManageAttachment) {
            File file = new File(filePath + certificateManageAttachment.getFileUrl());
            // An attachment is skipped if its file is missing or if its canonical path falls
            // outside the base directory, for example when fileUrl contains ".." segments.
            if (file.exists() && file.getCanonicalPath().startsWith(new File(filePath).getCanonicalPath() + File.separator)) {
                FileInputStream fileInputStream = new FileInputStream(file);
                // Each archive entry is named by attachment id plus extension, so id "abc" with
                // extension "pdf" becomes "abc.pdf".
                fileList.put(certificateManageAttachment.getId() + "." + certificateManageAttachment.getFileExtension(), fileInputStream);
            }
        }
        map.put("type", ExportType.COMPANY.getCode());
        map.put("data", bizCompanyEntity);
        // Every address row is exported, because list() is called with no condition.
        map.put("addr", bizCompanyAddressService.list());
        map.put("attachment", bizCertificateManageAttachment);
        // Under the key "file", the streams are handed to zip alongside the metadata map, which
        // also lists the attachment records.
        files.put("file", fileList);

        String zip = ZipUtilsOfApache.zip(map, files, fileName);
        // 数据加密
        String path = FileEnUtil.encryptionFile(zip);
        FileVo fileVo = FilePathUtil.getFileLength(path, fileName + ".data");
        return ActionResult.success(fileVo);
    }

    @ApiOperation("导出单位和单位有效资质信息")
    @PostMapping("exportUnitQualificationData")
    public ActionResult<FileVo> exportUnitQualificationData() throws Exception {
        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();
        LambdaQueryWrapper<BizCompanyAddressEntity> addrWrapper = new LambdaQueryWrapper<>();
        // An empty wrapper applies no condition, so this loads every address, the same rows that
        // are added again under "addr" below.
        List<BizCompanyAddressEntity> addressEntityList = bizCompanyAddressService.list(addrWrapper);
        LambdaQueryWrapper<BizCertificate> queryWrapper = new LambdaQueryWrapper<>();
        // Only certificates whose status and deleteFlag both equal the string "1" are exported.
        queryWrapper.eq(BizCertificate::getStatus, "1");
        queryWrapper.eq(BizCertificate::getDeleteFlag, "1");
        List<BizCertificate> list = bizCertificateService.list(queryWrapper);

        Map<String, Object> map = new HashMap<>();

        Map<String, Object> dataMap = new HashMap<>();
        // The nested data map is keyed by ExportType codes, so one package can carry three record
        // kinds under a single UNITANDQUALIFICATIONINFO type.
        dataMap.put(ExportType.COMPANY.getCode(), bizCompanyEntity);
        dataMap.put(ExportType.CERTIFICATEINFO.getCode(), list);
        dataMap.put(ExportType.COMPANYADDRESS.getCode(), addressEntityList);

        String fileName = "单位信息和单位有效资质信息数据包(" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ")";
        map.put("type", ExportType.UNITANDQUALIFICATIONINFO.getCode());
        map.put("data", dataMap);
        map.put("addr", bizCompanyAddressService.list());
        // zipDate receives no attachment streams, so this package holds records only and no files.
        String zip = ZipUtilsOfApache.zipDate(map, fileName);
        // 数据加密
        String path = FileEnUtil.encryptionFile(zip);
        FileVo fileVo = FilePathUtil.getFileLength(path, fileName + ".data");
        return ActionResult.success(fileVo);
    }


}
