package jnpf.manage.service;

import com.baomidou.mybatisplus.extension.service.IService;

import jnpf.manage.entity.BizCertificateChangeDetail;

/**
 * 证书变更
 */
public interface BizCertificateChangeDetailService extends IService<BizCertificateChangeDetail> {

}
