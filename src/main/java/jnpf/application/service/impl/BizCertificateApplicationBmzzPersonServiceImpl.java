/*
 * Reads and removes the rows tied to an application id, using the list and remove methods
 * inherited from MyBatis-Plus ServiceImpl. The read never returns null, and the deletes skip blank
 * ids or empty id lists and return false in that case.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationBmzzPersonEntity;
import jnpf.application.mapper.BizCertificateApplicationBmzzPersonMapper;
import jnpf.application.service.BizCertificateApplicationBmzzPersonService;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BizCertificateApplicationBmzzPersonServiceImpl extends ServiceImpl<BizCertificateApplicationBmzzPersonMapper, BizCertificateApplicationBmzzPersonEntity> implements BizCertificateApplicationBmzzPersonService {

    @Resource
    private BizCertificateApplicationBmzzPersonMapper bizCertificateApplicationBmzzPersonMapper;

    @Override
    public List<BizCertificateApplicationBmzzPersonEntity> queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateApplicationBmzzPersonEntity> queryWrapper = new QueryWrapper<>();
        // No order is set, so rows come back in whatever order the database returns them.
        queryWrapper.lambda().eq(BizCertificateApplicationBmzzPersonEntity::getApplicationId, applicationId);
        List<BizCertificateApplicationBmzzPersonEntity> list = this.list(queryWrapper);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public boolean deleteByApplicationId(String applicationId) {
        boolean remove = false;
        // Null, empty or whitespace-only ids skip the delete and yield false.
        if (StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateApplicationBmzzPersonEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateApplicationBmzzPersonEntity::getApplicationId,applicationId);
            remove = this.remove(queryWrapper);
        }
        return remove;
    }

    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        // A null or empty list returns false without touching the database; otherwise every row
        // whose application id is in the list is removed.
        if (CollectionUtils.isEmpty(applicationIds)) {
            return false;
        }
        QueryWrapper<BizCertificateApplicationBmzzPersonEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationBmzzPersonEntity::getApplicationId, applicationIds);
        return this.remove(queryWrapper);
    }
}
