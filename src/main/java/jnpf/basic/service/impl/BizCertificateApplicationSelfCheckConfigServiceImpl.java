/*
 * Looks up self-check configuration rows for certificate applications and always returns them
 * ordered by ascending sequence. queryAll filters on whichever fields are set in the example
 * entity. queryByApplication matches on the application's certificate type and on its grade, or
 * the grade "all". It also matches the business type, or the business type "all", and returns an
 * empty list whenever the application or any of those three values is missing.
 */
package jnpf.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationEntity;
import jnpf.basic.entity.BizCertificateApplicationSelfCheckConfigEntity;
import jnpf.basic.mapper.BizCertificateApplicationSelfCheckConfigMapper;
import jnpf.basic.service.BizCertificateApplicationSelfCheckConfigService;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 描述:服务实现类
 */
@Service
public class BizCertificateApplicationSelfCheckConfigServiceImpl extends ServiceImpl<BizCertificateApplicationSelfCheckConfigMapper, BizCertificateApplicationSelfCheckConfigEntity> implements BizCertificateApplicationSelfCheckConfigService{

    @Resource
    private BizCertificateApplicationSelfCheckConfigMapper bizCertificateApplicationSelfCheckConfigMapper;

    @Override
    public List<BizCertificateApplicationSelfCheckConfigEntity> queryAll(BizCertificateApplicationSelfCheckConfigEntity bizCertificateApplicationSelfCheckConfigEntity) {
        // Passing the entity into the wrapper makes MyBatis-Plus use each of its non-null fields
        // as an equality condition; a null entity adds no conditions.
        QueryWrapper<BizCertificateApplicationSelfCheckConfigEntity> queryWrapper = new QueryWrapper<>(bizCertificateApplicationSelfCheckConfigEntity);
        queryWrapper.lambda().orderByAsc(BizCertificateApplicationSelfCheckConfigEntity::getSequence);
        return this.list(queryWrapper);
    }

    @Override
    public List<BizCertificateApplicationSelfCheckConfigEntity> queryByApplication(BizCertificateApplicationEntity bizCertificateApplicationEntity) {
        if (bizCertificateApplicationEntity == null) {
            return new ArrayList<>();
        }
        QueryWrapper<BizCertificateApplicationSelfCheckConfigEntity> queryWrapper = new QueryWrapper<>();
        String certificateType = bizCertificateApplicationEntity.getCertificateType();
        String certificateGrade = bizCertificateApplicationEntity.getCertificateGrade();
        String certificateBusinessType = bizCertificateApplicationEntity.getCertificateBusinessType();
        // Without all three values the query would be underspecified, so nothing is returned
        // rather than every row.
        if (!StringUtils.hasText(certificateType) || !StringUtils.hasText(certificateGrade)
            || !StringUtils.hasText(certificateBusinessType)) {
            return new ArrayList<>();
        }
        // Appending ",all" before splitting also matches generic rows, e.g. "renew" becomes
        // ["renew","all"] and "a,b" becomes ["a","b","all"].
        List<String> businessTypes = Arrays.asList((certificateBusinessType+",all").split(","));
        queryWrapper.lambda().eq(BizCertificateApplicationSelfCheckConfigEntity::getCertificateType,certificateType);
        // The nested and(...) keeps the two grade alternatives in their own parentheses, so the OR
        // cannot loosen the type and business-type conditions around it.
        queryWrapper.lambda().and(q -> {
            q.or().eq(BizCertificateApplicationSelfCheckConfigEntity::getCertificateGrade,certificateGrade)
                .or().eq(BizCertificateApplicationSelfCheckConfigEntity::getCertificateGrade,"all");
        });
        queryWrapper.lambda().in(BizCertificateApplicationSelfCheckConfigEntity::getCertificateBusinessType, businessTypes);
        queryWrapper.lambda().orderByAsc(BizCertificateApplicationSelfCheckConfigEntity::getSequence);
        return this.list(queryWrapper);
    }
}
