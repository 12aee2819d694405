/*
 * Maps one row of biz_certificate, a qualification certificate record, for MyBatis-Plus, with
 * Lombok accessors and Swagger field descriptions. Common columns come from BaseEntity.
 * Certificates link to annual reports through BizAnnualReportCertificateRelation.
 */
package jnpf.manage.entity;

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
 * <p>
 * 资质证书表
 * </p>
 *
 */
@ApiModel(value = "资质证书表",description = "")
@TableName("biz_certificate")
@Data
public class BizCertificate extends BaseEntity {

    /**
     * Fixed serialization id, so a changed field list does not alter it automatically.
     */
    private static final long serialVersionUID = -48231148079938537L;

    @ApiModelProperty(value = "证书编号")
    @TableField("f_Certificate_Code")
    private String certificateCode;

    @ApiModelProperty(value = "资质类别")
    @TableField("f_Certificate_Type")
    private String certificateType;

    @ApiModelProperty(value = "资质等级")
    @TableField("f_Certificate_Grade")
    private String certificateGrade;

    @ApiModelProperty(value = "资质业务类型")
    @TableField("f_Certificate_Business_Type")
    private String certificateBusinessType;

    /**
     * Validity end date. Like the other date fields, it uses a date-only pattern for form binding
     * and JSON.
     */
    @ApiModelProperty(value = " 资质有效期至")
    @TableField("f_Certificate_Validity")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date certificateValidity;

    @ApiModelProperty(value = " 资质发证日期")
    @TableField("f_Issue_Date")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date issueDate;

    @ApiModelProperty(value = "资质适用地域")
    @TableField("f_Certificate_Region")
    private String certificateRegion;

    @ApiModelProperty(value = "发证单位")
    @TableField("f_Issued_By")
    private String issuedBy;

    /**
     * The documented values are 1 for valid and 2 for invalid. Nothing in this class restricts the
     * field to those two values.
     */
    @ApiModelProperty(value = "资质状态;1 正常，2 失效")
    @TableField("f_Status")
    private Integer status;

    /**
     * The documented reason codes are 1 to 5, but the column is a String, so the codes are stored
     * as text, for example "1" for expired.
     */
    @ApiModelProperty(value = " 资质失效原因;1 资质过期，2 资质注销，3 资质撤销，4 资质吊销，5 重大变化")
    @TableField("f_Failure_Reason")
    private String failureReason;

    /**
     * The date the certificate became invalid, which goes with status 2 and failureReason.
     */
    @ApiModelProperty(value = "资质失效时间")
    @TableField("f_Cancellation_Date")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date cancellationDate;

    /**
     * An Integer flag for deleted data. No accepted values are declared in this class.
     */
    @ApiModelProperty(value = "数据删除标识")
    @TableField("F_DELETE_FLAG")
    private Integer deleteFlag;


}
