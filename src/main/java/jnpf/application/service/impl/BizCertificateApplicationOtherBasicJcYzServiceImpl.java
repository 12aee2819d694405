/*
 * Looks up and deletes the JcYz other-basic-information rows of certificate applications through
 * MyBatis-Plus, matching on the applicationId column. The lookup never returns null. The deletes
 * check for blank input before building a condition, and report back through the boolean that
 * remove returns.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationOtherBasicJcYzEntity;
import jnpf.application.mapper.BizCertificateApplicationOtherBasicJcYzMapper;
import jnpf.application.service.BizCertificateApplicationOtherBasicJcYzService;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 证照申请-其他基本信息(JcYz) 服务实现类
 * </p>
 *
 */
@Service
public class BizCertificateApplicationOtherBasicJcYzServiceImpl extends ServiceImpl<BizCertificateApplicationOtherBasicJcYzMapper, BizCertificateApplicationOtherBasicJcYzEntity> implements BizCertificateApplicationOtherBasicJcYzService {

    @Resource
    private BizCertificateApplicationOtherBasicJcYzMapper bizCertificateApplicationOtherBasicJcYzMapper;

    /**
     * Returns the row only when exactly one matches. Both no match and several matches give a new
     * empty entity, so callers cannot tell "none" from "ambiguous"; two rows with the same id, for
     * example, yield an entity with every field unset.
     */
    @Override
    public BizCertificateApplicationOtherBasicJcYzEntity queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateApplicationOtherBasicJcYzEntity> qwb = new QueryWrapper<>();
        qwb.lambda().eq(BizCertificateApplicationOtherBasicJcYzEntity::getApplicationId, applicationId);
        List<BizCertificateApplicationOtherBasicJcYzEntity> list = this.list(qwb);
        if (null != list && 1 == list.size()) {
            return list.get(0);
        }
        return new BizCertificateApplicationOtherBasicJcYzEntity();
    }

    /**
     * A null, empty or whitespace-only id returns false without touching the database. Otherwise
     * the result is true when remove deletes at least one row.
     */
    @Override
    public boolean deleteByApplicationId(String applicationId) {
        boolean flag = false;
        if (StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateApplicationOtherBasicJcYzEntity> qwb = new QueryWrapper<>();
            qwb.lambda().eq(BizCertificateApplicationOtherBasicJcYzEntity::getApplicationId, applicationId);
            flag = this.remove(qwb);
        }
        return flag;
    }

    /**
     * A null or empty list returns false before an IN condition with no values is built. Otherwise
     * one statement removes every row whose applicationId is in the list.
     */
    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        if (CollectionUtils.isEmpty(applicationIds)) {
            return false;
        }
        QueryWrapper<BizCertificateApplicationOtherBasicJcYzEntity> qwb = new QueryWrapper<>();
        qwb.lambda().in(BizCertificateApplicationOtherBasicJcYzEntity::getApplicationId, applicationIds);

        return this.remove(qwb);
    }
}
