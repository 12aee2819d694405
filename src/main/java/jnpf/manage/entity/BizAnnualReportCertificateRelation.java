/*
 * Link table between annual reports and certificates; each row joins one report id to one
 * certificate id.
 */
package jnpf.manage.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 * 资质年度自检报告与资质关联关系表
 * </p>
 *
 */
@ApiModel(value = "资质年度自检报告与资质关联关系表",description = "")
@TableName("biz_annual_report_certificate_relation")
@Data
public class BizAnnualReportCertificateRelation{


    /**
     * Unlike the other entities, this one declares its own key. MyBatis-Plus fills it with a UUID
     * on insert when it is null.
     */
    @TableId(value = "f_id",type = IdType.ASSIGN_UUID)
    @ApiModelProperty(value = "ID")
    private String id;

    @ApiModelProperty(value = "资质ID")
    @TableField("F_CERTIFICATE_ID")
    private String certificateId;

    /**
     * Holds the id of a BizAnnualReport row.
     */
    @ApiModelProperty(value = "年度自检报告ID")
    @TableField("f_Annual_Report_Id")
    private String annualReportId;


}
