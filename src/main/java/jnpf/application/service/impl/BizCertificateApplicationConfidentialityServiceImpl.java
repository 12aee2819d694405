/*
 * Treats the confidentiality record of an application as a single row looked up by application id,
 * built on MyBatis-Plus ServiceImpl. queryByApplicationId never returns null: it hands back the
 * one stored row, or a new blank entity when there is none or more than one. When it finds more
 * than one it also calls deleteByApplicationId, so a read can remove data. The deletes skip blank
 * ids and empty id lists.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationConfidentialityEntity;
import jnpf.application.mapper.BizCertificateApplicationConfidentialityMapper;
import jnpf.application.service.BizCertificateApplicationConfidentialityService;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BizCertificateApplicationConfidentialityServiceImpl extends ServiceImpl<BizCertificateApplicationConfidentialityMapper, BizCertificateApplicationConfidentialityEntity> implements BizCertificateApplicationConfidentialityService {

    @Resource
    private BizCertificateApplicationConfidentialityMapper bizCertificateApplicationConfidentialityMapper;

    @Override
    public BizCertificateApplicationConfidentialityEntity queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateApplicationConfidentialityEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationConfidentialityEntity::getApplicationId, applicationId);
        List<BizCertificateApplicationConfidentialityEntity> list = this.list(queryWrapper);
        // Zero matches give a blank entity rather than null, so callers can read its fields at
        // once.
        if (list == null || list.size() == 0) {
            return new BizCertificateApplicationConfidentialityEntity();
        }else if (list.size() > 1) {
            // duplicate records are discarded
            this.deleteByApplicationId(applicationId);
            // Example: two rows stored for one id are both deleted and a blank entity is returned,
            // so the next read finds nothing; if the id is blank the delete is skipped but the
            // blank entity is still returned.
            return new BizCertificateApplicationConfidentialityEntity();
        }
        return list.get(0);
    }

    @Override
    public boolean deleteByApplicationId(String applicationId) {
        boolean remove = false;
        // Blank ids skip the delete and return false.
        if (StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateApplicationConfidentialityEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateApplicationConfidentialityEntity::getApplicationId,applicationId);
            remove = this.remove(queryWrapper);
        }
        return remove;
    }

    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        // A null or empty id list returns false without a query.
        if (CollectionUtils.isEmpty(applicationIds)) {
            return false;
        }
        QueryWrapper<BizCertificateApplicationConfidentialityEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationConfidentialityEntity::getApplicationId, applicationIds);
        return this.remove(queryWrapper);
    }
}
