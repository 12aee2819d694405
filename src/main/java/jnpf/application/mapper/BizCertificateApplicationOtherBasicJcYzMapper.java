package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationOtherBasicJcYzEntity;

/**
 * 集成、印制资质主数据的其他信息
 */
public interface BizCertificateApplicationOtherBasicJcYzMapper extends BaseMapper<BizCertificateApplicationOtherBasicJcYzEntity> {

}
