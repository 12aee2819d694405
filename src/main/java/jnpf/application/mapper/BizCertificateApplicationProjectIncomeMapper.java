package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationProjectIncomeEntity;

/**
 * 年营业收入数据表
 */
public interface BizCertificateApplicationProjectIncomeMapper extends BaseMapper<BizCertificateApplicationProjectIncomeEntity> {

}
