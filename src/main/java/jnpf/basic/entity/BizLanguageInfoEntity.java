/*
 * Maps a common phrase that can be reused, grouped by type and marked as either system-supplied or
 * user-added.
 */
package jnpf.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

import lombok.Data;

/**
 * 常用语
 */
@Data
@ApiModel("BizLanguageInfoEntity")
@TableName("biz_language_info")
public class BizLanguageInfoEntity extends BaseEntity {

    @ApiModelProperty("内容")
    @TableField("f_content")
    private String content;

    @ApiModelProperty("类型")
    @TableField("f_type")
    private String type;

    /**
     * 1 marks a phrase supplied with the system and 2 marks one a user added.
     */
    @ApiModelProperty("系统预设标识：1 系统预设 2 用户")
    @TableField("f_system_flag")
    private Integer systemFlag;
}
