/*
 * MyBatis-Plus entity for the biz_remind_config table, holding one prompt rule per business type
 * and data field, optionally narrowed by certificate type, business type and grade. Each rule
 * carries the prompt text shown for that field and an optional value range with a comparison mode.
 * Lombok @Data supplies the accessors, and the common columns are inherited from BaseEntity.
 */
package jnpf.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;
import lombok.Data;

/**
 * 业务提醒配置表实体类
 *
 */
@Data
@ApiModel("BizRemindConfigEntity")
@TableName("biz_remind_config")
public class BizRemindConfigEntity extends BaseEntity {


    private static final long serialVersionUID = 934601337790083816L;

    /**
     * 业务类型;
     * 资质申请
     * 资质变更
     * 项目备案
     * 人员备案
     */
    @ApiModelProperty("业务类型;资质申请 资质变更 项目备案 人员备案")
    @TableField("f_biz_type")
    private String bizType;
    /**
     * 业务数据类型
     */
    @ApiModelProperty("业务数据类型")
    @TableField("f_biz_data_type")
    private String bizDataType;
    /**
     * 字段名
     */
    @ApiModelProperty("字段名")
    @TableField("f_field_name")
    private String fieldName;
    /**
     * 资质类型
     */
    @ApiModelProperty("资质类型")
    @TableField("f_certificate_type")
    private String certificateType;
    /**
     * 资质业务类型
     */
    @ApiModelProperty("资质业务类型")
    @TableField("f_certificate_business_type")
    private String certificateBusinessType;
    /**
     * 资质等级
     */
    @ApiModelProperty("资质等级")
    @TableField("f_certificate_grade")
    private String certificateGrade;
    /**
     * 提示类型;1 示例  2 说明
     */
    @ApiModelProperty("提示类型;1 示例  2 说明")
    @TableField("f_remind_type")
    private String remindType;
    /**
     * 提示内容
     */
    @ApiModelProperty("提示内容")
    @TableField("f_remind_content")
    private String remindContent;
    /**
     * 值域范围
     */
    @ApiModelProperty("值域范围;范围值时，使用逗号隔开存储")
    @TableField("f_value")
    private String value;
    /**
     * 值域比较方式
     */
    @ApiModelProperty("值域比较方式;gt,ge,lt,le,eq,between")
    @TableField("f_value_check_type")
    private String valueCheckType;
}
