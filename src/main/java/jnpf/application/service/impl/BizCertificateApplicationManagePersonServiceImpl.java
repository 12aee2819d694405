/*
 * Keeps the person rows of an application and hands its attachment changes to the attachment
 * service. saveOrUpdateDateByApplicationId is the write path: it deletes the application's person
 * rows, saves the passed list under that id, then passes new attachments and ids to delete to
 * insertOrDelAttachment, all in one transaction. The read sorts by sequence and never returns
 * null, and the deletes skip blank ids or empty id lists.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationManagePersonEntity;
import jnpf.application.mapper.BizCertificateApplicationManagePersonMapper;
import jnpf.application.module.BizCertificateApplicationManagePersonModule;
import jnpf.application.service.BizCertificateApplicationAttachmentService;
import jnpf.application.service.BizCertificateApplicationManagePersonService;
import jnpf.basic.module.BizAttachmentModule;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BizCertificateApplicationManagePersonServiceImpl extends ServiceImpl<BizCertificateApplicationManagePersonMapper, BizCertificateApplicationManagePersonEntity> implements BizCertificateApplicationManagePersonService {

    @Resource
    private BizCertificateApplicationManagePersonMapper bizCertificateApplicationManagePersonMapper;

    /**
     * Receives the attachment changes gathered in the module during a save.
     */
    @Resource
    private BizCertificateApplicationAttachmentService bizCertificateApplicationAttachmentService;

    @Override
    public List<BizCertificateApplicationManagePersonEntity> queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateApplicationManagePersonEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationManagePersonEntity::getApplicationId, applicationId);
        // Rows are returned in ascending sequence order.
        queryWrapper.lambda().orderByAsc(BizCertificateApplicationManagePersonEntity::getSequence);
        List<BizCertificateApplicationManagePersonEntity> list = this.list(queryWrapper);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean saveOrUpdateDateByApplicationId(BizCertificateApplicationManagePersonModule bizCertificateApplicationManagePersonModule) {
        // A null module or a blank application id returns false with nothing written; otherwise
        // the method returns true once all steps have run. The transaction rolls back the delete,
        // the save and the attachment call together if any of them throws, checked exceptions
        // included.
        if (bizCertificateApplicationManagePersonModule != null && StringUtils.hasText(bizCertificateApplicationManagePersonModule.getApplicationId())) {
            String applicationId = bizCertificateApplicationManagePersonModule.getApplicationId();
            List<BizCertificateApplicationManagePersonEntity> bizCertificateApplicationManagePersonEntities = bizCertificateApplicationManagePersonModule.getBizCertificateApplicationManagePersonEntities();
            // The delete runs before the save so the passed list replaces the stored one; an empty
            // or null list leaves the application with no person rows.
            this.deleteByApplicationId(applicationId);
            if (!CollectionUtils.isEmpty(bizCertificateApplicationManagePersonEntities)) {
                for (BizCertificateApplicationManagePersonEntity bizCertificateApplicationManagePersonEntity : bizCertificateApplicationManagePersonEntities) {
                    // Each entity is stamped with the module's application id, so entries cannot
                    // land under another application.
                    bizCertificateApplicationManagePersonEntity.setApplicationId(applicationId);
                }
                this.saveOrUpdateBatch(bizCertificateApplicationManagePersonEntities);
            }
            List<BizAttachmentModule> bizAttachmentModules = bizCertificateApplicationManagePersonModule.getBizAttachmentModules();
            List<String> delAttachmentIds = bizCertificateApplicationManagePersonModule.getDelAttachmentIds();
            // Attachments are processed even when the person list is empty.
            bizCertificateApplicationAttachmentService.insertOrDelAttachment(applicationId,bizAttachmentModules,delAttachmentIds);
            return true;
        }
        return false;
    }

    @Override
    public boolean deleteByApplicationId(String applicationId) {
        // Blank ids issue no delete and return false.
        boolean remove = false;
        if (StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateApplicationManagePersonEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateApplicationManagePersonEntity::getApplicationId,applicationId);
            remove = this.remove(queryWrapper);
        }
        return remove;
    }

    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        // A null or empty list returns false without querying.
        if (CollectionUtils.isEmpty(applicationIds)) {
            return false;
        }
        QueryWrapper<BizCertificateApplicationManagePersonEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationManagePersonEntity::getApplicationId, applicationIds);
        return this.remove(queryWrapper);
    }
}
