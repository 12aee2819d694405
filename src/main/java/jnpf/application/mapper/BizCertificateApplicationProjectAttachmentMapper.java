package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizCertificateApplicationProjectAttachmentEntity;

/**
 * 申请表项目附件
 */
public interface BizCertificateApplicationProjectAttachmentMapper extends BaseMapper<BizCertificateApplicationProjectAttachmentEntity> {

}
