package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationBmPersonEntity;

/**
 * 保密委员会或者保密工作领导小组人员情况
 */
public interface BizCertificateApplicationBmPersonMapper extends BaseMapper<BizCertificateApplicationBmPersonEntity> {

}
