package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationOrganizationalEntity;

/**
 * 组织信息
 */
public interface BizCertificateApplicationOrganizationalMapper extends BaseMapper<BizCertificateApplicationOrganizationalEntity> {

}
