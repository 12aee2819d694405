/*
 * Holds one self-check item result for a qualification application as a row of
 * biz_certificate_application_self_check_value, linked to the application by applicationId.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

import lombok.Data;

/**
 * configMemo carries the item's parameter text, sequence orders the items of one application,
 * isValue keeps the result as a string and memo a remark, while the key and common columns come
 * from BaseEntity.
 */
@Data
@TableName("biz_certificate_application_self_check_value")
@ApiModel("BizCertificateApplicationSelfCheckValueEntity")
public class BizCertificateApplicationSelfCheckValueEntity extends BaseEntity {

    private static final long serialVersionUID = -23482224365916343L;
    /**
     * 申请ID
     */
    @ApiModelProperty("申请ID")
    @TableField("f_application_id")
    private String applicationId;
    /**
     * 自查参数信息
     */
    @ApiModelProperty("自查参数信息")
    @TableField("f_config_memo")
    private String configMemo;

    /**
     * 排序号
     */
    @ApiModelProperty("排序号")
    @TableField("f_sequence")
    private Integer sequence;
    /**
     * 自查结果
     */
    @ApiModelProperty("自查结果")

    @TableField("f_is_value")
    private String isValue;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    @TableField("f_memo")
    private String memo;
}
