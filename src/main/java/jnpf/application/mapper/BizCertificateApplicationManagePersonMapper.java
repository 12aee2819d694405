package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationManagePersonEntity;

/**
 * 管理人员信息
 */
public interface BizCertificateApplicationManagePersonMapper extends BaseMapper<BizCertificateApplicationManagePersonEntity> {

}
