/*
 * Maps one row of biz_annual_report, an annual qualification self-inspection report, for
 * MyBatis-Plus, with Lombok generating accessors, equals and hashCode, and Swagger annotations
 * describing the fields for the API. Common columns come from BaseEntity. The report holds no
 * certificate id; BizAnnualReportCertificateRelation pairs report ids with certificate ids.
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
 * 资质年度自检报告
 * </p>
 *
 */
@ApiModel(value = "资质年度自检报告",description = "")
@TableName("biz_annual_report")
@Data
public class BizAnnualReport extends BaseEntity {

    /**
     * Fixed serialization id, so a changed field list does not alter it automatically.
     */
    private static final long serialVersionUID = 977154713686731870L;

    @ApiModelProperty(value = "资质类型")
    @TableField("f_Certificate_Type")
    private String certificateType;

    @ApiModelProperty(value = "记录")
    @TableField("F_CONTENT")
    private String content;

    @ApiModelProperty(value = "人员")
    @TableField(" F_PERSON")
    private String person;

    @ApiModelProperty(value = "负责人")
    @TableField("F_MAIN_MANAGER")
    private String mainManager;

    @ApiModelProperty(value = "电话")
    @TableField("F_PERSON_TEL")
    private String personTel;

    @ApiModelProperty(value = "资质等级")
    @TableField("f_Certificate_Grade")
    private String certificateGrade;

    @ApiModelProperty(value = "资质业务类型")
    @TableField("f_Certificate_Business_Type")
    private String certificateBusinessType;

    /**
     * The year is kept as a plain Integer, not a date, for example 2023.
     */
    @ApiModelProperty(value = "年度")
    @TableField("f_Year")
    private Integer year;

    /**
     * Both annotations use a date-only pattern, so form binding and JSON carry no time part.
     */
    @ApiModelProperty(value = "提交时间")
    @TableField("f_Submit_Date")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date submitDate;

}
