package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateOfApplicationEntity;

/**
 * 资质申请证书
 */
public interface BizCertificateOfApplicationMapper extends BaseMapper<BizCertificateOfApplicationEntity> {

}
