/*
 * Looks up, counts, saves and deletes the attachment rows of a certificate application through
 * MyBatis-Plus, linking each row to its application by bizId. Each query method builds its own
 * QueryWrapper from whichever arguments are present and runs it on the shared mapper. The upload
 * path turns BizAttachmentModule items into entities bound to a bizId and upserts them.
 * insertOrDelAttachment runs that upload and a delete by primary key in one transaction. Several
 * lookups and both bulk deletes throw a checked Exception on a blank id or empty list instead of
 * running an unfiltered query.
 */
package jnpf.application.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;
import java.util.Map;

import jnpf.application.entity.BizCertificateApplicationAttachmentEntity;
import jnpf.application.mapper.BizCertificateApplicationAttachmentMapper;
import jnpf.application.pagination.BizCertificateApplicationAttachmentPagination;
import jnpf.application.service.BizCertificateApplicationAttachmentService;
import jnpf.basic.module.BizAttachmentModule;
import jnpf.basic.util.BizClassTransformUtil;
import jnpf.util.StringUtil;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 证明材料申请附件
 */
@Service
public class BizCertificateApplicationAttachmentServiceImpl extends ServiceImpl<BizCertificateApplicationAttachmentMapper, BizCertificateApplicationAttachmentEntity> implements BizCertificateApplicationAttachmentService {

    /**
     * Paged search in which each filter applies only when its field is not blank, so an empty
     * pagination object pages over every attachment; the records and total are handed back through
     * pagination.setData, whose return value is the result.
     */
    @Override
    public List<BizCertificateApplicationAttachmentEntity> sliceQueryBizCertificateApplicationAttachment(BizCertificateApplicationAttachmentPagination pagination) {
        QueryWrapper<BizCertificateApplicationAttachmentEntity> queryWrapper = new QueryWrapper<>();
        if (StringUtil.isNotBlank(pagination.getFileType())) {
            queryWrapper.lambda().eq(BizCertificateApplicationAttachmentEntity::getFileType, pagination.getFileType());
        }
        if (StringUtil.isNotBlank(pagination.getBizId())) {
            queryWrapper.lambda().eq(BizCertificateApplicationAttachmentEntity::getBizId, pagination.getBizId());
        }
        if (StringUtil.isNotBlank(pagination.getFileName())) {
            queryWrapper.lambda().like(BizCertificateApplicationAttachmentEntity::getFileName, pagination.getFileName());
        }
        // 模糊查询
        if(StringUtil.isNotBlank(pagination.getBizSecondFullType())) {
            // likeRight is a prefix match, so a value such as "A01" also matches "A0102" but not
            // "BA01".
            queryWrapper.lambda().likeRight(BizCertificateApplicationAttachmentEntity::getBizSecondFullType, pagination.getBizSecondFullType());
        }
        //创建人员
        if (StringUtil.isNotBlank(pagination.getCreatorUserRealName())) {
            queryWrapper.lambda().like(BizCertificateApplicationAttachmentEntity::getCreatorUserRealName, pagination.getCreatorUserRealName());
        }

        // Rows are sorted by fileSequence ascending, and rows with the same sequence are shown
        // newest first.
        queryWrapper.lambda().orderByAsc(BizCertificateApplicationAttachmentEntity::getFileSequence).orderByDesc(BizCertificateApplicationAttachmentEntity::getCreatorTime);

        //分页
        Page<BizCertificateApplicationAttachmentEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
        IPage<BizCertificateApplicationAttachmentEntity> iPage = this.page(page, queryWrapper);
        return pagination.setData(iPage.getRecords(), iPage.getTotal());
    }

    /**
     * Unpaged version of the search above that can also leave out a list of file types; if
     * fileType is set to a value that is also in excludeFileType, the eq and notIn conditions
     * conflict and the result is empty.
     */
    @Override
    public List<BizCertificateApplicationAttachmentEntity> queryBizCertificateApplicationAttachmentNoPage(BizCertificateApplicationAttachmentPagination pagination, List<String> excludeFileType) {
        QueryWrapper<BizCertificateApplicationAttachmentEntity> queryWrapper = new QueryWrapper<>();
        if (StringUtil.isNotBlank(pagination.getBizId())) {
            queryWrapper.lambda().eq(BizCertificateApplicationAttachmentEntity::getBizId, pagination.getBizId());
        }
        if (StringUtil.isNotBlank(pagination.getFileType())) {
            queryWrapper.lambda().eq(BizCertificateApplicationAttachmentEntity::getFileType, pagination.getFileType());
        }

        // 模糊查询
        if(StringUtil.isNotBlank(pagination.getBizSecondFullType())) {
            queryWrapper.lambda().likeRight(BizCertificateApplicationAttachmentEntity::getBizSecondFullType, pagination.getBizSecondFullType());
        }

        // The notIn condition is added only for a non-empty list, so null or empty excludes
        // nothing.
        if(!CollectionUtils.isEmpty(excludeFileType)) {
            queryWrapper.lambda().notIn(BizCertificateApplicationAttachmentEntity::getFileType, excludeFileType);
        }

        if (StringUtil.isNotBlank(pagination.getFileName())) {
            queryWrapper.lambda().like(BizCertificateApplicationAttachmentEntity::getFileName, pagination.getFileName());
        }
        //创建人员
        if (StringUtil.isNotBlank(pagination.getCreatorUserRealName())) {
            queryWrapper.lambda().like(BizCertificateApplicationAttachmentEntity::getCreatorUserRealName, pagination.getCreatorUserRealName());
        }

        queryWrapper.lambda().orderByAsc(BizCertificateApplicationAttachmentEntity::getFileSequence).orderByDesc(BizCertificateApplicationAttachmentEntity::getCreatorTime);

        return baseMapper.selectList(queryWrapper);
    }

    /**
     * Both conditions are passed as flags, so an empty bizIds or fileType simply drops that
     * filter; with both empty the select has no WHERE clause and returns every attachment.
     */
    @Override
    public List<BizCertificateApplicationAttachmentEntity> getBizCertificateApplicationAttachment(List<String> bizIds,String fileType) {
        QueryWrapper<BizCertificateApplicationAttachmentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(!CollectionUtil.isEmpty(bizIds), BizCertificateApplicationAttachmentEntity::getBizId,bizIds);
        queryWrapper.lambda().eq(StringUtil.isNotEmpty(fileType), BizCertificateApplicationAttachmentEntity::getFileType,fileType);
        return baseMapper.selectList(queryWrapper);
    }

    /**
     * Returns every attachment of one application in database order, without sorting; a null or
     * whitespace-only id throws before any query runs.
     */
    @Override
    public List<BizCertificateApplicationAttachmentEntity> queryByApplicationId(String applicationId) throws Exception {
        if(!StringUtils.hasText(applicationId))
            throw new Exception("参数错误！");
        QueryWrapper<BizCertificateApplicationAttachmentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationAttachmentEntity::getBizId, applicationId);
        return baseMapper.selectList(queryWrapper);
    }

    /**
     * Both arguments are required; unlike the searches above, ties on fileSequence are broken by
     * creation time oldest first.
     */
    @Override
    public List<BizCertificateApplicationAttachmentEntity> queryByApplicationIdAndFileType(String applicationId,List<String> fileTypes) throws Exception {
        if(!StringUtils.hasText(applicationId) || CollectionUtils.isEmpty(fileTypes))
            throw new Exception("参数错误！");
        QueryWrapper<BizCertificateApplicationAttachmentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationAttachmentEntity::getBizId, applicationId);
        queryWrapper.lambda().in(BizCertificateApplicationAttachmentEntity::getFileType, fileTypes);

        queryWrapper.lambda().orderByAsc(BizCertificateApplicationAttachmentEntity::getFileSequence).orderByAsc(BizCertificateApplicationAttachmentEntity::getCreatorTime);

        return baseMapper.selectList(queryWrapper);
    }

    /**
     * A null or empty id list throws instead of producing an IN condition with no values.
     */
    @Override
    public List<BizCertificateApplicationAttachmentEntity> queryByApplicationIds(List<String> applicationIds) throws Exception {
        if(CollectionUtil.isEmpty(applicationIds))
            throw new Exception("参数错误！");
        QueryWrapper<BizCertificateApplicationAttachmentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationAttachmentEntity::getBizId, applicationIds);
        return baseMapper.selectList(queryWrapper);
    }

    /**
     * rollbackFor = Exception.class makes checked exceptions roll back as well, since Spring by
     * default rolls back only on unchecked ones.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteByApplicationId(String applicationId) throws Exception {
        if(!StringUtils.hasText(applicationId))
            throw new Exception("参数错误！");

        QueryWrapper<BizCertificateApplicationAttachmentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationAttachmentEntity::getBizId, applicationId);
        // Removes every attachment whose bizId equals the application id.
        this.remove(queryWrapper);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteByApplicationIds(List<String> applicationIds) throws Exception{
        if(CollectionUtils.isEmpty(applicationIds))
            throw new Exception("参数错误！");
        QueryWrapper<BizCertificateApplicationAttachmentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationAttachmentEntity::getBizId, applicationIds);
        this.remove(queryWrapper);
    }

    /**
     * The transform binds each module to bizId, and saveOrUpdateBatch then inserts or updates each
     * entity according to its primary key.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void uploadCertificateApplicationAttachment(List<BizAttachmentModule> bizAttachmentModuleList, String bizId) {
        List<BizCertificateApplicationAttachmentEntity> bizCertificateApplicationAttachmentEntities = BizClassTransformUtil.transformBizAttachmentModuleToBizCertificateApplicationAttachment(bizAttachmentModuleList, bizId);
        this.saveOrUpdateBatch(bizCertificateApplicationAttachmentEntities);
    }

    /**
     * 增加或删除附件
     * @param applicationId
     * @param bizAttachmentModules 增加的数据
     * @param delAttachmentIds 删除数据
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertOrDelAttachment(String applicationId, List<BizAttachmentModule> bizAttachmentModules, List<String> delAttachmentIds) {
        // Additions run before deletions; an attachment id that is both re-sent and listed for
        // deletion ends up deleted.
        if(!CollectionUtils.isEmpty(bizAttachmentModules)) {
            // This is a call on this, so it joins the surrounding transaction and a failure in
            // either step rolls back both.
            uploadCertificateApplicationAttachment(bizAttachmentModules, applicationId);
        }

        if(!CollectionUtils.isEmpty(delAttachmentIds)) {
            // Deletion is by primary key only and is not checked against applicationId.
            this.removeBatchByIds(delAttachmentIds);
        }
    }

    /**
     * Grouping by fileType and selecting only that column yields one map per distinct file type of
     * the application, keyed by the column name; no count column is selected.
     */
    @Override
    public List<Map<String, Object>> countAttachmentType(String applicationId) {
        QueryWrapper<BizCertificateApplicationAttachmentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().groupBy(BizCertificateApplicationAttachmentEntity::getFileType);
        queryWrapper.lambda().eq(BizCertificateApplicationAttachmentEntity::getBizId, applicationId);
        queryWrapper.lambda().select(BizCertificateApplicationAttachmentEntity::getFileType);
        return this.listMaps(queryWrapper);
    }

    /**
     * Counts the attachments of one application whose fileType equals code; zero means that type
     * has not been uploaded.
     */
    @Override
    public Long countByAttachmentCode(String applicationId, String code) {
        QueryWrapper<BizCertificateApplicationAttachmentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationAttachmentEntity::getFileType, code);
        queryWrapper.lambda().eq(BizCertificateApplicationAttachmentEntity::getBizId, applicationId);

        return this.count(queryWrapper);
    }
}
