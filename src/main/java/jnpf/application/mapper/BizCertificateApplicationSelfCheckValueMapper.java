package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationSelfCheckValueEntity;

/**
 * 自查表取值
 */
public interface BizCertificateApplicationSelfCheckValueMapper extends BaseMapper<BizCertificateApplicationSelfCheckValueEntity> {

}
