/*
 * Serves the secret-personnel filing screens over REST: paged lists of filing records and their
 * detail rows, create, update, lookup by id, batch delete, and two export endpoints. Create and
 * update are passed straight to the record service. Delete removes the records and then the detail
 * rows that point to them. Both exports follow the same path: load the records, detail rows and
 * attachment metadata, open a stream for each attachment file found on disk, zip the data map and
 * streams, and encrypt the zip. Each export returns file info named with a ".data" suffix.
 */
package jnpf.manage.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.aliyun.tea.utils.StringUtils;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import jnpf.base.ActionResult;
import jnpf.base.vo.PageListVO;
import jnpf.base.vo.PaginationVO;
import jnpf.basic.entity.BizBasicFileType;
import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.entity.BizCompanyEntity;
import jnpf.basic.enums.ManageBusinessTypeEnum;
import jnpf.basic.service.BizBasicFileTypeService;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.service.BizCompanyAddressService;
import jnpf.basic.service.BizCompanyService;
import jnpf.basic.util.FileEnUtil;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.manage.entity.BizSecretPersonRecord;
import jnpf.manage.entity.BizSecretPersonRecordDetail;
import jnpf.manage.enums.ExportType;
import jnpf.manage.module.BizSecretPersonRecordModule;
import jnpf.manage.pagination.BizSecretPersonRecordDetailPagination;
import jnpf.manage.pagination.BizSecretPersonRecordPagination;
import jnpf.manage.service.BizSecretPersonRecordDetailService;
import jnpf.manage.service.BizSecretPersonRecordService;
import jnpf.manage.vo.ExportCancellationVo;
import jnpf.util.FilePathUtil;
import jnpf.util.FileVo;
import jnpf.util.JsonUtil;
import jnpf.util.StringUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "资质管理-涉密人员备案")
@RestController
@RequestMapping("/api/biz/bizSecretPersonRecord")
public class BizSecretPersonRecordController {
    @Autowired
    private BizSecretPersonRecordService bizSecretPersonRecordService;
    @Autowired
    private BizCompanyService bizCompanyService;
    @Autowired
    private BizSecretPersonRecordDetailService bizSecretPersonRecordDetailService;
    @Autowired
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;
    /**
     * Used only by the single-record export, which adds every company address row to the package.
     */
    @Resource
    private BizCompanyAddressService bizCompanyAddressService;
    /**
     * Used only by the single-record export to check for required attachment types that are
     * missing.
     */
    @Resource
    private BizBasicFileTypeService bizBasicFileTypeService;


    @ApiOperation(value = "分页查询-人员备案")
    @PostMapping("sliceQueryBizSecretPersonRecord")
    public ActionResult<PageListVO<BizSecretPersonRecord>> sliceQueryBizSecretPersonRecord(@RequestBody BizSecretPersonRecordPagination pagination) {
        // The pagination object goes to the service before it is copied into the response, so any
        // paging fields the service writes onto it during the query show up in the returned page
        // info.
        List<BizSecretPersonRecord> bizSecretPersonRecords = bizSecretPersonRecordService.sliceQueryBizSecretPersonRecord(pagination);
        PageListVO<BizSecretPersonRecord> vo = new PageListVO<>();
        vo.setList(bizSecretPersonRecords);
        // The JSON round trip copies only the fields whose names match in PaginationVO; the filter
        // fields of the request are dropped.
        PaginationVO page = JsonUtil.getJsonToBean(pagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    @ApiOperation(value = "分页查询-人员备案（详情）")
    @PostMapping("sliceQueryBizSecretPersonRecordDetail")
    public ActionResult<PageListVO<BizSecretPersonRecordDetail>> sliceQueryBizSecretPersonRecordDetail(@RequestBody BizSecretPersonRecordDetailPagination pagination) {
        // Works the same way as the record query above, but over the detail rows.
        List<BizSecretPersonRecordDetail> bizSecretPersonRecordDetails = bizSecretPersonRecordDetailService.sliceQueryBizSecretPersonRecordDetail(pagination);
        PageListVO<BizSecretPersonRecordDetail> vo = new PageListVO<>();
        vo.setList(bizSecretPersonRecordDetails);
        PaginationVO page = JsonUtil.getJsonToBean(pagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * The rollback rule covers every Exception, so a checked exception thrown by the service also
     * undoes a partial insert.
     */
    @ApiOperation(value = "新增")
    @PostMapping("insertBizSecretPersonRecord")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult<Boolean> insertBizSecretPersonRecord(@RequestBody BizSecretPersonRecordModule bizSecretPersonRecordModule) throws Exception {
        bizSecretPersonRecordService.insertBizSecretPersonRecord(bizSecretPersonRecordModule);
        return ActionResult.success();
    }
    @ApiOperation(value = "根据id查询信息")
    @GetMapping("queryById")
    public ActionResult<BizSecretPersonRecord> queryById(@RequestParam String id) {
        // Only an empty id is rejected here; an id that matches no row still returns success with
        // null data.
        if (StringUtils.isEmpty(id)) {
            return ActionResult.fail("数据不能为空");
        }
        BizSecretPersonRecord byId =  bizSecretPersonRecordService.getById(id);
        return ActionResult.success(byId);
    }
    /**
     * As with insert, any exception from the service rolls the update back.
     */
    @ApiOperation(value = "修改")
    @PostMapping("updateBizSecretPersonRecord")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult<Boolean> updateBizSecretPersonRecord(@RequestBody BizSecretPersonRecordModule bizSecretPersonRecordModule) throws Exception {
        bizSecretPersonRecordService.updateBizSecretPersonRecord(bizSecretPersonRecordModule);
        return ActionResult.success();
    }

    /**
     * Without rollbackFor, Spring's default rolls this transaction back only on unchecked
     * exceptions.
     */
    @ApiOperation(value = "删除")
    @PostMapping("deleteById")
    @Transactional
    public ActionResult<Boolean> deleteById(@RequestBody List<String> ids) {
        if (CollectionUtil.isEmpty(ids)) {
            return ActionResult.fail("参数不能为空");
        }
        // The returned flag reflects only the main-table delete and not the detail delete that
        // follows.
        boolean b = bizSecretPersonRecordService.removeBatchByIds(ids);
        QueryWrapper<BizSecretPersonRecordDetail> queryWrapper = new QueryWrapper<>();
        // Detail rows are matched by recordId, so a record with no details still deletes without
        // error.
        queryWrapper.lambda().in(BizSecretPersonRecordDetail::getRecordId, ids);
        bizSecretPersonRecordDetailService.remove(queryWrapper);
        return ActionResult.success(b);
    }
    @ApiOperation(value = "生成涉密人员")
    @GetMapping("export")
    public ActionResult<FileVo> export(@RequestParam String id) throws Exception {
        // Unlike queryById, bad input here throws instead of returning a fail result.
        if (StringUtil.isEmpty(id)){
            throw new Exception("参数传递错误,操作失败！");
        }
        Map<String, Object> map = new HashMap<>();
        BizSecretPersonRecord data = bizSecretPersonRecordService.getById(id);
        if (data == null){
            throw new Exception("参数传递错误,操作失败！");
        }
        // The attachment counts for this record and the business code go to checkLackFileType; any
        // type it returns means required material is missing, and the export stops before any file
        // is opened.
        List<Map<String, Object>> fileCodeList = bizCertificateManageAttachmentService.countAttachmentType(id);
        List<BizBasicFileType> bizBasicFileTypes = bizBasicFileTypeService.checkLackFileType(ManageBusinessTypeEnum.SMRYBA.getCode(), new ArrayList<>(),fileCodeList, true);
        if (bizBasicFileTypes != null &&  bizBasicFileTypes.size() > 0){
            throw new Exception("附件材料不全，请补全材料！");
        }
        QueryWrapper<BizSecretPersonRecordDetail> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizSecretPersonRecordDetail::getRecordId, id);
        List<BizSecretPersonRecordDetail> list = bizSecretPersonRecordDetailService.list(queryWrapper);
        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();
        // The name is the current company name plus today's date in yyyy-MM-dd form; the returned
        // file later gets ".data" appended.
        String fileName = bizCompanyEntity.getName() + "的涉密人员记录(" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ")";
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        // 收集附件文件
        // 1. 查询附件元数据
        List<BizCertificateManageAttachment> bizCertificateManageAttachment = bizCertificateManageAttachmentService
                .getBizCertificateManageAttachment(id, null, null);
        // 2. 构建附件文件映射（格式：key=附件ID.扩展名，value=InputStream）
        String filePath = FilePathUtil.getFilePath("biz"); // 附件根路径
        Map<String, InputStream> fileList = new HashMap<>();
        for (BizCertificateManageAttachment certificateManageAttachment : bizCertificateManageAttachment) {
            // The path is a plain string join of the root and the stored fileUrl, so the stored
            // URL must supply any separator the root lacks.
            File file = new File(filePath + certificateManageAttachment.getFileUrl());
            // Attachments whose file is not on disk are skipped without error, but their metadata
            // still goes into the "attachment" entry.
            if (file.exists()) {
                // 用附件ID加扩展名作为key，避免重名
                FileInputStream fileInputStream = new FileInputStream(file);
                // A key built from id and extension, for example id "a1" with extension "pdf"
                // giving "a1.pdf", stays unique even when two uploads share a display name.
                fileList.put(certificateManageAttachment.getId() + "." + certificateManageAttachment.getFileExtension(), fileInputStream);
            }
        }
        
        // The data map and the stream group named "file" are handed to the zip utility together;
        // "type" marks which export kind the package holds.
        map.put("type", ExportType.SECRETPERSON.getCode());
        map.put("personRecordDetail", list);
        map.put("personRecord", data);
        map.put("companyAddress", bizCompanyAddressService.list());
        map.put("company", bizCompanyEntity);
        map.put("attachment", bizCertificateManageAttachment);
        files.put("file", fileList);

        // zip returns a path; encryptionFile turns it into the path of the encrypted copy, and
        // that copy is what gets measured and returned.
        String zip = ZipUtilsOfApache.zip(map,files, fileName);
        String path = FileEnUtil.encryptionFile(zip);
        FileVo vo = FilePathUtil.getFileLength(path, fileName + ".data");
        return ActionResult.success(vo);
    }

    @ApiOperation(value = "导出涉密人员数据")
    @PostMapping("exportData")
    public ActionResult<FileVo> exportData(@RequestBody ExportCancellationVo vo) throws Exception {
        // This is the multi-record export; unlike export, it runs no attachment completeness check
        // and adds no company or address data.
        if (vo == null || CollectionUtil.isEmpty(vo.getIds())){
            throw new Exception("参数传递错误,操作失败！");
        }
        Map<String, Object> map = new HashMap<>();
        // listByIds skips ids that match no row, so the export fails only when none of the ids are
        // found.
        List<BizSecretPersonRecord> data = bizSecretPersonRecordService.listByIds(vo.getIds());
        if (CollectionUtil.isEmpty(data)){
            throw new Exception("参数传递错误,操作失败！");
        }
        QueryWrapper<BizSecretPersonRecordDetail> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizSecretPersonRecordDetail::getRecordId, vo.getIds());
        List<BizSecretPersonRecordDetail> list = bizSecretPersonRecordDetailService.list(queryWrapper);
        // The name carries only the date, not a company name.
        String fileName = "涉密人员数据包(" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ")";
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        // 收集附件文件
        // 1. 查询附件元数据
        List<BizCertificateManageAttachment> bizCertificateManageAttachment = bizCertificateManageAttachmentService
                .getBizCertificateManageAttachment(vo.getIds(), null, null);
        // 2. 构建附件文件映射（格式：key=附件ID.扩展名，value=InputStream）
        String filePath = FilePathUtil.getFilePath("biz"); // 附件根路径
        Map<String, InputStream> fileList = new HashMap<>();
        for (BizCertificateManageAttachment certificateManageAttachment : bizCertificateManageAttachment) {
            File file = new File(filePath + certificateManageAttachment.getFileUrl());
            if (file.exists()) {
                FileInputStream fileInputStream = new FileInputStream(file);
                fileList.put(certificateManageAttachment.getId() + "." + certificateManageAttachment.getFileExtension(), fileInputStream);
            }
        }
        map.put("type", ExportType.SECRETPERSON.getCode());
        map.put("personRecordDetail", list);
        // The records go under "data" as a list, where the single export uses "personRecord";
        // whatever reads the package has to tell the two apart by key.
        map.put("data", data);
        map.put("attachment", bizCertificateManageAttachment);
        files.put("file", fileList);
        String zip = ZipUtilsOfApache.zip(map,files, fileName);
        String path = FileEnUtil.encryptionFile(zip);
        // Named fileVo because the parameter vo is already taken by the request.
        FileVo fileVo = FilePathUtil.getFileLength(path, fileName + ".data");
        return ActionResult.success(fileVo);
    }




}
