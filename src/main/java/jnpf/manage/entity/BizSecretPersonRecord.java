/*
 * Entity mapped by MyBatis-Plus to the biz_secret_person_record table, holding one filing's
 * headcount, authorised contact and application date on top of whatever BaseEntity supplies.
 * Lombok @Data generates the accessors, and applicationDate is read from request parameters and
 * written to JSON as yyyy-MM-dd strings.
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
 * 涉密人员备案表
 *
 */

@Data
@TableName("biz_secret_person_record")
@ApiModel(value = "涉密人员备案表", description = "")
public class BizSecretPersonRecord extends BaseEntity  {

    /**
     * Boxed Integer, so an unset count stays null rather than zero.
     */
    @ApiModelProperty(value = "本次备案人数", notes = "")
    @TableField("f_Record_Num")
    private Integer recordNum;

    /**
     * Contact's name, stored in column f_Record_Person.
     */
    @ApiModelProperty(value = "授权联系人", notes = "")
    @TableField("f_Record_Person")
    private String recordPerson;

    /**
     * Phone is kept as a String, so leading zeros and separators survive.
     */
    @ApiModelProperty(value = "授权联系人联系电话", notes = "")
    @TableField("f_Record_Person_Tel")
    private String recordPersonTel;

    /**
     * 申请时间
     */
    @TableField("F_APPLICATION_DATE")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "申请时间", notes = "")
    private Date applicationDate;
}
