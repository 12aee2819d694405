/*
 * Reads, saves and deletes the certificate rows of an application through the MyBatis-Plus base
 * service, filtering on the application id column. The combined save deletes the listed
 * certificate ids, then inserts or updates the given rows, then passes the attachment additions
 * and deletions to the attachment service. All three steps run in one transaction.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateOfApplicationEntity;
import jnpf.application.mapper.BizCertificateOfApplicationMapper;
import jnpf.application.module.BizCertificateOfApplicationModule;
import jnpf.application.service.BizCertificateApplicationAttachmentService;
import jnpf.application.service.BizCertificateOfApplicationService;
import jnpf.basic.module.BizAttachmentModule;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 保密证书
 *
 */
@Service
public class BizCertificateOfApplicationServiceImpl extends ServiceImpl<BizCertificateOfApplicationMapper, BizCertificateOfApplicationEntity> implements BizCertificateOfApplicationService {
    @Resource
    private BizCertificateOfApplicationMapper bizCertificateOfApplicationMapper;
    @Resource
    private BizCertificateApplicationAttachmentService bizCertificateApplicationAttachmentService;

    /**
     * Returns the rows whose application id equals the argument. A null result from list becomes
     * an empty list, so callers can iterate without checking.
     */
    @Override
    public List<BizCertificateOfApplicationEntity> queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateOfApplicationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateOfApplicationEntity::getApplicationId, applicationId);
        List<BizCertificateOfApplicationEntity> list = this.list(queryWrapper);
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }


    /**
     * Rollback on any Exception, including checked ones, means a failure in the attachment step
     * also undoes the earlier certificate deletes and saves.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean insertOrUpdateCertificateByApplicationId(BizCertificateOfApplicationModule bizCertificateOfApplicationModule) {
        // A null module or a blank application id skips all work and returns false. Otherwise the
        // method returns true once every step finishes without throwing.
        if (Objects.nonNull(bizCertificateOfApplicationModule) && StringUtils.hasText(bizCertificateOfApplicationModule.getApplicationId())) {
            String applicationId = bizCertificateOfApplicationModule.getApplicationId();
            //1.1申请程明细
            List<String> delCertificateIds = bizCertificateOfApplicationModule.getDelCertificateIds();
            if (!CollectionUtils.isEmpty(delCertificateIds)) {
                // Deletes run before the save, so a row is removed before the new or changed rows
                // are written.
                this.removeBatchByIds(delCertificateIds);
            }
            List<BizCertificateOfApplicationEntity> bizCertificateOfApplicationEntities = bizCertificateOfApplicationModule.getBizCertificateOfApplicationEntities();
            if (!CollectionUtils.isEmpty(bizCertificateOfApplicationEntities)) {
                // saveOrUpdateBatch inserts entities that have no id or whose id is not found, and
                // updates the rest.
                this.saveOrUpdateBatch(bizCertificateOfApplicationEntities);
            }
            //1.2、删除、插入申请附件信息bizCertificateApplicationAttachmentService
            List<BizAttachmentModule> bizAttachmentModules = bizCertificateOfApplicationModule.getBizAttachmentModules();
            List<String> delAttachmentIds = bizCertificateOfApplicationModule.getDelAttachmentIds();

            // The attachment lists are passed on even when null or empty.
            bizCertificateApplicationAttachmentService.insertOrDelAttachment(applicationId, bizAttachmentModules, delAttachmentIds);

            return true;
        }
        return false;
    }


    /**
     * Removes only this application's certificate rows, not its attachments. A blank id returns
     * false without a query.
     */
    @Override
    public boolean deleteByApplicationId(String applicationId) {
        boolean remove = false;
        if (StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateOfApplicationEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateOfApplicationEntity::getApplicationId, applicationId);
            remove = this.remove(queryWrapper);
        }
        return remove;
    }

    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        // A null or empty list returns false before any query is built.
        if (CollectionUtils.isEmpty(applicationIds)) {
            return false;
        }
        QueryWrapper<BizCertificateOfApplicationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateOfApplicationEntity::getApplicationId, applicationIds);
        boolean remove = this.remove(queryWrapper);

        return remove;
    }

}
