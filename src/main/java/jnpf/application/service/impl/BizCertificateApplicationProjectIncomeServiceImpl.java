/*
 * Looks up and deletes project income rows, each linked to both a project and a certificate
 * application, through MyBatis-Plus. The two lookups never return null. Each of the four deletes
 * returns false without a query when its id or id list is blank or empty. Otherwise a delete
 * returns remove's result, which is true when any row was deleted. No method here throws on bad
 * input or declares a transaction.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationProjectIncomeEntity;
import jnpf.application.mapper.BizCertificateApplicationProjectIncomeMapper;
import jnpf.application.service.BizCertificateApplicationProjectIncomeService;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 证照申请-项目收入 服务实现类
 * </p>
 *
 */
@Service
public class BizCertificateApplicationProjectIncomeServiceImpl extends ServiceImpl<BizCertificateApplicationProjectIncomeMapper, BizCertificateApplicationProjectIncomeEntity> implements BizCertificateApplicationProjectIncomeService {

    @Resource
    private BizCertificateApplicationProjectIncomeMapper bizCertificateApplicationProjectIncomeMapper;

    /**
     * The projectId is not checked, so the query runs with whatever value arrives. A null result
     * from list is replaced by a new empty list, so callers can iterate without a null check.
     */
    @Override
    public List<BizCertificateApplicationProjectIncomeEntity> queryByProjectId(String projectId) {
        QueryWrapper<BizCertificateApplicationProjectIncomeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationProjectIncomeEntity::getProjectId, projectId);
        List<BizCertificateApplicationProjectIncomeEntity> list = this.list(queryWrapper);
        if (null == list) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Same contract as the project lookup, matched on applicationId: unchecked input and never a
     * null result.
     */
    @Override
    public List<BizCertificateApplicationProjectIncomeEntity> queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateApplicationProjectIncomeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationProjectIncomeEntity::getApplicationId, applicationId);
        List<BizCertificateApplicationProjectIncomeEntity> list = this.list(queryWrapper);
        if (null == list) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * A null, empty or whitespace-only id gives false without a query. Otherwise it gives true
     * only if at least one income row was removed.
     */
    @Override
    public boolean deleteByApplicationId(String applicationId) {
        boolean flag = false;
        if (StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateApplicationProjectIncomeEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateApplicationProjectIncomeEntity::getApplicationId, applicationId);
            flag = this.remove(queryWrapper);
        }
        return flag;
    }

    /**
     * An empty or null list skips the IN condition entirely and returns false.
     */
    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        boolean flag = false;
        if (!CollectionUtils.isEmpty(applicationIds)) {
            QueryWrapper<BizCertificateApplicationProjectIncomeEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().in(BizCertificateApplicationProjectIncomeEntity::getApplicationId, applicationIds);
            flag = this.remove(queryWrapper);
        }
        return flag;
    }

    /**
     * Deletes every income row of one project. A blank id returns false.
     */
    @Override
    public boolean deleteByProjectId(String projectId) {
        boolean flag = false;
        if (StringUtils.hasText(projectId)) {
            QueryWrapper<BizCertificateApplicationProjectIncomeEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateApplicationProjectIncomeEntity::getProjectId, projectId);
            flag = this.remove(queryWrapper);
        }
        return flag;
    }

    /**
     * Removes income rows for all listed projects in one statement. Empty input returns false.
     */
    @Override
    public boolean deleteByProjectIds(List<String> projectIds) {
        boolean flag = false;
        if (!CollectionUtils.isEmpty(projectIds)) {
            QueryWrapper<BizCertificateApplicationProjectIncomeEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().in(BizCertificateApplicationProjectIncomeEntity::getProjectId, projectIds);
            flag = this.remove(queryWrapper);
        }
        return flag;
    }
}
