package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationCultivateEntity;

/**
 * 保密培训情况
 */
public interface BizCertificateApplicationCultivateMapper extends BaseMapper<BizCertificateApplicationCultivateEntity> {

}
