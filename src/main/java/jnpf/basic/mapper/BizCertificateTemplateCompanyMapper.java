/*
 * MyBatis-Plus mapper for BizCertificateTemplateCompany; every operation is inherited from
 * BaseMapper.
 */
package jnpf.basic.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.basic.entity.BizCertificateTemplateCompany;

public interface BizCertificateTemplateCompanyMapper extends BaseMapper<BizCertificateTemplateCompany> {
}
