/*
 * Maps biz_certificate_application_bm_system, with one row for each confidentiality rule listed in
 * an application. Each row points back to its application through applicationId and has a name, a
 * note and a sequence number.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

import lombok.Data;

/**
 * 保密制度建设情况（每行一项制度）
 */
@Data
@ApiModel("BizCertificateApplicationBmSystemEntity")
@TableName("biz_certificate_application_bm_system")
public class BizCertificateApplicationBmSystemEntity extends BaseEntity {

    /**
     * Id of the application this rule row belongs to.
     */
    @ApiModelProperty("申请数据ID")
    @TableField("f_application_id")
    private String applicationId;

    @ApiModelProperty("制度名称")
    @TableField("f_name")
    private String name;

    @ApiModelProperty("备注")
    @TableField("f_memo")
    private String memo;

    @ApiModelProperty("序号")
    @TableField("f_sequence")
    private Integer sequence;
}
