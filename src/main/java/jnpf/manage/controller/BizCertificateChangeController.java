/*
 * Serves the REST endpoints for qualification change records: paging, create, update, batch
 * delete, detail lookups, and two export paths that pack data and attachment files into an
 * archive. Each change row is linked to certificates through relation rows, and to detail rows and
 * attachments by its change id. Most read handlers first load the relation rows, collect their
 * certificate ids and then fetch those certificates. Create, update and report generation are
 * delegated to BizCertificateChangeService, while deletion of the detail, relation and attachment
 * rows happens here. The export endpoints build a metadata map plus a map of open file streams,
 * zip them with ZipUtilsOfApache, pass the result through FileEnUtil.encryptionFile and return a
 * FileVo for a file named with a .data suffix.
 */
package jnpf.manage.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.io.FileInputStream;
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
import jnpf.basic.entity.BizCompanyEntity;
import jnpf.basic.enums.ManageBusinessTypeEnum;
import jnpf.basic.pagination.BizBasicFileTypePagination;
import jnpf.basic.service.BizBasicFileTypeService;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.service.BizCompanyAddressService;
import jnpf.basic.service.BizCompanyService;
import jnpf.basic.util.FileEnUtil;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.manage.entity.BizCertificate;
import jnpf.manage.entity.BizCertificateChange;
import jnpf.manage.entity.BizCertificateChangeDetail;
import jnpf.manage.entity.BizCertificateChangeRelation;
import jnpf.manage.enums.CertificateStatus;
import jnpf.manage.enums.CertificateType;
import jnpf.manage.enums.ExportType;
import jnpf.manage.module.BizCertificateChangeModule;
import jnpf.manage.pagination.BizCertificateChangeServicePagination;
import jnpf.manage.service.BizCertificateChangeDetailService;
import jnpf.manage.service.BizCertificateChangeRelationService;
import jnpf.manage.service.BizCertificateChangeService;
import jnpf.manage.service.BizCertificateService;
import jnpf.manage.vo.ExportCancellationVo;
import jnpf.util.FilePathUtil;
import jnpf.util.FileVo;
import jnpf.util.JsonUtil;
import jnpf.util.StringUtil;
import jnpf.util.entity.SupperEntity;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every handler returns an ActionResult, but the two export handlers report bad input by throwing
 * an Exception rather than returning a failed result.
 */
@Api(tags = "资质变更管理表对象功能接口")
@RestController
@RequestMapping("/api/biz/bizCertificateChange")
public class BizCertificateChangeController {
    @Resource
    private BizCompanyService bizCompanyService;
    @Autowired
    private BizCertificateChangeService bizCertificateChangeService;
    @Resource
    private BizCertificateChangeRelationService bizCertificateChangeRelationService;
    @Autowired
    private BizCertificateChangeDetailService bizCertificateChangeDetailService;
    @Resource
    private BizCertificateService bizCertificateService;
    @Autowired
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;
    @Resource
    private BizCompanyAddressService bizCompanyAddressService;
    @Autowired
    private BizBasicFileTypeService bizBasicFileTypeService;

    @ApiOperation("分页查询")
    @PostMapping("sliceQueryBizCertificateChange")
    public ActionResult<PageListVO<BizCertificateChange>> sliceQueryBizCertificateChange(@RequestBody BizCertificateChangeServicePagination pagination) {
        // The pagination object goes to the service first and is only then converted through JSON
        // into a PaginationVO, so the page data in the response reflects the object's state after
        // the query ran.
        List<BizCertificateChange> bizCertificateChanges = bizCertificateChangeService.sliceQueryBizCertificateChange(pagination);
        PageListVO<BizCertificateChange> vo = new PageListVO();
        vo.setList(bizCertificateChanges);
        PaginationVO page = JsonUtil.getJsonToBean(pagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    @ApiOperation("新增")
    @PostMapping("insert")
    @Transactional
    public ActionResult<Boolean> insert(@RequestBody BizCertificateChangeModule bizCertificateChangeModule) {
        if (bizCertificateChangeModule == null) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        // A false result from the service becomes a failed ActionResult rather than an exception,
        // so the method still returns normally inside the @Transactional boundary.
        Boolean insert = bizCertificateChangeService.insert(bizCertificateChangeModule);
        if (insert) {
            return ActionResult.success();
        }
        return ActionResult.fail("操作失败！");
    }

    @ApiOperation("查询变更资质")
    @GetMapping("queryCertificateId")
    public ActionResult<List<BizCertificate>> queryCertificateId(@RequestParam String id) {
        // An empty id means a change that does not exist yet: the candidates are all certificates
        // with deleteFlag 1 and status CertificateStatus.ZC. With an id, the certificates already
        // linked to that change through relation rows are returned instead.
        if (StringUtil.isEmpty(id)) {
            QueryWrapper<BizCertificate> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificate::getDeleteFlag, 1);
            queryWrapper.lambda().eq(BizCertificate::getStatus, CertificateStatus.ZC.getCode());
            List<BizCertificate> list = bizCertificateService.list(queryWrapper);
            return ActionResult.success(list);
        }
        QueryWrapper<BizCertificateChangeRelation> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateChangeRelation::getChangeId, id);
        List<BizCertificateChangeRelation> list = bizCertificateChangeRelationService.list(queryWrapper);
        // Certificate ids are collected from the relation rows and loaded in one listByIds call,
        // so a certificate linked twice comes back once.
        List<String> certificateIds = list.stream().map(BizCertificateChangeRelation::getCertificateId).collect(Collectors.toList());
        List<BizCertificate> bizCertificates = bizCertificateService.listByIds(certificateIds);
        return ActionResult.success(bizCertificates);
    }

    @ApiOperation("修改")
    @PostMapping("update")
    @Transactional
    public ActionResult<Boolean> update(@RequestBody BizCertificateChangeModule bizCertificateChangeModule) {
        if (bizCertificateChangeModule == null) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        String id = bizCertificateChangeModule.getId();
        // The id is required because the service updates an existing change; an empty id fails
        // before the service is called.
        if (StringUtils.isEmpty(id)) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        Boolean b = bizCertificateChangeService.update(bizCertificateChangeModule);
        if (b) {
            return ActionResult.success();
        }
        return ActionResult.fail("数据错误,操作失败！");
    }

    @ApiOperation("批量删除")
    @PostMapping("deleteById")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult<Boolean> deleteById(@RequestBody List<String> ids) {
        // Deletion cascades by change id: first the change rows, then their detail rows, relation
        // rows and the attachments registered under ManageBusinessTypeEnum.ZZBG. rollbackFor =
        // Exception.class makes checked exceptions roll back all of these removals together.
        if (CollectionUtil.isEmpty(ids)) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        boolean b = bizCertificateChangeService.removeBatchByIds(ids);
        QueryWrapper<BizCertificateChangeDetail> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateChangeDetail::getChangeId, ids);
        bizCertificateChangeDetailService.remove(queryWrapper);
        QueryWrapper<BizCertificateChangeRelation> relationQueryWrapper = new QueryWrapper<>();
        relationQueryWrapper.lambda().in(BizCertificateChangeRelation::getChangeId, ids);
        bizCertificateChangeRelationService.remove(relationQueryWrapper);
        //附件
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(ids, ManageBusinessTypeEnum.ZZBG.getCode(), null);
        // Attachments are removed by their own ids, taken through SupperEntity::getId, and only
        // when the lookup found any.
        if (!CollectionUtil.isEmpty(bizCertificateManageAttachments)) {
            List<String> deleteIds = bizCertificateManageAttachments.stream().map(SupperEntity::getId).collect(Collectors.toList());
            bizCertificateManageAttachmentService.removeBatchByIds(deleteIds);
        }
        // The returned flag reflects only the removal of the change rows; the later removals do
        // not change it.
        return ActionResult.success(b);
    }


    @ApiOperation("详情-基础信息")
    @GetMapping("queryDetail")
    public ActionResult<Map<String, Object>> queryDetail(@RequestParam String id) {
        if (StringUtil.isEmpty(id)) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        // The response map holds three entries: the linked certificates, the change itself and its
        // detail rows under the key BizCertificateChangeDetail. An unknown id fails instead of
        // returning an empty map.
        Map<String, Object> map = new HashMap<>();
        BizCertificateChange bizCertificateChange = bizCertificateChangeService.getById(id);
        if (bizCertificateChange == null) {
            return ActionResult.fail("数据错误,操作失败！");
        }
        QueryWrapper<BizCertificateChangeDetail> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateChangeDetail::getChangeId, id);
        List<BizCertificateChangeDetail> list = bizCertificateChangeDetailService.list(queryWrapper);
        QueryWrapper<BizCertificateChangeRelation> relationQueryWrapper = new QueryWrapper<>();
        relationQueryWrapper.lambda().eq(BizCertificateChangeRelation::getChangeId, id);
        List<BizCertificateChangeRelation> relations = bizCertificateChangeRelationService.list(relationQueryWrapper);
        List<String> certificateIds = relations.stream().map(BizCertificateChangeRelation::getCertificateId).collect(Collectors.toList());
        List<BizCertificate> bizCertificates = bizCertificateService.listByIds(certificateIds);
        map.put("bizCertificates", bizCertificates);
        map.put("certificateChange", bizCertificateChange);
        map.put("BizCertificateChangeDetail", list);

        return ActionResult.success(map);
    }

    @ApiOperation("生成变更")
    @GetMapping("export")
    public ActionResult<FileVo> export(@RequestParam String id) throws Exception {
        if (StringUtil.isEmpty(id)) {
            throw new Exception("参数传递错误,操作失败！");
        }
        Map<String, Object> map = new HashMap<>();
        BizCertificateChange bizCertificateChange = bizCertificateChangeService.getById(id);
        if (bizCertificateChange == null) {
            throw new Exception("参数传递错误,操作失败！");
        }
        List<Map<String, Object>> fileCodeList = bizCertificateManageAttachmentService.countAttachmentType(id);
        QueryWrapper<BizCertificateChangeDetail> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateChangeDetail::getChangeId, id);
        List<BizCertificateChangeDetail> list = bizCertificateChangeDetailService.list(queryWrapper);
        QueryWrapper<BizCertificateChangeRelation> relationQueryWrapper = new QueryWrapper<>();
        relationQueryWrapper.lambda().eq(BizCertificateChangeRelation::getChangeId, id);
        List<BizCertificateChangeRelation> relations = bizCertificateChangeRelationService.list(relationQueryWrapper);
        List<String> certificateIds = relations.stream().map(BizCertificateChangeRelation::getCertificateId).collect(Collectors.toList());
        List<BizCertificate> bizCertificates = bizCertificateService.listByIds(certificateIds);

        // Each linked certificate becomes a [type, grade, ""] row; the same rows feed both the
        // completeness check and the file-type listing below.
        List<List<String>> certificateSearchArray = getCertificateSearchArray(bizCertificates);
        String changeProject = bizCertificateChange.getChangeProject();
        // changeProject holds items separated by ';', while the file-type service receives them
        // comma separated, e.g. "A;B" becomes "A,B". changeProject must be non-null at this point.
        String bizSecondFullType = changeProject.replace(";", ",");
        List<BizBasicFileType> bizBasicFileTypes = bizBasicFileTypeService.checkLackFileType(ManageBusinessTypeEnum.ZZBG.getCode(), certificateSearchArray, fileCodeList, true, bizSecondFullType);

        // Any non-empty result from checkLackFileType aborts the export; null or an empty list
        // lets it continue.
        if (bizBasicFileTypes != null && bizBasicFileTypes.size() > 0) {
            throw new Exception("附件材料不全，请补全材料！");
        }
        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();
        // The archive name joins the current company's name with today's date in yyyy-MM-dd form,
        // e.g. a company named X gives "X的变更记录(" plus the date plus ")"; the returned file name
        // adds ".data".
        String fileName = bizCompanyEntity.getName() + "的变更记录(" + (new SimpleDateFormat("yyyy-MM-dd")).format(new Date()) + ")";
        BizBasicFileTypePagination pagination = new BizBasicFileTypePagination();
        pagination.setBizType(ManageBusinessTypeEnum.ZZBG.getCode());
        pagination.setCertificateSearchArray(certificateSearchArray);
        pagination.setBizSecondFullType(bizSecondFullType);
        List<BizBasicFileType> fileTypes = bizBasicFileTypeService.sliceQueryBizBasicFileType(pagination, false);
        // Maps each applicable fileCode to its fileType label for renaming attachments below.
        // Collectors.toMap throws IllegalStateException if two file types share a fileCode, and
        // NullPointerException if a fileType is null.
        Map<String, String> fileTypeByCode = fileTypes.stream().collect(Collectors.toMap(item -> item.getFileCode(), item -> item.getFileType()));
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<BizCertificateManageAttachment> bizCertificateManageAttachment = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(id, null, null);
        String filePath = FilePathUtil.getFilePath("biz");
        Map<String, InputStream> fileList = new HashMap<>();
        // Each file is resolved as the "biz" base path plus the attachment's fileUrl. Attachments
        // whose file is absent are left out of the archive but stay in the metadata list.
        for (BizCertificateManageAttachment certificateManageAttachment : bizCertificateManageAttachment) {
            File file = new File(filePath + certificateManageAttachment.getFileUrl());
            // The attachment's fileType field is looked up as a fileCode key in fileTypeByCode. A match
            // only changes the display name stored in the "attachment" metadata; the zip entry
            // below keeps its id-based key. The rename happens even when the file is missing on
            // disk.
            if (fileTypeByCode.containsKey(certificateManageAttachment.getFileType())) {
                String oldFileName = certificateManageAttachment.getFileName();
                // Only the last dot is cut. For a stored name "report.v2.pdf" with extension "pdf"
                // and mapped label "License", the base becomes "report.v2" and the new name is
                // "License--report.v2.pdf". A name without a dot is kept whole before the
                // extension is appended.
                if (oldFileName.lastIndexOf(".") != -1) {
                    oldFileName = oldFileName.substring(0, oldFileName.lastIndexOf("."));
                }
                certificateManageAttachment.setFileName(fileTypeByCode.get(certificateManageAttachment.getFileType()) + "--" + oldFileName + "." + certificateManageAttachment.getFileExtension());
            }
            if (file.exists()) {
                FileInputStream fileInputStream = new FileInputStream(file);
                // Zip entries are keyed by attachment id plus extension, e.g. id abc with
                // extension pdf gives abc.pdf, so two attachments with the same display name do
                // not collide.
                fileList.put(certificateManageAttachment.getId() + "." + certificateManageAttachment.getFileExtension(), fileInputStream);
            }
        }
        // These metadata keys differ from those written by exportData, which uses data and
        // relation instead of change and adds no company entries; the ExportType.CHANGE type code
        // is shared. companyAddress holds every row returned by bizCompanyAddressService.list().
        map.put("type", ExportType.CHANGE.getCode());
        map.put("certificateList", bizCertificates);
        map.put("change", bizCertificateChange);
        map.put("companyAddress", bizCompanyAddressService.list());
        map.put("changeDetail", list);
        map.put("company", bizCompanyEntity);
        map.put("attachment", bizCertificateManageAttachment);
        files.put("file", fileList);
        // All attachment streams sit under the single group key "file". The zip path is then
        // passed to FileEnUtil.encryptionFile, and the FileVo describes the path that call
        // returns.
        String zip = ZipUtilsOfApache.zip(map, files, fileName);
        String path = FileEnUtil.encryptionFile(zip);
        FileVo vo = FilePathUtil.getFileLength(path, fileName + ".data");
        return ActionResult.success(vo);
    }

    @ApiOperation("生成报告表")
    @PostMapping("createFile")
    @Transactional
    public ActionResult<FileVo> createFile(@RequestBody BizCertificateChangeModule bizCertificateChangeModule) throws Exception {
        // Report generation happens entirely in the service; the controller only rejects a null
        // body and wraps the returned FileVo.
        if (bizCertificateChangeModule == null) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        FileVo vo = bizCertificateChangeService.createFile(bizCertificateChangeModule);
        return ActionResult.success(vo);
    }

    @ApiOperation("查询附件项的查询条件")
    @GetMapping("queryCertificateSearchArray")
    public ActionResult<List<List<String>>> queryCertificateSearchArray(@ApiParam("id 新增时不出，编辑时需要") @RequestParam String id, @ApiParam("类型 1军工 2集成印制") @RequestParam Integer type) throws Exception {
        // Builds the [type, grade, ""] rows used as the certificate condition for attachment
        // types. With an id, the change's linked certificates are used and type does not filter
        // them; without one, current certificates are selected by type.
        if (type == null) {
            return ActionResult.fail("参数传递错误,操作失败");
        }
        List<BizCertificate> list = new ArrayList<>();
        if (StringUtil.isNotEmpty(id)) {
            QueryWrapper<BizCertificateChangeRelation> relationQueryWrapper = new QueryWrapper<>();
            relationQueryWrapper.lambda().eq(BizCertificateChangeRelation::getChangeId, id);
            List<BizCertificateChangeRelation> relations = bizCertificateChangeRelationService.list(relationQueryWrapper);
            List<String> certificateIds = relations.stream().map(BizCertificateChangeRelation::getCertificateId).collect(Collectors.toList());
            list = bizCertificateService.listByIds(certificateIds);
        } else {
            QueryWrapper<BizCertificate> queryWrapper = new QueryWrapper<>();
            // type 1 keeps only CertificateType.JG certificates and type 2 excludes them. Any
            // other value adds no type condition, leaving only the deleteFlag and status filters.
            if (type.equals(1)) {
                queryWrapper.lambda().eq(BizCertificate::getCertificateType, CertificateType.JG.getCode());
            } else if (type.equals(2)) {
                queryWrapper.lambda().ne(BizCertificate::getCertificateType, CertificateType.JG.getCode());
            }
            queryWrapper.lambda().eq(BizCertificate::getDeleteFlag, 1);
            queryWrapper.lambda().eq(BizCertificate::getStatus, CertificateStatus.ZC.getCode());
            list = bizCertificateService.list(queryWrapper);
        }
        List<List<String>> certificateArray = new ArrayList<>();
        // When no certificate is found, placeholder rows with an empty grade are added instead:
        // one JG row for type 1, and for any other type value a JC row plus a YZ row.
        if (CollectionUtil.isEmpty(list)) {
            if (type.equals(1)) {
                List<String> row = new ArrayList<>();
                row.add(CertificateType.JG.getCode());
                row.add("");
                row.add("");
                certificateArray.add(row);
            } else {
                List<String> row = new ArrayList<>();
                row.add(CertificateType.JC.getCode());
                row.add("");
                row.add("");
                certificateArray.add(row);
                List<String> yzRow = new ArrayList<>();
                yzRow.add(CertificateType.YZ.getCode());
                yzRow.add("");
                yzRow.add("");
                certificateArray.add(yzRow);
            }
        }

        // Each certificate contributes one row with an empty third element. Placeholders are added
        // only when the list is empty, so the two kinds of row never mix.
        for (BizCertificate certificate : list) {
            List<String> row = new ArrayList<>();
            String certificateType = certificate.getCertificateType();
            String certificateGrade = certificate.getCertificateGrade();
            row.add(certificateType);
            row.add(certificateGrade);
            row.add("");
            certificateArray.add(row);
        }
        return ActionResult.success(certificateArray);
    }

    @ApiOperation("导出变更数据")
    @PostMapping("exportData")
    public ActionResult<FileVo> exportData(@RequestBody ExportCancellationVo vo) throws Exception {
        if (vo == null || CollectionUtil.isEmpty(vo.getIds())) {
            throw new Exception("参数传递错误,操作失败！");
        }
        Map<String, Object> map = new HashMap<>();
        List<BizCertificateChange> data = bizCertificateChangeService.listByIds(vo.getIds());
        // Ids that match no change row at all fail; a partial match continues with the rows that
        // were found.
        if (CollectionUtil.isEmpty(data)) {
            throw new Exception("参数传递错误,操作失败！");
        }
        QueryWrapper<BizCertificateChangeDetail> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateChangeDetail::getChangeId, vo.getIds());
        List<BizCertificateChangeDetail> list = bizCertificateChangeDetailService.list(queryWrapper);
        QueryWrapper<BizCertificateChangeRelation> relationQueryWrapper = new QueryWrapper<>();
        relationQueryWrapper.lambda().in(BizCertificateChangeRelation::getChangeId, vo.getIds());
        List<BizCertificateChangeRelation> relations = bizCertificateChangeRelationService.list(relationQueryWrapper);
        List<String> certificateIds = relations.stream().map(BizCertificateChangeRelation::getCertificateId).collect(Collectors.toList());
        List<BizCertificate> bizCertificates = bizCertificateService.listByIds(certificateIds);

        // This archive name has no company part, only the fixed label and today's date in
        // yyyy-MM-dd form.
        String fileName = "变更记录数据包(" + (new SimpleDateFormat("yyyy-MM-dd")).format(new Date()) + ")";
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<BizCertificateManageAttachment> bizCertificateManageAttachment = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(vo.getIds(), null, null);
        String filePath = FilePathUtil.getFilePath("biz");
        Map<String, InputStream> fileList = new HashMap<>();
        // File handling matches export: missing files are left out of the archive, and entries are
        // keyed by attachment id plus extension.
        for (BizCertificateManageAttachment certificateManageAttachment : bizCertificateManageAttachment) {
            File file = new File(filePath + certificateManageAttachment.getFileUrl());
            if (file.exists()) {
                FileInputStream fileInputStream = new FileInputStream(file);
                fileList.put(certificateManageAttachment.getId() + "." + certificateManageAttachment.getFileExtension(), fileInputStream);
            }
        }
        map.put("type", ExportType.CHANGE.getCode());
        map.put("certificateList", bizCertificates);
        map.put("data", data);
        map.put("changeDetail", list);
        map.put("relation", relations);
        map.put("attachment", bizCertificateManageAttachment);
        files.put("file", fileList);
        String zip = ZipUtilsOfApache.zip(map, files, fileName);
        String path = FileEnUtil.encryptionFile(zip);
        FileVo fileVo = FilePathUtil.getFileLength(path, fileName + ".data");
        return ActionResult.success(fileVo);
    }

    /**
     * Produces the same row shape that queryCertificateSearchArray builds inline, one row per
     * certificate in input order. An empty input yields an empty list, and unlike that endpoint no
     * placeholder rows are added.
     */
    private List<List<String>> getCertificateSearchArray(List<BizCertificate> certificateList) {
        //获得数据list
        List<List<String>> certificateArray = new ArrayList<>();
        for (BizCertificate certificate : certificateList) {
            List<String> temp = new ArrayList<>();
            //1.type=资质类型，2.grade=资质等级，3.level=资质级别
            temp.add(certificate.getCertificateType());
            temp.add(certificate.getCertificateGrade());
            temp.add("");
            certificateArray.add(temp);
        }
        return certificateArray;
    }
}
