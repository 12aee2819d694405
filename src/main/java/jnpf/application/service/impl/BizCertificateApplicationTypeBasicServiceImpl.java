/*
 * Reads and deletes the certification-level selections recorded for an application, which may have
 * several rows. They are read in sequence order through the MyBatis-Plus base service, and deletes
 * ignore blank or empty input.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationTypeBasicEntity;
import jnpf.application.mapper.BizCertificateApplicationTypeBasicMapper;
import jnpf.application.service.BizCertificateApplicationTypeBasicService;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 业务表：平台认定-选择认定等级（基础信息）
 */
@Service
public class BizCertificateApplicationTypeBasicServiceImpl extends ServiceImpl<BizCertificateApplicationTypeBasicMapper, BizCertificateApplicationTypeBasicEntity> implements BizCertificateApplicationTypeBasicService {
    @Resource
    private BizCertificateApplicationTypeBasicMapper bizCertificateApplicationTypeBasicMapper;

    /**
     * Returns the rows in ascending sequence order. The list is never null, so callers can iterate
     * it without a check.
     */
    @Override
    public List<BizCertificateApplicationTypeBasicEntity> queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateApplicationTypeBasicEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationTypeBasicEntity::getApplicationId,applicationId);
        queryWrapper.lambda().orderByAsc(BizCertificateApplicationTypeBasicEntity::getSequence);
        List<BizCertificateApplicationTypeBasicEntity> list = this.list(queryWrapper);
        if (list==null) {
            list=new ArrayList<>();
        }
        return list;
    }

    /**
     * Deletes every selection of the given application only when the id has text. Otherwise it
     * returns false without querying.
     */
    @Override
    public boolean deleteByApplicationId(String applicationId) {
        boolean remove=false;
        if (StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateApplicationTypeBasicEntity> queryWrapper=new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateApplicationTypeBasicEntity::getApplicationId,applicationId);
            remove = this.remove(queryWrapper);
        }
        return remove;
    }

    /**
     * An empty or null list short-circuits to false, so no IN condition is built without values.
     * Otherwise it returns whether any row was removed.
     */
    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        if (CollectionUtils.isEmpty(applicationIds)) {
            return false;
        }
        QueryWrapper<BizCertificateApplicationTypeBasicEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationTypeBasicEntity::getApplicationId,applicationIds);
        return this.remove(queryWrapper);
    }
}
