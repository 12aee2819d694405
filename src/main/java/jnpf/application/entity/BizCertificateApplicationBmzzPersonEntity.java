/*
 * Maps one listed person of a certificate application onto the
 * biz_certificate_application_bmzz_person table through MyBatis-Plus, with @TableField column
 * bindings and Lombok-generated accessors. Rows join their application through applicationId.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;
import lombok.Data;

@Data
@ApiModel("BizCertificateApplicationBmzzPersonEntity")
@TableName("biz_certificate_application_bmzz_person")
public class BizCertificateApplicationBmzzPersonEntity extends BaseEntity {

    private static final long serialVersionUID = -12118217795971634L;

    @ApiModelProperty("申请数据ID")
    @TableField("f_application_id")
    private String applicationId;

    @ApiModelProperty("姓名")
    @TableField("f_person_name")
    private String personName;

    @ApiModelProperty("性别")
    @TableField("f_sex")
    private String sex;

    /**
     * A boxed Integer, so an unknown age stays null rather than 0.
     */
    @ApiModelProperty("年龄")
    @TableField("f_age")
    private Integer age;

    @ApiModelProperty("职务")
    @TableField("f_person_job")
    private String personJob;

    /**
     * One text column holds both the education level and the major.
     */
    @ApiModelProperty("学历及专业")
    @TableField("f_high_education")
    private String highEducation;

    @ApiModelProperty("保密培训情况")
    @TableField("f_cultivate")
    private String cultivate;

    /**
     * A primitive int, so an unset sequence reads as 0 and is included in every update.
     */
    @ApiModelProperty("序号")
    @TableField("f_sequence")
    private int sequence;

}
