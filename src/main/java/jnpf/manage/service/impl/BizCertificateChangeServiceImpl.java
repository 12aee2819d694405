/*
 * Spring service that keeps certificate change records together with their detail rows,
 * certificate links and attachments. It also renders a change into a Word document and a PDF, and
 * imports change bundles. insert and update save the main row first, then replace or add the
 * detail rows, then write a second update with the summary strings built from those rows.
 * createFile loads or queries the certificates and picks a grade and a template from typeCode. It
 * then fills a ChangeData object, has the template service render it, and zips the Word bytes and
 * their PDF conversion into a temp file. readFile runs in one transaction: it saves or matches
 * uploaded certificates before the change, detail, relation and attachment rows, because relation
 * certificate ids may need redirecting to stored certificates. The class holds no state of its own
 * beyond the injected services, so calls do not depend on each other.
 */
package jnpf.manage.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.entity.BizCompanyAddressEntity;
import jnpf.basic.entity.BizCompanyEntity;
import jnpf.basic.enums.ManageBusinessTypeEnum;
import jnpf.basic.module.BizAttachmentModule;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.service.BizCertificateTemplateCompanyService;
import jnpf.basic.service.BizCompanyAddressService;
import jnpf.basic.service.BizCompanyService;
import jnpf.basic.util.BizClassTransformUtil;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.basic.vo.TemplateData;
import jnpf.manage.entity.BizCertificate;
import jnpf.manage.entity.BizCertificateChange;
import jnpf.manage.entity.BizCertificateChangeDetail;
import jnpf.manage.entity.BizCertificateChangeRelation;
import jnpf.manage.enums.CertificateStatus;
import jnpf.manage.enums.CertificateType;
import jnpf.manage.enums.ChangeProject;
import jnpf.manage.mapper.BizCertificateChangeMapper;
import jnpf.manage.module.BizCertificateChangeModule;
import jnpf.manage.pagination.BizCertificateChangeServicePagination;
import jnpf.manage.service.BizCertificateChangeDetailService;
import jnpf.manage.service.BizCertificateChangeRelationService;
import jnpf.manage.service.BizCertificateChangeService;
import jnpf.manage.service.BizCertificateService;
import jnpf.manage.vo.ChangeData;
import jnpf.util.DateUtil;
import jnpf.util.FilePathUtil;
import jnpf.util.FileVo;
import jnpf.util.RandomUtil;
import jnpf.util.StringUtil;
import jnpf.util.file.AsposeUtil;

import org.apache.tools.zip.ZipOutputStream;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 资质变更
 */
@Service
public class BizCertificateChangeServiceImpl extends ServiceImpl<BizCertificateChangeMapper, BizCertificateChange> implements BizCertificateChangeService {

    /**
     * Detail rows point to their change through changeId; update deletes and rebuilds them on
     * every edit.
     */
    @Resource
    private BizCertificateChangeDetailService bizCertificateChangeDetailService;

    /**
     * Link rows that pair a change id with a certificate id; createFile reads them to find a saved
     * change's certificates.
     */
    @Resource
    private BizCertificateChangeRelationService bizCertificateChangeRelationService;

    /**
     * Supplies the certificates that a change is linked to and that documents are filled from, and
     * saves imported certificates.
     */
    @Resource
    private BizCertificateService bizCertificateService;

    /**
     * Attachments of a change are stored here under the change id and the ZZBG business type code.
     */
    @Resource
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;

    /**
     * Renders a TemplateData into Word bytes returned as a ByteArrayOutputStream.
     */
    @Resource
    private BizCertificateTemplateCompanyService bizCertificateTemplateCompanyService;

    /**
     * Used only to open the .docx templates from the classpath in createFile.
     */
    @Autowired
    private ResourceLoader resourceLoader;

    /**
     * Provides the current company whose data goes into the generated document.
     */
    @Resource
    private BizCompanyService bizCompanyService;

    /**
     * Queried for the addresses of type "scientific", which are joined into the document.
     */
    @Resource
    private BizCompanyAddressService bizCompanyAddressService;


    /**
     * Its conversion output is stored as the .pdf entry of the generated zip.
     */
    @Resource
    private AsposeUtil asposeUtil;


    /**
     * 分页
     */
    @Override
    public List<BizCertificateChange> sliceQueryBizCertificateChange(BizCertificateChangeServicePagination pagination) {
        // Every block below adds its conditions to this one wrapper, and top-level blocks are
        // AND-ed together.
        QueryWrapper<BizCertificateChange> queryWrapper = new QueryWrapper<>();
        String keyword = pagination.getKeyword();
        if (StringUtils.hasText(keyword)) {
            // The five LIKE conditions are OR-ed inside and(), so the keyword group stays one
            // bracketed term. For example, keyword "A" gives (grade LIKE %A% OR code LIKE %A% OR
            // ... OR tel LIKE %A%) AND the other filters.
            queryWrapper.and((t) ->
                    t.like("F_certificate_Grade", keyword)
                            .or().like("F_CERTIFICATE_CODE", keyword)
                            .or().like("f_Change_Project", keyword)
                            .or().like("f_Person", keyword)
                            .or().like("f_Person_tel", keyword)
            );
        }

        List<List<String>> certificateSearchArray = pagination.getCertificateSearchArray();
        if (certificateSearchArray != null) {
            // Null or empty entries are dropped up front, so only entries that hold elements are
            // padded below and turned into OR branches.
            certificateSearchArray.removeIf(temp -> temp == null || temp.isEmpty());
        }
        // Each search entry is read by position: 0 is type, 1 is grade, 2 is business type. Short
        // entries are padded with "" to three elements, so ["X"] becomes ["X","",""] and get(1)
        // and get(2) do not throw. An entry longer than three gets a negative addSize, so nothing
        // is added and the extra elements are ignored.
        int size = 3;
        if (certificateSearchArray != null && certificateSearchArray.size() != 0) {
            for (List<String> temp : certificateSearchArray) {
                if (temp == null || temp.size() == 0) {
                    continue;
                }
                int addSize = size - temp.size();
                for (int i = 0; i < addSize; i++) {
                    temp.add("");
                }
            }
            // Each entry becomes one OR branch, and the conditions inside a branch are AND-ed. For
            // example, [["A","B"],["C"]] gives ((type LIKE %A% AND grade LIKE %B%) OR (type LIKE
            // %C%)).
            queryWrapper.and(f -> {
                // 或
                certificateSearchArray.forEach(temp -> {
                    f.or(t -> {
                        // The boolean first argument skips blank positions, so the padding "" adds
                        // no condition; an entry of only blanks adds an empty branch.
                        t.like(StringUtils.hasText(temp.get(1)), "F_CERTIFICATE_GRADE", temp.get(1))
                                .like(StringUtils.hasText(temp.get(2)), "F_CERTIFICATE_BUSINESS_TYPE", temp.get(2))
                                .like(StringUtils.hasText(temp.get(0)), "F_CERTIFICATE_TYPE", temp.get(0));
                    });
                });
            });
        }

        // Unlike the keyword search, these four filters need an exact match on their column.
        if (StringUtil.isNotBlank(pagination.getPerson())) {
            queryWrapper.lambda().eq(BizCertificateChange::getPerson, pagination.getPerson());
        }
        if (StringUtil.isNotBlank(pagination.getPersonTel())) {
            queryWrapper.lambda().eq(BizCertificateChange::getPersonTel, pagination.getPersonTel());
        }
        if (StringUtil.isNotBlank(pagination.getPersonJob())) {
            queryWrapper.lambda().eq(BizCertificateChange::getPersonJob, pagination.getPersonJob());
        }
        if (StringUtil.isNotBlank(pagination.getCertificateCode())) {
            queryWrapper.lambda().eq(BizCertificateChange::getCertificateCode, pagination.getCertificateCode());
        }

        // The first value is an inclusive lower bound and the second an inclusive upper bound. A
        // single value leaves the range open at the end; the values go to the database as strings.
        List<String> applicationDate = pagination.getApplicationDates();
        if (applicationDate != null && applicationDate.size() != 0) {
            String startDate = applicationDate.get(0);
            queryWrapper.lambda().ge(BizCertificateChange::getApplicationDate, startDate);
            if (applicationDate.size() > 1) {
                String endDate = applicationDate.get(1);
                queryWrapper.lambda().le(BizCertificateChange::getApplicationDate, endDate);
            }
        }

        List<String> changeProjects = pagination.getChangeProjects();
        if (!CollectionUtils.isEmpty(changeProjects)) {
            // The change projects form one bracketed OR group: the first is a plain LIKE and every
            // later one is preceded by or(). For example, [P1,P2] gives AND (change_project LIKE
            // %P1% OR change_project LIKE %P2%).
            queryWrapper.and(t -> {
                for (int i = 0; i < changeProjects.size(); i++) {
                    if (i == 0) {
                        t.lambda().like(BizCertificateChange::getChangeProject, changeProjects.get(i));
                    } else {
                        t.lambda().or().like(BizCertificateChange::getChangeProject, changeProjects.get(i));
                    }
                }
            });
        }

        String sid = pagination.getSidx();
        // The direction is lowercased so that only "asc" in any case gives ascending order below.
        String sort = pagination.getSort().toLowerCase();
        String fieldName = "";
        // The sort column is chosen only when both the direction and the field are given.
        // "creatorTime" maps to F_CREATORTIME, another name of letters, digits and underscores
        // becomes "F_" plus its underscore form, and anything else falls back to F_CREATORTIME.
        if (StringUtils.hasText(sort) && StringUtils.hasText(sid)) {
            if (StringUtil.matches(sid, "creatorTime")) {
                fieldName = "F_CREATORTIME";
            } else if (sid.matches("[A-Za-z0-9_]+")) {
                // 排序字段直接拼入 SQL，只允许字母、数字和下划线
                fieldName = "F_" + StringUtil.toUnderScoreCase(sid);
            } else {
                fieldName = "F_CREATORTIME";
            }
        } else {
            // With no direction or no field, the default is newest first by creation time.
            sort = "desc";
            fieldName = "F_CREATORTIME";
        }
        // Every direction other than "asc" sorts descending.
        queryWrapper = "asc".equals(sort) ? queryWrapper.orderByAsc(fieldName) : queryWrapper.orderByDesc(fieldName);
        Page<BizCertificateChange> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
        // The custom mapper query takes the Page, so paging is applied and the total is read from
        // that page afterwards.
        IPage<BizCertificateChange> data = this.baseMapper.sliceQueryBizCertificateChange(page, queryWrapper);
        // setData stores the total on the pagination object and returns the current page's
        // records.
        return pagination.setData(data.getRecords(), page.getTotal());
    }

    /**
     * 新建
     */
    @Override
    public Boolean insert(BizCertificateChangeModule bizCertificateChangeModule) {
        // A null module or type returns false before any query or write.
        if (bizCertificateChangeModule == null || bizCertificateChangeModule.getType() == null) {
            return false;
        }
        BizCertificateChange bizCertificateChange = new BizCertificateChange();
        // Copying the module first means that summary fields not rebuilt below keep the values the
        // caller sent.
        BeanUtil.copyProperties(bizCertificateChangeModule, bizCertificateChange);
        QueryWrapper<BizCertificate> queryWrapper = new QueryWrapper<>();
        // Type 1 selects certificates whose type equals the JG code, and type 2 selects all other
        // types. Any other type returns false without writing anything.
        if (bizCertificateChangeModule.getType().equals(1)) {
            queryWrapper.lambda().eq(BizCertificate::getCertificateType, CertificateType.JG.getCode());
        } else if (bizCertificateChangeModule.getType().equals(2)) {
            queryWrapper.lambda().ne(BizCertificate::getCertificateType, CertificateType.JG.getCode());
        } else {
            return false;
        }
        // Only certificates with deleteFlag 1 and the ZC status code are linked to the new change.
        queryWrapper.lambda().eq(BizCertificate::getDeleteFlag, 1);
        queryWrapper.lambda().eq(BizCertificate::getStatus, CertificateStatus.ZC.getCode());
        List<BizCertificate> list = bizCertificateService.list(queryWrapper);
        // With no matching certificate the method returns false before the main row is inserted,
        // so nothing is stored.
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        // 保存变更
        this.baseMapper.insert(bizCertificateChange);
        // The LinkedHashSet drops duplicates but keeps first-seen order. For example, details with
        // projects A, B, A give "A;B" below.
        LinkedHashSet<String> changeProjects = new LinkedHashSet<>();
        // 保存变更明细
        List<BizCertificateChangeDetail> submittedDetails = bizCertificateChangeModule.getBizCertificateChangeDetails();
        List<BizCertificateChangeDetail> bizCertificateChangeDetails = new ArrayList<>();
        for (BizCertificateChangeDetail certificateChangeDetail : submittedDetails) {
            BizCertificateChangeDetail bizCertificateChangeDetail = new BizCertificateChangeDetail();
            BeanUtil.copyProperties(certificateChangeDetail, bizCertificateChangeDetail);
            // Each detail is a fresh copy tied to the id that the earlier insert filled in, which
            // is why the main row is inserted before the details.
            bizCertificateChangeDetail.setChangeId(bizCertificateChange.getId());
            bizCertificateChangeDetails.add(bizCertificateChangeDetail);
            if (StringUtil.isNotEmpty(bizCertificateChangeDetail.getChangeProject())) {
                changeProjects.add(bizCertificateChangeDetail.getChangeProject());
            }
        }
        // Details are saved before the main row's changeProject summary is written, but both come
        // from the same loop.
        bizCertificateChangeDetailService.saveBatch(bizCertificateChangeDetails);
        // 保存关系表
        LinkedHashSet<String> certificateCodes = new LinkedHashSet<>();
        LinkedHashSet<String> certificateGrades = new LinkedHashSet<>();
        LinkedHashSet<String> certificateBusinessTypes = new LinkedHashSet<>();
        LinkedHashSet<String> certificateTypes = new LinkedHashSet<>();
        ArrayList<BizCertificateChangeRelation> bizCertificateChangeRelationList = new ArrayList<>();
        // Every matched certificate is linked to the change and contributes to the summaries,
        // whichever projects the details name.
        for (BizCertificate certificate : list) {
            if (StringUtil.isNotEmpty(certificate.getCertificateCode())) {
                certificateCodes.add(certificate.getCertificateCode());
            }
            if (StringUtil.isNotEmpty(certificate.getCertificateGrade())) {
                certificateGrades.add(certificate.getCertificateGrade());
            }
            if (StringUtil.isNotEmpty(certificate.getCertificateBusinessType())) {
                certificateBusinessTypes.add(certificate.getCertificateBusinessType());
            }
            if (StringUtil.isNotEmpty(certificate.getCertificateType())) {
                certificateTypes.add(certificate.getCertificateType());
            }
            BizCertificateChangeRelation bizCertificateChangeRelation = new BizCertificateChangeRelation();
            bizCertificateChangeRelation.setChangeId(bizCertificateChange.getId());
            bizCertificateChangeRelation.setCertificateId(certificate.getId());
            bizCertificateChangeRelationList.add(bizCertificateChangeRelation);
        }

        bizCertificateChangeRelationService.saveBatch(bizCertificateChangeRelationList);

        // Each summary is the distinct non-empty values joined with ";", such as codes C1, C2, C1
        // giving "C1;C2". A summary is set only when it has values, otherwise the copied module
        // value stays.
        if (certificateTypes.size() > 0) {
            String join = org.apache.commons.lang3.StringUtils.join(certificateTypes, ";");
            bizCertificateChange.setCertificateType(join);
        }

        if (certificateCodes.size() > 0) {
            String join = org.apache.commons.lang3.StringUtils.join(certificateCodes, ";");
            bizCertificateChange.setCertificateCode(join);
        }

        if (certificateGrades.size() > 0) {
            String join = org.apache.commons.lang3.StringUtils.join(certificateGrades, ";");
            bizCertificateChange.setCertificateGrade(join);
        }

        if (certificateBusinessTypes.size() > 0) {
            String join = org.apache.commons.lang3.StringUtils.join(certificateBusinessTypes, ";");
            bizCertificateChange.setCertificateBusinessType(join);
        }

        if (changeProjects.size() > 0) {
            String join = org.apache.commons.lang3.StringUtils.join(changeProjects, ";");
            bizCertificateChange.setChangeProject(join);
        }

        // A second update is needed because the summaries depend on the generated id and on rows
        // saved after the first insert.
        this.baseMapper.updateById(bizCertificateChange);

        // 保存附件
        List<BizAttachmentModule> bizAttachmentModuleList = bizCertificateChangeModule.getBizAttachmentModuleList();
        // Attachments are converted with the new change id and the ZZBG code, so they can be found
        // by owner and business type.
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = BizClassTransformUtil.transformBizAttachmentModuleToBizCertificateManageAttachment(bizAttachmentModuleList, bizCertificateChange.getId(), ManageBusinessTypeEnum.ZZBG.getCode());
        bizCertificateManageAttachmentService.saveOrUpdateBatch(bizCertificateManageAttachments);

        return true;
    }

    /**
     * 编辑
     */
    @Override
    public Boolean update(BizCertificateChangeModule bizCertificateChangeModule) {
        // 查询
        BizCertificateChange bizCertificateChange = this.baseMapper.selectById(bizCertificateChangeModule.getId());
        // An unknown id returns false and nothing is changed.
        if (bizCertificateChange == null) {
            return false;
        }
        // 保存变更
        BeanUtil.copyProperties(bizCertificateChangeModule, bizCertificateChange);
        // This first update writes the copied module fields before the detail rows are replaced.
        this.baseMapper.updateById(bizCertificateChange);
        QueryWrapper<BizCertificateChangeDetail> detailQueryWrapper = new QueryWrapper<>();
        detailQueryWrapper.lambda().eq(BizCertificateChangeDetail::getChangeId, bizCertificateChangeModule.getId());
        // All existing details of the change are deleted and the submitted ones are inserted
        // again, so the submitted list replaces the old one. Relation rows and the certificate
        // summaries are not touched by an edit.
        bizCertificateChangeDetailService.remove(detailQueryWrapper);
        LinkedHashSet<String> changeProjects = new LinkedHashSet<>();
        // 保存变更明细
        List<BizCertificateChangeDetail> submittedDetails = bizCertificateChangeModule.getBizCertificateChangeDetails();
        List<BizCertificateChangeDetail> bizCertificateChangeDetails = new ArrayList<>();
        for (BizCertificateChangeDetail certificateChangeDetail : submittedDetails) {
            BizCertificateChangeDetail bizCertificateChangeDetail = new BizCertificateChangeDetail();
            BeanUtil.copyProperties(certificateChangeDetail, bizCertificateChangeDetail);
            // The change id comes from the loaded row, so each new detail is attached to the
            // record being edited.
            bizCertificateChangeDetail.setChangeId(bizCertificateChange.getId());
            bizCertificateChangeDetails.add(bizCertificateChangeDetail);
            if (StringUtil.isNotEmpty(bizCertificateChangeDetail.getChangeProject())) {
                changeProjects.add(bizCertificateChangeDetail.getChangeProject());
            }
        }
        bizCertificateChangeDetailService.saveBatch(bizCertificateChangeDetails);

        // changeProject is rebuilt only when some detail names a project; otherwise the value
        // copied from the module is kept.
        if (changeProjects.size() > 0) {
            String join = org.apache.commons.lang3.StringUtils.join(changeProjects, ";");
            bizCertificateChange.setChangeProject(join);
        }

        // The second update writes the rebuilt changeProject summary.
        this.baseMapper.updateById(bizCertificateChange);

        // 删除附件
        if (!CollectionUtil.isEmpty(bizCertificateChangeModule.getDeleteAttachmentsIds())) {
            List<String> deleteAttachmentsIds = bizCertificateChangeModule.getDeleteAttachmentsIds();
            // Only the attachments whose ids are listed are deleted; others of the change stay.
            bizCertificateManageAttachmentService.removeBatchByIds(deleteAttachmentsIds);
        }
        // 保存附件
        List<BizAttachmentModule> bizAttachmentModuleList = bizCertificateChangeModule.getBizAttachmentModuleList();
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = BizClassTransformUtil.transformBizAttachmentModuleToBizCertificateManageAttachment(bizAttachmentModuleList, bizCertificateChange.getId(), ManageBusinessTypeEnum.ZZBG.getCode());
        // New and edited attachments are saved under the change id after the deletions.
        bizCertificateManageAttachmentService.saveOrUpdateBatch(bizCertificateManageAttachments);
        return true;
    }

    /**
     * 生成文件
     */
    @Override
    public FileVo createFile(BizCertificateChangeModule bizCertificateChangeModule) throws Exception {
        // Unlike insert, missing input raises an exception here, because the caller expects a
        // file.
        if (bizCertificateChangeModule == null || bizCertificateChangeModule.getType() == null) {
            throw new Exception("数据不能为空");
        }
        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();

        List<BizCertificate> bizCertificateList;
        BizCertificateChange bizCertificateChange = new BizCertificateChange();
        // For a saved change, the record and its certificates are loaded through the relation
        // rows. Otherwise certificates are queried as in insert, except that a type other than 1
        // or 2 adds no type filter instead of failing.
        if (StringUtil.isNotEmpty(bizCertificateChangeModule.getId())) {
            // 查询
            bizCertificateChange = this.baseMapper.selectById(bizCertificateChangeModule.getId());
            // 查询关联
            QueryWrapper<BizCertificateChangeRelation> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateChangeRelation::getChangeId, bizCertificateChangeModule.getId());
            List<BizCertificateChangeRelation> list = bizCertificateChangeRelationService.list(queryWrapper);
            List<String> certificateIds = list.stream().map(BizCertificateChangeRelation::getCertificateId).collect(Collectors.toList());
            // The certificate ids come from the link rows, so the document uses the certificates
            // linked at insert time.
            bizCertificateList = bizCertificateService.listByIds(certificateIds);
        } else {
            QueryWrapper<BizCertificate> queryWrapper = new QueryWrapper<>();
            if (bizCertificateChangeModule.getType().equals(1)) {
                queryWrapper.lambda().eq(BizCertificate::getCertificateType, CertificateType.JG.getCode());
            } else if (bizCertificateChangeModule.getType().equals(2)) {
                queryWrapper.lambda().ne(BizCertificate::getCertificateType, CertificateType.JG.getCode());
            }
            queryWrapper.lambda().eq(BizCertificate::getDeleteFlag, 1);
            queryWrapper.lambda().eq(BizCertificate::getStatus, CertificateStatus.ZC.getCode());
            bizCertificateList = bizCertificateService.list(queryWrapper);
        }
        // The check covers both paths: no linked certificates or no matching certificates.
        if (CollectionUtil.isEmpty(bizCertificateList)) {
            throw new Exception("未查到资质证书，请先添加证书信息");
        }

        // Module values are copied over the loaded record, so unsaved edits appear in the
        // document; nothing is written to the database here.
        BeanUtil.copyProperties(bizCertificateChangeModule, bizCertificateChange);
        // 构建需要的数据
        ChangeData changeData = new ChangeData();
        changeData.setChange(bizCertificateChange);
        changeData.setCompany(bizCompanyEntity);

        // 构建模板数据
        TemplateData templateData = new TemplateData();
        // typeCode decides the grade filter, the detail layout and the template below.
        templateData.setTypeCode(bizCertificateChangeModule.getTypeCode());
        templateData.setObject(changeData);
        // 设置资质
        List<BizCertificateChangeDetail> bizCertificateChangeDetails = bizCertificateChangeModule.getBizCertificateChangeDetails();
        List<BizCertificate> certificateList = null;
        // certificateList and certificateGrade are set only when typeCode matches one of the
        // branches below.
        String certificateGrade = "";

        // Each branch pairs two type codes, keeps the certificates whose type code and grade
        // string both match, and remembers that grade string for the document. An empty result
        // raises an exception naming the missing certificate.
        if (bizCertificateChangeModule.getTypeCode().equals("JC-JJ-BGSQSSQ") || bizCertificateChangeModule.getTypeCode().equals("JC-JJ-BGSQSSH")) {
            // 集成甲级
            certificateList = bizCertificateList.stream().filter(t -> t.getCertificateType().equals(CertificateType.JC.getCode()) && t.getCertificateGrade().equals("甲级")).collect(Collectors.toList());
            certificateGrade = "甲级";
            if (CollectionUtil.isEmpty(certificateList)) {
                throw new Exception("未查到集成甲级资质证书，请先添加证书信息");
            }
        } else if (bizCertificateChangeModule.getTypeCode().equals("JC-YJ-BGSQSSQ") || bizCertificateChangeModule.getTypeCode().equals("JC-YJ-BGSQSSH")) {
            // 集成乙级
            certificateList = bizCertificateList.stream().filter(t -> t.getCertificateType().equals(CertificateType.JC.getCode()) && t.getCertificateGrade().equals("乙级")).collect(Collectors.toList());
            certificateGrade = "乙级";
            if (CollectionUtil.isEmpty(certificateList)) {
                throw new Exception("未查到集成乙级资质证书，请先添加证书信息");
            }
        } else if (bizCertificateChangeModule.getTypeCode().equals("YZ-JJ-BGSQSSQ") || bizCertificateChangeModule.getTypeCode().equals("YZ-JJ-BGSQSSH")) {
            // 印制甲级
            certificateGrade = "甲级";
            certificateList = bizCertificateList.stream().filter(t -> t.getCertificateType().equals(CertificateType.YZ.getCode()) && t.getCertificateGrade().equals("甲级")).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(certificateList)) {
                throw new Exception("未查到印制甲级资质证书，请先添加证书信息");
            }
        } else if (bizCertificateChangeModule.getTypeCode().equals("YZ-YJ-BGSQSSQ") || bizCertificateChangeModule.getTypeCode().equals("YZ-YJ-BGSQSSH")) {
            // 印制乙级
            certificateGrade = "乙级";
            certificateList = bizCertificateList.stream().filter(t -> t.getCertificateType().equals(CertificateType.YZ.getCode()) && t.getCertificateGrade().equals("乙级")).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(certificateList)) {
                throw new Exception("未查到印制乙级资质证书，请先添加证书信息");
            }
        } else if (bizCertificateChangeModule.getTypeCode().equals("JG-YJ-BGSQS") || bizCertificateChangeModule.getTypeCode().equals("JG-YJ-ZSBGSQS")) {
            // 军工一级
            certificateGrade = "一级";
            certificateList = bizCertificateList.stream().filter(t -> t.getCertificateType().equals(CertificateType.JG.getCode()) && t.getCertificateGrade().equals("一级")).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(certificateList)) {
                throw new Exception("未查到军工一级资质证书，请先添加证书信息");
            }
        } else if (bizCertificateChangeModule.getTypeCode().equals("JG-RJ-BGSQS") || bizCertificateChangeModule.getTypeCode().equals("JG-EJ-ZSBGSQS")) {
            // 军工二级
            certificateGrade = "二级";
            certificateList = bizCertificateList.stream().filter(t -> t.getCertificateType().equals(CertificateType.JG.getCode()) && t.getCertificateGrade().equals("二级")).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(certificateList)) {
                throw new Exception("未查到军工二级资质证书，请先添加证书信息");
            }
        } else if (bizCertificateChangeModule.getTypeCode().equals("JG-SJ-BGSQS") || bizCertificateChangeModule.getTypeCode().equals("JG-SJ-ZSBGSQS")) {
            // 军工三级
            certificateGrade = "三级";
            certificateList = bizCertificateList.stream().filter(t -> t.getCertificateType().equals(CertificateType.JG.getCode()) && t.getCertificateGrade().equals("三级")).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(certificateList)) {
                throw new Exception("未查到军工三级资质证书，请先添加证书信息");
            }
        }

        // For these codes the template table has one row per project in the list for "SQ". Each
        // row is the first submitted detail with that project, or an empty detail. For example,
        // the list [P1,P2,P3] with only P2 submitted gives [empty, P2's detail, empty].
        if (bizCertificateChangeModule.getTypeCode().equals("JC-JJ-BGSQSSQ") || bizCertificateChangeModule.getTypeCode().equals("JC-YJ-BGSQSSQ") || bizCertificateChangeModule.getTypeCode().equals("YZ-JJ-BGSQSSQ") || bizCertificateChangeModule.getTypeCode().equals("YZ-YJ-BGSQSSQ")) {
            List<String> changeProjectList = ChangeProject.getValue("SQ");
            List<BizCertificateChangeDetail> changeDetailData = new ArrayList<>();
            for (String changeProject : changeProjectList) {
                BizCertificateChangeDetail bizCertificateChangeDetail = bizCertificateChangeDetails.stream().filter(t -> t.getChangeProject().equals(changeProject)).findFirst().orElse(new BizCertificateChangeDetail());
                changeDetailData.add(bizCertificateChangeDetail);
            }
            changeData.setData(changeDetailData);

        } else if (bizCertificateChangeModule.getTypeCode().equals("YZ-JJ-BGSQSSH") || bizCertificateChangeModule.getTypeCode().equals("YZ-YJ-BGSQSSH") || bizCertificateChangeModule.getTypeCode().equals("JC-YJ-BGSQSSH") || bizCertificateChangeModule.getTypeCode().equals("JC-JJ-BGSQSSH")) {
            // Same fixed-row layout as above, using the project list for "SH".
            List<String> changeProjectList = ChangeProject.getValue("SH");
            List<BizCertificateChangeDetail> changeDetailData = new ArrayList<>();
            for (String changeProject : changeProjectList) {
                BizCertificateChangeDetail bizCertificateChangeDetail = bizCertificateChangeDetails.stream().filter(t -> t.getChangeProject().equals(changeProject)).findFirst().orElse(new BizCertificateChangeDetail());
                changeDetailData.add(bizCertificateChangeDetail);
            }
            changeData.setData(changeDetailData);
        } else if (bizCertificateChangeModule.getTypeCode().equals("JG-YJ-BGSQS") || bizCertificateChangeModule.getTypeCode().equals("JG-RJ-BGSQS") || bizCertificateChangeModule.getTypeCode().equals("JG-SJ-BGSQS")) {
            // The list for "JGSX" gives the full row set in data, and numberedDetails keeps only
            // the submitted ones, numbered from 1. For example, [P1,P2,P3] with P1 and P3
            // submitted gives data [P1, blank, P3] and dateil P1 as 1, P3 as 2.
            List<BizCertificateChangeDetail> numberedDetails = new ArrayList<>();
            List<String> changeProjectList = ChangeProject.getValue("JGSX");
            List<BizCertificateChangeDetail> changeDetailData = new ArrayList<>();
            int i = 1;
            for (String changeProject : changeProjectList) {
                BizCertificateChangeDetail bizCertificateChangeDetail = bizCertificateChangeDetails.stream().filter(t -> t.getChangeProject().equals(changeProject)).findFirst().orElse(null);
                if (bizCertificateChangeDetail != null) {
                    // The formatted application date and the number are set on the submitted
                    // detail objects themselves.
                    bizCertificateChangeDetail.setApplicationDateStr(DateUtil.daFormatStr(bizCertificateChange.getApplicationDate()));
                    bizCertificateChangeDetail.setNum(i);
                    i++;
                    changeDetailData.add(bizCertificateChangeDetail);
                    numberedDetails.add(bizCertificateChangeDetail);
                } else {
                    bizCertificateChangeDetail = new BizCertificateChangeDetail();
                    // The placeholder gets "" as its project so the template prints an empty cell.
                    bizCertificateChangeDetail.setChangeProject("");
                    changeDetailData.add(bizCertificateChangeDetail);
                }
            }
            List<String> tableFieldNames = new ArrayList<>();
            // The name "dateil" tells the template service which field holds a table, and it
            // matches setDateil below.
            tableFieldNames.add("dateil");
            templateData.setTableFieldNameList(tableFieldNames);
            changeData.setData(changeDetailData);
            changeData.setDateil(numberedDetails);
        } else if (bizCertificateChangeModule.getTypeCode().equals("JG-YJ-ZSBGSQS") || bizCertificateChangeModule.getTypeCode().equals("JG-EJ-ZSBGSQS") || bizCertificateChangeModule.getTypeCode().equals("JG-SJ-ZSBGSQS")) {
            // 军工证书变更
            List<String> changeProjectList = ChangeProject.getValue("JGZS");
            // Same fixed-row layout, using the project list for "JGZS".
            List<BizCertificateChangeDetail> changeDetailData = new ArrayList<>();
            for (String changeProject : changeProjectList) {
                BizCertificateChangeDetail bizCertificateChangeDetail = bizCertificateChangeDetails.stream().filter(t -> t.getChangeProject().equals(changeProject)).findFirst().orElse(new BizCertificateChangeDetail());
                changeDetailData.add(bizCertificateChangeDetail);
            }
            changeData.setData(changeDetailData);
        }

        // fileName and inputStream stay empty or null when typeCode matches no template branch.
        String fileName = "";
        // 获取模板
        InputStream inputStream = null;
        // Each branch opens a .docx template from the classpath and sets the base name used for
        // the zip entries and the zip download.
        if (bizCertificateChangeModule.getTypeCode().equals("JG-YJ-ZSBGSQS") || bizCertificateChangeModule.getTypeCode().equals("JG-EJ-ZSBGSQS") || bizCertificateChangeModule.getTypeCode().equals("JG-SJ-ZSBGSQS")) {
            // 生成武器装备科研生产单位保密资格证书变更 军工事项(zsbgsqs)
            org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/武器装备科研生产单位保密资格证书变更.docx");
            fileName = "武器装备科研生产单位保密资格证书变更";
            inputStream = resource.getInputStream();
        } else if (bizCertificateChangeModule.getTypeCode().equals("JG-YJ-BGSQS") || bizCertificateChangeModule.getTypeCode().equals("JG-RJ-BGSQS") || bizCertificateChangeModule.getTypeCode().equals("JG-SJ-BGSQS")) {
            // 生成武器装备科研生产单位保密资格事项变更 军工事项(bgsqs)
            org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/武器装备科研生产单位保密资格事项变更报告.docx");
            fileName = "武器装备科研生产单位保密资格事项变更报告";
            inputStream = resource.getInputStream();
        } else if (bizCertificateChangeModule.getTypeCode().equals("YZ-JJ-BGSQSSH")) {
            // 生成国家秘密载体印制资质事项变更报告
            org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/国家秘密载体印制资质事项变更报告.docx");
            fileName = "国家秘密载体印制资质事项变更报告";
            inputStream = resource.getInputStream();
        } else if (bizCertificateChangeModule.getTypeCode().equals("YZ-YJ-BGSQSSH")) {
            // 生成国家秘密载体印制资质事项变更报告乙级
            org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/国家秘密载体印制资质事项变更报告乙级.docx");
            // This template shares its base name with the grade-A report, so the branches differ
            // only in the template file.
            fileName = "国家秘密载体印制资质事项变更报告";
            inputStream = resource.getInputStream();
        } else if (bizCertificateChangeModule.getTypeCode().equals("YZ-JJ-BGSQSSQ")) {
            // 生成国家秘密载体印制资质变更事前报告表
            org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/国家秘密载体印制资质变更事前报告表.docx");
            fileName = "国家秘密载体印制资质变更事前报告表";
            inputStream = resource.getInputStream();
        } else if (bizCertificateChangeModule.getTypeCode().equals("YZ-JJ-BGSQSSQ") || bizCertificateChangeModule.getTypeCode().equals("YZ-YJ-BGSQSSQ")) {
            // 生成国家秘密载体印制资质变更事前报告表乙级
            org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/国家秘密载体印制资质变更事前报告表乙级.docx");
            // The base name is the same as in the branch above, and only the template file
            // differs.
            fileName = "国家秘密载体印制资质变更事前报告表";
            inputStream = resource.getInputStream();
        } else if (bizCertificateChangeModule.getTypeCode().equals("JC-JJ-BGSQSSH")) {
            // 生成涉密信息系统集成资质变更报告表
            org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/涉密信息系统集成资质变更报告表.docx");
            fileName = "涉密信息系统集成资质变更报告表";
            inputStream = resource.getInputStream();
        } else if (bizCertificateChangeModule.getTypeCode().equals("JC-YJ-BGSQSSH")) {
            // 生成涉密信息系统集成资质变更报告表乙级
            org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/涉密信息系统集成资质变更报告表乙级.docx");
            // The base name matches the grade-A report; only the template file differs.
            fileName = "涉密信息系统集成资质变更报告表";
            inputStream = resource.getInputStream();
        } else if (bizCertificateChangeModule.getTypeCode().equals("JC-JJ-BGSQSSQ")) {
            // 生成涉密信息系统集成资质变更事前报告表
            org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/涉密信息系统集成资质变更事前报告表.docx");
            fileName = "涉密信息系统集成资质变更事前报告表";
            inputStream = resource.getInputStream();
        } else if (bizCertificateChangeModule.getTypeCode().equals("JC-YJ-BGSQSSQ")) {
            // 生成涉密信息系统集成资质变更事前报告表乙级
            org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/manage/涉密信息系统集成资质变更事前报告表乙级.docx");
            // The base name matches the grade-A pre-change report; only the template file differs.
            fileName = "涉密信息系统集成资质变更事前报告表";
            inputStream = resource.getInputStream();
        }

        // Codes and business types of the filtered certificates are joined with ";" in list order
        // for the document.
        String certificateCodes = certificateList.stream().map(BizCertificate::getCertificateCode).collect(Collectors.joining(";"));
        String certificateBusinessTypes = certificateList.stream().map(BizCertificate::getCertificateBusinessType).collect(Collectors.joining(";"));
        List<Date> issueDates = certificateList.stream().map(BizCertificate::getIssueDate).collect(Collectors.toList());
        String dateStr = "";
        // Null dates are skipped, and a ";" follows every date that is not at the last index. For
        // example, [d1, d2, null] gives "d1;d2;" and [d1, d2] gives "d1;d2".
        for (int i = 0; i < issueDates.size(); i++) {
            if (issueDates.get(i) != null) {
                if (i < issueDates.size() - 1) {
                    dateStr += DateUtil.daFormatStr(issueDates.get(i)) + ";";
                } else {
                    dateStr += DateUtil.daFormatStr(issueDates.get(i));
                }
            }
        }
        changeData.setDateStr(dateStr);
        QueryWrapper<BizCompanyAddressEntity> queryWrapper = new QueryWrapper<>();
        // Only the address column is selected, and listObjs returns its values as plain objects.
        queryWrapper.select(" F_ADDRESS ADDRESS ");
        queryWrapper.lambda().eq(BizCompanyAddressEntity::getAddressType, "scientific");
        List<Object> list = bizCompanyAddressService.listObjs(queryWrapper);
        String addr = "";
        if (!CollectionUtil.isEmpty(list)) {
            // Each address is followed by ";", so two addresses A and B give "A;B;".
            for (int i = 0; i < list.size(); i++) {
                addr += list.get(i) + ";";
            }
        }

        changeData.setScientific(addr);

        // This certificate object is not saved. It only carries the joined codes, joined business
        // types and the chosen grade into the template.
        BizCertificate certificate = new BizCertificate();
        certificate.setCertificateCode(certificateCodes);
        certificate.setCertificateBusinessType(certificateBusinessTypes);
        certificate.setCertificateGrade(certificateGrade);
        changeData.setCertificate(certificate);
        templateData.setObject(changeData);
        // The classpath stream and the base name are handed to the template service along with the
        // filled data.
        templateData.setTemplateFlag(false);
        templateData.setFileName(fileName);
        templateData.setInputStream(inputStream);
        // The rendered Word document is kept in memory, and its bytes feed both the .docx entry
        // and the PDF conversion.
        ByteArrayOutputStream wordOutStream = bizCertificateTemplateCompanyService.createFileByOutputStream(templateData);
        String filePath = FilePathUtil.getFilePath("biz");
        String uuId = RandomUtil.uuId();
        // The temp folder under the "biz" path is created if it is missing.
        File file = new File(filePath + "/temp");
        if (!file.exists()) {
            file.mkdirs();
        }
        // A random uuid names the zip, so concurrent calls write separate files.
        String toFilePath = filePath + "/temp/" + uuId + ".zip";
        FileOutputStream out = new FileOutputStream(toFilePath);
        ZipOutputStream zipOutputStream = new ZipOutputStream(out);
        byte[] wordBytes = wordOutStream.toByteArray();
        // A new ByteArrayInputStream is built for each use because compressing reads the stream to
        // its end.
        ZipUtilsOfApache.doCompress(new ByteArrayInputStream(wordBytes), fileName + ".docx", zipOutputStream);

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        asposeUtil.word2pdfToOutputStream(new ByteArrayInputStream(wordBytes), outStream);
        // The PDF bytes are added to the same zip under the same base name with a .pdf extension.
        ZipUtilsOfApache.doCompress(new ByteArrayInputStream(outStream.toByteArray()), fileName + ".pdf", zipOutputStream);
        wordOutStream.close();
        outStream.close();
        // finish writes the zip's closing records before the zip and then the file stream are
        // closed, so the file is complete before its length is read.
        zipOutputStream.finish();
        zipOutputStream.close();
        out.close();
        // The returned FileVo holds the temp-relative path and the download name fileName +
        // ".zip".
        FileVo vo = FilePathUtil.getFileLength("/temp/" + uuId + ".zip", fileName + ".zip");
        return vo;
    }


    /**
     * Every write below runs in one transaction that rolls back on any exception.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String readFile(Map map, String tarPath) {
        // The map holds JSON array strings under the keys certificateList, data, changeDetail,
        // relation and attachment, each parsed into its entity list.
        String certificateList = map.get("certificateList").toString();
        List<BizCertificate> certificates = JSONUtil.toList(certificateList, BizCertificate.class);
        HashMap<String, String> certificateIdMap = new HashMap<>();
        for (BizCertificate bizCertificate : certificates) {
            Date issueDate = bizCertificate.getIssueDate();
            String certificateCode = bizCertificate.getCertificateCode();
            // An uploaded certificate is matched to a stored one by code and issue date. If there
            // is no match it is saved as new. If a match has a different id, the pair uploaded id
            // -> stored id goes into certificateIdMap so relations can be redirected.
            BizCertificate existing = bizCertificateService.queryBizCertificate(certificateCode, issueDate);
            // A matched certificate is not updated with the uploaded fields; only its id is
            // reused.
            if (existing == null) {
                bizCertificateService.save(bizCertificate);
            } else {
                if (!existing.getId().equals(bizCertificate.getId())) {
                    certificateIdMap.put(bizCertificate.getId(), existing.getId());
                }
            }
        }

        String data = map.get("data").toString();
        List<BizCertificateChange> bizCertificateChanges = JSONUtil.toList(data, BizCertificateChange.class);
        // When this returns the message, the certificates saved above are rolled back as well.
        if (CollectionUtil.isEmpty(bizCertificateChanges)) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return "文件数据错误，上传失败";
        }
        // saveOrUpdateBatch keeps the ids from the file, so a row whose id already exists is
        // updated and any other row is inserted.
        this.saveOrUpdateBatch(bizCertificateChanges);


        String changeDetail = map.get("changeDetail").toString();
        List<BizCertificateChangeDetail> changeDetailList = JSONUtil.toList(changeDetail, BizCertificateChangeDetail.class);
        // Detail rows keep their uploaded ids and change ids, so they attach to the change rows
        // saved above.
        bizCertificateChangeDetailService.saveOrUpdateBatch(changeDetailList);

        String relation = map.get("relation").toString();
        List<BizCertificateChangeRelation> relationList = JSONUtil.toList(relation, BizCertificateChangeRelation.class);

        // Relations are redirected before they are saved. For example, an uploaded certificate U
        // that matched stored certificate S turns every relation with certificateId U into S.
        if (!certificateIdMap.isEmpty()) {
            for (Map.Entry<String, String> entry : certificateIdMap.entrySet()) {
                String mapKey = entry.getKey();
                String mapValue = entry.getValue();
                List<BizCertificateChangeRelation> collect = relationList.stream().filter(t -> t.getCertificateId().equals(mapKey)).collect(Collectors.toList());
                if (!CollectionUtil.isEmpty(collect)) {
                    for (BizCertificateChangeRelation bizCertificateChangeRelation : collect) {
                        bizCertificateChangeRelation.setCertificateId(mapValue);
                    }
                }
            }
        }
        // Relations are saved after the redirect, so none of them points at an uploaded
        // certificate id that was matched to a stored one.
        bizCertificateChangeRelationService.saveOrUpdateBatch(relationList);

        String attachment = map.get("attachment").toString();
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = JSONUtil.toList(attachment, BizCertificateManageAttachment.class);
        if (!CollectionUtils.isEmpty(bizCertificateManageAttachments)) {
            for (BizCertificateManageAttachment bizCertificateManageAttachment : bizCertificateManageAttachments) {
                // The stored URL is tarPath followed by the attachment id and its extension, so
                // tarPath needs its trailing separator. For example, "/x/" with id "a1" and "pdf"
                // gives "/x/a1.pdf".
                bizCertificateManageAttachment.setFileUrl(tarPath + bizCertificateManageAttachment.getId() + "." + bizCertificateManageAttachment.getFileExtension());
            }
            bizCertificateManageAttachmentService.saveOrUpdateBatch(bizCertificateManageAttachments);
        }
        // A null return means the import succeeded, and a message is returned only on the
        // empty-data failure above.
        return null;
    }
}
