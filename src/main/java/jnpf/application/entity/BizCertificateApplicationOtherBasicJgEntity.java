/*
 * Maps one row of biz_certificate_application_other_basic_jg through MyBatis-Plus. Each field
 * holds one free-text section of an application's basic information, such as ownership structure,
 * foreign ties, penalties and management systems, as a String column. Rows tie back to their
 * application through applicationId, and shared columns come from BaseEntity.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
@TableName("biz_certificate_application_other_basic_jg")
@ApiModel("BizCertificateApplicationOtherBasicJgEntity")
public class BizCertificateApplicationOtherBasicJgEntity extends BaseEntity {
    /**
     * Keep this value fixed so that instances serialized earlier can still be read back.
     */
    private static final long serialVersionUID = 248143447681189214L;

    /**
     * Links this row to its application's data by ID string only; no application object is held
     * here.
     */
    @TableField("f_application_id")
    @ApiModelProperty(value =  "申请数据ID")
    @Getter
    @Setter
    private String  applicationId;

    @TableField("f_stock_right")
    @ApiModelProperty(value =  "股权结构信息")
    @Getter
    @Setter
    private String  stockRight;

    @TableField("f_foreign_memo")
    @ApiModelProperty(value =  "外国国籍、境外永久居留权或者长期居留许可及涉外婚姻关系情况")
    @Getter
    @Setter
    private String  foreignMemo;

    @TableField("f_administrative_penalties")
    @ApiModelProperty(value =  "证券监督机构的行政处罚情况")
    @Getter
    @Setter
    private String  administrativePenalties;


    @TableField("F_JW_TZ_MEMO")
    @ApiModelProperty(value =  "境外（含港澳台）控股或直接投资情况")
    @Getter
    @Setter
    private String  jwTzMemo;


    @TableField("F_JGJG_XZCF_MEMO")
    @ApiModelProperty(value =  "保密资格监管机构作出保密行政处罚及开展保密行政监管的情况")
    @Getter
    @Setter
    private String  jgjgXzcfMemo;

    @TableField("f_general_situation")
    @ApiModelProperty(value =  "单位概况")
    @Getter
    @Setter
    private String generalSituation;


    @TableField("f_application_cause")
    @ApiModelProperty(value =  "申请理由")
    @Getter
    @Setter
    private String  applicationCause;


    @TableField("f_system")
    @ApiModelProperty(value =  "基本制度情况")
    @Getter
    @Setter
    private String  system;


    @TableField("f_system_special")
    @ApiModelProperty(value =  "专项制度情况")
    @Getter
    @Setter
    private String  systemSpecial;


    @TableField("f_gk_memo")
    @ApiModelProperty(value =  "归口管理情况")
    @Getter
    @Setter
    private String  gkMemo;

}
