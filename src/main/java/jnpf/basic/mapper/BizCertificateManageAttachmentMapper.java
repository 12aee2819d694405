/*
 * MyBatis-Plus mapper for BizCertificateManageAttachment; every operation is inherited from
 * BaseMapper.
 */
package jnpf.basic.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.basic.entity.BizCertificateManageAttachment;

public interface BizCertificateManageAttachmentMapper extends BaseMapper<BizCertificateManageAttachment> {
}
