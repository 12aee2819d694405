/*
 * Stores attachment rows that tie files to a certificate application (applicationId) and to a
 * project, whose id is kept in the bizId column. It offers a filtered listing that can page or
 * return everything, and batch lookups by project or application ids. Uploads convert attachment
 * modules to entities with BizClassTransformUtil and then save or update them in a batch. Deletes
 * work by application or project id. Every write method runs in a transaction that rolls back on
 * any Exception. Blank input affects each method group differently: lookups return empty lists,
 * deletes throw a parameter-error Exception, and uploads do nothing.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationProjectAttachmentEntity;
import jnpf.application.mapper.BizCertificateApplicationProjectAttachmentMapper;
import jnpf.application.pagination.BizCertificateApplicationProjectAttachmentPagination;
import jnpf.application.service.BizCertificateApplicationProjectAttachmentService;
import jnpf.basic.module.BizAttachmentModule;
import jnpf.basic.util.BizClassTransformUtil;
import jnpf.util.StringUtil;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 证照申请-项目附件 服务实现类
 * </p>
 *
 */
@Service
public class BizCertificateApplicationProjectAttachmentServiceImpl extends ServiceImpl<BizCertificateApplicationProjectAttachmentMapper, BizCertificateApplicationProjectAttachmentEntity> implements BizCertificateApplicationProjectAttachmentService {

    @Resource
    private BizCertificateApplicationProjectAttachmentMapper bizCertificateApplicationProjectAttachmentMapper;

    /**
     * Each non-blank filter on the pagination object adds one condition, and the conditions are
     * joined with AND, so an all-blank pagination matches every attachment. With type null, the
     * sorted rows are paged, and the records and total are handed to pagination.setData, whose
     * result is returned.
     */
    @Override
    public List<BizCertificateApplicationProjectAttachmentEntity> sliceQueryBizCertificateApplicationAttachment(BizCertificateApplicationProjectAttachmentPagination pagination, Integer type) {
        QueryWrapper<BizCertificateApplicationProjectAttachmentEntity> queryWrapper = new QueryWrapper<>();

        if (StringUtil.isNotBlank(pagination.getApplicationId())) {
            queryWrapper.lambda().eq(BizCertificateApplicationProjectAttachmentEntity::getApplicationId, pagination.getApplicationId());
        }
        if (StringUtil.isNotBlank(pagination.getBizId())) {
            queryWrapper.lambda().eq(BizCertificateApplicationProjectAttachmentEntity::getBizId, pagination.getBizId());
        }
        if (StringUtil.isNotBlank(pagination.getFileType())) {
            queryWrapper.lambda().eq(BizCertificateApplicationProjectAttachmentEntity::getFileType, pagination.getFileType());
        }
        // File name is a contains-style LIKE match, while the id and fileType filters require
        // exact equality.
        if (StringUtil.isNotBlank(pagination.getFileName())) {
            queryWrapper.lambda().like(BizCertificateApplicationProjectAttachmentEntity::getFileName, pagination.getFileName());
        }
        // Highest fileSequence first; rows with the same sequence are ordered newest creatorTime
        // first.
        queryWrapper.lambda().orderByDesc(BizCertificateApplicationProjectAttachmentEntity::getFileSequence).orderByDesc(BizCertificateApplicationProjectAttachmentEntity::getCreatorTime);

        // a non-null type returns the full list without paging
        if (type != null) {
            return this.baseMapper.selectList(queryWrapper);
        }
        // Page numbers come straight from the pagination object. For example, currentPage 2 with
        // pageSize 10 asks for the eleventh to twentieth rows in the order above.
        Page<BizCertificateApplicationProjectAttachmentEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
        IPage<BizCertificateApplicationProjectAttachmentEntity> iPage = this.page(page, queryWrapper);

        return pagination.setData(iPage.getRecords(), iPage.getTotal());
    }

    /**
     * An empty or null list returns a new empty list before an IN with no values can be built. The
     * ids are matched against bizId, which holds the project id.
     */
    @Override
    public List<BizCertificateApplicationProjectAttachmentEntity> getBizCertificateApplicationProjectAttachment(List<String> projectIds, String fileType) {
        if (CollectionUtils.isEmpty(projectIds)) {
            return new ArrayList<>();
        }

        QueryWrapper<BizCertificateApplicationProjectAttachmentEntity> qw = new QueryWrapper<>();
        qw.lambda().in(BizCertificateApplicationProjectAttachmentEntity::getBizId, projectIds);
        // The condition flag adds the fileType equality only for a non-empty fileType, so null or
        // "" returns attachments of every type.
        qw.lambda().eq(StringUtil.isNotEmpty(fileType), BizCertificateApplicationProjectAttachmentEntity::getFileType, fileType);
        return this.baseMapper.selectList(qw);
    }

    /**
     * The same lookup as the project variant, but matched on applicationId. Empty input likewise
     * yields a new empty list, and an empty fileType leaves the type unfiltered.
     */
    @Override
    public List<BizCertificateApplicationProjectAttachmentEntity> getBizCertificateApplicationProjectAttachmentByApplicationId(List<String> applicationIds, String fileType) {
        if (CollectionUtils.isEmpty(applicationIds)) {
            return new ArrayList<>();
        }

        QueryWrapper<BizCertificateApplicationProjectAttachmentEntity> qw = new QueryWrapper<>();
        qw.lambda().in(BizCertificateApplicationProjectAttachmentEntity::getApplicationId, applicationIds);
        qw.lambda().eq(StringUtil.isNotEmpty(fileType), BizCertificateApplicationProjectAttachmentEntity::getFileType, fileType);
        return this.baseMapper.selectList(qw);
    }

    /**
     * Runs only when the module list is non-empty and both ids have text. If any is missing, the
     * call silently does nothing and raises no error. The converted entities are inserted or
     * updated in one batch.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void uploadCertificateApplicationProjectAttachment(List<BizAttachmentModule> bizAttachmentModuleList, String projectId, String applicationId) {
        if (!CollectionUtils.isEmpty(bizAttachmentModuleList) && StringUtils.hasText(projectId) && StringUtils.hasText(applicationId)) {
            List<BizCertificateApplicationProjectAttachmentEntity> list =
                    BizClassTransformUtil.transformBizAttachmentModuleToBizCertificateApplicationProjectAttachment(bizAttachmentModuleList, projectId, applicationId);
            this.saveOrUpdateBatch(list);
        }
    }

    /**
     * Saves or updates the given modules first, under the same three-way guard as the upload, and
     * then removes the rows named in delAttachmentIds. The delete runs last, so an id present in
     * both ends up deleted. Both steps share one transaction, so a failing delete also undoes the
     * save.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertOrDelProjectAttachment(String applicationId, String projectId, List<BizAttachmentModule> bizAttachmentModules, List<String> delAttachmentIds) {
        if (!CollectionUtils.isEmpty(bizAttachmentModules) && StringUtils.hasText(projectId) && StringUtils.hasText(applicationId)) {
            List<BizCertificateApplicationProjectAttachmentEntity> list =
                    BizClassTransformUtil.transformBizAttachmentModuleToBizCertificateApplicationProjectAttachment(bizAttachmentModules, projectId, applicationId);
            this.saveOrUpdateBatch(list);
        }

        if (!CollectionUtils.isEmpty(delAttachmentIds)) {
            this.removeBatchByIds(delAttachmentIds);
        }
    }

    /**
     * A blank id throws a checked Exception with a parameter-error message instead of returning an
     * empty list. Otherwise it returns every attachment of that application, unsorted.
     */
    @Override
    public List<BizCertificateApplicationProjectAttachmentEntity> queryByApplicationId(String applicationId) throws Exception {
        if (!StringUtils.hasText(applicationId)) {
            throw new Exception("参数错误！");
        }

        QueryWrapper<BizCertificateApplicationProjectAttachmentEntity> qw = new QueryWrapper<>();
        qw.lambda().eq(BizCertificateApplicationProjectAttachmentEntity::getApplicationId, applicationId);

        return bizCertificateApplicationProjectAttachmentMapper.selectList(qw);
    }

    /**
     * A blank id throws before any delete. The boolean from remove is discarded, so an application
     * with no attachments completes without error.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteByApplicationId(String applicationId) throws Exception {
        if (!StringUtils.hasText(applicationId)) {
            throw new Exception("参数错误！");
        }

        QueryWrapper<BizCertificateApplicationProjectAttachmentEntity> qw = new QueryWrapper<>();
        qw.lambda().eq(BizCertificateApplicationProjectAttachmentEntity::getApplicationId, applicationId);

        this.remove(qw);
    }

    /**
     * A null or empty list throws, so an IN condition with no values is never sent. Otherwise one
     * statement removes every listed application's attachments.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteByApplicationIds(List<String> applicationIds) throws Exception {
        if (CollectionUtils.isEmpty(applicationIds)) {
            throw new Exception("参数错误！");
        }

        QueryWrapper<BizCertificateApplicationProjectAttachmentEntity> qw = new QueryWrapper<>();
        qw.lambda().in(BizCertificateApplicationProjectAttachmentEntity::getApplicationId, applicationIds);

        this.remove(qw);
    }

    /**
     * Deletes by the bizId column, where the project id is stored. A blank id throws, and zero
     * matching rows is not an error.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteByProjectId(String projectId) throws Exception {
        if (!StringUtils.hasText(projectId)) {
            throw new Exception("参数错误！");
        }

        QueryWrapper<BizCertificateApplicationProjectAttachmentEntity> qw = new QueryWrapper<>();
        qw.lambda().eq(BizCertificateApplicationProjectAttachmentEntity::getBizId, projectId);

        this.remove(qw);
    }

    /**
     * Removes all attachments of the listed projects through bizId. An empty or null list throws
     * the parameter-error Exception.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteByProjectIds(List<String> projectIds) throws Exception {
        if (CollectionUtils.isEmpty(projectIds)) {
            throw new Exception("参数错误！");
        }

        QueryWrapper<BizCertificateApplicationProjectAttachmentEntity> qw = new QueryWrapper<>();
        qw.lambda().in(BizCertificateApplicationProjectAttachmentEntity::getBizId, projectIds);

        this.remove(qw);
    }
}
