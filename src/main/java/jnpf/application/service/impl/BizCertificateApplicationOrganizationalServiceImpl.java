/*
 * Keeps the single organizational record of an application and hands attachment changes to the
 * attachment service. queryByApplicationId returns the stored row only when exactly one exists,
 * otherwise a new blank entity. saveOrUpdateDate uses that read to reuse the stored row's id, so
 * saveOrUpdate overwrites the row rather than adding one, then passes new attachments and ids to
 * delete to insertOrDelAttachment in the same transaction. The deletes remove rows for one id or a
 * list of ids and skip blank or empty input.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationOrganizationalEntity;
import jnpf.application.mapper.BizCertificateApplicationOrganizationalMapper;
import jnpf.application.module.BizCertificateApplicationOrganizationalModule;
import jnpf.application.service.BizCertificateApplicationAttachmentService;
import jnpf.application.service.BizCertificateApplicationOrganizationalService;
import jnpf.basic.module.BizAttachmentModule;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BizCertificateApplicationOrganizationalServiceImpl extends ServiceImpl<BizCertificateApplicationOrganizationalMapper, BizCertificateApplicationOrganizationalEntity> implements BizCertificateApplicationOrganizationalService {

    @Resource
    private BizCertificateApplicationOrganizationalMapper bizCertificateApplicationOrganizationalMapper;
    /**
     * Receives the attachment changes gathered in the module during a save.
     */
    @Resource
    private BizCertificateApplicationAttachmentService bizCertificateApplicationAttachmentService;


    @Override
    public BizCertificateApplicationOrganizationalEntity queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateApplicationOrganizationalEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationOrganizationalEntity::getApplicationId, applicationId);
        List<BizCertificateApplicationOrganizationalEntity> list = this.list(queryWrapper);
        // Zero rows or more than one both give a blank entity and nothing is deleted, so with two
        // stored rows callers see an empty record while both rows stay in the table.
        if (list == null || list.size() != 1) {
            return new BizCertificateApplicationOrganizationalEntity();
        }
        return list.get(0);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveOrUpdateDate(BizCertificateApplicationOrganizationalModule bizCertificateApplicationOrganizationalModule) {
        // A null module or a blank application id returns false with nothing written. The
        // transaction rolls back the entity write and the attachment call together if either
        // throws, checked exceptions included.
        if(bizCertificateApplicationOrganizationalModule != null && StringUtils.hasText(bizCertificateApplicationOrganizationalModule.getApplicationId())){
            String applicationId = bizCertificateApplicationOrganizationalModule.getApplicationId();
            BizCertificateApplicationOrganizationalEntity bizCertificateApplicationOrganizationalEntity = bizCertificateApplicationOrganizationalModule.getBizCertificateApplicationOrganizationalEntity();
            // A null entity skips the record write, but the attachment changes still run.
            if (bizCertificateApplicationOrganizationalEntity != null) {
                // No delete runs first. The application's existing row keeps its id, so
                // saveOrUpdate updates it instead of adding another row.
                BizCertificateApplicationOrganizationalEntity temp = this.queryByApplicationId(applicationId);
                // When the read returned a blank entity, because zero or several rows are stored,
                // the incoming entity keeps whatever id it arrived with.
                if (StringUtils.hasText(temp.getId())) {
                    bizCertificateApplicationOrganizationalEntity.setId(temp.getId());
                }
                // The module's application id overrides any on the entity, keeping the record
                // under this application.
                bizCertificateApplicationOrganizationalEntity.setApplicationId(applicationId);
                this.saveOrUpdate(bizCertificateApplicationOrganizationalEntity);
            }
            List<BizAttachmentModule> bizAttachmentModules = bizCertificateApplicationOrganizationalModule.getBizAttachmentModules();
            List<String> delAttachmentIds = bizCertificateApplicationOrganizationalModule.getDelAttachmentIds();
            bizCertificateApplicationAttachmentService.insertOrDelAttachment(applicationId,bizAttachmentModules,delAttachmentIds);
            return true;
        }
        return false;
    }

    @Override
    public boolean deleteByApplicationId(String applicationId) {
        boolean remove = false;
        // Blank ids issue no delete and return false.
        if (StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateApplicationOrganizationalEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateApplicationOrganizationalEntity::getApplicationId,applicationId);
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
        QueryWrapper<BizCertificateApplicationOrganizationalEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationOrganizationalEntity::getApplicationId, applicationIds);
        return this.remove(queryWrapper);
    }
}
