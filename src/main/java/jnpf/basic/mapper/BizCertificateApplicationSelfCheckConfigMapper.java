/*
 * MyBatis-Plus mapper for BizCertificateApplicationSelfCheckConfigEntity; all its database
 * operations come from BaseMapper.
 */
package jnpf.basic.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.basic.entity.BizCertificateApplicationSelfCheckConfigEntity;

public interface BizCertificateApplicationSelfCheckConfigMapper extends BaseMapper<BizCertificateApplicationSelfCheckConfigEntity> {
}
