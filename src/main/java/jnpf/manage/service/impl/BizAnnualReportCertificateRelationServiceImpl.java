/*
 * Gives the annual-report-to-certificate relation service only the generic CRUD inherited from
 * MyBatis-Plus ServiceImpl over its mapper, adding no methods.
 */
package jnpf.manage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import jnpf.manage.entity.BizAnnualReportCertificateRelation;
import jnpf.manage.mapper.BizAnnualReportCertificateRelationMapper;
import jnpf.manage.service.BizAnnualReportCertificateRelationService;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so other services can inject it by its interface.
 */
@Service
public class BizAnnualReportCertificateRelationServiceImpl  extends ServiceImpl<BizAnnualReportCertificateRelationMapper, BizAnnualReportCertificateRelation> implements BizAnnualReportCertificateRelationService  {

}
