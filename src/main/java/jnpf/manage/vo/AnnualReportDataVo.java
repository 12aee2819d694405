/*
 * Holds the five report parts, each kept as unparsed JSON text.
 */
package jnpf.manage.vo;

import lombok.Data;

/**
 * 年度自检报告内容，每部分为一段JSON文本
 */
@Data
public class AnnualReportDataVo {

    private String one;

    private String two;

    private String three;

    private String four;

    private String five;
}
