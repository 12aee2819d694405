package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationSuperviseEntity;

/**
 * 保密监督管理情况
 */
public interface BizCertificateApplicationSuperviseMapper extends BaseMapper<BizCertificateApplicationSuperviseEntity> {

}
