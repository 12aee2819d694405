/*
 * Reads and removes the rows held under an application id through MyBatis-Plus ServiceImpl. The
 * read sorts its rows and never returns null; the two deletes remove every row for one id or for a
 * list of ids and skip blank or empty input.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationCultivateEntity;
import jnpf.application.mapper.BizCertificateApplicationCultivateMapper;
import jnpf.application.service.BizCertificateApplicationCultivateService;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BizCertificateApplicationCultivateServiceImpl extends ServiceImpl<BizCertificateApplicationCultivateMapper, BizCertificateApplicationCultivateEntity> implements BizCertificateApplicationCultivateService {

    @Resource
    private BizCertificateApplicationCultivateMapper bizCertificateApplicationCultivateMapper;


    @Override
    public List<BizCertificateApplicationCultivateEntity> queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateApplicationCultivateEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationCultivateEntity::getApplicationId, applicationId);
        // Sorting is by person job first, then year, then month, all ascending: two rows with the
        // same job are ordered by year, and rows with the same job and year by month.
        queryWrapper.lambda()
                .orderByAsc(BizCertificateApplicationCultivateEntity::getPersonJob)
                .orderByAsc(BizCertificateApplicationCultivateEntity::getYear)
                .orderByAsc(BizCertificateApplicationCultivateEntity::getMonth);
        List<BizCertificateApplicationCultivateEntity> list = this.list(queryWrapper);
        // A null result becomes an empty list.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public boolean deleteByApplicationId(String applicationId) {
        boolean remove = false;
        // Null, empty or whitespace-only ids issue no delete and return false.
        if (StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateApplicationCultivateEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateApplicationCultivateEntity::getApplicationId,applicationId);
            remove = this.remove(queryWrapper);
        }
        return remove;
    }

    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        // A null or empty list returns false before any query is built.
        if (CollectionUtils.isEmpty(applicationIds)) {
            return false;
        }
        QueryWrapper<BizCertificateApplicationCultivateEntity> queryWrapper = new QueryWrapper<>();
        // The IN condition removes all rows whose application id appears anywhere in the list.
        queryWrapper.lambda().in(BizCertificateApplicationCultivateEntity::getApplicationId, applicationIds);
        return this.remove(queryWrapper);
    }
}
