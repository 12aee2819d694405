/*
 * Filters for listing common phrases by type and content, with paging from Pagination.
 */
package jnpf.basic.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.base.Pagination;
import lombok.Data;

/**
 * 常用语查询条件
 */
@Data
@ApiModel("常用语查询条件")
public class BizLanguageInfoPagination extends Pagination {

    @ApiModelProperty("类型")
    private String type;

    @ApiModelProperty("内容")
    private String content;
}
