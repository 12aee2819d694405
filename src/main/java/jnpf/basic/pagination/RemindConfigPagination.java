/*
 * Query conditions for reminder-text configuration; unlike the other filters it does not extend
 * Pagination. Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package jnpf.basic.pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel("提示语配置查询条件")
public class RemindConfigPagination {
    @ApiModelProperty(value = "业务类型",example = "资质申请   资质变更  项目备案  人员备案  年度自检报告 主动注销")
    private String bizType;
    @ApiModelProperty("业务数据类型")
    private String bizDataType;
    @ApiModelProperty(value = "资质类型",example = "")
    private List<String> certificateTypes;
    /**
     * Each inner list groups certificate terms, as in the annotated example.
     */
    @ApiModelProperty("资质查询条件([['军工','一级'],['集成','甲级','软件开发']])")
    private List<List<String>> certificateSearchArray;


}
