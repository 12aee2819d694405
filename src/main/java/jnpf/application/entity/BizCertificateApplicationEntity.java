/*
 * Maps one row of the biz_certificate_application table to a MyBatis-Plus entity whose fields bind
 * to the named f_ columns. A row is a qualification-certificate application holding its type,
 * grade, business type, authorised contact and confidentiality officers. Lombok generates the
 * accessors, equals, hashCode and toString.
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
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Because callSuper is false, equality and hashing use only the fields declared here, so two
 * entities with equal own fields are equal even if their inherited BaseEntity fields differ.
 */
@Data
@EqualsAndHashCode(callSuper=false)
@TableName("biz_certificate_application")
@ApiModel("BizCertificateApplicationEntity")
public class BizCertificateApplicationEntity extends BaseEntity {
    private static final long serialVersionUID = -21729569705652663L;

    /**
     * Stored as an integer code: 1 is a new application, 2 a renewal and 3 a major change; nothing
     * in this class restricts the value to those three.
     */
    @ApiModelProperty(value = "申请类型;1 新办  2 延续  3 重大变化")
    @TableField(value = "f_application_type")
    private Integer applicationType;

    @ApiModelProperty(value = "资质类型")
    @TableField(value = "f_certificate_type")
    private String certificateType;

    @ApiModelProperty(value = "资质等级")
    @TableField(value = "f_certificate_grade")
    private String certificateGrade;

    @ApiModelProperty(value = "资质业务类型")
    @TableField(value = "f_certificate_business_type")
    private String certificateBusinessType;

    @ApiModelProperty(value = "密级证明开具单位")
    @TableField(value = "f_application_suggest_company")
    private String applicationSuggestCompany;

    @ApiModelProperty(value = "授权联系人")
    @TableField(value = "f_application_person")
    private String applicationPerson;

    @ApiModelProperty(value = "授权联系人电话")
    @TableField(value = "f_application_person_tel")
    private String applicationPersonTel;

    @ApiModelProperty(value = "授权联系人职务")
    @TableField(value = "f_application_person_job")
    private String applicationPersonJob;

    @ApiModelProperty(value = "申请联系人邮箱")
    @TableField(value = "f_application_person_mailbox")
    private String applicationPersonMailbox;

    @ApiModelProperty(value = "保密总监姓名")
    @TableField(value = "f_bm_zj_name")
    private String bmZjName;

    @ApiModelProperty(value = "保密总监联系电话")
    @TableField(value = "f_bm_zj_tel")
    private String bmZjTel;

    @ApiModelProperty(value = "保密办主任")
    @TableField(value = "f_bm_zr_name")
    private String bmZrName;

    @ApiModelProperty(value = "保密办主任联系电话")
    @TableField(value = "f_bm_zr_tel")
    private String bmZrTel;

    /**
     * Integer code where 1 means the application is in progress and 2 means it was approved.
     */
    @ApiModelProperty(value = "申请状态 1 申请中 2申请通过")
    @TableField(value = "f_status")
    private Integer status;

    /**
     * Both annotations use yyyy-MM-dd, so request parameters and JSON carry only the calendar day
     * and no time of day is parsed or written.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern="yyyy-MM-dd")
    @TableField(value = "f_Application_Date")
    private Date applicationDate;
}
