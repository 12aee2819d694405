package jnpf.manage.service;

import com.baomidou.mybatisplus.extension.service.IService;

import jnpf.manage.entity.BizAnnualReportCertificateRelation;

/**
 * 年报-证书关联表
 */
public interface BizAnnualReportCertificateRelationService extends IService<BizAnnualReportCertificateRelation> {

}
