/*
 * Looks up and deletes the Jg other-basic-information rows of certificate applications through
 * MyBatis-Plus, matching on the applicationId column. The lookup never returns null. The deletes
 * check for blank input before building a condition, and report back through the boolean that
 * remove returns.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationOtherBasicJgEntity;
import jnpf.application.mapper.BizCertificateApplicationOtherBasicJgMapper;
import jnpf.application.service.BizCertificateApplicationOtherBasicJgService;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 证照申请-其他基本信息(Jg) 服务实现类
 * </p>
 *
 */
@Service
public class BizCertificateApplicationOtherBasicJgServiceImpl extends ServiceImpl<BizCertificateApplicationOtherBasicJgMapper, BizCertificateApplicationOtherBasicJgEntity> implements BizCertificateApplicationOtherBasicJgService {

    @Resource
    private BizCertificateApplicationOtherBasicJgMapper bizCertificateApplicationOtherBasicJgMapper;

    /**
     * Returns the row only when exactly one matches. Zero or several matches give a new empty
     * entity rather than null, so three rows for one id produce the same result as none.
     */
    @Override
    public BizCertificateApplicationOtherBasicJgEntity queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateApplicationOtherBasicJgEntity> qwb = new QueryWrapper<>();
        qwb.lambda().eq(BizCertificateApplicationOtherBasicJgEntity::getApplicationId, applicationId);
        List<BizCertificateApplicationOtherBasicJgEntity> list = this.list(qwb);
        if (null != list && 1 == list.size()) {
            return list.get(0);
        }
        return new BizCertificateApplicationOtherBasicJgEntity();
    }

    /**
     * A null, empty or whitespace-only id returns false without a query. Otherwise the result is
     * true when at least one row was removed.
     */
    @Override
    public boolean deleteByApplicationId(String applicationId) {
        boolean flag = false;
        if (StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateApplicationOtherBasicJgEntity> qwb = new QueryWrapper<>();
            qwb.lambda().eq(BizCertificateApplicationOtherBasicJgEntity::getApplicationId, applicationId);
            flag = this.remove(qwb);
        }
        return flag;
    }

    /**
     * A null or empty list returns false, so an IN condition with no values is never built.
     * Otherwise all listed applications' rows go in one delete.
     */
    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        if (CollectionUtils.isEmpty(applicationIds)) {
            return false;
        }
        QueryWrapper<BizCertificateApplicationOtherBasicJgEntity> qwb = new QueryWrapper<>();
        qwb.lambda().in(BizCertificateApplicationOtherBasicJgEntity::getApplicationId, applicationIds);

        return this.remove(qwb);
    }
}
