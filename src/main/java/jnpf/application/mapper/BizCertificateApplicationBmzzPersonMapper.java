package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationBmzzPersonEntity;

/**
 * 保密资质专职人员情况
 */
public interface BizCertificateApplicationBmzzPersonMapper extends BaseMapper<BizCertificateApplicationBmzzPersonEntity> {

}
