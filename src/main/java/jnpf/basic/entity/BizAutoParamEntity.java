/*
 * Maps biz_auto_param, a single-row table that holds host details, an administrator account and
 * password, and the authorization state with its licence content.
 */
package jnpf.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

import lombok.Data;

/**
 * 注册参数（单行）
 */
@Data
@ApiModel("BizAutoParamEntity")
@TableName("biz_auto_param")
public class BizAutoParamEntity extends BaseEntity {

    @ApiModelProperty("操作系统")
    @TableField("f_operating_system")
    private String operatingSystem;

    @ApiModelProperty("计算机配置")
    @TableField("f_computer_info")
    private String computerInfo;

    @ApiModelProperty("管理员账号（加密）")
    @TableField("f_account")
    private String account;

    @ApiModelProperty("管理员密码（加密）")
    @TableField("f_password")
    private String password;

    /**
     * A string column in which the value true marks the installation as authorized.
     */
    @ApiModelProperty("授权状态：true 已授权")
    @TableField("f_status")
    private String status;

    @ApiModelProperty("授权文件内容")
    @TableField("f_private_key")
    private String privateKey;
}
