/*
 * Reads and deletes the intellectual-property supervision record of an application, one expected
 * per application, through the MyBatis-Plus base service. Lookups always return an entity, and
 * deletes ignore blank or empty input.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationSuperviseEntity;
import jnpf.application.mapper.BizCertificateApplicationSuperviseMapper;
import jnpf.application.service.BizCertificateApplicationSuperviseService;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 业务表：平台认定-知识产权监督
 */
@Service
public class BizCertificateApplicationSuperviseServiceImpl extends ServiceImpl<BizCertificateApplicationSuperviseMapper, BizCertificateApplicationSuperviseEntity> implements BizCertificateApplicationSuperviseService {
    @Resource
    private BizCertificateApplicationSuperviseMapper bizCertificateApplicationSuperviseMapper;

    /**
     * Returns the stored record only when exactly one row matches. Zero or several rows give a
     * new, empty entity instead of null.
     */
    @Override
    public BizCertificateApplicationSuperviseEntity queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateApplicationSuperviseEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationSuperviseEntity::getApplicationId,applicationId);
        List<BizCertificateApplicationSuperviseEntity> list = this.list(queryWrapper);
        if (list==null || list.size()!=1) {
            return new BizCertificateApplicationSuperviseEntity();
        }
        return list.get(0);
    }

    /**
     * Skips the query and returns false for a blank id. Otherwise it returns whether any row was
     * removed.
     */
    @Override
    public boolean deleteByApplicationId(String applicationId) {
        boolean remove=false;
        if (StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateApplicationSuperviseEntity> queryWrapper=new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateApplicationSuperviseEntity::getApplicationId,applicationId);
            remove = this.remove(queryWrapper);
        }
        return remove;
    }

    /**
     * A null or empty list returns false. Otherwise it removes every record whose application id
     * is in the list and reports whether any row was deleted.
     */
    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        if (CollectionUtils.isEmpty(applicationIds)) {
            return false;
        }
        QueryWrapper<BizCertificateApplicationSuperviseEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationSuperviseEntity::getApplicationId,applicationIds);
        return this.remove(queryWrapper);
    }
}
