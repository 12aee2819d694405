/*
 * Runs paged, filtered searches over project records and imports project records with their
 * certificates and attachments from an uploaded JSON map. The search method builds one
 * MyBatis-Plus query wrapper from the pagination object's keyword, per-field, date-range and
 * certificate filters, adds an ordering, and hands it to the mapper's paged query. The import
 * method first reconciles certificates against stored ones and collects id remappings. It then
 * rewrites matching project records to the stored certificate ids before saving records and
 * attachments, all in one transaction.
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
import jnpf.manage.entity.BizCertificate;
import jnpf.manage.entity.BizProjectRecord;
import jnpf.manage.mapper.BizProjectRecordMapper;
import jnpf.manage.pagination.ProjectRecordPagination;
import jnpf.manage.service.BizCertificateService;
import jnpf.manage.service.BizProjectRecordService;
import jnpf.util.StringUtil;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 项目备案
 */
@Service("bizProjectRecordService")
public class BizProjectRecordServiceImpl extends ServiceImpl<BizProjectRecordMapper, BizProjectRecord> implements BizProjectRecordService {

    /**
     * Saves the imported attachment rows at the end of readFile.
     */
    @Resource
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;

    /**
     * Looks up certificates by code and issue date during import, and saves those not yet stored.
     */
    @Resource
    private BizCertificateService bizCertificateService;

    /**
     * Adds every filter to one wrapper, so the filters combine with AND, and returns whatever
     * pagination.setData returns for the fetched page and total.
     */
    @Override
    public List<BizProjectRecord> sliceQueryProjectRecord(ProjectRecordPagination pagination) {
        QueryWrapper<BizProjectRecord> queryWrapper = new QueryWrapper<>();
        // The keyword columns are grouped inside and(), so any single column match passes while
        // the other filters still apply.
        if (!StringUtil.isEmpty(pagination.getKeyword())) {
            queryWrapper.and(t -> t.like("F_CERTIFICATE_CODE", pagination.getKeyword())
                    .or().like("F_CONTRACT_NO", pagination.getKeyword())
                    .or().like("f_Project_Name", pagination.getKeyword())
                    .or().like("f_Project_Construction_Unit", pagination.getKeyword())
                    .or().like("f_Secret_Level", pagination.getKeyword())
                    .or().like("f_Project_Type", pagination.getKeyword())
                    .or().like("f_Project_Address", pagination.getKeyword())
                    .or().like("f_Project_Head_Person", pagination.getKeyword())
                    .or().like("f_Project_Hand_Person_Tel", pagination.getKeyword())
                    .or().like("f_Person", pagination.getKeyword())
                    .or().like("f_Person_Tel", pagination.getKeyword())
                    .or().like("F_certificate_Grade", pagination.getKeyword())
                    .or().like("f_Certificate_Business_Type", pagination.getKeyword())
                    .or().like("f_certificate_Type", pagination.getKeyword()));
        }

        if (StringUtil.isNotBlank(pagination.getCertificateCode())) {
            queryWrapper.like("F_CERTIFICATE_CODE", pagination.getCertificateCode());
        }
        if (StringUtil.isNotBlank(pagination.getContractNo())) {
            queryWrapper.lambda().like(BizProjectRecord::getContractNo, pagination.getContractNo());
        }
        if (StringUtil.isNotBlank(pagination.getProjectName())) {
            queryWrapper.lambda().like(BizProjectRecord::getProjectName, pagination.getProjectName());
        }
        if (StringUtil.isNotBlank(pagination.getProjectConstructionUnit())) {
            queryWrapper.lambda().like(BizProjectRecord::getProjectConstructionUnit, pagination.getProjectConstructionUnit());
        }
        if (StringUtil.isNotBlank(pagination.getSecretLevel())) {
            queryWrapper.lambda().like(BizProjectRecord::getSecretLevel, pagination.getSecretLevel());
        }
        if (StringUtil.isNotBlank(pagination.getProjectType())) {
            queryWrapper.lambda().like(BizProjectRecord::getProjectType, pagination.getProjectType());
        }
        if (StringUtil.isNotBlank(pagination.getProjectAddress())) {
            queryWrapper.lambda().like(BizProjectRecord::getProjectAddress, pagination.getProjectAddress());
        }
        if (StringUtil.isNotBlank(pagination.getProjectHeadPerson())) {
            queryWrapper.lambda().like(BizProjectRecord::getProjectHeadPerson, pagination.getProjectHeadPerson());
        }
        if (StringUtil.isNotBlank(pagination.getProjectHandPersonTel())) {
            queryWrapper.lambda().like(BizProjectRecord::getProjectHandPersonTel, pagination.getProjectHandPersonTel());
        }
        if (StringUtil.isNotBlank(pagination.getPerson())) {
            queryWrapper.lambda().like(BizProjectRecord::getPerson, pagination.getPerson());
        }
        if (StringUtil.isNotBlank(pagination.getPersonTel())) {
            queryWrapper.lambda().like(BizProjectRecord::getPersonTel, pagination.getPersonTel());
        }
        //申请日期范围
        List<String> applicationDates = pagination.getApplicationDates();
        // A one-element list sets only a lower bound; a blank start or end skips that bound but
        // keeps the other.
        if (applicationDates != null && applicationDates.size() != 0) {
            String startDate = applicationDates.get(0);
            queryWrapper.lambda().ge(StringUtils.hasText(startDate), BizProjectRecord::getApplicationDate, startDate);
            if (applicationDates.size() > 1) {
                String endDate = applicationDates.get(1);
                // The end date gets " 23:59:59" appended, so a bare day D becomes the bound "D
                // 23:59:59" and records from all of day D still match.
                queryWrapper.lambda().le(StringUtils.hasText(endDate), BizProjectRecord::getApplicationDate, endDate + " 23:59:59");
            }
        }

        //证书搜索
        int size = 3;
        // Each inner list is read by position: 0 is certificate type, 1 is grade and 2 is business
        // type.
        List<List<String>> certificateSearchArray = pagination.getCertificateSearchArray();
        if (certificateSearchArray != null) {
            // Null and empty groups are removed from the caller's own list before padding.
            certificateSearchArray.removeIf(temp -> temp == null || temp.isEmpty());
        }
        if (certificateSearchArray != null && certificateSearchArray.size() != 0) {
            for (List<String> temp : certificateSearchArray) {
                if (temp != null && temp.size() != 0) {
                    // Short groups are padded with "" up to three entries so get(1) and get(2)
                    // cannot go out of range; a group longer than three gets no padding and its
                    // extra entries are ignored.
                    int addSize = size - temp.size();
                    for (int i = 0; i < addSize; i++) {
                        temp.add("");
                    }
                }
            }
            // Each group becomes one OR branch whose non-blank entries are ANDed. For example,
            // ["A","B"] is padded to ["A","B",""] and matches type like A and grade like B; the
            // blank business type is skipped.
            queryWrapper.and(f ->
                    certificateSearchArray.forEach(temp -> {
                        f.or(t ->
                                t.like(StringUtils.hasText(temp.get(1)), "F_CERTIFICATE_GRADE", temp.get(1))
                                        .like(StringUtils.hasText(temp.get(2)), "f_Certificate_Business_Type", temp.get(2))
                                        .like(StringUtils.hasText(temp.get(0)), "F_CERTIFICATE_TYPE", temp.get(0))
                        );
                    })
            );
        }

        //排序——根据元素属性。
        String sid = pagination.getSidx();
        String sort = pagination.getSort().toLowerCase();
        String fieldName = "";
        // Sorting on sid needs both sid and sort set; a sid of "creatorTime", or one with
        // characters outside letters, digits and underscore, falls back to F_CREATORTIME.
        if (StringUtils.hasText(sort) && StringUtils.hasText(sid)) {
            if (StringUtil.matches(sid, "creatorTime")) {
                fieldName = "F_CREATORTIME";
            } else if (sid.matches("[A-Za-z0-9_]+")) {
                // An accepted sid becomes "F_" plus its underscore-case form.
                fieldName = "F_" + StringUtil.toUnderScoreCase(sid);
            } else {
                fieldName = "F_CREATORTIME";
            }
        } else {
            sort = "desc";
            fieldName = "F_CREATORTIME";
        }
        // Any sort value other than "asc" gives descending order.
        queryWrapper = "asc".equals(sort) ? queryWrapper.orderByAsc(fieldName) : queryWrapper.orderByDesc(fieldName);
        Page<BizProjectRecord> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
        IPage<BizProjectRecord> bizProjectRecordIPage = baseMapper.sliceQueryProjectRecord(page, queryWrapper);
        // The total is read from the Page object passed to the mapper, so it depends on the mapper
        // filling that page.
        return pagination.setData(bizProjectRecordIPage.getRecords(), page.getTotal());
    }

    /**
     * Expects the keys "certificateList", "data" and "attachment" to hold JSON arrays. It returns
     * null on success, or an error message when the records list is empty.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String readFile(Map map, String tarPath) {
        String certificateList = map.get("certificateList").toString();
        List<BizCertificate> certificates = JSONUtil.toList(certificateList, BizCertificate.class);
        HashMap<String, String> certificateIdMap = new HashMap<>();

        for (BizCertificate bizCertificate : certificates) {
            Date issueDate = bizCertificate.getIssueDate();
            String certificateCode = bizCertificate.getCertificateCode();
            // A certificate counts as already stored when both its code and issue date match; only
            // unmatched ones are inserted.
            BizCertificate existing = bizCertificateService.queryBizCertificate(certificateCode, issueDate);
            if (existing == null) {
                bizCertificateService.save(bizCertificate);
            } else {
                // When a match exists under another id, the uploaded id is remapped to the stored
                // one, and the uploaded certificate itself is not saved.
                if (!existing.getId().equals(bizCertificate.getId())) {
                    //证书id不同,key为上传的证书id，value为查询到的证书id，用于更换证书id
                    certificateIdMap.put(bizCertificate.getId(), existing.getId());
                }
            }
        }

        String data = map.get("data").toString();
        List<BizProjectRecord> bizProjectRecords = JSONUtil.toList(data, BizProjectRecord.class);
        // By this point the certificates loop has already saved any new certificates; a failure
        // rolls them back.
        if (CollectionUtil.isEmpty(bizProjectRecords)) {
            // Marking rollback-only undoes the certificate inserts while still returning a message
            // instead of throwing.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return "文件数据错误，上传失败";
        }
        if (!certificateIdMap.isEmpty()) {
            for (Map.Entry<String, String> entry : certificateIdMap.entrySet()) {
                String mapKey = entry.getKey();
                String mapValue = entry.getValue();
                // Every record pointing at an uploaded certificate id is switched to the stored id
                // before saving. For example, an entry u1→s9 moves records with certificateId u1
                // to s9.
                List<BizProjectRecord> collect = bizProjectRecords.stream().filter(t -> t.getCertificateId().equals(mapKey)).collect(Collectors.toList());
                if (!CollectionUtil.isEmpty(collect)) {
                    for (BizProjectRecord bizProjectRecord : collect) {
                        bizProjectRecord.setCertificateId(mapValue);
                    }
                }
            }
        }
        // Records are inserted or updated by id in one batch, within the same transaction as the
        // certificates.
        saveOrUpdateBatch(bizProjectRecords);

        String attachment = map.get("attachment").toString();
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = JSONUtil.toList(attachment, BizCertificateManageAttachment.class);
        if (!CollectionUtils.isEmpty(bizCertificateManageAttachments)) {
            for (BizCertificateManageAttachment bizCertificateManageAttachment : bizCertificateManageAttachments) {
                // The URL is tarPath joined directly with id, a dot and the extension, so tarPath
                // must carry its own trailing separator; "/up/", "a1" and "pdf" give "/up/a1.pdf".
                bizCertificateManageAttachment.setFileUrl(tarPath + bizCertificateManageAttachment.getId() + "." + bizCertificateManageAttachment.getFileExtension());
            }
            bizCertificateManageAttachmentService.saveOrUpdateBatch(bizCertificateManageAttachments);
        }
        return null;
    }
}
