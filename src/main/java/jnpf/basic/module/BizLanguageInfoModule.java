/*
 * Request body for adding or changing a common phrase, including its sort number.
 */
package jnpf.basic.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 常用语新增、修改参数
 */
@Data
@ApiModel("常用语参数")
public class BizLanguageInfoModule {

    /**
     * Key of the phrase row being changed.
     */
    @ApiModelProperty("主键")
    private String id;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("类型")
    private String type;

    @ApiModelProperty("序号")
    private Integer sequence;
}
