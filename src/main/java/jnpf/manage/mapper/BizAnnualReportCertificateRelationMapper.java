package jnpf.manage.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.manage.entity.BizAnnualReportCertificateRelation;

/**
 * 年度自检证书关联表
 */
public interface BizAnnualReportCertificateRelationMapper extends BaseMapper<BizAnnualReportCertificateRelation> {

}
