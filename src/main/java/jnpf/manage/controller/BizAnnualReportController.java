/*
 * Serves HTTP endpoints for annual report records. They cover a paged list, detail, create,
 * update, per-section content edits, delete, a Word-plus-PDF zip built from a classpath template,
 * and encrypted data packages for export. Each report is linked to certificates through relation
 * rows keyed by annual report id; insert writes them, update rewrites them, deleteById removes
 * them, and the detail, template and export paths read them back. Attachments are linked by report
 * id and the NDZJ business type code. Content edited section by section in updateInfo is stored as
 * JSON and later read back by createFile to fill the template.
 */
package jnpf.manage.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.json.JSONUtil;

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
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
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
import jnpf.basic.module.BizAttachmentModule;
import jnpf.basic.service.BizBasicFileTypeService;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.service.BizCertificateTemplateCompanyService;
import jnpf.basic.service.BizCompanyAddressService;
import jnpf.basic.service.BizCompanyService;
import jnpf.basic.util.FileEnUtil;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.basic.vo.TemplateData;
import jnpf.manage.entity.BizAnnualReport;
import jnpf.manage.entity.BizAnnualReportCertificateRelation;
import jnpf.manage.entity.BizCertificate;
import jnpf.manage.enums.CertificateType;
import jnpf.manage.enums.ExportType;
import jnpf.manage.mapper.BizAnnualReportCertificateRelationMapper;
import jnpf.manage.module.BizAnnualReportInfoModule;
import jnpf.manage.module.BizAnnualReportModule;
import jnpf.manage.pagination.BizAnnualReportPagination;
import jnpf.manage.service.BizAnnualReportService;
import jnpf.manage.service.BizCertificateService;
import jnpf.manage.vo.AnnualReportDataDateilVo;
import jnpf.manage.vo.AnnualReportDataDetail;
import jnpf.manage.vo.AnnualReportDataVo;
import jnpf.manage.vo.BizAnnualReportVo;
import jnpf.manage.vo.ChangeData;
import jnpf.manage.vo.ExportCancellationVo;
import jnpf.util.FilePathUtil;
import jnpf.util.FileVo;
import jnpf.util.JsonUtil;
import jnpf.util.RandomUtil;
import jnpf.util.StringUtil;
import jnpf.util.entity.SupperEntity;
import jnpf.util.file.AsposeUtil;

import org.apache.tools.zip.ZipOutputStream;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ResourceLoader;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Create, update and delete endpoints report bad input with ActionResult.fail, while export and
 * exportData throw an Exception instead.
 */
@Api(tags = "资质管理-年度自检报告")
@RestController
@RequestMapping("/api/biz/bizAnnualReport/")
public class BizAnnualReportController {

    @Resource
    private BizAnnualReportService bizAnnualReportService;

    /**
     * Converts the generated Word bytes to PDF in createFile.
     */
    @Resource
    private AsposeUtil asposeUtil;

    /**
     * Loads the Word template from the classpath for each createFile call.
     */
    @Autowired
    private ResourceLoader resourceLoader;

    @Resource
    private BizCertificateService bizCertificateService;

    /**
     * Used directly, not through a service, to select, insert and delete report-to-certificate
     * link rows filtered by annual report id.
     */
    @Resource
    private BizAnnualReportCertificateRelationMapper bizAnnualReportCertificateRelationMapper;

    @Resource
    private BizCompanyService bizCompanyService;

    @Resource
    private BizCompanyAddressService bizCompanyAddressService;

    /**
     * Attachment rows are linked and removed here by report id together with the NDZJ business
     * type code.
     */
    @Resource
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;

    @Resource
    private BizBasicFileTypeService bizBasicFileTypeService;

    /**
     * Fills the Word template from a TemplateData object and returns the document in memory; only
     * createFile uses it.
     */
    @Resource
    private BizCertificateTemplateCompanyService bizCertificateTemplateCompanyService;


    @ApiOperation("分页查询年度自检报告")
    @PostMapping("sliceQuerybizAnnualReport")
    public ActionResult<PageListVO<BizAnnualReportVo>> sliceQuerybizAnnualReport(@RequestBody BizAnnualReportPagination pagination) {
        // The second argument is passed as null. The pagination object is copied to a PaginationVO
        // only after the query, so the response carries whatever paging values it holds at that
        // point.
        List<BizAnnualReportVo> bizAnnualReportVos = bizAnnualReportService.sliceQueryCertificateApplication(pagination, null);
        PageListVO<BizAnnualReportVo> vo = new PageListVO<>();
        vo.setList(bizAnnualReportVos);
        PaginationVO page = JsonUtil.getJsonToBean(pagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    @ApiOperation("详情")
    @GetMapping("queryById")
    public ActionResult<BizAnnualReportVo> queryById(@RequestParam String id) {
        // The base view comes from the service; certificate ids and the joined certificate codes
        // are then added from the relation rows.
        BizAnnualReportVo bizAnnualReportVo = bizAnnualReportService.queryById(id);
        QueryWrapper<BizAnnualReportCertificateRelation> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizAnnualReportCertificateRelation::getAnnualReportId, id);
        List<BizAnnualReportCertificateRelation> bizAnnualReportCertificateRelations = bizAnnualReportCertificateRelationMapper.selectList(queryWrapper);

        // With no links the id list is set to empty and certificateCode is left as the service
        // returned it.
        if (CollectionUtils.isEmpty(bizAnnualReportCertificateRelations)) {
            bizAnnualReportVo.setCertificateIds(new ArrayList<>());
        } else {
            List<String> certificateIds = bizAnnualReportCertificateRelations.stream().map(BizAnnualReportCertificateRelation::getCertificateId).collect(Collectors.toList());
            if(!CollectionUtil.isEmpty(certificateIds)){
                // Example: two linked certificates with codes A1 and B2 give certificateCode
                // "A1;B2".
                List<BizCertificate> certificateList = bizCertificateService.listByIds(certificateIds);
                // 拼接certificateCode 以；隔开
                String certificateCodes = certificateList.stream().map(BizCertificate::getCertificateCode).collect(Collectors.joining(";"));
                bizAnnualReportVo.setCertificateCode(certificateCodes);
            }
            bizAnnualReportVo.setCertificateIds(certificateIds);
        }
        return ActionResult.success(bizAnnualReportVo);
        }



    @PostMapping("insert")
    @ApiOperation(value = "新增")
    @Transactional
    public ActionResult<BizAnnualReport> insert(@RequestBody BizAnnualReportModule bizAnnualReportModule) {
        // Both the certificate id list and the year are required; failing here returns before
        // anything is written.
        if (CollectionUtil.isEmpty(bizAnnualReportModule.getIds()) || bizAnnualReportModule.getYear() == null) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        // A non-empty string from countBy is treated as an already-submitted report for these
        // certificates and year, and it is placed inside the error message.
        String message = bizAnnualReportService.countBy(bizAnnualReportModule.getIds(), bizAnnualReportModule.getYear());
        if (!StringUtil.isEmpty(message)) {
            return ActionResult.fail("资质等级["+message+"] 已提交，无法重复提交");
        }
        // 查询业务信息
        List<BizCertificate> bizCertificateList = bizCertificateService.listByIds(bizAnnualReportModule.getIds());
        // Fails only when none of the ids match; if some match, the report proceeds with just the
        // certificates that were found.
        if (CollectionUtils.isEmpty(bizCertificateList)) {
            return ActionResult.fail("未查询到资质信息,操作失败！");
        }
        BizAnnualReport bizAnnualReport = new BizAnnualReport();
        // Business types of all found certificates are joined by commas, so types X and Y become
        // "X,Y".
        String collect = bizCertificateList.stream().map(BizCertificate::getCertificateBusinessType).collect(Collectors.joining(","));
        bizAnnualReport.setCertificateBusinessType(collect);
        bizAnnualReport.setYear(bizAnnualReportModule.getYear());
        bizAnnualReport.setSubmitDate(bizAnnualReportModule.getSubmitDate());
        bizAnnualReport.setPerson(bizAnnualReportModule.getPerson());
        bizAnnualReport.setPersonTel(bizAnnualReportModule.getPersonTel());
        // Type and grade are copied from the first certificate in the list only.
        bizAnnualReport.setCertificateType(bizCertificateList.get(0).getCertificateType());
        bizAnnualReport.setCertificateGrade(bizCertificateList.get(0).getCertificateGrade());
        bizAnnualReport.setMainManager(bizAnnualReportModule.getMainManager());
        // The insert must come before the attachment and relation writes, because both use
        // bizAnnualReport.getId(), which is read after the insert.
        bizAnnualReportService.insert(bizAnnualReport);
        List<BizAttachmentModule> bizAttachmentModuleList = bizAnnualReportModule.getBizAttachmentModuleList();
        // 保存附件上传关联
        bizCertificateManageAttachmentService.uploadCertificateManageAttachment(bizAttachmentModuleList, bizAnnualReport.getId(), ManageBusinessTypeEnum.NDZJ.getCode());
        // One relation row is written per found certificate, so requested ids that match no
        // certificate are not linked.
        for (BizCertificate bizCertificate : bizCertificateList) {
            BizAnnualReportCertificateRelation bizAnnualReportCertificateRelation = new BizAnnualReportCertificateRelation();
            bizAnnualReportCertificateRelation.setCertificateId(bizCertificate.getId());
            bizAnnualReportCertificateRelation.setAnnualReportId(bizAnnualReport.getId());
            bizAnnualReportCertificateRelationMapper.insert(bizAnnualReportCertificateRelation);
        }
        return ActionResult.success(bizAnnualReport);
    }

    @PostMapping("update")
    @ApiOperation(value = "修改")
    @Transactional
    public ActionResult<BizAnnualReport> update(@RequestBody BizAnnualReportModule bizAnnualReportModule) {
        if (CollectionUtil.isEmpty(bizAnnualReportModule.getIds()) || bizAnnualReportModule.getYear() == null) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        List<BizCertificate> bizCertificateList = bizCertificateService.listByIds(bizAnnualReportModule.getIds());
        if (CollectionUtils.isEmpty(bizCertificateList)) {
            return ActionResult.fail("未查询到资质信息,操作失败！");
        }
        // Loads the existing row by the module id and overwrites its fields. Unlike insert, no
        // countBy duplicate check is made.
        BizAnnualReport bizAnnualReport = bizAnnualReportService.getById(bizAnnualReportModule.getId());
        if (bizAnnualReport == null) {
            return ActionResult.fail("数据错误,操作失败！");
        }
        QueryWrapper<BizAnnualReportCertificateRelation> relationQueryWrapper = new QueryWrapper<>();
        relationQueryWrapper.lambda().eq(BizAnnualReportCertificateRelation::getAnnualReportId, bizAnnualReportModule.getId());
        // All existing links for this report are deleted and then recreated from the current
        // certificate list. After the call, the relation rows match the found certificates.
        bizAnnualReportCertificateRelationMapper.delete(relationQueryWrapper);
        String collect = bizCertificateList.stream().map(BizCertificate::getCertificateBusinessType).collect(Collectors.joining(","));
        bizAnnualReport.setCertificateBusinessType(collect);
        bizAnnualReport.setYear(bizAnnualReportModule.getYear());
        bizAnnualReport.setSubmitDate(bizAnnualReportModule.getSubmitDate());
        bizAnnualReport.setPerson(bizAnnualReportModule.getPerson());
        bizAnnualReport.setPersonTel(bizAnnualReportModule.getPersonTel());
        bizAnnualReport.setCertificateType(bizCertificateList.get(0).getCertificateType());
        bizAnnualReport.setCertificateGrade(bizCertificateList.get(0).getCertificateGrade());
        bizAnnualReport.setMainManager(bizAnnualReportModule.getMainManager());
        // Saved before the relations are reinserted; all of it runs in one transaction, so a
        // failure in a later step rolls back the whole update.
        bizAnnualReportService.update(bizAnnualReport);
        for (BizCertificate bizCertificate : bizCertificateList) {
            BizAnnualReportCertificateRelation bizAnnualReportCertificateRelation = new BizAnnualReportCertificateRelation();
            bizAnnualReportCertificateRelation.setCertificateId(bizCertificate.getId());
            bizAnnualReportCertificateRelation.setAnnualReportId(bizAnnualReport.getId());
            bizAnnualReportCertificateRelationMapper.insert(bizAnnualReportCertificateRelation);
        }
        List<BizAttachmentModule> bizAttachmentModuleList = bizAnnualReportModule.getBizAttachmentModuleList();
        // 保存附件上传关联
        bizCertificateManageAttachmentService.uploadCertificateManageAttachment(bizAttachmentModuleList, bizAnnualReport.getId(), ManageBusinessTypeEnum.NDZJ.getCode());
        // deleteFileIds holds attachment row ids and is applied after the new uploads are linked.
        if(!CollectionUtil.isEmpty(bizAnnualReportModule.getDeleteFileIds())){
            // 如果有需要删除的文件
            bizCertificateManageAttachmentService.removeBatchByIds(bizAnnualReportModule.getDeleteFileIds());
        }
        return ActionResult.success(bizAnnualReport);
    }


    @PostMapping("updateInfo")
    @ApiOperation(value = "年度自检报告修改")
    @Transactional
    public ActionResult<BizAnnualReport> updateInfo(@RequestBody BizAnnualReportInfoModule bizAnnualReportInfoModule) {
        // Both the section key (type) and the report id are required.
        if(StringUtil.isEmpty(bizAnnualReportInfoModule.getType()) || StringUtil.isEmpty(bizAnnualReportInfoModule.getId())){
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        BizAnnualReport bizAnnualReport = bizAnnualReportService.getById(bizAnnualReportInfoModule.getId());
        if (bizAnnualReport == null) {
            return ActionResult.fail("数据错误,操作失败！");
        }
        // Stored content is a JSON object keyed by section type, and only the key named by type is
        // replaced. Example: stored {"one":"x"} with type "two" and content "y" becomes
        // {"one":"x","two":"y"}.
        if(StringUtil.isNotEmpty(bizAnnualReportInfoModule.getContent())){
            String content = bizAnnualReportInfoModule.getContent();
            HashMap<Object, Object> map = new HashMap<>();
            // Empty stored content starts from a fresh map instead of parsing.
            if(StringUtil.isNotEmpty(bizAnnualReport.getContent())){
                map = JSONUtil.toBean(bizAnnualReport.getContent(),HashMap.class);
            }
            // The section value is kept as a string, which is why createFile parses each section
            // string again into a Map.
            map.put(bizAnnualReportInfoModule.getType(), content);
            String jsonStr = JSONUtil.toJsonStr(map);
            bizAnnualReport.setContent(jsonStr);
            // The row is saved only when content is supplied; a request carrying only attachments
            // leaves the report row unchanged.
            bizAnnualReportService.update(bizAnnualReport);
        }
        List<BizAttachmentModule> bizAttachmentModuleList = bizAnnualReportInfoModule.getBizAttachmentModuleList();
        // 保存附件上传关联
        if(!CollectionUtil.isEmpty(bizAttachmentModuleList)){
            bizCertificateManageAttachmentService.uploadCertificateManageAttachment(bizAttachmentModuleList, bizAnnualReport.getId(), ManageBusinessTypeEnum.NDZJ.getCode());
        }
        if(!CollectionUtil.isEmpty(bizAnnualReportInfoModule.getDeleteFileIds())){
            // 如果有需要删除的文件
            bizCertificateManageAttachmentService.removeBatchByIds(bizAnnualReportInfoModule.getDeleteFileIds());
        }
        return ActionResult.success(bizAnnualReport);
    }


    @ApiOperation("删除")
    @PostMapping("deleteById")
    @Transactional
    public ActionResult<Boolean> deleteById(@RequestBody List<String> ids) {
        boolean b = bizAnnualReportService.removeBatchByIds(ids);
        QueryWrapper<BizAnnualReportCertificateRelation> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizAnnualReportCertificateRelation::getAnnualReportId, ids);
        bizAnnualReportCertificateRelationMapper.delete(queryWrapper);

        // Attachments are found by the report ids and the NDZJ code, then deleted by their own
        // ids.
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(ids,ManageBusinessTypeEnum.NDZJ.getCode(),null);
        //如果有需要删除的文件
        if(!CollectionUtil.isEmpty(bizCertificateManageAttachments)){
            List<String> deleteIds = bizCertificateManageAttachments.stream().map(SupperEntity::getId).collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(deleteIds)){
                bizCertificateManageAttachmentService.removeBatchByIds(deleteIds);
            }
        }
        // Returns only the outcome of the report row deletion.
        return ActionResult.success(b);
    }

    @ApiOperation("生成军工年度自检报告模板")
    @GetMapping("createFile")
    @Transactional
    public ActionResult<FileVo> createFile(@RequestParam String id) throws Exception {
        if (StringUtil.isEmpty(id)) {
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        // The template stream is closed on the early failure returns below; otherwise it is handed
        // to the template service with the TemplateData.
        org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/武器装备科研生产单位保密自检报告.docx");
        InputStream inputStream = resource.getInputStream();
        BizAnnualReport data = bizAnnualReportService.getById(id);
        if (data == null) {
            inputStream.close();
            return ActionResult.fail("数据错误,操作失败！");
        }
        String content = data.getContent();
        // content is the section map written by updateInfo. A null result is replaced with an
        // empty VO, so each section falls back to its blank default.
        AnnualReportDataVo vo = JSONUtil.toBean(content, AnnualReportDataVo.class);

        ArrayList<Object> sections = new ArrayList<>();
        if(vo == null){
            vo= new AnnualReportDataVo();
        }
        // Holds 63 empty strings, shared as the value list of every blank field in the defaults
        // below.
        List<String> emptyValues = new ArrayList<>();
        for(int i=0;i<63;i++){
            emptyValues.add("");
        }
        // Each of the five sections is either its stored JSON parsed into a Map, or a blank detail
        // object with a fixed set of fields: 2, 5, 4, 11 and 7 fields for sections one to five.
        // sections therefore always holds five entries, in order one to five.
        if(StringUtil.isEmpty(vo.getOne())){
            AnnualReportDataDateilVo annualReportDataDateilVo = new AnnualReportDataDateilVo();
            annualReportDataDateilVo.setValue(emptyValues);
            AnnualReportDataDetail annualReportDataDetail = new AnnualReportDataDetail();
            // Every blank field in a section points to the same value object, so changing one
            // would change them all.
            annualReportDataDetail.setOneA(annualReportDataDateilVo);
            annualReportDataDetail.setOneB(annualReportDataDateilVo);
            sections.add(annualReportDataDetail);
        }
        else{
            String one = vo.getOne();
            Map<String, Object> map = JSONUtil.toBean(one, Map.class);
            sections.add(map);
        }

        if(StringUtil.isEmpty(vo.getTwo())){
            AnnualReportDataDateilVo annualReportDataDateilVo = new AnnualReportDataDateilVo();
            annualReportDataDateilVo.setValue(emptyValues);
            AnnualReportDataDetail annualReportDataDetail = new AnnualReportDataDetail();
            annualReportDataDetail.setOneA(annualReportDataDateilVo);
            annualReportDataDetail.setOneB(annualReportDataDateilVo);
            annualReportDataDetail.setOneC(annualReportDataDateilVo);
            annualReportDataDetail.setOneD(annualReportDataDateilVo);
            annualReportDataDetail.setOneE(annualReportDataDateilVo);
            sections.add(annualReportDataDetail);
        }else{
            String detail = vo.getTwo();
            Map<String, Object> map = JSONUtil.toBean(detail, Map.class);
            sections.add(map);
        }

        if(StringUtil.isEmpty(vo.getThree())){
            AnnualReportDataDateilVo annualReportDataDateilVo = new AnnualReportDataDateilVo();
            annualReportDataDateilVo.setValue(emptyValues);
            AnnualReportDataDetail annualReportDataDetail = new AnnualReportDataDetail();
            annualReportDataDetail.setOneA(annualReportDataDateilVo);
            annualReportDataDetail.setOneB(annualReportDataDateilVo);
            annualReportDataDetail.setOneC(annualReportDataDateilVo);
            annualReportDataDetail.setOneD(annualReportDataDateilVo);
            sections.add(annualReportDataDetail);
        }else{
            String detail = vo.getThree();
            Map<String, Object> map = JSONUtil.toBean(detail, Map.class);
            sections.add(map);
        }

        // A blank section four fills eleven fields, oneA to oneK.
        if(StringUtil.isEmpty(vo.getFour())){
            AnnualReportDataDateilVo annualReportDataDateilVo = new AnnualReportDataDateilVo();
            annualReportDataDateilVo.setValue(emptyValues);
            AnnualReportDataDetail annualReportDataDetail = new AnnualReportDataDetail();
            annualReportDataDetail.setOneA(annualReportDataDateilVo);
            annualReportDataDetail.setOneB(annualReportDataDateilVo);
            annualReportDataDetail.setOneC(annualReportDataDateilVo);
            annualReportDataDetail.setOneD(annualReportDataDateilVo);
            annualReportDataDetail.setOneE(annualReportDataDateilVo);
            annualReportDataDetail.setOneF(annualReportDataDateilVo);
            annualReportDataDetail.setOneG(annualReportDataDateilVo);
            annualReportDataDetail.setOneH(annualReportDataDateilVo);
            annualReportDataDetail.setOneI(annualReportDataDateilVo);
            annualReportDataDetail.setOneJ(annualReportDataDateilVo);
            annualReportDataDetail.setOneK(annualReportDataDateilVo);
            sections.add(annualReportDataDetail);
        }else{
            String detail = vo.getFour();
            Map<String, Object> map = JSONUtil.toBean(detail, Map.class);
            sections.add(map);
        }

        if(StringUtil.isEmpty(vo.getFive())){
            AnnualReportDataDateilVo annualReportDataDateilVo = new AnnualReportDataDateilVo();
            annualReportDataDateilVo.setValue(emptyValues);
            AnnualReportDataDetail annualReportDataDetail = new AnnualReportDataDetail();
            annualReportDataDetail.setOneA(annualReportDataDateilVo);
            annualReportDataDetail.setOneB(annualReportDataDateilVo);
            annualReportDataDetail.setOneC(annualReportDataDateilVo);
            annualReportDataDetail.setOneD(annualReportDataDateilVo);
            annualReportDataDetail.setOneE(annualReportDataDateilVo);
            annualReportDataDetail.setOneF(annualReportDataDateilVo);
            annualReportDataDetail.setOneG(annualReportDataDateilVo);
            sections.add(annualReportDataDetail);
        }
        else{
            String detail = vo.getFive();
            Map<String, Object> map = JSONUtil.toBean(detail, Map.class);
            sections.add(map);
        }

        QueryWrapper<BizAnnualReportCertificateRelation> relationQueryWrapper = new QueryWrapper<>();
        relationQueryWrapper.lambda().eq(BizAnnualReportCertificateRelation::getAnnualReportId, data.getId());
        List<BizAnnualReportCertificateRelation> bizAnnualReportCertificateRelations = bizAnnualReportCertificateRelationMapper.selectList(relationQueryWrapper);
        BizCertificate bizCertificate = null;
        // Only the first linked certificate fills the template, even when the report is linked to
        // several.
        if (bizAnnualReportCertificateRelations.size() > 0) {
            BizAnnualReportCertificateRelation bizAnnualReportCertificateRelation = bizAnnualReportCertificateRelations.get(0);
            bizCertificate = bizCertificateService.getById(bizAnnualReportCertificateRelation.getCertificateId());
        }
        // Fails both when no relation row exists and when the linked certificate can no longer be
        // found.
        if (bizCertificate == null) {
            inputStream.close();
            return ActionResult.fail("证书不存在,操作失败！");
        }
        // 查询工商信息
        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();

        // 重新组装所需参数
        ChangeData changeData = new ChangeData();
        changeData.setCompany(bizCompanyEntity);
        changeData.setCertificate(bizCertificate);
        changeData.setReport(data);
        changeData.setReportDeteil(sections);

        // 将 对象和 模板 传递给 通用方法进行创建 主要模板里面的字段名要对应起来
        TemplateData templateData = new TemplateData();
        // These type codes are passed unchanged to createFileByOutputStream along with the data
        // object and template stream.
        templateData.setCertificateType(CertificateType.JG.getCode());
        templateData.setTypeCode("JG-NDZJBG");
        templateData.setObject(changeData);
        templateData.setTemplateFlag(false);
        templateData.setInputStream(inputStream);
        // The name ends with today's date in yyyy-MM-dd and is reused for the .docx, .pdf and .zip
        // entries.
        String fileName = "军工年度自检报告模板(" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + ")";
        templateData.setFileName(fileName);
        ByteArrayOutputStream wordOutStream = bizCertificateTemplateCompanyService.createFileByOutputStream(templateData);

        String filePath = FilePathUtil.getFilePath("biz");
        String uuId = RandomUtil.uuId();
        // The zip is written under temp in the biz file path, and the directory is created if
        // missing. A random uuid name keeps separate requests from writing the same file.
        File tempDir = new File(filePath + "/temp");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        String toFilePath = filePath + "/temp/" + uuId + ".zip";
        FileOutputStream out = new FileOutputStream(toFilePath);

        ZipOutputStream zipOutputStream = new ZipOutputStream(out);

        // 将业务申请Word导入到压缩包中
        byte[] wordBytes = wordOutStream.toByteArray();
        // The same Word bytes feed both the .docx entry and the PDF conversion, each through its
        // own ByteArrayInputStream.
        ZipUtilsOfApache.doCompress(new ByteArrayInputStream(wordBytes), fileName + ".docx", zipOutputStream);
        // 将Word转换为PDF并添加到压缩包中
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        asposeUtil.word2pdfToOutputStream(new ByteArrayInputStream(wordBytes), outStream);
        ZipUtilsOfApache.doCompress(new ByteArrayInputStream(outStream.toByteArray()), fileName + ".pdf", zipOutputStream);
        wordOutStream.close();
        outStream.close();
        // finish completes the zip structure before close, and the underlying FileOutputStream is
        // closed last.
        zipOutputStream.finish();
        zipOutputStream.close();
        out.close();
        // The path is relative to the biz file path, matching where the zip was written, and the
        // download name is fileName plus .zip.
        FileVo fileVo = FilePathUtil.getFileLength("/temp/" + uuId + ".zip", fileName + ".zip");
        return ActionResult.success(fileVo);
    }


    @ApiOperation("生成年度自检")
    @GetMapping("export")
    public ActionResult<FileVo> export(@RequestParam String id) throws Exception {
        if (StringUtil.isEmpty(id)) {
            // Unlike the CRUD endpoints, invalid input here raises an Exception rather than
            // returning a fail result.
            throw new Exception("参数传递错误,操作失败！");
        }
        Map<String, Object> map = new HashMap<>();
        BizAnnualReport data = bizAnnualReportService.getById(id);
        if(data == null){
            throw new Exception("参数传递错误,操作失败！");
        }

        // Attachment counts per type are compared against the required file types for the report's
        // certificate type; any missing type aborts the export.
        List<Map<String, Object>> fileCodeList = bizCertificateManageAttachmentService.countAttachmentType(id);
        List<List<String>> certificateSearchArray = getCertificateSearchArray(data);
        List<BizBasicFileType> bizBasicFileTypes = bizBasicFileTypeService.checkLackFileType(ManageBusinessTypeEnum.NDZJ.getCode(), certificateSearchArray, fileCodeList, true);
        if(bizBasicFileTypes !=null && bizBasicFileTypes.size()>0){
            throw new Exception("附件材料不全，请补全材料！");
        }
        QueryWrapper<BizAnnualReportCertificateRelation> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizAnnualReportCertificateRelation::getAnnualReportId, id);
        List<BizAnnualReportCertificateRelation> relations = bizAnnualReportCertificateRelationMapper.selectList(queryWrapper);
        // All linked certificates are exported, not only the first one as in createFile.
        List<String> certificateIds = relations.stream().map(BizAnnualReportCertificateRelation::getCertificateId).collect(Collectors.toList());
        List<BizCertificate> bizCertificates = bizCertificateService.listByIds(certificateIds);
        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();
        // The package name combines the current company name with today's date in yyyy-MM-dd.
        String fileName = bizCompanyEntity.getName()+"的年度自检记录" + "(" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ")";

        // The outer key "file" maps to entry names and open streams for the attachments.
        Map<String, Map<String,InputStream>> files =new HashMap<>();
        List<BizCertificateManageAttachment> bizCertificateManageAttachment = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(id,null,null);
        String filePath = FilePathUtil.getFilePath("biz");
        Map<String,InputStream> fileList = new HashMap<>();
        // Only attachments whose file exists on disk are included. Each entry is named by
        // attachment id plus extension, so id a1 with extension pdf gives a1.pdf.
        for (BizCertificateManageAttachment certificateManageAttachment : bizCertificateManageAttachment) {
            File file = new File(filePath + certificateManageAttachment.getFileUrl());
            if(file.exists()){
                FileInputStream fileInputStream = new FileInputStream(file);
                fileList.put(certificateManageAttachment.getId()+"." + certificateManageAttachment.getFileExtension(), fileInputStream);
            }
        }

        // These metadata entries are packed with the files; the keys here are the names the
        // package carries.
        map.put("type", ExportType.REPORT.getCode());
        map.put("certificateList",bizCertificates);
        map.put("annualReport",data);
        map.put("company",bizCompanyEntity);
        map.put("companyAddress",bizCompanyAddressService.list());
        map.put("attachment",bizCertificateManageAttachment);
        files.put("file",fileList);
        // The zip path goes to FileEnUtil.encryptionFile, and the path it returns is served under
        // fileName plus .data.
        String zip = ZipUtilsOfApache.zip(map, files,fileName);
        String path = FileEnUtil.encryptionFile(zip);
        FileVo vo = FilePathUtil.getFileLength(path, fileName+".data");
        return ActionResult.success(vo);
    }


    @ApiOperation("导出年度自检数据")
    @PostMapping("exportData")
    public ActionResult<FileVo> exportData(@RequestBody ExportCancellationVo vo) throws Exception {
        // A null body or an empty id list is rejected before any query.
        if (vo == null || CollectionUtil.isEmpty(vo.getIds())) {
            throw new Exception("参数传递错误,操作失败！");
        }
        // Several reports can be exported at once; relations and attachments are gathered for all
        // of the requested ids.
        List<BizAnnualReport> data = bizAnnualReportService.listByIds(vo.getIds());
        if(CollectionUtil.isEmpty(data)){
            throw new Exception("未查询到数据,操作失败！");
        }
        QueryWrapper<BizAnnualReportCertificateRelation> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizAnnualReportCertificateRelation::getAnnualReportId, vo.getIds());
        List<BizAnnualReportCertificateRelation> relations = bizAnnualReportCertificateRelationMapper.selectList(queryWrapper);
        List<String> certificateIds = relations.stream().map(BizAnnualReportCertificateRelation::getCertificateId).collect(Collectors.toList());
        List<BizCertificate> bizCertificates = bizCertificateService.listByIds(certificateIds);
        String fileName = "年度自检数据包(" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ")";

        Map<String, Map<String,InputStream>> files =new HashMap<>();
        // Attachments for all reports are fetched together and filtered by file existence, as in
        // export.
        List<BizCertificateManageAttachment> bizCertificateManageAttachment = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(vo.getIds(),null,null);
        String filePath = FilePathUtil.getFilePath("biz");
        Map<String,InputStream> fileList = new HashMap<>();
        for (BizCertificateManageAttachment certificateManageAttachment : bizCertificateManageAttachment) {
            File file = new File(filePath + certificateManageAttachment.getFileUrl());
            if(file.exists()){
                FileInputStream fileInputStream = new FileInputStream(file);
                fileList.put(certificateManageAttachment.getId()+"." + certificateManageAttachment.getFileExtension(), fileInputStream);
            }
        }
        // Unlike export, the map holds the report list under data and the raw relation rows, has
        // no company entries, and no attachment completeness check is made.
        Map<String, Object> map = new HashMap<>();
        map.put("type", ExportType.REPORT.getCode());
        map.put("certificateList",bizCertificates);
        map.put("data",data);
        map.put("relation",relations);
        map.put("attachment",bizCertificateManageAttachment);
        files.put("file",fileList);
        String zip = ZipUtilsOfApache.zip(map, files,fileName);
        String path = FileEnUtil.encryptionFile(zip);
        FileVo fileVo = FilePathUtil.getFileLength(path, fileName+".data");
        return ActionResult.success(fileVo);
    }


    /**
     * Builds the single search row [certificateType, "", ""] for checkLackFileType, with the last
     * two slots always blank. Example: type T gives [[T, "", ""]].
     */
    private List<List<String>> getCertificateSearchArray(BizAnnualReport data) {
        List<List<String>> certificateArray = new ArrayList<>();
        String certificateType = data.getCertificateType();
        List<String> temp = new ArrayList<>();
        temp.add(certificateType);
        temp.add("");
        temp.add("");
        certificateArray.add(temp);
        return certificateArray ;
    }

}
