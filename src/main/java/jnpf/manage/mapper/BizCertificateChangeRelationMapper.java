package jnpf.manage.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.manage.entity.BizCertificateChangeRelation;

/**
 * 资质变更记录关联表
 */
public interface BizCertificateChangeRelationMapper extends BaseMapper<BizCertificateChangeRelation> {

}
