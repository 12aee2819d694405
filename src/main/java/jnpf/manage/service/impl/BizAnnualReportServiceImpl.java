/*
 * Serves annual reports by delegating reads to custom mapper queries that return view objects,
 * building a dynamic QueryWrapper for the filtered list, and doing plain inserts and updates.
 * countBy joins the certificate grades reported for a year into one text. readFile imports
 * certificates, reports, report-certificate relations and attachments from JSON strings in one
 * transaction. Certificates are imported first because their duplicate check produces an id
 * remapping that the relation step needs.
 */
package jnpf.manage.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.service.BizCompanyService;
import jnpf.manage.entity.BizAnnualReport;
import jnpf.manage.entity.BizAnnualReportCertificateRelation;
import jnpf.manage.entity.BizCertificate;
import jnpf.manage.mapper.BizAnnualReportMapper;
import jnpf.manage.pagination.BizAnnualReportPagination;
import jnpf.manage.service.BizAnnualReportCertificateRelationService;
import jnpf.manage.service.BizAnnualReportService;
import jnpf.manage.service.BizCertificateService;
import jnpf.manage.vo.BizAnnualReportVo;
import jnpf.permission.service.AuthorizeService;
import jnpf.util.StringUtil;
import jnpf.util.UserProvider;
import jnpf.util.entity.BaseEntity;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 年报
 */
@Service("bizAnnualReportService")
public class BizAnnualReportServiceImpl extends ServiceImpl<BizAnnualReportMapper, BizAnnualReport> implements BizAnnualReportService {

    @Resource
    public BizCompanyService bizCompanyService;

    /**
     * Used by readFile to look up existing certificates by code and issue date and to save new
     * ones.
     */
    @Resource
    public BizCertificateService bizCertificateService;

    /**
     * Used by readFile to batch-save the report-certificate relation rows.
     */
    @Resource
    public BizAnnualReportCertificateRelationService bizAnnualReportCertificateRelationService;

    /**
     * Used by readFile to batch-save imported attachment records.
     */
    @Resource
    public BizCertificateManageAttachmentService bizCertificateManageAttachmentService;

    @Resource
    private UserProvider userProvider;

    @Resource
    private AuthorizeService authorizeService;

    /**
     * 查询单个
     */
@Override
public BizAnnualReportVo queryById(String id) {
    // Delegates to a custom mapper query that returns the view object directly.
    return baseMapper.queryBizAnnualReport(id);
}

    /**
     * 查询多个
     */
    @Override
    public List<BizAnnualReportVo> queryByIds(List<String> ids) {
        // Same custom-query delegation as queryById, for a list of ids.
        return baseMapper.queryBizAnnualReportByIds(ids);
    }

    /**
     * 带条件分页查询年报信息列表
     */
@Override
public List<BizAnnualReportVo> sliceQueryCertificateApplication(BizAnnualReportPagination pagination, Integer type) {
    QueryWrapper<BizAnnualReport> queryWrapper = new QueryWrapper<>();
    String keyword = pagination.getKeyword();
    if (StringUtils.hasText(keyword)) {
        // Wrapped in and() so the OR'd keyword LIKEs stay grouped in parentheses and don't loosen
        // the conditions added after them.
        queryWrapper.and(t -> t.like("F_certificate_Grade", keyword).or().like("f_Certificate_Type", keyword).or().like("f_Certificate_Business_Type", keyword).or().like("F_PERSON", keyword).or().like("F_PERSON_TEL", keyword).or().like("F_MAIN_MANAGER", keyword).or().like("f_Year", keyword));
    }
    // The year filter is added only when a year is given.
    queryWrapper.lambda()
            .eq(pagination.getYear() != null, BizAnnualReport::getYear, pagination.getYear());

    // 多种证书查询
    int size = 3;
    // Each inner list is read by position as certificate type, grade and business type.
    List<List<String>> certificateSearchArray = pagination.getCertificateSearchArray();
    if (certificateSearchArray != null) {
        // Null and empty entries are dropped first so that no empty OR group is generated below.
        certificateSearchArray.removeIf(temp -> temp == null || temp.isEmpty());
    }
    if (certificateSearchArray != null && certificateSearchArray.size() != 0) {
        for (List<String> temp : certificateSearchArray) {
            if (temp != null && temp.size() != 0) {
                // Short entries are padded with blanks so get(1) and get(2) never go out of range;
                // for example a one-element entry of type A becomes A plus two blanks, and only
                // the type LIKE applies. An entry longer than three gives a negative count, so the
                // loop does not run.
                int addSize = size - temp.size();
                for (int i = 0; i < addSize; i++) {
                    temp.add("");
                }
            }
        }
        // Each entry becomes one OR'd group whose non-blank parts are ANDed LIKEs, so a report
        // matches if it fits any one entry.
        queryWrapper.and(f -> certificateSearchArray.forEach(temp -> f.lambda().or(t -> t
                .like(StringUtils.hasText(temp.get(1)), BizAnnualReport::getCertificateGrade, temp.get(1))
                .like(StringUtils.hasText(temp.get(2)),  BizAnnualReport::getCertificateBusinessType, temp.get(2))
                .like(StringUtils.hasText(temp.get(0)), BizAnnualReport::getCertificateType, temp.get(0))
        )));
    }

    // 创建日期
    List<String> creatorTimes = pagination.getCreatorTimes();
    // The first value is the start bound. The second, if present, is the end bound, and "
    // 23:59:59" is appended to it so that a day-only end value includes that whole day.
    if (creatorTimes != null && creatorTimes.size() != 0) {
        String startDate = creatorTimes.get(0);
        queryWrapper.lambda()
                .ge(StringUtil.isNotEmpty(startDate), BaseEntity::getCreatorTime, startDate);
        if (creatorTimes.size() > 1) {
            String endDate = creatorTimes.get(1);
            queryWrapper.lambda()
                    .le(StringUtil.isNotEmpty(endDate), BaseEntity::getCreatorTime, endDate + " 23:59:59");
        }
    }

    // 提交日期
    List<String> submitDate = pagination.getSubmitDates();
    // Same start/end handling as the creation-date range, applied to the submit date.
    if (submitDate != null && submitDate.size() != 0) {
        String startDate = submitDate.get(0);
        queryWrapper.lambda()
                .ge(StringUtil.isNotEmpty(startDate), BizAnnualReport::getSubmitDate, startDate);
        if (submitDate.size() > 1) {
            String endDate = submitDate.get(1);
            queryWrapper.lambda()
                    .le(StringUtil.isNotEmpty(endDate), BizAnnualReport::getSubmitDate, endDate + " 23:59:59");
        }
    }

    // 填报人
    if (StringUtil.isNotBlank(pagination.getPerson())) {
        // Person, manager and phone filters are partial-text LIKEs, each added only when not
        // blank.
        queryWrapper.lambda()
                .like(BizAnnualReport::getPerson, pagination.getPerson());
    }

    // 分管经理
    if (StringUtil.isNotBlank(pagination.getMainManager())) {
        queryWrapper.lambda()
                .like(BizAnnualReport::getMainManager, pagination.getMainManager());
    }

    // 填报人电话
    if (StringUtil.isNotBlank(pagination.getPersonTel())) {
        queryWrapper.lambda()
                .like(BizAnnualReport::getPersonTel, pagination.getPersonTel());
    }

    //排序
    String sid = pagination.getSidx();
    String sort = pagination.getSort().toLowerCase();
    String fieldName = "";
    // The requested column is used only when both sort and sidx are given and sidx is
    // identifier-shaped; otherwise it falls back to the default order.
    if (StringUtils.hasText(sort) && StringUtils.hasText(sid) && isColumnName(sid)) {
        // creatorTime is special-cased to the fixed column name instead of going through the
        // generic conversion.
        if(StringUtil.matches(sid, "creatorTime")){
            fieldName = "F_CREATORTIME";
        } else {
            // Other fields become the F_ prefix plus their underscore form.
            fieldName = "F_" + StringUtil.toUnderScoreCase(sid);
        }
    } else {
        sort = "desc";
        fieldName = "F_CREATORTIME"; // 默认按创建时间降序排列
    }

    // Any sort value other than "asc" gives descending order.
    queryWrapper = "asc".equals(sort) ? queryWrapper.orderByAsc(fieldName) : queryWrapper.orderByDesc(fieldName);

    // A non-null type returns every matching row without paging; otherwise only the requested page
    // is returned.
    if (type != null) {
        return baseMapper.getBizAnnualReportList(queryWrapper);
    } else {
        Page<BizAnnualReport> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
        IPage<BizAnnualReportVo> data = baseMapper.selectQueryBizAnnualReport(page, queryWrapper);
        // The page's total is stored in the pagination object alongside the records.
        return pagination.setData(data.getRecords(), page.getTotal());
    }
}

    /**
     * 创建
     */
@Override
public BizAnnualReport insert(BizAnnualReport bizAnnualReport) {
// Throws IllegalArgumentException with the message when the object is null, before any database
// call.
Assert.notNull(bizAnnualReport, "对象不能为空");
        this.baseMapper.insert(bizAnnualReport);
        return bizAnnualReport;
}

    /**
     * 更新
     */
@Override
public BizAnnualReport update(BizAnnualReport bizAnnualReport) {
Assert.notNull(bizAnnualReport, "对象不能为空");
        // Updates by primary key.
        this.baseMapper.updateById(bizAnnualReport);
        return bizAnnualReport;
}

@Override
public String countBy(List<String> certificateIds, Integer year) {
    // Fetches the reports filed for the given certificates in that year.
    List<BizAnnualReportVo> bizAnnualReportVos = baseMapper.queryBizAnnualReportByYear(certificateIds, year);
    // Builds a comma-joined list of grades with an optional business-type suffix; for example
    // grade A with business type X and grade B with none gives "A-X,B". An empty result returns an
    // empty string.
    String message = "";
        if (!CollectionUtils.isEmpty(bizAnnualReportVos)) {
            for (int i = 0; i < bizAnnualReportVos.size(); i++) {
                if (StringUtil.isEmpty(bizAnnualReportVos.get(i).getCertificateBusinessType())) {
                    message = message + bizAnnualReportVos.get(i).getCertificateGrade();
                } else {
                    message = message + bizAnnualReportVos.get(i).getCertificateGrade() + "-" + bizAnnualReportVos.get(i).getCertificateBusinessType();
                }
                // The separator is added only between entries, not after the last one.
                if (i < bizAnnualReportVos.size() - 1) {
                    message = message + ",";
                }
            }
        }
    return message;
}

    /**
     * 导入
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
public String readFile(Map map, String tarPath) {
    // 证书数据
    String certificateList = map.get("certificateList").toString();
    // Certificates are saved before the reports so that duplicates can be detected and remapped.
    List<BizCertificate> certificates = JSONUtil.toList(certificateList, BizCertificate.class);
    HashMap<String, String> certificateIdMap = new HashMap<>();
    for (BizCertificate bizCertificate : certificates) {
        Date issueDate = bizCertificate.getIssueDate();
        String certificateCode = bizCertificate.getCertificateCode();
        // A certificate counts as already present when its code and issue date match an existing
        // row.
        BizCertificate existing = bizCertificateService.queryBizCertificate(certificateCode, issueDate);
        if (existing == null) {
            // Only certificates that are not found are saved.
            bizCertificateService.save(bizCertificate);
        } else {
            // When the stored row has a different id, the imported id is mapped to the stored one
            // so relations can be redirected to it.
            if (!existing.getId().equals(bizCertificate.getId())) {
                certificateIdMap.put(bizCertificate.getId(), existing.getId());
            }
        }
    }

    // 获取数据并存储
    String data = map.get("data").toString();
    List<BizAnnualReport> bizAnnualReports = JSONUtil.toList(data, BizAnnualReport.class);
    if (CollectionUtil.isEmpty(bizAnnualReports)) {
        // Returns before the relations and attachments are saved. Certificates saved above are
        // rolled back.
        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        return "文件数据错误，上传失败";
    }
    // Inserts or updates each report by id.
    this.saveOrUpdateBatch(bizAnnualReports);

    // 保存关联数据，证书已存在时改为关联已有证书
    String relation = map.get("relation").toString();
    List<BizAnnualReportCertificateRelation> relationList = JSONUtil.toList(relation, BizAnnualReportCertificateRelation.class);
    // Relations that point at an imported duplicate certificate are rewritten to the existing
    // certificate's id.
    if (!certificateIdMap.isEmpty()) {
        for(Map.Entry<String,String> entry : certificateIdMap.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            List<BizAnnualReportCertificateRelation> collect = relationList.stream().filter(t -> t.getCertificateId().equals(mapKey)).collect(Collectors.toList());
            if (!CollectionUtil.isEmpty(collect)) {
                for (BizAnnualReportCertificateRelation bizAnnualReportCertificateRelation : collect) {
                    bizAnnualReportCertificateRelation.setCertificateId(mapValue);
                }
            }
        }
    }
    // Saved after the remapping so no relation references the discarded certificate id.
    bizAnnualReportCertificateRelationService.saveOrUpdateBatch(relationList);

    // 保存附件信息
    String attachment = map.get("attachment").toString();
    List<BizCertificateManageAttachment> bizCertificateManageAttachments = JSONUtil.toList(attachment, BizCertificateManageAttachment.class);
        if (!CollectionUtils.isEmpty(bizCertificateManageAttachments)) {
            for (BizCertificateManageAttachment bizCertificateManageAttachment : bizCertificateManageAttachments) {
                // The URL is tarPath followed directly by id, a dot and the extension; for example
                // tarPath /files/, id abc and extension pdf give /files/abc.pdf, so tarPath must
                // already end with a separator.
                bizCertificateManageAttachment.setFileUrl(tarPath + bizCertificateManageAttachment.getId() + "." + bizCertificateManageAttachment.getFileExtension());
            }
            bizCertificateManageAttachmentService.saveOrUpdateBatch(bizCertificateManageAttachments);
        }
    // Returns null on success and a message text on failure.
    return null;
}

    /**
     * Accepts a letter followed by letters, digits or underscores, so "a b" or "1x" is rejected
     * and only identifier-shaped text reaches the ORDER BY column name.
     */
    private static boolean isColumnName(String name) {
        return name.matches("[A-Za-z][A-Za-z0-9_]*");
    }

}
