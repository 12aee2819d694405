/*
 * Lists, checks, saves and imports certificate records and links attachment rows to them through
 * the attachment service. The listing builds its filter and sort with getCertificateQueryTerm and
 * returns either every match or one page. insert writes a certificate with delete flag 1, which is
 * the only flag value judge counts when looking for duplicates, then writes its attachment rows.
 * readFile uses queryBizCertificate to find imported certificates that are already stored. It
 * points those records and their attachments at the stored ids before batch-saving everything.
 */
package jnpf.manage.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.enums.ManageBusinessTypeEnum;
import jnpf.basic.module.BizAttachmentModule;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.util.BizClassTransformUtil;
import jnpf.manage.entity.BizCertificate;
import jnpf.manage.enums.CertificateStatus;
import jnpf.manage.mapper.BizCertificateMapper;
import jnpf.manage.module.BizCertificateModule;
import jnpf.manage.pagination.BizCertificatePagination;
import jnpf.manage.service.BizCertificateService;
import jnpf.util.StringUtil;
import jnpf.util.entity.BaseEntity;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 证书管理
 */
@Service
public class BizCertificateServiceImpl extends ServiceImpl<BizCertificateMapper, BizCertificate> implements BizCertificateService {

    /**
     * Writes and removes the attachment rows that belong to a certificate, for both insert and
     * readFile.
     */
    @Resource
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;

    /**
     * A non-null type, whatever its value, returns every matching row unpaged. A null type returns
     * one page, using the page number and size from the pagination.
     */
    @Override
    public List<BizCertificate> sliceQueryBizCertificate(BizCertificatePagination pagination, Integer type) {
        QueryWrapper<BizCertificate> queryWrapper = getCertificateQueryTerm(pagination);
        if (type != null) {
            return baseMapper.getBizCertificate(queryWrapper);
        }
        Page<BizCertificate> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
        IPage<BizCertificate> data = baseMapper.sliceQueryBizCertificate(page, queryWrapper);
        // The total comes from the page object that was handed to the mapper, and the records are
        // stored on the pagination before being returned.
        return pagination.setData(data.getRecords(), page.getTotal());
    }

    //判断是否已存在相同的有效证书
    @Override
    public Boolean judge(String id, String certificateType, String certificateGrade, String certificateBusinessTypes) {

        // With an id, the stored row's type, grade and business types replace the arguments, so
        // the caller's values are used only when no id is given.
        if (StringUtil.isNotEmpty(id)) {
            BizCertificate certificate = baseMapper.selectById(id);
            certificateType = certificate.getCertificateType();
            certificateGrade = certificate.getCertificateGrade();
            certificateBusinessTypes = certificate.getCertificateBusinessType();
        }

        QueryWrapper<BizCertificate> queryWrapper = new QueryWrapper<>();
        // Leaves out the certificate being edited, so a record is never counted as its own
        // duplicate.
        queryWrapper.lambda().ne(StringUtils.hasText(id), BaseEntity::getId, id);
        queryWrapper.lambda().eq(BizCertificate::getCertificateType, certificateType);
        queryWrapper.lambda().eq(BizCertificate::getCertificateGrade, certificateGrade);
        queryWrapper.lambda().eq(BizCertificate::getDeleteFlag, 1);
        // Rows whose status equals the SX code are not counted as clashing.
        queryWrapper.lambda().ne(BizCertificate::getStatus, CertificateStatus.SX.getCode());
        // Business types arrive comma-separated, and a row clashes if its column equals any one of
        // them. For example, "A,B" adds (type = 'A' OR type = 'B'). Empty items add no condition.
        if (StringUtil.isNotEmpty(certificateBusinessTypes)) {
            String[] split = certificateBusinessTypes.split(",");
            List<String> certificateBusinessType = Arrays.asList(split);
            queryWrapper.and(f ->
                    certificateBusinessType.forEach(temp -> f.lambda()
                            .or(t -> t.eq(StringUtils.hasText(temp), BizCertificate::getCertificateBusinessType, temp))));
        }
        Long num = baseMapper.selectCount(queryWrapper);
        // True as soon as one other row shares type, grade and a business type.
        if (num != null && num > 0) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public Boolean insert(BizCertificateModule bizCertificateModule) throws Exception {

        BizCertificate bizCertificate = new BizCertificate();
        // Fields are copied from the module, then the delete flag is forced to 1, the value judge
        // treats as a live record.
        BeanUtils.copyProperties(bizCertificateModule, bizCertificate);
        bizCertificate.setDeleteFlag(1);
        // A module with an id updates that row, otherwise a new row is inserted.
        if (StringUtil.isNotEmpty(bizCertificateModule.getId())) {
            baseMapper.updateById(bizCertificate);
        } else {
            baseMapper.insert(bizCertificate);
        }
        //附件处理
        String certificateId = bizCertificate.getId();
        // Without an id after the write, no attachment can be linked, so the method returns false
        // before touching attachments.
        if (!StringUtils.hasText(certificateId)) {
            return false;
        }
        List<BizAttachmentModule> bizAttachmentModuleList = bizCertificateModule.getBizAttachmentModuleList();
        // Each attachment is tied to this certificate's id and tagged with the ZZZS business type
        // code.
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = BizClassTransformUtil.transformBizAttachmentModuleToBizCertificateManageAttachment(bizAttachmentModuleList, bizCertificate.getId(), ManageBusinessTypeEnum.ZZZS.getCode());
        bizCertificateManageAttachmentService.saveOrUpdateBatch(bizCertificateManageAttachments);
        // Attachments listed for deletion are removed by id after the new and changed ones are
        // saved.
        if (!CollectionUtils.isEmpty(bizCertificateModule.getDeleteAttachmentIds())) {
            bizCertificateManageAttachmentService.removeBatchByIds(bizCertificateModule.getDeleteAttachmentIds());
        }

        return true;
    }

    @Override
    public BizCertificate queryBizCertificate(String code, Date date) {

        // With both absent nothing identifies a stored certificate, so there is no match.
        if (StringUtil.isEmpty(code) && date == null) {
            return null;
        }
        QueryWrapper<BizCertificate> queryWrapper = new QueryWrapper<>();
        // An empty code or null date drops that condition. Only the first match is ever returned.
        queryWrapper.lambda().eq(StringUtil.isNotEmpty(code), BizCertificate::getCertificateCode, code);
        queryWrapper.lambda().eq(date != null, BizCertificate::getIssueDate, date);
        List<BizCertificate> certificateList = baseMapper.selectList(queryWrapper);
        if (!CollectionUtil.isEmpty(certificateList)) {
            return certificateList.get(0);
        }
        return null;
    }

    //读取导入文件
    @Override
    public String readFile(Map map, String tarPath) {

        // Both the "data" and "attachment" entries must be present, since toString is called on
        // each. Each holds JSON array text.
        String certificateList = map.get("data").toString();
        List<BizCertificate> certificates = JSONUtil.toList(certificateList, BizCertificate.class);
        HashMap<String, String> certificateIdMap = new HashMap<>();
        for (BizCertificate bizCertificate : certificates) {
            Date issueDate = bizCertificate.getIssueDate();
            String certificateCode = bizCertificate.getCertificateCode();
            // An imported certificate counts as already stored when code and issue date match.
            // Only the first stored match is used.
            BizCertificate existing = queryBizCertificate(certificateCode, issueDate);
            if (existing == null) {
                // New certificates are saved here and written again by id in the batch save below.
                save(bizCertificate);
            } else {
                // The imported id is mapped to the stored id when they differ, so the import
                // updates the stored row instead of adding a copy.
                if (!existing.getId().equals(bizCertificate.getId())) {
                    certificateIdMap.put(bizCertificate.getId(), existing.getId());
                }
            }
        }
        String attachment = map.get("attachment").toString();
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = JSONUtil.toList(attachment, BizCertificateManageAttachment.class);
        // For each mapped id, the certificate and every attachment whose bizId equals the imported
        // id are switched to the stored id. For example, imported "a1" matched to stored "s9"
        // makes the certificate and its attachments point at "s9".
        if (!certificateIdMap.isEmpty()) {
            for (Map.Entry<String, String> entry : certificateIdMap.entrySet()) {
                String mapKey = entry.getKey();
                String mapValue = entry.getValue();
                List<BizCertificate> collect = certificates.stream().filter(t -> t.getId().equals(mapKey)).collect(Collectors.toList());
                if (!CollectionUtil.isEmpty(collect)) {
                    for (BizCertificate bizCertificate : collect) {
                        bizCertificate.setId(mapValue);
                    }
                }
                if (!CollectionUtils.isEmpty(bizCertificateManageAttachments)) {
                    List<BizCertificateManageAttachment> bizCertificateManageAttachmentList = bizCertificateManageAttachments.stream().filter(t -> t.getBizId().equals(mapKey)).collect(Collectors.toList());
                    if (!CollectionUtil.isEmpty(bizCertificateManageAttachmentList)) {
                        for (BizCertificateManageAttachment bizCertificateManageAttachment : bizCertificateManageAttachmentList) {
                            bizCertificateManageAttachment.setBizId(mapValue);
                        }
                    }
                }
            }
        }
        // Writes all imported certificates, inserting or updating each by its id as now rewritten.
        saveOrUpdateBatch(certificates);
        if (!CollectionUtils.isEmpty(bizCertificateManageAttachments)) {
            for (BizCertificateManageAttachment bizCertificateManageAttachment : bizCertificateManageAttachments) {
                // The file URL is tarPath, then the attachment id, a dot and the extension. For
                // example, "/files/" with id "x" and "pdf" gives "/files/x.pdf". tarPath is joined
                // as is, so any trailing separator must already be on it.
                bizCertificateManageAttachment.setFileUrl(tarPath + bizCertificateManageAttachment.getId() + "." + bizCertificateManageAttachment.getFileExtension());
            }
            bizCertificateManageAttachmentService.saveOrUpdateBatch(bizCertificateManageAttachments);
        }
        // The import always returns null, whatever was saved.
        return null;
    }

    /**
     * Builds the shared filter and ordering from the pagination. Every filter block is ANDed with
     * the others.
     */
    private QueryWrapper<BizCertificate> getCertificateQueryTerm(BizCertificatePagination pagination) {
        QueryWrapper<BizCertificate> queryWrapper = new QueryWrapper<>();

        // 关键词查询
        String keyword = pagination.getKeyword();
        if (StringUtils.hasText(keyword)) {
            // The keyword is matched with LIKE on five columns, ORed inside one bracket so it does
            // not loosen the other filters.
            queryWrapper.and(t -> t.like("F_certificate_Grade", keyword).or()
                    .like("f_Certificate_Type", keyword).or()
                    .like("f_Certificate_Business_Type", keyword).or()
                    .like("F_CERTIFICATE_CODE", keyword).or()
                    .like("F_STATUS", keyword));
        }

        //多条件查询，每组不足3项时补空串
        int size=3;
        // Each search group is read as [type, grade, business type]. Null or empty groups are
        // removed from the pagination's own list.
        List<List<String>> certificateSearchArray = pagination.getCertificateSearchArray();
        if (certificateSearchArray != null) {
            certificateSearchArray.removeIf(temp -> temp == null || temp.isEmpty());
        }
        if(certificateSearchArray!=null&&certificateSearchArray.size()!=0) {
            for (List<String> temp : certificateSearchArray) {
                if (temp!=null && temp.size() != 0) {
                    // Short groups are padded with empty strings to three items so get(1) and
                    // get(2) cannot fail. For example, ["T1"] becomes ["T1","",""] and filters
                    // only on type. Longer groups get a negative count, so nothing is added and
                    // extra items are ignored.
                    int addSize = size - temp.size();
                    for (int i = 0; i < addSize; i++) {
                        temp.add("");
                    }
                }
            }
            // Groups are ORed with one another. Within a group, the non-empty items are ANDed as
            // LIKE conditions.
            queryWrapper.and(f ->
                    certificateSearchArray.forEach(temp -> f.lambda()
                            .or(t -> t.like(StringUtils.hasText(temp.get(1)), BizCertificate::getCertificateGrade, temp.get(1))
                                    .like(StringUtils.hasText(temp.get(2)), BizCertificate::getCertificateBusinessType, temp.get(2))
                                    .like(StringUtils.hasText(temp.get(0)), BizCertificate::getCertificateType, temp.get(0)))));
        }

        // Code and issuer use LIKE, failure reason and status must match exactly, and blank or
        // null values add no filter.
        if (StringUtil.isNotBlank(pagination.getCertificateCode())){
            queryWrapper.lambda().like(BizCertificate::getCertificateCode, pagination.getCertificateCode());
        }
        if (StringUtil.isNotBlank(pagination.getFailureReason())){
            queryWrapper.lambda().eq(BizCertificate::getFailureReason, pagination.getFailureReason());
        }
        if (StringUtil.isNotBlank(pagination.getIssuedBy())){
            queryWrapper.lambda().like(BizCertificate::getIssuedBy, pagination.getIssuedBy());
        }
        if (pagination.getStatus()!=null){
            queryWrapper.lambda().eq(BizCertificate::getStatus, pagination.getStatus());
        }
        // The first item is the lower bound and an optional second item the upper bound. "
        // 23:59:59" is appended to the end value so the whole last day is included. The same rule
        // applies to the issue and cancellation dates below.
        List<String> certificateValidity = pagination.getCertificateValidity();
        if (certificateValidity!=null&&certificateValidity.size()!=0){
            String  startDate=certificateValidity.get(0);
            queryWrapper.lambda().ge(StringUtil.isNotEmpty(startDate), BizCertificate::getCertificateValidity, startDate);
            if (certificateValidity.size()>1){
                String endDate=certificateValidity.get(1);
                queryWrapper.lambda().le(StringUtil.isNotEmpty(endDate), BizCertificate::getCertificateValidity, endDate+" 23:59:59");
            }
        }
        List<String> issueDate = pagination.getIssueDate();
        if (issueDate!=null&&issueDate.size()!=0){
            String  startDate=issueDate.get(0);
            queryWrapper.lambda().ge(StringUtil.isNotEmpty(startDate), BizCertificate::getIssueDate, startDate);
            if (issueDate.size()>1){
                String endDate=issueDate.get(1);
                queryWrapper.lambda().le(StringUtil.isNotEmpty(endDate), BizCertificate::getIssueDate, endDate+" 23:59:59");
            }
        }
        List<String> cancellationDate = pagination.getCancellationDate();
        if (cancellationDate!=null&& cancellationDate.size()!=0){
            String startDate= cancellationDate.get(0);
            queryWrapper.lambda().ge(StringUtil.isNotEmpty(startDate), BizCertificate::getCancellationDate, startDate);
            if (cancellationDate.size()>1){
                String endDate= cancellationDate.get(1);
                queryWrapper.lambda().le(StringUtil.isNotEmpty(endDate), BizCertificate::getCancellationDate, endDate+" 23:59:59");
            }
        }
        String sid = pagination.getSidx();
        // getSort must not return null here, since it is lowercased before any check.
        String sort = pagination.getSort().toLowerCase();
        String fieldName = "";
        // A blank sort or blank field, or a field with anything but word characters, falls back to
        // ascending by F_status. Only word characters ever reach the raw ORDER BY column name.
        if (!StringUtils.hasText(sort)||!StringUtils.hasText(sid)||!sid.matches("\\w+")){
            sort = "asc";
            fieldName= "F_status";
        }else {
            // creatorTime has its own column name. Any other field becomes "F_" plus its
            // underscore form.
            if (StringUtil.matches(sid,"creatorTime")){
                fieldName = "F_CREATORTIME";
            }else {
                fieldName = "F_"+ StringUtil.toUnderScoreCase(sid);
            }
        }
        // Any sort value other than "asc" orders descending.
        queryWrapper = "asc".equals(sort) ? queryWrapper.orderByAsc(fieldName) : queryWrapper.orderByDesc(fieldName);

        return queryWrapper;

    }

}
