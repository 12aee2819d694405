/*
 * A common phrase as shown in a list, with the sort number the current user has given it plus its
 * creator and creation time.
 */
package jnpf.basic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 常用语（含当前用户的排序号）
 */
@Data
@ApiModel("常用语")
public class BizLanguageInfoVo {

    @ApiModelProperty("主键")
    private String id;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("类型")
    private String type;

    @ApiModelProperty("系统预设标识：1 系统预设 2 用户")
    private Integer systemFlag;

    @ApiModelProperty("序号")
    private Integer sequence;

    @ApiModelProperty("创建人")
    private String creatorUserId;

    @ApiModelProperty("创建时间")
    private Date creatorTime;
}
