package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationAddressRelationEntity;

/**
 * 申请地址关系表记录
 */
public interface BizCertificateApplicationAddressRelationMapper extends BaseMapper<BizCertificateApplicationAddressRelationEntity> {

}
