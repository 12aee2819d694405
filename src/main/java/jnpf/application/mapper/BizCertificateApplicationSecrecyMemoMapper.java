package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationSecrecyMemoEntity;

/**
 * 保密工作情况
 */
public interface BizCertificateApplicationSecrecyMemoMapper extends BaseMapper<BizCertificateApplicationSecrecyMemoEntity> {

}
