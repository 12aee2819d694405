package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationTypeBasicEntity;

/**
 * 业务类型的基本信息
 */
public interface BizCertificateApplicationTypeBasicMapper extends BaseMapper<BizCertificateApplicationTypeBasicEntity> {

}
