/*
 * Loads and saves self-check scores for a certification application. When an application has no
 * stored scores yet, a default score list is built from the self-check configuration chosen for
 * that application. That default list is not saved, and insertCheckValueBatch is what later saves
 * or updates the rows. Delete methods remove the scores by application id.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationEntity;
import jnpf.application.entity.BizCertificateApplicationSelfCheckValueEntity;
import jnpf.application.mapper.BizCertificateApplicationSelfCheckValueMapper;
import jnpf.application.service.BizCertificateApplicationSelfCheckValueService;
import jnpf.application.service.BizCertificateApplicationService;
import jnpf.basic.entity.BizCertificateApplicationSelfCheckConfigEntity;
import jnpf.basic.service.BizCertificateApplicationSelfCheckConfigService;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 平台认定-申报自查打分
 */
@Service
public class BizCertificateApplicationSelfCheckValueServiceImpl extends ServiceImpl<BizCertificateApplicationSelfCheckValueMapper, BizCertificateApplicationSelfCheckValueEntity> implements BizCertificateApplicationSelfCheckValueService {
    @Resource
    private BizCertificateApplicationSelfCheckValueMapper bizCertificateApplicationSelfCheckValueMapper;
    @Resource
    private BizCertificateApplicationSelfCheckConfigService bizCertificateApplicationSelfCheckConfigService;
    @Resource
    private BizCertificateApplicationService bizCertificateApplicationService;

    /**
     * Never returns null. A blank id gives an empty list with no query.
     */
    @Override
    public List<BizCertificateApplicationSelfCheckValueEntity> queryByApplicationId(String applicationId) {
        List<BizCertificateApplicationSelfCheckValueEntity> list=new ArrayList<>();
        if (!StringUtils.hasText(applicationId)) {
            return list;
        }
        QueryWrapper<BizCertificateApplicationSelfCheckValueEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationSelfCheckValueEntity::getApplicationId,applicationId);
        // Stored rows come back in ascending sequence order. Default rows keep the order of the
        // configuration service's result and copy its sequence values.
        queryWrapper.lambda().orderByAsc(BizCertificateApplicationSelfCheckValueEntity::getSequence);
        list = this.list(queryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            // no stored values yet: build defaults from the self-check configuration
            BizCertificateApplicationEntity bizCertificateApplicationEntity = bizCertificateApplicationService.getById(applicationId);
            List<BizCertificateApplicationSelfCheckConfigEntity> bizCertificateApplicationSelfCheckConfigEntities = bizCertificateApplicationSelfCheckConfigService.queryByApplication(bizCertificateApplicationEntity);
            // With no stored scores and no matching configuration, the empty list is returned.
            if (CollectionUtils.isEmpty(bizCertificateApplicationSelfCheckConfigEntities)) {
                return list;
            }
            // Each default row carries only the application id, the configuration memo and the
            // sequence. It has no id and no score, and it is not saved here.
            for (BizCertificateApplicationSelfCheckConfigEntity bizCertificateApplicationSelfCheckConfigEntity : bizCertificateApplicationSelfCheckConfigEntities) {
                BizCertificateApplicationSelfCheckValueEntity bizCertificateApplicationSelfCheckValueEntity = new BizCertificateApplicationSelfCheckValueEntity();
                bizCertificateApplicationSelfCheckValueEntity.setApplicationId(applicationId);
                bizCertificateApplicationSelfCheckValueEntity.setConfigMemo(bizCertificateApplicationSelfCheckConfigEntity.getConfigMemo());
                bizCertificateApplicationSelfCheckValueEntity.setSequence(bizCertificateApplicationSelfCheckConfigEntity.getSequence());
                list.add(bizCertificateApplicationSelfCheckValueEntity);
            }
        }
        return list;
    }

    /**
     * A null or empty batch returns false without touching the database. Otherwise
     * saveOrUpdateBatch decides, row by row, whether to insert or update.
     */
    @Override
    public boolean insertCheckValueBatch(List<BizCertificateApplicationSelfCheckValueEntity> bizCertificateApplicationSelfCheckValueEntities) {
        if (CollectionUtils.isEmpty(bizCertificateApplicationSelfCheckValueEntities)) {
            return false;
        }
        return this.saveOrUpdateBatch(bizCertificateApplicationSelfCheckValueEntities);
    }

    /**
     * Returns false for a blank id. Otherwise it returns whether any score row was removed.
     */
    @Override
    public boolean deleteByApplicationId(String applicationId) {
        if (!StringUtils.hasText(applicationId)) {
            return false;
        }
        QueryWrapper<BizCertificateApplicationSelfCheckValueEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationSelfCheckValueEntity::getApplicationId,applicationId);
        return this.remove(queryWrapper);
    }

    /**
     * An empty list returns false before building an IN condition, so a call with no ids never
     * deletes scores.
     */
    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        if (CollectionUtils.isEmpty(applicationIds)) {
            return false;
        }
        QueryWrapper<BizCertificateApplicationSelfCheckValueEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationSelfCheckValueEntity::getApplicationId,applicationIds);
        return this.remove(queryWrapper);
    }
}
