/*
 * Maps one row of the biz_certificate_application_project_income table to a MyBatis-Plus entity,
 * linking a qualification application ID and a project ID to one income amount and income date.
 * Lombok @Data generates the getters and setters, and the Swagger annotations describe the fields
 * for the API documentation.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * This class does not extend BaseEntity, so it declares its own f_id key; with ASSIGN_UUID,
 * MyBatis-Plus fills that key with a generated UUID string on insert when it is null.
 */
@Data
@TableName("biz_certificate_application_project_income")
@ApiModel("BizCertificateApplicationProjectIncomeEntity")
public class BizCertificateApplicationProjectIncomeEntity {


    private static final long serialVersionUID = -79952242559685713L;
    /**
     * 主键id
     */
    @TableId(value = "f_id",type = IdType.ASSIGN_UUID)
    private String id;
    /**
     * 资质申请数据ID
     */
    @ApiModelProperty("资质申请数据ID")
    @TableField("f_application_id")
    private String applicationId;
    /**
     *  项目ID
     */
    @ApiModelProperty("项目ID")
    @TableField("f_project_id")
    private String projectId;
    /**
     * 项目收入金额
     */
    @ApiModelProperty("项目收入金额")
    @TableField("f_income_money")
    private Double incomeMoney;
    /**
     * 项目收入时间
     */
    @ApiModelProperty("项目收入时间")
    @TableField("f_income_date")
    private String incomeDate;
}
