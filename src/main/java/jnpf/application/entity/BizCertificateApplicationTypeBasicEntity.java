/*
 * Maps one row of biz_certificate_application_type_basic to an object through MyBatis-Plus, with
 * each field bound to its column by @TableField, and Lombok @Data generating the accessors,
 * equals, hashCode and toString. It holds the staff counts, income, project, premises,
 * business-year and net-asset figures for one business type within an application, joined to that
 * application through applicationId.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

import lombok.Data;

/**
 * 资质申请类型基本信息
 */
@Data
@ApiModel("BizCertificateApplicationTypeBasicEntity")
@TableName("biz_certificate_application_type_basic")
public class BizCertificateApplicationTypeBasicEntity extends BaseEntity {
    private static final long serialVersionUID = 934258067242102990L;
    /**
     * Kept as a String and mapped to the same f_application_id column that the certificate entity
     * uses, so rows from both tables can be found by one application id.
     */
    @ApiModelProperty("申请数据ID")
    @TableField("f_application_id")
    private String applicationId;
    @ApiModelProperty("资质业务类型")
    @TableField("f_business_type")
    private String businessType;

    /**
     * The counts use the boxed Integer type, so any of them can stay null when a value was not
     * entered, rather than turning into 0.
     */
    @ApiModelProperty("人员总数(资质业务相关人员数)")
    @TableField("f_person_num")
    private Integer personNum;
    @ApiModelProperty("涉密人员总数(资质业务相关人员数)")
    @TableField("f_sm_person_num")
    private Integer smPersonNum;
    @ApiModelProperty("在本单位缴纳社保1年以上人员数(资质业务相关人员数)")
    @TableField("f_person_sb_num")
    private Integer personSbNum;
    @ApiModelProperty("高级职称人员总数(资质业务相关人员数)")
    @TableField("f_person_gj_num")
    private Integer personGjNum;
    @ApiModelProperty("高级职称人员在本单位缴纳社保1年以上的人员数量(资质业务相关人员数)")
    @TableField("f_person_gj_sb_num")
    private Integer personGjSbNum;
    @ApiModelProperty("近3年合同收入总额")
    @TableField("f_income_sum")
    private Double incomeSum;
    @ApiModelProperty("单个项目数量")
    @TableField("f_signal_project_num")
    private Integer signalProjectNum;
    @ApiModelProperty("单个项目合同金额")
    @TableField("f_signal_project_money")
    private Double signalProjectMoney;
    /**
     * Stored as free text: the label names owned or leased as the choices, but nothing in this
     * class limits the value to those two.
     */
    @ApiModelProperty("涉密场所产权情况;自有   租赁")
    @TableField("f_sm_production_property")
    private String smProductionProperty;
    @ApiModelProperty("涉密场所租赁年限")
    @TableField("f_sm_year")
    private Integer smYear;
    @ApiModelProperty("涉密场所面积")
    @TableField("f_sm_area")
    private Double smArea;
    @ApiModelProperty("从事相应业务年限")
    @TableField("f_business_year")
    private Integer businessYear;
    @ApiModelProperty("上1年度的净资产")
    @TableField("f_last_year_sum_money")
    private Double lastYearSumMoney;
    /**
     * The only column name here written in upper case; the other columns use lower-case f_ names.
     */
    @ApiModelProperty("排序号")
    @TableField("F_SEQUENCE")
    private Integer sequence;

}
