package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationConfidentialityEntity;

/**
 * 保密责任与监督保障信息
 */
public interface BizCertificateApplicationConfidentialityMapper extends BaseMapper<BizCertificateApplicationConfidentialityEntity> {

}
