package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationOtherBasicJgEntity;

/**
 * 资质申请主数据的其他信息
 */
public interface BizCertificateApplicationOtherBasicJgMapper extends BaseMapper<BizCertificateApplicationOtherBasicJgEntity> {

}
