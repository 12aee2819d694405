/*
 * Reads and deletes an application's production and business address rows through the MyBatis-Plus
 * generic service, filtering on application id. The lookup returns a list even when nothing
 * matches. The deletions skip the database for a blank id or an empty id list and report false.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationAddressRelationEntity;
import jnpf.application.mapper.BizCertificateApplicationAddressRelationMapper;
import jnpf.application.service.BizCertificateApplicationAddressRelationService;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 申请生产经营地址信息表
 *
 */
@Service
public class BizCertificateApplicationAddressRelationServiceImpl extends ServiceImpl<BizCertificateApplicationAddressRelationMapper, BizCertificateApplicationAddressRelationEntity> implements BizCertificateApplicationAddressRelationService {

    @Resource
    private BizCertificateApplicationAddressRelationMapper bizCertificateApplicationAddressRelationMapper;

    /**
     * An application with no addresses yields an empty list; the null check spares callers their
     * own guard.
     */
    @Override
    public List<BizCertificateApplicationAddressRelationEntity> queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateApplicationAddressRelationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationAddressRelationEntity::getApplicationId, applicationId);
        List<BizCertificateApplicationAddressRelationEntity> list = this.list(queryWrapper);
        if (list == null) list = new ArrayList<>();
        return list;
    }

    /**
     * Returns false without querying when the id is null, empty or whitespace only; otherwise it
     * returns the remove result, which is false when no row matched.
     */
    @Override
    public boolean deleteByApplicationId(String applicationId) {
        boolean remove = false;
        if (StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateApplicationAddressRelationEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateApplicationAddressRelationEntity::getApplicationId, applicationId);
            remove = this.remove(queryWrapper);
        }
        return remove;
    }

    /**
     * Deletes the rows of several applications in one statement through an IN clause; a null or
     * empty list returns false before any query is built.
     */
    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        if(CollectionUtils.isEmpty(applicationIds)){return false;}
        QueryWrapper<BizCertificateApplicationAddressRelationEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationAddressRelationEntity::getApplicationId,applicationIds);
        return this.remove(queryWrapper);
    }
}
