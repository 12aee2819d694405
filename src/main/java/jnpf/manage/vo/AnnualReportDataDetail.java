/*
 * Groups eleven section values of type AnnualReportDataDateilVo, fields oneA through oneK, into
 * one object; Lombok's @Data generates every accessor plus equals, hashCode and toString from
 * those fields.
 */
package jnpf.manage.vo;

import lombok.Data;

/**
 * Detail items of an annual self-inspection report, one entry per section.
 */
@Data
public class AnnualReportDataDetail {

    private AnnualReportDataDateilVo oneA;

    private AnnualReportDataDateilVo oneB;

    private AnnualReportDataDateilVo oneC;

    private AnnualReportDataDateilVo oneD;

    private AnnualReportDataDateilVo oneE;

    private AnnualReportDataDateilVo oneF;

    private AnnualReportDataDateilVo oneG;

    private AnnualReportDataDateilVo oneH;

    private AnnualReportDataDateilVo oneI;

    private AnnualReportDataDateilVo oneJ;

    private AnnualReportDataDateilVo oneK;

}
