/*
 * Reads and deletes an application's confidentiality memo, one expected per application, through
 * the MyBatis-Plus base service. A lookup never returns null, and deletes skip blank or empty
 * input.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationSecrecyMemoEntity;
import jnpf.application.mapper.BizCertificateApplicationSecrecyMemoMapper;
import jnpf.application.service.BizCertificateApplicationSecrecyMemoService;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 业务表：平台认定-保密情况说明
 */
@Service
public class BizCertificateApplicationSecrecyMemoServiceImpl extends ServiceImpl<BizCertificateApplicationSecrecyMemoMapper, BizCertificateApplicationSecrecyMemoEntity> implements BizCertificateApplicationSecrecyMemoService {
    @Resource
    private BizCertificateApplicationSecrecyMemoMapper bizCertificateApplicationSecrecyMemoMapper;

    /**
     * Returns the single stored memo. When there are zero rows, or more than one, it returns a new
     * empty entity, so callers cannot tell "none" from "ambiguous".
     */
    @Override
    public BizCertificateApplicationSecrecyMemoEntity queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateApplicationSecrecyMemoEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationSecrecyMemoEntity::getApplicationId,applicationId);
        List<BizCertificateApplicationSecrecyMemoEntity> list = this.list(queryWrapper);
        if (list==null || list.size()!=1) {
            return new BizCertificateApplicationSecrecyMemoEntity();
        }
        return list.get(0);
    }

    /**
     * A blank applicationId removes nothing and returns false. Otherwise it returns whether any
     * row was removed.
     */
    @Override
    public boolean deleteByApplicationId(String applicationId) {
        boolean remove=false;
        if (StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateApplicationSecrecyMemoEntity> queryWrapper=new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateApplicationSecrecyMemoEntity::getApplicationId,applicationId);
            remove = this.remove(queryWrapper);
        }
        return remove;
    }

    /**
     * A null or empty list returns false at once, so no IN query runs without values. Otherwise
     * every memo whose application id is in the list is removed.
     */
    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        if (CollectionUtils.isEmpty(applicationIds)) {
            return false;
        }
        QueryWrapper<BizCertificateApplicationSecrecyMemoEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationSecrecyMemoEntity::getApplicationId,applicationIds);
        return this.remove(queryWrapper);
    }
}
