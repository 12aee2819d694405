/*
 * Maps one row of biz_certificate_of_application through MyBatis-Plus: a certificate recorded
 * against an application, holding its code, category, grade, business type, issue and expiry
 * dates, memo and order number. Lombok @Data generates the accessors.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import jnpf.util.entity.BaseEntity;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 申请的证书
 */
@Data
@ApiModel("BizCertificateOfApplicationEntity")
@TableName("biz_certificate_of_application")
public class BizCertificateOfApplicationEntity extends BaseEntity {
    private static final long serialVersionUID = -97744140001278374L;
    /**
     * Uses the same f_application_id column as the type basic entity, so both can be read for one
     * application.
     */
    @ApiModelProperty("申请数据ID")
    @TableField("f_application_id")
    private String applicationId;

    @ApiModelProperty("证书编号")
    @TableField("f_certificate_code")
    private String certificateCode;

    @ApiModelProperty("资质类别")
    @TableField("f_certificate_type")
    private String certificateType;
    @ApiModelProperty("资质等级")
    @TableField("f_certificate_grade")
    private String certificateGrade;
    @ApiModelProperty("资质业务类型")
    @TableField("f_certificate_business_type")
    private String certificateBusinessType;

    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat( pattern = "yyyy-MM-dd")
    @ApiModelProperty("发证日期")
    @TableField("f_issue_date")
    private Date issueDate;


    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat( pattern = "yyyy-MM-dd")
    @ApiModelProperty("资质有效期至")
    @TableField("f_certificate_validity")
    private Date certificateValidity;

    @ApiModelProperty("备注")
    @TableField("f_memo")
    private String memo;

    /**
     * A primitive int, unlike the boxed Integer sequence in the type basic entity, so it defaults
     * to 0 and can never be null.
     */
    @ApiModelProperty("序号")
    @TableField("f_sequence")
    private int sequence;

}
