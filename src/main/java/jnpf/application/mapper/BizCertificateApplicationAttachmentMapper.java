package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationAttachmentEntity;

/**
 * 保密资质申请书附件
 */
public interface BizCertificateApplicationAttachmentMapper extends BaseMapper<BizCertificateApplicationAttachmentEntity> {

}
