/*
 * Maps one row of biz_certificate_application_manage_person to a MyBatis-Plus entity with Lombok
 * accessors, equals, hashCode and toString. A row describes one managing person listed on a
 * certificate application. The person is tied to that application through applicationId, and
 * sequence holds the person's number within the list.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

import lombok.Data;

@Data
@TableName("biz_certificate_application_manage_person")
@ApiModel("BizCertificateApplicationManagePersonEntity")
public class BizCertificateApplicationManagePersonEntity extends BaseEntity {
    private static final long serialVersionUID = 407544040579378418L;
    /**
     * Holds the id of the application record this person belongs to; nothing in this class checks
     * that such a record exists.
     */
    @ApiModelProperty(value = "申请数据ID")
    @TableField(value = "f_application_id")
    private String applicationId;

    @ApiModelProperty(value = "姓名")
    @TableField(value = "f_person_name")
    private String personName;

    @ApiModelProperty(value = "职务")
    @TableField(value = "f_person_job")
    private String personJob;

    @ApiModelProperty(value = "性别")
    @TableField(value = "f_sex")
    private String sex;

    @ApiModelProperty(value = "国籍")
    @TableField(value = "f_nation")
    private String nation;

    @ApiModelProperty(value = "身份证号")
    @TableField(value = "f_id_card")
    private String idCard;

    @ApiModelProperty(value = "涉密等级")
    @TableField(value = "f_sm_grade")
    private String smGrade;

    @ApiModelProperty(value = "最高学历")
    @TableField(value = "f_high_education")
    private String highEducation;

    @ApiModelProperty(value = "电话")
    @TableField(value = "f_person_tel")
    private String personTel;

    @ApiModelProperty(value = "邮箱")
    @TableField(value = "f_person_mailbox")
    private String personMailbox;

    /**
     * A single yes-or-no text value that together covers foreign permanent residence, a long-term
     * foreign residence permit and marriage to a foreign national.
     */
    @ApiModelProperty(value = "有无境外永久居留权、境外长期居留许可、与境外人员婚姻关系;有     无")
    @TableField(value = "f_living_abroad")
    private String livingAbroad;

    /**
     * Declared as a primitive int, so it reads 0 rather than null when it was never set.
     */
    @ApiModelProperty(value = "序号")
    @TableField(value = "f_sequence")
    private int sequence;
}
