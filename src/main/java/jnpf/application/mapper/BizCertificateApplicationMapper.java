package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationEntity;

/**
 * 申请
 */
public interface BizCertificateApplicationMapper extends BaseMapper<BizCertificateApplicationEntity> {

}
