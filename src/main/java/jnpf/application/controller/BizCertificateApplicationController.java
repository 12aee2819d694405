/*
 * Serves REST endpoints for qualification applications: lookup, paging, create, update, delete and
 * reuse, plus building the application document package and two encrypted export packages.
 * Creating an application also copies the current company's matching attachments and all company
 * addresses onto the new record. createApplicationBook gets template data from the application
 * service, checks it for missing fields and empty sections, and returns a fail result listing
 * missing-section codes; otherwise it renders Word templates, adds PDF copies and zips everything
 * under the "biz" file path. exportApplication and exportData gather a data map and attachment
 * streams, zip them with ZipUtilsOfApache.zip and encrypt the archive with FileEnUtil into a .data
 * file. getCertificateSearchArray builds the type, grade and business-type tuples that both
 * creation and export use to look up required file types.
 */
package jnpf.application.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.LocalDateTimeUtil;

import com.alibaba.fastjson.JSONObject;
import com.deepoove.poi.data.PictureRenderData;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import jnpf.application.ApplicationDataDealUtil;
import jnpf.application.entity.BizCertificateApplicationAddressRelationEntity;
import jnpf.application.entity.BizCertificateApplicationAttachmentEntity;
import jnpf.application.entity.BizCertificateApplicationCultivateEntity;
import jnpf.application.entity.BizCertificateApplicationEntity;
import jnpf.application.entity.BizCertificateApplicationManagePersonEntity;
import jnpf.application.entity.BizCertificateApplicationProjectEntity;
import jnpf.application.entity.BizCertificateOfApplicationEntity;
import jnpf.application.enums.ApplicationOtherBizFileTypeEnum;
import jnpf.application.enums.CompanyApplicationDataKey;
import jnpf.application.module.BizApplicationBasicModule;
import jnpf.application.pagination.BizCertificateApplicationPagination;
import jnpf.application.service.BizBasicFileMlService;
import jnpf.application.service.BizCertificateApplicationAddressRelationService;
import jnpf.application.service.BizCertificateApplicationAttachmentService;
import jnpf.application.service.BizCertificateApplicationSelfCheckValueService;
import jnpf.application.service.BizCertificateApplicationService;
import jnpf.base.ActionResult;
import jnpf.base.vo.PageListVO;
import jnpf.base.vo.PaginationVO;
import jnpf.basic.entity.BizBasicFileType;
import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.entity.BizCompanyAddressEntity;
import jnpf.basic.entity.BizCompanyEntity;
import jnpf.basic.enums.ManageBusinessTypeEnum;
import jnpf.basic.pagination.BizBasicFileTypePagination;
import jnpf.basic.pagination.BizCertificateManageAttachmentPagination;
import jnpf.basic.service.BizBasicFileTypeService;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.service.BizCertificateTemplateCompanyService;
import jnpf.basic.service.BizCompanyAddressService;
import jnpf.basic.service.BizCompanyService;
import jnpf.basic.util.FileEnUtil;
import jnpf.basic.vo.TemplateData;
import jnpf.file.service.AttachmentDealForWordService;
import jnpf.manage.enums.CertificateType;
import jnpf.manage.enums.ExportType;
import jnpf.manage.vo.ExportCancellationVo;
import jnpf.util.FilePathUtil;
import jnpf.util.FileVo;
import jnpf.util.JsonUtil;
import jnpf.util.ObjectCheckUtil;
import jnpf.util.RandomUtil;
import jnpf.util.ServletUtil;
import jnpf.util.StringUtil;
import jnpf.util.file.AsposeUtil;
import jnpf.util.file.ImageToPdf;
import jnpf.basic.util.ZipUtilsOfApache;

import org.apache.tools.zip.ZipOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ResourceLoader;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 资质申请主数据
 */
@Api(tags = "资质申请主数据", value = "bizCertificateApplication")
@RestController
@RequestMapping("/api/biz/bizCertificateApplication")
public class BizCertificateApplicationController {

    /**
     * Logs only the failure paths of createApplicationBook: the attachment-material rendering
     * error and the stream-closing error.
     */
    private static final Logger log = LoggerFactory.getLogger(BizCertificateApplicationController.class);
    /**
     * Main application service, used by nearly every endpoint for persistence and for building the
     * template data maps and export data.
     */
    @Resource
    private BizCertificateApplicationService bizCertificateApplicationService;
    @Resource
    private BizCertificateTemplateCompanyService bizCertificateTemplateCompanyService;

    /**
     * Turns the rendered Word bytes into a PDF stream so the zip holds both a .docx and a .pdf of
     * the same document.
     */
    @Resource
    private AsposeUtil asposeUtil;

    /**
     * Supplies the current company, whose attachments and name feed application creation, the
     * attachment-material template and the export file name.
     */
    @Resource
    private BizCompanyService bizCompanyService;

    /**
     * Stores the application-level attachment copies and answers queries by application id and
     * file-type code, plus the counts used before export.
     */
    @Resource
    private BizCertificateApplicationAttachmentService bizCertificateApplicationAttachmentService;


    /**
     * Source of the company-level attachments that insertApplicationData copies onto a new
     * application.
     */
    @Resource
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;

    /**
     * Resolves which file types an application needs for a set of certificate tuples, and reports
     * the types still lacking attachments.
     */
    @Autowired
    private BizBasicFileTypeService bizBasicFileTypeService;
    /**
     * Loads the classpath Word templates chosen by certificate type.
     */
    @Autowired
    private ResourceLoader resourceLoader;

    /**
     * Converts an application's attachments into picture render data, grouped under template keys,
     * written through the given temp folder.
     */
    @Autowired
    private BizBasicFileMlService bizBasicFileMlService;

    /**
     * Deletes the partial zip and the per-request temp folder on failure, and the temp folder
     * after success.
     */
    @Autowired
    private AttachmentDealForWordService attachmentDealForWordService;
    /**
     * Saves the address rows that a new application copies from the company's addresses.
     */
    @Autowired
    private BizCertificateApplicationAddressRelationService bizCertificateApplicationAddressRelationService;


    /**
     * Its list() result is copied in full, with no filter, onto every new application.
     */
    @Autowired
    private BizCompanyAddressService bizCompanyAddressService;

    /**
     * Cleared for the same ids whenever applications are deleted, so self-check values do not
     * outlive their application.
     */
    @Resource
    private BizCertificateApplicationSelfCheckValueService bizCertificateApplicationSelfCheckValueService;


    /**
     * 通过ID查询资质申请数据
     */
    @ApiOperation("通过ID查询资质申请数据")
    @GetMapping("queryById")
    public ActionResult<BizCertificateApplicationEntity> queryById(String id) {
        // Wraps whatever getById returns, so an unknown id still gives a success result with empty
        // data.
        return ActionResult.success(bizCertificateApplicationService.getById(id));
    }

    /**
     * 分页查询资质申请记录
     */
    @ApiOperation("分页查询资质申请记录")
    @PostMapping("sliceQueryApplication")
    public ActionResult<PageListVO<BizCertificateApplicationEntity>> sliceQueryApplication(@RequestBody BizCertificateApplicationPagination bizCertificateApplicationPagination) {
        // Passes no extra condition as the second argument; filtering comes only from the
        // pagination object.
        List<BizCertificateApplicationEntity> bizCertificateApplicationEntityList = bizCertificateApplicationService.sliceQueryApplication(bizCertificateApplicationPagination, null);
        PageListVO<BizCertificateApplicationEntity> vo = new PageListVO<>();
        vo.setList(bizCertificateApplicationEntityList);
        // Copies paging fields from the request object after the query has run, so the response
        // carries whatever values the object holds at that point.
        PaginationVO page = JsonUtil.getJsonToBean(bizCertificateApplicationPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新增资质申请的主数据
     */
    @Transactional
    @ApiOperation("新增资质申请的主数据")
    @PostMapping("insertApplicationData")
    public ActionResult<BizCertificateApplicationEntity> insertApplicationData(@RequestBody BizCertificateApplicationEntity bizCertificateApplicationEntity) throws Exception {
        // Only a missing body is rejected; no field is validated before saving.
        if (bizCertificateApplicationEntity == null) {
            return ActionResult.fail("参数传递错误!");
        }
        // A new application with no status starts at status 1.
        if (bizCertificateApplicationEntity.getStatus() == null) {
            bizCertificateApplicationEntity.setStatus(1);
        }
        // The attachment and address steps below read the entity's id after save, so they rely on
        // save having filled it. Because the method is transactional, a runtime exception from the
        // later batch inserts also rolls back this row.
        boolean b = bizCertificateApplicationService.save(bizCertificateApplicationEntity);
        if (b) {
            //同时创建附件
            BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();

            // Asks for the file types of the APPLICATION business type that apply to this
            // application's certificate tuples, so only the attachments the application needs are
            // copied.
            BizBasicFileTypePagination bizBasicFileTypePagination = new BizBasicFileTypePagination();
            bizBasicFileTypePagination.setBizType(ManageBusinessTypeEnum.APPLICATION.getCode());
            List<List<String>> certificateArray = getCertificateSearchArray(bizCertificateApplicationEntity);
            bizBasicFileTypePagination.setCertificateSearchArray(certificateArray);
            List<BizBasicFileType> bizBasicFileTypes = bizBasicFileTypeService.sliceQueryBizBasicFileType(bizBasicFileTypePagination, false);

            // Reads the current company's attachments stored under the COMPANY business type;
            // these are the files reused by the new application.
            BizCertificateManageAttachmentPagination attachmentPagination = new BizCertificateManageAttachmentPagination();
            attachmentPagination.setBizId(bizCompanyEntity.getId());
            attachmentPagination.setBizType(ManageBusinessTypeEnum.COMPANY.getCode());
            List<BizCertificateManageAttachment> attachments = bizCertificateManageAttachmentService.sliceQueryBizCertificateManageAttachmentNoPage(attachmentPagination);
            List<BizCertificateApplicationAttachmentEntity> applicationAttachments = new ArrayList<>();
            // Compares each company attachment with each required file type by code. An attachment
            // whose code matches two file-type rows is copied twice, once with each row's
            // bizSecondFullType; one with a blank code is never copied.
            for (BizCertificateManageAttachment attachment : attachments) {
                String type = attachment.getFileType();
                for (BizBasicFileType bizBasicFileType : bizBasicFileTypes) {
                    if (StringUtils.hasText(type) && type.equals(bizBasicFileType.getFileCode())) {
                        BizCertificateApplicationAttachmentEntity bizCertificateApplicationAttachmentEntity = new BizCertificateApplicationAttachmentEntity();
                        BeanUtils.copyProperties(attachment, bizCertificateApplicationAttachmentEntity);
                        // Clearing the copied id makes saveBatch insert a new row instead of
                        // pointing at the company attachment's id.
                        bizCertificateApplicationAttachmentEntity.setId(null);
                        bizCertificateApplicationAttachmentEntity.setBizSecondFullType(bizBasicFileType.getBizSecondFullType());
                        // Moves the copy under the new application so it is found by
                        // application-id queries.
                        bizCertificateApplicationAttachmentEntity.setBizId(bizCertificateApplicationEntity.getId());
                        applicationAttachments.add(bizCertificateApplicationAttachmentEntity);
                    }
                }
            }
            // An empty result skips the batch call entirely.
            if (applicationAttachments.size() > 0) {
                bizCertificateApplicationAttachmentService.saveBatch(applicationAttachments);
            }

            //同时创建地址信息
            List<BizCompanyAddressEntity> list = bizCompanyAddressService.list();
            // Every company address becomes one address row on the application, field by field; no
            // existing application addresses are checked for duplicates.
            List<BizCertificateApplicationAddressRelationEntity> bizCertificateApplicationAddressRelationEntities = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (BizCompanyAddressEntity bizCompanyAddressEntity : list) {
                    BizCertificateApplicationAddressRelationEntity bizCertificateApplicationAddressRelationEntity = new BizCertificateApplicationAddressRelationEntity();
                    bizCertificateApplicationAddressRelationEntity.setApplicationId(bizCertificateApplicationEntity.getId());
                    bizCertificateApplicationAddressRelationEntity.setAddressProvince(bizCompanyAddressEntity.getAddressProvince());
                    bizCertificateApplicationAddressRelationEntity.setAddressCity(bizCompanyAddressEntity.getAddressCity());
                    bizCertificateApplicationAddressRelationEntity.setAddressArea(bizCompanyAddressEntity.getAddressArea());
                    bizCertificateApplicationAddressRelationEntity.setAddressType(bizCompanyAddressEntity.getAddressType());
                    bizCertificateApplicationAddressRelationEntity.setAddress(bizCompanyAddressEntity.getAddress());
                    bizCertificateApplicationAddressRelationEntity.setBuiltArea(bizCompanyAddressEntity.getBuiltArea());
                    bizCertificateApplicationAddressRelationEntity.setOwnerShip(bizCompanyAddressEntity.getOwnerShip());
                    bizCertificateApplicationAddressRelationEntities.add(bizCertificateApplicationAddressRelationEntity);
                }
                if (bizCertificateApplicationAddressRelationEntities.size() > 0) {
                    bizCertificateApplicationAddressRelationService.saveBatch(bizCertificateApplicationAddressRelationEntities);
                }
            }
            // Returns the saved entity, including the id that later calls need.
            return ActionResult.success(bizCertificateApplicationEntity);
        } else {
            return ActionResult.fail("新增失败!");
        }
    }

    /**
     * 修改资质申请的主数据
     */
    @ApiOperation("修改资质申请的主数据")
    @PostMapping("updateApplicationById")
    public ActionResult<String> updateApplicationById(@RequestBody BizCertificateApplicationEntity bizCertificateApplicationEntity) {
        // Requires an id, because updateById selects the row by it.
        if (bizCertificateApplicationEntity == null || !StringUtils.hasText(bizCertificateApplicationEntity.getId())) {
            return ActionResult.fail("参数传递错误!");
        }
        // Passes the request body straight through, so whatever fields it carries are what the
        // service updates.
        boolean b = bizCertificateApplicationService.updateById(bizCertificateApplicationEntity);
        if (b) {
            return ActionResult.success("修改成功!");
        } else {
            return ActionResult.fail("修改失败!");
        }
    }

    /**
     * 修改资质申请的主数据、地址信息、股权信息、申请理由等基本信息
     */
    @ApiOperation("修改资质申请的主数据、地址信息、股权信息、申请理由等基本信息")
    @PostMapping("updateApplicationBasicById")
    public ActionResult<Boolean> updateApplicationBasicById(@RequestBody BizApplicationBasicModule bizApplicationBasicModule) {
        // The module is keyed by applicationId, not id, so that field is the one checked here.
        if (bizApplicationBasicModule == null || !StringUtils.hasText(bizApplicationBasicModule.getApplicationId())) {
            return ActionResult.fail("参数传递错误!");
        }
        // Wraps the service's boolean in a success result even when it is false, so callers must
        // read the data flag to tell whether anything changed.
        boolean b = bizCertificateApplicationService.updateApplicationBasicById(bizApplicationBasicModule);
        return ActionResult.success(b);
    }

    /**
     * 通过ID删除申请数据
     */
    @Transactional
    @ApiOperation("通过ID删除申请数据")
    @PostMapping("deleteByIds")
    public ActionResult<Boolean> deleteByIds(@RequestBody List<String> ids) {
        // An empty or null id list is rejected before anything is deleted.
        if (CollectionUtils.isEmpty(ids)) {
            return ActionResult.fail("参数传递错误！");
        }
        boolean b;
        try {
            // Applications are deleted first, then their self-check values for the same ids,
            // inside one transaction.
            b = bizCertificateApplicationService.deleteByIds(ids);
            bizCertificateApplicationSelfCheckValueService.deleteByApplicationIds(ids);
        } catch (Exception e) {
            // Wrapping every exception as a RuntimeException lets the transactional default roll
            // back both deletes, checked exceptions included.
            throw new RuntimeException(e);
        }
        return ActionResult.success(b);
    }


    /**
     * 申请复用
     */
    @ApiOperation("申请复用")
    @PostMapping("copyApplicationData")
    public ActionResult<BizCertificateApplicationEntity> copyApplicationData(String id) throws Exception {
        // Returns fail results rather than throwing, so a missing id, a missing record or a blank
        // type reaches the client as a normal response.
        if (!StringUtils.hasText(id)) {
            return ActionResult.fail("参数传递错误！");
        }

        //获取资质信息
        BizCertificateApplicationEntity bizCertificateApplicationEntity = bizCertificateApplicationService.getById(id);
        if (bizCertificateApplicationEntity == null) {
            return ActionResult.fail("数据已不存在，请联系管理员！");
        }
        String certificateType = bizCertificateApplicationEntity.getCertificateType();
        // Reuse needs a certificate type; without one the record is refused before the service
        // copies it.
        if (!StringUtils.hasText(certificateType)) {
            return ActionResult.fail("数据错误，请联系管理员！");
        }

        // Hands the loaded entity, not the id, to the service, which builds and returns the copy.
        return ActionResult.success(bizCertificateApplicationService.copyApplicationData(bizCertificateApplicationEntity));
    }


    /**
     * 通过申请ID，生成申请书
     */
    @ApiOperation("通过申请ID，生成申请书")
    @PostMapping("createApplicationBook")
    public ActionResult createApplicationBook(String id, String type) throws Exception {
        // Unlike most endpoints here, input errors in this method are thrown as exceptions instead
        // of returned as fail results.
        if (!StringUtils.hasText(id)) {
            throw new Exception("参数传递错误！");
        }
        // Loaded up front; used only in the attachment-material template data, under the key
        // company.
        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();

        BizCertificateApplicationEntity bizCertificateApplicationEntity = bizCertificateApplicationService.getById(id);
        if (bizCertificateApplicationEntity == null) {
            throw new Exception("数据已不存在，请联系管理员！");
        }
        String certificateType = bizCertificateApplicationEntity.getCertificateType();
        if (!StringUtils.hasText(certificateType)) {
            throw new Exception("数据错误，请联系管理员！");
        }

        String certificateBusinessType = bizCertificateApplicationEntity.getCertificateBusinessType();
        String certificateGrade = bizCertificateApplicationEntity.getCertificateGrade();

        // The base name is type, then grade, then the business type in brackets if present. For
        // type A, grade B and business type "C,D" it becomes "AB(C,D)", and a null grade is
        // appended as the text null.
        StringBuilder fileName = new StringBuilder();
        fileName.append(certificateType);
        fileName.append(certificateGrade);
        if (StringUtils.hasText(certificateBusinessType)) {
            fileName.append("(").append(certificateBusinessType).append(")");
        }
        //临时文件夹
        String tempMl = FilePathUtil.getFilePath("biz") + "/" + RandomUtil.uuId();

        //判断生成申请书时，数据完整性
        Map missingDataMap = new HashMap();
        // missingData gathers data-map keys judged empty, missing gathers the numeric codes sent
        // back to the client, and missingDataMap is the JSON payload holding the type and those
        // codes.
        HashSet missingData = new HashSet();
        Set missing = new HashSet();

        // Adds the document label and today's date in yyyy-MM-dd form, which also names the zip
        // and the PDF.
        fileName.append("申请书(" + LocalDateTimeUtil.format(LocalDate.now(), DateTimeFormatter.ofPattern("yyyy-MM-dd")) + ")");

        //资质对应模板
        org.springframework.core.io.Resource resource;
        //附件材料模板
        org.springframework.core.io.Resource resourceAttachment = null;
        // Filled by whichever branch below matches the certificate type; both branches put the
        // application and company under the same keys.
        Map<String, Object> map;

        // The JG type uses a single template and leaves resourceAttachment null. The
        // attachment-material step later runs only for non-JG types, so that null is never read.
        if (CertificateType.JG.getCode().equals(certificateType)) {
            //军工类
            resource = resourceLoader.getResource("classpath:/docment/template/application/军工保密资格申请书.docx");
            //获取模板数据
            map = bizCertificateApplicationService.createApplicationBookOfJg(bizCertificateApplicationEntity, true);
            // Reads the application back from the service's map rather than using the entity
            // loaded above, so checks run on the data the template will see.
            BizCertificateApplicationEntity application = (BizCertificateApplicationEntity) map.get(CompanyApplicationDataKey.APPLICATION.getCode());
            List<String> fieldNames = Arrays.asList("applicationDate,applicationType,applicationPerson,applicationPersonTel,certificateType,certificateGrade".split(","));
            // Returns the names of the listed fields that are null. A null type or grade records
            // code 2; any other null field marks the whole APPLICATION section as missing.
            List<String> list = ObjectCheckUtil.checkObjFieldsIsNull(application, fieldNames);
            if (list != null && list.size() > 0) {
                if (list.contains("certificateType") || list.contains("certificateGrade")) {
                    missing.add("2");
                } else {
                    missingData.add(CompanyApplicationDataKey.APPLICATION.getCode());
                }
            }
            // Also treats an empty-string date or grade as missing, which the null check above
            // does not catch.
            if (null == application
                    || "".equals(application.getApplicationDate())
                    || "".equals(application.getCertificateGrade())) {
                missingData.add(CompanyApplicationDataKey.APPLICATION.getCode());
            }
        } else {
            //印制、集成资质模板
            map = bizCertificateApplicationService.createApplicationBookOfJcYz(bizCertificateApplicationEntity, true);
            // Only the YZ code selects the printing templates; every other non-JG type, including
            // unknown codes, gets the integration templates.
            if (CertificateType.YZ.getCode().equals(certificateType)) {
                //印制资格
                resource = resourceLoader.getResource("classpath:/docment/template/application/国家秘密载体印制资质申请书.docx");
                resourceAttachment = resourceLoader.getResource("classpath:/docment/template/application/国家秘密载体印制资质申请附件材料.docx");
            } else {
                //涉密资格
                resource = resourceLoader.getResource("classpath:/docment/template/application/涉密信息系统集成资质申请书.docx");
                resourceAttachment = resourceLoader.getResource("classpath:/docment/template/application/涉密信息系统集成资质申请附件材料.docx");
            }


            //处理表格数据
            List<BizCertificateApplicationCultivateEntity> cultivates = (List<BizCertificateApplicationCultivateEntity>) map.get(CompanyApplicationDataKey.CULTIVATES.getCode());
            // Replaces the raw list with its template form. The completeness filter below casts
            // this value to Map and treats fewer than three entries as missing.
            map.put(CompanyApplicationDataKey.CULTIVATES.getCode(), ApplicationDataDealUtil.transformApplicationCultivateString(cultivates));

            List<BizCertificateApplicationProjectEntity> projects = (List<BizCertificateApplicationProjectEntity>) map.get(CompanyApplicationDataKey.PROJECTS.getCode());
            // Projects are likewise swapped for their string form before rendering, so the
            // template reads the transformed value under the same key.
            map.put(CompanyApplicationDataKey.PROJECTS.getCode(), ApplicationDataDealUtil.transformProjectString(projects));

            List<BizCertificateApplicationManagePersonEntity> managePersons = (List<BizCertificateApplicationManagePersonEntity>) map.get(CompanyApplicationDataKey.MANAGE_PERSONS.getCode());
            // Manage persons and certificates pass through addSequenceField before rendering; the
            // stored lists in the map are overwritten.
            map.put(CompanyApplicationDataKey.MANAGE_PERSONS.getCode(), ApplicationDataDealUtil.addSequenceField(managePersons));

            List<BizCertificateOfApplicationEntity> certificates = (List<BizCertificateOfApplicationEntity>) map.get(CompanyApplicationDataKey.CERTIFICATES.getCode());

            map.put(CompanyApplicationDataKey.CERTIFICATES.getCode(), ApplicationDataDealUtil.addSequenceField(certificates));

            // The non-JG check uses the same null-field list as JG, then a wider empty-value check
            // that covers the two responsible persons and the applicant.
            BizCertificateApplicationEntity application = (BizCertificateApplicationEntity) map.get(CompanyApplicationDataKey.APPLICATION.getCode());
            List<String> fieldNames = Arrays.asList("applicationDate,applicationType,applicationPerson,applicationPersonTel,certificateType,certificateGrade".split(","));
            List<String> appList = ObjectCheckUtil.checkObjFieldsIsNull(application, fieldNames);
            if (appList != null && appList.size() > 0) {
                if (appList.contains("certificateType") || appList.contains("certificateGrade")) {
                    missing.add("2");
                } else {
                    missingData.add(CompanyApplicationDataKey.APPLICATION.getCode());
                }
            }
            // A null date counts as missing here, while the other fields count as missing only
            // when they are empty strings.
            if (null == application
                    || "".equals(application.getCertificateGrade())
                    || "".equals(application.getCertificateType())
                    || null == application.getApplicationDate()
                    || "".equals(application.getBmZjName())
                    || "".equals(application.getBmZrName())
                    || "".equals(application.getApplicationPerson())) {
                missingData.add(CompanyApplicationDataKey.APPLICATION.getCode());
            }

        }
        // The company check applies to every type: a null company, an empty name or no creation
        // date marks COMPANY as missing.
        BizCompanyEntity company = (BizCompanyEntity) map.get(CompanyApplicationDataKey.COMPANY.getCode());
        if (null == company
                || "".equals(company.getName())
                || null == company.getCompanyCreatedDate()) {
            missingData.add(CompanyApplicationDataKey.COMPANY.getCode());
        }

        // Scans every map entry: a null value, an empty string, an empty list or map, or a
        // CULTIVATES map with fewer than three entries marks that key as missing. Values of other
        // types, such as entity objects, never count as missing here. For example, an empty
        // PROJECTS list adds the PROJECTS key.
        List collect = map.entrySet().stream()
                .filter(m -> {
                    if (Objects.isNull(m.getValue())) {
                        return true;
                    }
                    if (CompanyApplicationDataKey.CULTIVATES.getCode().equals(m.getKey().toString())) {
                        if (((Map) m.getValue()).size() < 3) {
                            return true;
                        }
                    } else if (m.getValue() instanceof String) {
                        if ("".equals(m.getValue())) {
                            return true;
                        }
                    } else if (m.getValue() instanceof List) {
                        if (((List) m.getValue()).size() < 1) {
                            return true;
                        }
                    } else if (m.getValue() instanceof Map) {
                        if (((Map) m.getValue()).size() < 1) {
                            return true;
                        }
                    }
                    return false;
                })
                .map(s -> s.getKey()).collect(Collectors.toList());
        if (null != collect && collect.size() > 0) {
            for (Object o : collect) {
                missingData.add(o);
            }
        }
        // Converts missing keys to client codes: COMPANY, APPLICATION and ORGANIZATIONAL map to 4,
        // CULTIVATES to 6, PROJECTS to 10 and BMZZ_PERSONS to 7. Any other missing key gets no
        // code and does not block generation. When only code 2 was recorded and no key is missing,
        // the payload has neither type nor info.
        if (missingData.size() > 0) {
            missingDataMap.put("type", certificateType);
            for (Object missingDatum : missingData) {
                if (CompanyApplicationDataKey.COMPANY.getCode().equals(missingDatum.toString())) {
                    missing.add("4");
                    continue;
                } else if (CompanyApplicationDataKey.APPLICATION.getCode().equals(missingDatum.toString())) {
                    missing.add("4");
                    continue;
                } else if (CompanyApplicationDataKey.ORGANIZATIONAL.getCode().equals(missingDatum.toString())) {
                    missing.add("4");
                    continue;
                } else if (CompanyApplicationDataKey.CULTIVATES.getCode().equals(missingDatum.toString())) {
                    missing.add("6");
                    continue;
                } else if (CompanyApplicationDataKey.PROJECTS.getCode().equals(missingDatum.toString())) {
                    missing.add("10");
                    continue;
                } else if (CompanyApplicationDataKey.BMZZ_PERSONS.getCode().equals(missingDatum.toString())) {
                    missing.add("7");
                    continue;
                }
            }
            missingDataMap.put("info", missing);
        }
        // Generation stops only if some code was recorded; the payload goes back as a JSON string
        // in the fail result.
        if (missing.size() > 0) {
            return ActionResult.fail("数据填写信息不完整", JSONObject.toJSONString(missingDataMap));
        }

        /***********合并申请材料********************/
        //获取部分附件，需要转为图片在最后面
        List<String> fileTypeOfGZS = new ArrayList<>();
        // Attachments with these codes are turned into pictures through the temp folder and placed
        // under the gzs and cns template keys.
        fileTypeOfGZS.add("JCGZS");
        fileTypeOfGZS.add("YZGZS");
        fileTypeOfGZS.add("JGBMZGSQDWGZS");

        List<String> fileTypeOfCNS = new ArrayList<>();
        fileTypeOfCNS.add("JCFDDBRCNS");
        fileTypeOfCNS.add("YZFDDBRCNS");

        List<BizCertificateApplicationAttachmentEntity> gzsList = bizCertificateApplicationAttachmentService.queryByApplicationIdAndFileType(bizCertificateApplicationEntity.getId(), fileTypeOfGZS);

        List<BizCertificateApplicationAttachmentEntity> cnsList = bizCertificateApplicationAttachmentService.queryByApplicationIdAndFileType(bizCertificateApplicationEntity.getId(), fileTypeOfCNS);

        // Both picture lists are written into tempMl, which is removed at the end or on failure.
        map.put("cns", ImageToPdf.pdfToImageForApplication(tempMl, cnsList));
        map.put("gzs", ImageToPdf.pdfToImageForApplication(tempMl, gzsList));

        //组织机构图，处理两种
        List<String> fileTypeOfZZJGT = new ArrayList<>();
        // The codes for both printing and integration types go into one query, so one call covers
        // either kind of application; the same applies to the second list below.
        fileTypeOfZZJGT.add("YZGSZZJGT");
        fileTypeOfZZJGT.add("JCGSZZJGT");

        List<String> fileTypeOfBMZZJGT = new ArrayList<>();
        fileTypeOfBMZZJGT.add("YZBMZZJGT");
        fileTypeOfBMZZJGT.add("JCBMZZJGT");

        List<BizCertificateApplicationAttachmentEntity> zzjgtList = bizCertificateApplicationAttachmentService.queryByApplicationIdAndFileType(bizCertificateApplicationEntity.getId(), fileTypeOfZZJGT);

        List<BizCertificateApplicationAttachmentEntity> bmzzjgtList = bizCertificateApplicationAttachmentService.queryByApplicationIdAndFileType(bizCertificateApplicationEntity.getId(), fileTypeOfBMZZJGT);

        map.put("zzjgt", ImageToPdf.pdfToImageForApplication(tempMl, zzjgtList));
        map.put("bmzzjgt", ImageToPdf.pdfToImageForApplication(tempMl, bmzzjgtList));

        //军工类型附件在里面
        if (certificateType.equals(CertificateType.JG.getCode()) && !"1".equals(type)) {
            Map<String, List<Map<String, PictureRenderData>>> attachmentListByApplicationIdAndToWordPicture = bizBasicFileMlService.getAttachmentListByApplicationIdAndToWordPicture(tempMl, bizCertificateApplicationEntity);
            map.put("attachment", attachmentListByApplicationIdAndToWordPicture);
        }
        // Only the character encoding and the exposed Content-Disposition header are set here; the
        // file itself is returned as a FileVo.
        HttpServletResponse response = ServletUtil.getResponse();
        String filePath = FilePathUtil.getFilePath("biz");

        // Makes sure the temp folder under the biz path exists before the zip file is created in
        // it.
        File fileTemp = new File(filePath + "/temp");
        if (!fileTemp.exists()) {
            fileTemp.mkdirs();// 创建此抽象路径名指定的目录
        }

        String uuId = RandomUtil.uuId();
        // Kept relative to filePath, because the same string serves for writing, for the cleanup
        // deletes and for getFileLength.
        String absoluteFilePath = "/temp/" + uuId + ".zip";
        FileOutputStream outputStream = new FileOutputStream(filePath + absoluteFilePath);
        ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);

        response.setCharacterEncoding("utf-8");
        response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");

        // Opened before the type check; when the main document is skipped it is closed in the else
        // branch, otherwise it is handed to the template service.
        InputStream inputStream = resource.getInputStream();

        ByteArrayOutputStream wordOutStream = null;
        ByteArrayOutputStream outStream = null;


        //2 除去，不生成申请书，只生成附件材料
        if (!"2".equals(type)) {

            TemplateData templateData = new TemplateData();

            //按表格处理的字段
            String tableFieldNames = "typeBasics,managePersons,cultivates,projects,certificates,bmzzPersons,bmPersons,bmSystems";
            // These keys are rendered as template tables instead of single fields.
            List<String> tableFieldNameList = Arrays.asList(tableFieldNames.split(","));
            templateData.setTableFieldNameList(tableFieldNameList);

            templateData.setObject(map);
            templateData.setInputStream(inputStream);
            templateData.setTemplateFlag(false);
            templateData.setFileName(fileName.toString());

            try {
                // On a rendering error the zip is closed, and both the partial zip and the temp
                // folder are deleted before the exception is rethrown with a user-facing message.
                wordOutStream = bizCertificateTemplateCompanyService.createFileByOutputStream(templateData);
            } catch (Exception e) {
                e.printStackTrace();
                zipOutputStream.close();
                attachmentDealForWordService.deleteFile(filePath + absoluteFilePath);
                attachmentDealForWordService.deleteFile(tempMl);
                throw new Exception("生成申请书失败,请确认填写的数据信息或联系管理员！");
            }

            //生成文件
            byte[] wordBytes = wordOutStream.toByteArray();

            // The same rendered bytes go into the zip twice: once as .docx, and once through the
            // PDF conversion as .pdf.
            ZipUtilsOfApache.doCompress(new ByteArrayInputStream(wordBytes), fileName.toString() + ".docx", zipOutputStream);

            outStream = new ByteArrayOutputStream();
            asposeUtil.word2pdfToOutputStream(new ByteArrayInputStream(wordBytes), outStream);
            ZipUtilsOfApache.doCompress(new ByteArrayInputStream(outStream.toByteArray()), fileName.toString() + ".pdf", zipOutputStream);
        } else {
            inputStream.close();
        }
        // Runs for non-JG types unless type is "1". resourceAttachment was set in the non-JG
        // branch, so it is not null here.
        if (!CertificateType.JG.getCode().equals(certificateType) && !"1".equals(type)) {
            //生成申请书附件材料
            try {
                InputStream attachmentInputStream = resourceAttachment.getInputStream();
                TemplateData templateData = new TemplateData();
                Map<String, Object> attachmentData = new HashMap<>();
                // The attachment-material template gets the attachment pictures plus the raw
                // application entity and the current company, not the transformed map used for the
                // main document.
                Map<String, List<Map<String, PictureRenderData>>> attachmentListByApplicationIdAndToWordPicture = bizBasicFileMlService.getAttachmentListByApplicationIdAndToWordPicture(tempMl, bizCertificateApplicationEntity);
                attachmentData.putAll(attachmentListByApplicationIdAndToWordPicture);
                attachmentData.put("application", bizCertificateApplicationEntity);
                attachmentData.put("company", bizCompanyEntity);
                templateData.setObject(attachmentData);
                templateData.setInputStream(attachmentInputStream);

                templateData.setTemplateFlag(false);
                // Every occurrence of the document label is swapped for the attachment-material
                // label, so this file's name differs from the main document's.
                templateData.setFileName(fileName.toString().replaceAll("申请书", "申请书附件材料"));
                ByteArrayOutputStream attachmentWordOutStream = bizCertificateTemplateCompanyService.createFileByOutputStream(templateData);
                //生成文件
                ZipUtilsOfApache.doCompress(new ByteArrayInputStream(attachmentWordOutStream.toByteArray()), fileName.toString().replaceAll("申请书", "申请书附件材料") + ".docx", zipOutputStream);
            } catch (Exception e) {
                // This failure returns a fail result instead of throwing, after the same zip and
                // temp-folder cleanup as the rendering failure.
                log.error("资质申请附件合并失败：{}", e.getMessage());
                zipOutputStream.close();
                attachmentDealForWordService.deleteFile(filePath + absoluteFilePath);
                attachmentDealForWordService.deleteFile(tempMl);
                return ActionResult.fail("生成申请书失败，请确认上传的申请附件材料是否无误！");
            }
        }
        // finish writes the zip's closing records before the stream is closed below.
        zipOutputStream.finish();

        // When type is "2" these streams stay null, so the first call throws and is only logged.
        // Closing a ByteArrayOutputStream has no effect, so nothing is lost either way.
        try {
            wordOutStream.close();
            outStream.close();
        } catch (Exception e) {
            log.error(e.getMessage());
        }
        zipOutputStream.close();

        // Describes the finished zip by its relative path, with the base name plus .zip as the
        // display name.
        FileVo vo = FilePathUtil.getFileLength(absoluteFilePath, fileName + ".zip");


        //完成后，删除缓存文件
        attachmentDealForWordService.deleteFile(tempMl);

        // Only the temp folder is removed; the zip under /temp stays in place for the returned
        // FileVo.
        return ActionResult.success(vo);
    }


    /**
     * 资质申请数据，导出刻盘，导出data文件
     */
    @ApiOperation("资质申请数据，导出刻盘，导出data文件")
    @PostMapping("exportApplication")
    public ActionResult<FileVo> exportApplication(String id) throws Exception {
        // Blank ids, unknown ids and blank types all end in exceptions here, not fail results.
        if (StringUtil.isEmpty(id)) {
            throw new Exception("参数传递错误,操作失败！");
        }
        //获取资质申请数据
        BizCertificateApplicationEntity applicationEntity = bizCertificateApplicationService.getById(id);
        if (applicationEntity == null) {
            throw new Exception("参数传递错误,操作失败！");
        }
        String certificateType = applicationEntity.getCertificateType();
        String applicationId = applicationEntity.getId();
        if (!StringUtils.hasText(certificateType)) {
            throw new Exception("数据错误，请联系管理员！");
        }
        //判断是否有申请书附件，如果有，则说明已经签字盖章
        Long count = bizCertificateApplicationAttachmentService.countByAttachmentCode(applicationId, ApplicationOtherBizFileTypeEnum.APPLICATION_FILE_TYPE.getCode());
        // Export needs at least one attachment with the signed application-file code; a null or
        // zero count stops it.
        if (count == null || count == 0) {
            throw new Exception("操作失败，请回传已签字盖章的资质申请书！");
        }

        //判断附件材料是否全，如果不全，则不能导出
        List<Map<String, Object>> attachmentTypes = bizCertificateApplicationAttachmentService.countAttachmentType(applicationId);
        // The same tuples used at creation time decide which file types must have attachments.
        List<List<String>> certificateSearchArray = getCertificateSearchArray(applicationEntity);
        // Any file type still lacking an attachment blocks the export.
        List<BizBasicFileType> bizBasicFileTypes = bizBasicFileTypeService.checkLackFileType(ManageBusinessTypeEnum.APPLICATION.getCode(), certificateSearchArray, attachmentTypes, true);
        if (bizBasicFileTypes != null && bizBasicFileTypes.size() > 0) {
            throw new Exception("申请材料不全，请补全申请材料！");
        }


        // Fetches all required file types again to map each file code to its file type.
        BizBasicFileTypePagination pagination = new BizBasicFileTypePagination();
        pagination.setBizType(ManageBusinessTypeEnum.APPLICATION.getCode());
        pagination.setCertificateSearchArray(certificateSearchArray);
        List<BizBasicFileType> fileTypes = bizBasicFileTypeService.sliceQueryBizBasicFileType(pagination, false);
        // Collectors.toMap throws if two file types share a code, so file codes must be unique
        // within this query.
        Map<String, String> collect = fileTypes.stream().collect(Collectors.toMap(item -> item.getFileCode(), item -> item.getFileType()));

        //当前企业
        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();

        //利用申请书数据
        Map<String, Object> map;
        //判断保密类型不同，并处理导出data文件信息
        if (CertificateType.JG.getCode().equals(certificateType)) {
            //获取军工保密数据
            map = bizCertificateApplicationService.createApplicationBookOfJg(applicationEntity, true);
        } else {
            // 如果类型为保密（印制、集成资质）
            map = bizCertificateApplicationService.createApplicationBookOfJcYz(applicationEntity, true);
        }

        // Base folder that both file resolution and the containment check use.
        String filePath = FilePathUtil.getFilePath("biz");
        // Named groups of entry streams for the zip. projectFileList is never filled here but is
        // still passed under projectFile.
        Map<String, Map<String, InputStream>> mapFile = new HashMap<>();
        Map<String, InputStream> fileList = new HashMap<>(); //如果有其它文件，在添加一个fileList
        Map<String, InputStream> projectFileList = new HashMap<>();
        //获取申请附件信息
        List<BizCertificateApplicationAttachmentEntity> list = bizCertificateApplicationAttachmentService.queryByApplicationId(applicationId);

        // Renames only known codes, as file type, then "--", then the old name without its last
        // extension, then the stored extension. "report.v2.pdf" with type X becomes
        // "X--report.v2.pdf". The change stays in memory and is serialized with the list.
        for (BizCertificateApplicationAttachmentEntity temp : list) {
            //附件地址
            File file = new File(filePath + temp.getFileUrl());
            //修改文件类型编码对应文件名
            if (collect.containsKey(temp.getFileType())) {
                String oldFileName = temp.getFileName();
                if (oldFileName.lastIndexOf(".") != -1) {
                    oldFileName = oldFileName.substring(0, oldFileName.lastIndexOf("."));
                }
                temp.setFileName(collect.get(temp.getFileType()) + "--" + oldFileName + "." + temp.getFileExtension());
            }
            // Only attachments that exist on disk and resolve inside filePath are added, keyed by
            // id and extension, so archive entry names differ from the display names.
            if (file.exists() && isWithinFolder(filePath, file)) {
                FileInputStream fileInputStream = new FileInputStream(file);
                fileList.put(temp.getId() + "." + temp.getFileExtension(), fileInputStream);
            }
        }

        // The package name combines the company name, the certificate type and today's date.
        String fileName = bizCompanyEntity.getName() + certificateType + "申请书(" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ")";
        // Marks the payload as an application export; the list with the renamed attachments
        // travels alongside the template data.
        map.put("type", ExportType.APPLICATION.getCode());
        map.put("applicationAttachment", list);
        mapFile.put("applicationFile", fileList);
        mapFile.put("projectFile", projectFileList);
        // The zip is encrypted into the .data file, and the FileVo describes the encrypted path.
        String url = jnpf.basic.util.ZipUtilsOfApache.zip(map, mapFile, fileName);

        String path = FileEnUtil.encryptionFile(url);

        FileVo vo = FilePathUtil.getFileLength(path, fileName + ".data");

        return ActionResult.success(vo);
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. Path.startsWith compares
     * whole name elements, so /data/biz2/x is not inside /data/biz.
     */
    private static boolean isWithinFolder(String baseFolder, File file) throws IOException {
        File base = new File(baseFolder).getCanonicalFile();
        File target = file.getCanonicalFile();
        return target.toPath().startsWith(base.toPath());
    }

    /**
     * Builds one [type, grade, businessType] entry per comma-separated business type, or a single
     * [type, grade] entry when there is none. Type T, grade G and "C1,C2" give
     * [[T,G,C1],[T,G,C2]]; pieces are not trimmed.
     */
    private List<List<String>> getCertificateSearchArray(BizCertificateApplicationEntity bizCertificateApplicationEntity) {
        List<List<String>> certificateArray = new ArrayList<>();
        String certificateType = bizCertificateApplicationEntity.getCertificateType();
        String certificateGrade = bizCertificateApplicationEntity.getCertificateGrade();
        String businessType = bizCertificateApplicationEntity.getCertificateBusinessType();
        if (StringUtils.hasText(businessType)) {
            String[] strs = businessType.split(",");
            for (String str : strs) {
                List<String> temp = new ArrayList<>();
                temp.add(certificateType);
                temp.add(certificateGrade);
                temp.add(str);
                certificateArray.add(temp);
            }
        } else {
            List<String> temp = new ArrayList<>();
            temp.add(certificateType);
            temp.add(certificateGrade);
            certificateArray.add(temp);
        }
        return certificateArray;
    }

    /**
     * 数据同步
     */
    @ApiOperation("数据同步")
    @PostMapping("exportData")
    public ActionResult<FileVo> exportData(@RequestBody ExportCancellationVo vo) throws Exception {
        // Needs a body with at least one id.
        if (vo == null || CollectionUtil.isEmpty(vo.getIds())) {
            throw new Exception("参数传递错误,操作失败！");
        }

        Map<String, Object> map = new HashMap<>();
        //获取资质申请数据
        List<BizCertificateApplicationEntity> applicationEntity = bizCertificateApplicationService.listByIds(vo.getIds());
        if (CollectionUtil.isEmpty(applicationEntity)) {
            throw new Exception("参数传递错误,操作失败！");
        }

        //查询申请业务数据
        Map<String, Object> applicationInfo = bizCertificateApplicationService.getApplicationInfo(vo.getIds());

        String filePath = FilePathUtil.getFilePath("biz");
        Map<String, Map<String, InputStream>> mapFile = new HashMap<>();
        Map<String, InputStream> fileList = new HashMap<>();

        //获取申请附件信息
        List<BizCertificateApplicationAttachmentEntity> list = bizCertificateApplicationAttachmentService.queryByApplicationIds(vo.getIds());

        // Applies the same existence and containment filter as exportApplication, but keeps the
        // stored file names and places the streams under the group name file.
        for (BizCertificateApplicationAttachmentEntity temp : list) {
            //附件地址
            File file = new File(filePath + temp.getFileUrl());
            if (file.exists() && isWithinFolder(filePath, file)) {
                FileInputStream fileInputStream = new FileInputStream(file);
                fileList.put(temp.getId() + "." + temp.getFileExtension(), fileInputStream);
            }
        }

        String fileName = "资质申请数据包(" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ")";

        // Uses the same APPLICATION type code as the single export, but nests the data under data
        // instead of spreading the template map.
        map.put("type", ExportType.APPLICATION.getCode());

        map.put("data", applicationInfo);
        map.put("applicationAttachment", list);
        mapFile.put("file", fileList);
        String url = jnpf.basic.util.ZipUtilsOfApache.zip(map, mapFile, fileName);
        // Encrypts the zip, then returns its length under a name ending in .data.
        String path = FileEnUtil.encryptionFile(url);
        FileVo fileVo = FilePathUtil.getFileLength(path, fileName + ".data");
        return ActionResult.success(fileVo);
    }

}
