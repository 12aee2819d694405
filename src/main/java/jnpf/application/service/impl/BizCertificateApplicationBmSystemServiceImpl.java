/*
 * Stores and reads the rows that belong to one application, keyed by its application id, on top of
 * MyBatis-Plus ServiceImpl, which supplies list, remove and saveOrUpdateBatch. Both query methods
 * filter on the application id and never return null. The two delete methods remove every row
 * matching one id or any id in a list, and do nothing for blank or empty input.
 * insertOrUpdateByApplicationId calls deleteByApplicationId before writing, so the stored set is
 * replaced rather than merged.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationBmSystemEntity;
import jnpf.application.mapper.BizCertificateApplicationBmSystemMapper;
import jnpf.application.service.BizCertificateApplicationBmSystemService;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BizCertificateApplicationBmSystemServiceImpl extends ServiceImpl<BizCertificateApplicationBmSystemMapper, BizCertificateApplicationBmSystemEntity> implements BizCertificateApplicationBmSystemService {

    @Resource
    private BizCertificateApplicationBmSystemMapper bizCertificateApplicationBmSystemMapper;

    @Override
    public List<BizCertificateApplicationBmSystemEntity> queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateApplicationBmSystemEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationBmSystemEntity::getApplicationId, applicationId);
        // Rows come back in ascending sequence order, so callers see them in the order that field
        // sets.
        queryWrapper.lambda().orderByAsc(BizCertificateApplicationBmSystemEntity::getSequence);
        List<BizCertificateApplicationBmSystemEntity> list = this.list(queryWrapper);
        // A null result is swapped for an empty list, so callers can iterate without a null check.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public List<BizCertificateApplicationBmSystemEntity> queryByApplicationIds(List<String> applicationIds) {
        // A null or empty id list returns an empty list without querying the database.
        if (CollectionUtils.isEmpty(applicationIds)) {
            return new ArrayList<>();
        }
        QueryWrapper<BizCertificateApplicationBmSystemEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationBmSystemEntity::getApplicationId, applicationIds);
        List<BizCertificateApplicationBmSystemEntity> list = this.list(queryWrapper);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public boolean deleteByApplicationId(String applicationId) {
        boolean remove = false;
        // hasText is false for null, empty or whitespace-only ids, so no delete is issued and the
        // method reports false; a blank id is never used as a delete condition.
        if (StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateApplicationBmSystemEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateApplicationBmSystemEntity::getApplicationId,applicationId);
            remove = this.remove(queryWrapper);
        }
        return remove;
    }

    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        if (CollectionUtils.isEmpty(applicationIds)) {
            return false;
        }
        QueryWrapper<BizCertificateApplicationBmSystemEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationBmSystemEntity::getApplicationId, applicationIds);
        return this.remove(queryWrapper);
    }

    @Override
    public boolean insertOrUpdateByApplicationId(List<BizCertificateApplicationBmSystemEntity> bizCertificateApplicationBmSystemEntities, String applicationId) {
        // Deleting first makes the passed list the whole set: with stored rows A, B, C and a list
        // holding A and D, only A and D remain afterwards; a null or empty list leaves no rows.
        this.deleteByApplicationId(applicationId);
        if (bizCertificateApplicationBmSystemEntities != null && bizCertificateApplicationBmSystemEntities.size() > 0) {
            for (BizCertificateApplicationBmSystemEntity bizCertificateApplicationBmSystemEntity : bizCertificateApplicationBmSystemEntities) {
                // Every entity is stamped with the target application id, overriding any it
                // carried, so all rows land under this application.
                bizCertificateApplicationBmSystemEntity.setApplicationId(applicationId);
            }
            this.saveOrUpdateBatch(bizCertificateApplicationBmSystemEntities);
        }
        // The result is true whether or not anything was deleted or saved.
        return true;
    }
}
