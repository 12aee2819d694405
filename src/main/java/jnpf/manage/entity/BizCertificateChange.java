/*
 * Maps one row of the biz_certificate_change table through MyBatis-Plus, with Lombok generating
 * the accessors. It records a change request with the contact's name, phone, job title and fax,
 * the changed item and the application date. Unlike the cancellation record, it keeps the
 * certificate code, type, grade and business type in its own columns, and no field is excluded
 * from persistence.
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
 * 资质变更表
 * </p>
 */
@Data
@ApiModel(value = "资质变更表", description = "")
@TableName("biz_certificate_change")
public class BizCertificateChange extends BaseEntity {

    @ApiModelProperty(value = "授权联系人", notes = "")
    @TableField("f_Person")
    private String person;

    @ApiModelProperty(value = "授权联系人联系电话", notes = "")
    @TableField("f_Person_tel")
    private String personTel;

    @ApiModelProperty(value = "联系人职务", notes = "")
    @TableField("f_Person_job")
    private String personJob;

    @ApiModelProperty(value = "传真", notes = "")
    @TableField("F_FAX")
    private String fax;

    @ApiModelProperty(value = "变动项目", notes = "")
    @TableField("f_Change_Project")
    private String changeProject;

    /**
     * Read from request parameters and written to JSON as yyyy-MM-dd, so any time of day is
     * dropped on output.
     */
    @ApiModelProperty(value = "变更申请时间", notes = "")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    @TableField("f_Application_Date")
    private Date applicationDate;

    /**
     * Stored on the change row itself rather than looked up through a certificate ID.
     */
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
}
