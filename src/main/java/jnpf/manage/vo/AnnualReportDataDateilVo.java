/*
 * Holds one report item's values as a list of strings.
 */
package jnpf.manage.vo;

import java.util.List;

import lombok.Data;

/**
 * 年度自检报告的一项内容
 */
@Data
public class AnnualReportDataDateilVo {

    private List<String> value;
}
