/*
 * Carries the filter criteria for a paged query of annual self-inspection reports, on top of the
 * paging fields inherited from Pagination; Lombok's @Data generates the getters and setters.
 */
package jnpf.manage.pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.base.Pagination;
import lombok.Data;

@Data
@ApiModel(value = "年度自检报告分页对象", description = "年度自检报告分页对象")
public class BizAnnualReportPagination extends Pagination {
    @ApiModelProperty("年度")
    private Integer year;

    @ApiModelProperty("创建时间")
    private List<String> creatorTimes;

    /**
     * Nested list in which each inner list is one group of terms, shaped as the annotation's
     * example shows.
     */
    @ApiModelProperty("资质查询条件([['军工','一级'],['集成','甲级','软件开发']])")
    private List<List<String>> certificateSearchArray;

    @ApiModelProperty("创建时间")
    private List<String> submitDates;

    @ApiModelProperty("人员")
    private String person;

    @ApiModelProperty("负责人")
    private String mainManager;

    @ApiModelProperty("电话")
    private String personTel;
}
