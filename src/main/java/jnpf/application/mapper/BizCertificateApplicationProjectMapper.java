package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationProjectEntity;

/**
 * 项目情况
 */
public interface BizCertificateApplicationProjectMapper extends BaseMapper<BizCertificateApplicationProjectEntity> {

}
