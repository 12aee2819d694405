/*
 * Maps one row of biz_certificate_application_project through MyBatis-Plus: a project listed under
 * a certificate application, found through applicationId and grouped by the type code. Fields
 * cover the project's timing, name, business type, secrecy level and amount. They also cover
 * contract, client, service period, content and completion data, and dates bind and serialize as
 * yyyy-MM-dd strings.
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
import lombok.Getter;
import lombok.Setter;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("biz_certificate_application_project")
@ApiModel("BizCertificateApplicationProjectEntity")
public class BizCertificateApplicationProjectEntity extends BaseEntity {

    /**
     * Keep this value fixed so that earlier serialized instances stay readable.
     */
    private static final long serialVersionUID = 745899044915702806L;

    @TableField("f_application_id")
    @ApiModelProperty(value =  "资质申请数据ID")
    @Getter
    @Setter
    private String  applicationId;

    /**
     * Stored as a code string, not a number: "1" to "5" per the description, so "2" marks a
     * classified project from the last three years. Nothing in this class rejects other values.
     */
    @TableField("f_type")
    @ApiModelProperty(value =  "项目归类;1 主要集成项目  2 近3年涉密项目 3 运行维护的5年内完成项目 4 印制的3年非涉密项目 5印制的3年涉密项目")
    @Getter
    @Setter
    private String  type;

    /**
     * Year and month are separate nullable Integers rather than one date, and month is not
     * range-checked in this class.
     */
    @TableField("f_year")
    @ApiModelProperty(value =  "项目年份")
    @Getter
    @Setter
    private Integer  year;

    @TableField("f_month")
    @ApiModelProperty(value =  "项目月份")
    @Getter
    @Setter
    private Integer  month;

    @TableField("f_name")
    @ApiModelProperty(value =  "项目名称")
    @Getter
    @Setter
    private String  name;


    @TableField("f_business_type")
    @ApiModelProperty(value =  "业务类别")
    @Getter
    @Setter
    private String  businessType;


    @TableField("f_secret_level")
    @ApiModelProperty(value =  "密级")
    @Getter
    @Setter
    private String  secretLevel;


    /**
     * The amount is in units of ten thousand yuan, so 150.5 means 1,505,000 yuan. As a Double,
     * fractional sums can carry binary rounding.
     */
    @TableField("f_money")
    @ApiModelProperty(value =  "项目合同金额或投资总值(万元)")
    @Getter
    @Setter
    private Double  money;

    @TableField("F_CONTRACT_CODE")
    @ApiModelProperty(name =  "合同编号")
    @Getter
    @Setter
    private String  contractCode;

    @TableField("F_CONTRACT_NAME")
    @ApiModelProperty(name =  "合同名称")
    @Getter
    @Setter
    private String  contractName;

    @TableField("F_CLIENT_NAME")
    @ApiModelProperty(name =  "委托方名称")
    @Getter
    @Setter
    private String  clientName;


    /**
     * DateTimeFormat applies when Spring binds request parameters, and JsonFormat applies when
     * Jackson reads or writes JSON. Both must keep the same pattern for a date to round-trip the
     * same way on each path.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    @TableField("F_SIGN_DATE")
    @ApiModelProperty(name =  "合同签订时间")
    @Getter
    @Setter
    private Date signDate;


    @TableField("F_SERVER_YEAR")
    @ApiModelProperty(name =  "服务年限")
    @Getter
    @Setter
    private Integer  serverYear;


    @TableField("F_SERVER_MONTH")
    @ApiModelProperty(name =  "服务月份")
    @Getter
    @Setter
    private Integer  serverMonth;

    @TableField("F_CONTENT")
    @ApiModelProperty(name =  "项目业务内容")
    @Getter
    @Setter
    private String  content;


    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    @TableField("F_COMPLETE_DATE")
    @ApiModelProperty(name =  "项目完成时间")
    @Getter
    @Setter
    private Date completeDate;


    @TableField("f_memo")
    @ApiModelProperty(value =  "备注")
    @Getter
    @Setter
    private String  memo;


    /**
     * Held as a String, unlike money, so the total is not parsed or checked as a number here.
     */
    @TableField("f_income_total")
    @ApiModelProperty(value =  "收入总额")
    @Getter
    @Setter
    private String  incomeTotal;
    
}
