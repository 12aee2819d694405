/*
 * Lists cancellation records through a MyBatis-Plus query built from the pagination filters, and
 * imports a bundle of certificates, cancellations and attachment metadata. The query method ANDs
 * together a keyword group, per-field fuzzy matches, certificate type/grade/business-type rows and
 * an application date range, then orders the result and returns either every row or one page. The
 * import runs in one transaction: it saves certificates first, points cancellations at stored
 * duplicates, and then saves cancellations and attachments. Any returned error message comes after
 * the transaction is marked rollback-only.
 */
package jnpf.manage.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.manage.entity.BizCertificate;
import jnpf.manage.entity.BizCertificateCancellation;
import jnpf.manage.mapper.BizCertificateCancellationMapper;
import jnpf.manage.pagination.BizCertificateCancellationPagination;
import jnpf.manage.service.BizCertificateCancellationService;
import jnpf.manage.service.BizCertificateService;
import jnpf.util.StringUtil;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BizCertificateCancellationServiceImpl  extends ServiceImpl<BizCertificateCancellationMapper, BizCertificateCancellation> implements BizCertificateCancellationService{

    @Resource
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;
    @Resource
    private BizCertificateService bizCertificateService;

    /**
     * A non-null type returns every matching row from getList without paging; a null type runs
     * selectByPage and returns what pagination.setData builds from that page's records and total.
     */
    @Override
    public List<BizCertificateCancellation> sliceQueryBizCertificateCancellation(BizCertificateCancellationPagination pagination, Integer type) {
        QueryWrapper<BizCertificateCancellation> queryWrapper = new QueryWrapper<>();
        if (!StringUtil.isEmpty(pagination.getKeyword())) {
            queryWrapper.and(condition -> condition.like("F_CERTIFICATE_CODE", pagination.getKeyword()).or()
                    .like("f_Person", pagination.getKeyword()).or()
                    .like("f_Person_Tel",pagination.getKeyword()).or()
                    .like("f_Reason",pagination.getKeyword()).or()
                    .like("f_certificate_Business_Type",pagination.getKeyword()).or()
                    .like("F_certificate_Grade",pagination.getKeyword()).or()
                    .like("F_certificate_Type",pagination.getKeyword()).or()
                    .like("F_BM_ZJ_NAME",pagination.getKeyword())
            );
        }
        if (StringUtil.isNotBlank(pagination.getCertificateCode())) {
            queryWrapper.like("F_CERTIFICATE_CODE", pagination.getCertificateCode());
        }

        if (StringUtil.isNotBlank(pagination.getPerson())) {
            queryWrapper.lambda().like(BizCertificateCancellation::getPerson,pagination.getPerson());
        }
        if (StringUtil.isNotBlank(pagination.getPersonTel())) {
            queryWrapper.lambda().like(BizCertificateCancellation::getPersonTel,pagination.getPersonTel());
        }
        if (StringUtil.isNotBlank(pagination.getReason())) {
            queryWrapper.lambda().like(BizCertificateCancellation::getReason,pagination.getReason());
        }
        if (StringUtil.isNotBlank(pagination.getBmZjName())) {
            queryWrapper.lambda().like(BizCertificateCancellation::getBmZjName,pagination.getBmZjName());
        }

        // pad each search row to three entries: type, grade, business type
        int size = 3;
        List<List<String>> certificateSearchArray = pagination.getCertificateSearchArray();
        if (certificateSearchArray != null) {
            // Removing null and empty rows first keeps them from adding an empty OR branch. This
            // changes the caller's list in place.
            certificateSearchArray.removeIf(temp -> temp == null || temp.isEmpty());
        }
        if (certificateSearchArray != null && certificateSearchArray.size() != 0) {
            for (List<String> temp : certificateSearchArray) {
                if (temp == null || temp.size() == 0) {
                    continue;
                }
                // A row ["X"] gets two "" entries, so get(1) and get(2) cannot throw. hasText then
                // skips the blanks. A row already longer than three gives a negative addSize and
                // stays as it is.
                int addSize = size - temp.size();
                for (int i = 0; i < addSize; i++) {
                    temp.add("");
                }
            }
            // Each row becomes one OR branch whose non-blank entries are ANDed: index 0 is type, 1
            // is grade and 2 is business type. For example, [["X","",""],["Y","G",""]] yields
            // (type like X) OR (grade like G AND type like Y).
            queryWrapper.and(group ->
                    certificateSearchArray.forEach(row ->
                            group.or(orCondition ->
                                    orCondition.
                                            like(StringUtils.hasText(row.get(1)), "F_CERTIFICATE_GRADE", row.get(1))
                                            .like(StringUtils.hasText(row.get(2)), "F_CERTIFICATE_BUSINESS_TYPE", row.get(2))
                                            .like(StringUtils.hasText(row.get(0)), "F_CERTIFICATE_TYPE", row.get(0))
                            )
                    )
            );
        }
        List<String> applicationDate = pagination.getApplicationDate();
        if (applicationDate != null && applicationDate.size() != 0) {

            String startDate = applicationDate.get(0);
            // The first entry is an inclusive lower bound. A blank entry adds no condition.
            queryWrapper.lambda().ge(StringUtil.isNotEmpty(startDate), BizCertificateCancellation::getApplicationDate, startDate);

            if (applicationDate.size() > 1) {
                String endDate = applicationDate.get(1);
                // Appending " 23:59:59" lets records from any time on the end day match. Without
                // it, a date-only bound would stop at that day's midnight.
                queryWrapper.lambda().le(StringUtil.isNotEmpty(endDate), BizCertificateCancellation::getApplicationDate, endDate + " 23:59:59");
            }
        }
        String sid = pagination.getSidx();
        String sort = pagination.getSort().toLowerCase();
        String fieldName = "";
        // the sort field is placed into the SQL as a column name, so only plain identifiers are accepted
        if (StringUtils.hasText(sort) && StringUtils.hasText(sid) && sid.matches("\\w+")) {
            // creatorTime maps straight to F_CREATORTIME. Any other name becomes "F_" followed by
            // its underscore-cased form. A missing sort, a missing sidx or a name with non-word
            // characters falls back to F_CREATORTIME descending.
            if (StringUtil.matches(sid, "creatorTime")) {
                fieldName = "F_CREATORTIME";
            } else {
                fieldName = "F_" + StringUtil.toUnderScoreCase(sid);
            }
        } else {
            sort = "desc";
            fieldName = "F_CREATORTIME";
        }

        // Any sort value other than "asc", such as "ascending", orders descending.
        queryWrapper = "asc".equals(sort) ? queryWrapper.orderByAsc(fieldName) : queryWrapper.orderByDesc(fieldName);

        if (type != null) {
            return this.baseMapper.getList(queryWrapper);
        }
        Page<BizCertificateCancellation> page = new Page<>(pagination.getCurrentPage(),
                pagination.getPageSize());
        IPage<BizCertificateCancellation> data = this.baseMapper.selectByPage(page, queryWrapper);

        return pagination.setData(data.getRecords(), page.getTotal());
    }

    @Override
    public BizCertificateCancellation queryById(String id) {
        // A null or blank id throws IllegalArgumentException before the mapper is reached.
        Assert.hasText(id, "id不能为空！");
        return this.getBaseMapper().getBizCertificateCancellationById(id);
    }

    /**
     * The map must hold "certificateList", "data" and "attachment" entries whose text is a JSON
     * array. A missing key throws when toString is called, and rollbackFor then undoes the whole
     * import. Returns null on success. tarPath is concatenated directly with each file name, so it
     * has to carry its own trailing separator.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String readFile(Map map,String tarPath) {
        String certificateList = map.get("certificateList").toString();
        List<BizCertificate> certificates = JSONUtil.toList(certificateList, BizCertificate.class);
        // maps ids of imported certificates to ids of matching certificates already stored
        HashMap<String, String> certificateIdMap = new HashMap<>();
        // Each certificate is looked up by code and issue date. An unknown one is saved with its
        // incoming id. A match with a different id is recorded, so its cancellations can be
        // redirected. A match with the same id needs nothing.
        for (BizCertificate bizCertificate : certificates) {
            Date issueDate = bizCertificate.getIssueDate();
            String certificateCode = bizCertificate.getCertificateCode();
            BizCertificate existing = bizCertificateService.queryBizCertificate(certificateCode, issueDate);
            if (existing == null) {
                bizCertificateService.save(bizCertificate);
            } else {
                if (!existing.getId().equals(bizCertificate.getId())) {
                    certificateIdMap.put(bizCertificate.getId(), existing.getId());
                }
            }
        }

        String data = map.get("data").toString();
        List<BizCertificateCancellation> bizCertificateCancellations = JSONUtil.toList(data, BizCertificateCancellation.class);
        if (CollectionUtil.isEmpty(bizCertificateCancellations)) {
            // Marking rollback-only undoes the certificates already saved in this call. The caller
            // gets a message instead of an exception.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return "文件数据错误，上传失败";
        }
        if (!certificateIdMap.isEmpty()) {
            // If incoming certificate "c1" matched stored "c9", every cancellation whose
            // certificateId is "c1" is changed to "c9" before saving. This keeps the cancellations
            // attached to the stored row rather than to an id that was never saved.
            for (Map.Entry<String, String> entry : certificateIdMap.entrySet()) {
                String mapKey = entry.getKey();
                String mapValue = entry.getValue();
                List<BizCertificateCancellation> collect = bizCertificateCancellations.stream().filter(item -> item.getCertificateId().equals(mapKey)).collect(Collectors.toList());
                if (!CollectionUtil.isEmpty(collect)) {
                    for (BizCertificateCancellation bizCertificateCancellation : collect) {
                        bizCertificateCancellation.setCertificateId(mapValue);
                    }
                }
            }
        }
        // saveOrUpdateBatch inserts or updates each record by its id, so importing the same file
        // again overwrites the existing rows.
        this.saveOrUpdateBatch(bizCertificateCancellations);

        String attachment = map.get("attachment").toString();
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = JSONUtil.toList(attachment, BizCertificateManageAttachment.class);
        if (!CollectionUtils.isEmpty(bizCertificateManageAttachments)) {
            for (BizCertificateManageAttachment bizCertificateManageAttachment : bizCertificateManageAttachments) {
                // The stored name is id plus "." plus extension. Either part containing a slash,
                // backslash or NUL, or a name of "." or "..", stops the import. This keeps the
                // name from reaching outside tarPath.
                String fileName = bizCertificateManageAttachment.getId() + "." + bizCertificateManageAttachment.getFileExtension();
                if (!isPlainNamePart(bizCertificateManageAttachment.getId())
                        || !isPlainNamePart(bizCertificateManageAttachment.getFileExtension())
                        || ".".equals(fileName) || "..".equals(fileName)) {
                    // A single bad attachment rolls back everything saved earlier in this call,
                    // including certificates and cancellations.
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    return "文件数据错误，上传失败";
                }
                // The URL is set before the batch save, so each stored attachment row already
                // records where its file sits under tarPath.
                bizCertificateManageAttachment.setFileUrl(tarPath + fileName);
            }
            bizCertificateManageAttachmentService.saveOrUpdateBatch(bizCertificateManageAttachments);
        }

        return null;
    }

    /**
     * Returns true for null. Returns false as soon as a forward slash, backslash or NUL character
     * appears anywhere in the part.
     */
    private static boolean isPlainNamePart(String part) {
        return part == null || (part.indexOf('/') < 0 && part.indexOf('\\') < 0 && part.indexOf('\0') < 0);
    }
}
