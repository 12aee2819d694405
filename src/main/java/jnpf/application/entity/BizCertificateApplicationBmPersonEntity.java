/*
 * Maps one staff member of a certificate application onto the
 * biz_certificate_application_bm_person table through MyBatis-Plus, with columns bound by
 * @TableField and accessors from Lombok's @Data. Rows join their application through
 * applicationId.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;
import lombok.Data;

@Data
@ApiModel("BizCertificateApplicationBmPersonEntity")
@TableName("biz_certificate_application_bm_person")
public class BizCertificateApplicationBmPersonEntity extends BaseEntity {

    private static final long serialVersionUID = 194131814719181485L;

    @ApiModelProperty("申请数据ID")
    @TableField("f_application_id")
    private String applicationId;

    @ApiModelProperty("姓名")
    @TableField("f_person_name")
    private String personName;

    /**
     * Swagger's name attribute overrides the documented property name rather than setting its
     * description, so this Chinese label appears as the name.
     */
    @ApiModelProperty(name = "性别")
    @TableField("F_SEX")
    private String sex;
    @ApiModelProperty("部门")
    @TableField("f_person_dept")
    private String personDept;

    @ApiModelProperty("职务")
    @TableField("f_person_job")
    private String personJob;

    @ApiModelProperty(name = "涉密等级")
    @TableField("F_SM_GRADE")
    private String smGrade;

    @ApiModelProperty("职责分工")
    @TableField("f_job_memo")
    private String jobMemo;

    /**
     * A primitive int defaults to 0 and is never null, so MyBatis-Plus's default not-null update
     * strategy writes it on every update.
     */
    @ApiModelProperty("序号")
    @TableField("f_sequence")
    private int sequence;

    /**
     * Per its description, this holds the appointment document's reference number, not a file
     * name.
     */
    @ApiModelProperty("任命文件文号")
    @TableField("f_file_name")
    private String fileName;

}
