package jnpf.manage.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.manage.entity.BizCertificateChangeDetail;

/**
 * 备案记录保密资格申请及保密责任状变更项目
 */
public interface BizCertificateChangeDetailMapper extends BaseMapper<BizCertificateChangeDetail> {

}
