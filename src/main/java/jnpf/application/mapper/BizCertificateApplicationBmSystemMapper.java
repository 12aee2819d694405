package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationBmSystemEntity;

/**
 * 保密制度建设情况
 */
public interface BizCertificateApplicationBmSystemMapper extends BaseMapper<BizCertificateApplicationBmSystemEntity> {

}
