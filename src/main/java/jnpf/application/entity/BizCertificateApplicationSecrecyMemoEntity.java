/*
 * Stores the secrecy organisation narrative for one qualification application as a row of
 * biz_certificate_application_secrecy_memo, tied to the application by applicationId. Its four
 * free-text fields hold the secrecy organisation, its staff and appointments, the committee or
 * group's key work, and the working body's main work.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

import lombok.Data;

@Data
@TableName("biz_certificate_application_secrecy_memo")
@ApiModel("BizCertificateApplicationSecrecyMemoEntity")
public class BizCertificateApplicationSecrecyMemoEntity extends BaseEntity {
    private static final long serialVersionUID = 258673356369029226L;
    /**
     * 申请数据ID
     */
    @ApiModelProperty("申请数据ID")
    @TableField("f_application_id")
    private String applicationId;
    /**
     * 保密组织机构情况
     */
    @ApiModelProperty("保密组织机构情况")
    @TableField("f_bm_org")
    private String bmOrg;
    /**
     * 保密组织人员、职务、任命等情况
     */
    @ApiModelProperty("保密组织人员、职务、任命等情况")
    @TableField("f_bm_person")
    private String bmPerson;
    /**
     * 保密委员会或保密小组重点工作
     */
    @ApiModelProperty("保密委员会或保密小组重点工作")
    @TableField("f_bm_leader_job")
    private String bmLeaderJob;

    /**
     * 保密工作机构的主要工作
     */
    @ApiModelProperty("保密工作机构的主要工作")
    @TableField("f_bm_org_job")
    private String bmOrgJob;


}
