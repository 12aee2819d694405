package jnpf.manage.service;

import com.baomidou.mybatisplus.extension.service.IService;

import jnpf.manage.entity.BizCertificateChangeRelation;

/**
 * 证书变更-申请单关联表
 */
public interface BizCertificateChangeRelationService extends IService<BizCertificateChangeRelation> {

}
