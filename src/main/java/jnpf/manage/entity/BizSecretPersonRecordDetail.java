/*
 * Holds one detail row of a secret-involved personnel filing and maps it to table
 * biz_secret_person_record_detail through MyBatis-Plus, one field per F_ column. Lombok @Data
 * generates the accessors, equals and hashCode, and common columns come from SupperEntity. Most
 * values are kept as free strings with no check in this class. The two date columns and
 * applicationDate read and write as yyyy-MM-dd. The last two fields have no column and exist only
 * in memory and JSON.
 */
package jnpf.manage.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import jnpf.util.entity.SupperEntity;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * <p>
 * 涉密人员备案明细表(涉密人员信息变动表)
 * </p>
 *
 */
@Data
@TableName("biz_secret_person_record_detail")
@ApiModel(value = "涉密人员备案明细表(涉密人员信息变动表)", description = "")
public class BizSecretPersonRecordDetail extends SupperEntity {

    /**
     * Ties this detail row to its parent filing record by ID, so a filing can own several rows.
     */
    @ApiModelProperty(name="涉密人员备案ID",notes="")
    @TableField(value = "F_RECORD_ID")
    private String recordId;
    /**
     * Per the notes, holds either the secret-person filing type or the declassified-person filing
     * type, stored as plain text.
     */
    @ApiModelProperty(name="类型",notes="涉密人员备案    脱密人员备案")
    @TableField(value = "F_BIZ_TYPE")
    private String bizType;
    /**
     * The reason code is stored as the string "1" for a new person or "2" for a change, not as a
     * number.
     */
    @ApiModelProperty(name="涉密人员备案原因",notes="1 新增涉密人员 2 涉密人员变动")
    @TableField(value = "F_RECORD_REASON_TYPE")
    private String recordReasonType;
    @ApiModelProperty(name="姓名",notes="")
    @TableField(value = "F_NAME")
    private String name;
    @ApiModelProperty(name="性别",notes="")
    @TableField(value = "F_SEX")
    private String sex;
    @ApiModelProperty(name="身份证号",notes="")
    @TableField(value = "F_ID_CARD")
    private String idCard;
    @ApiModelProperty(name="政治面貌",notes="")
    @TableField(value = "F_POLITICAL_OUTLOOK")
    private String politicalOutlook;
    @ApiModelProperty(name="部门",notes="")
    @TableField(value = "F_DEPT")
    private String dept;
    @ApiModelProperty(name="涉密岗位",notes="")
    @TableField(value = "F_SM_POST")
    private String smPost;
    @ApiModelProperty(name="涉密等级",notes="")
    @TableField(value = "F_SM_GRADE")
    private String smGrade;
    @ApiModelProperty(name="最高学历",notes="")
    @TableField(value = "F_HIGH_EDUCATION")
    private String highEducation;
    @ApiModelProperty(name="职务",notes="")
    @TableField(value = "F_POST")
    private String post;
    @ApiModelProperty(name="职级",notes="")
    @TableField(value = "F_RANK")
    private String rank;
    @ApiModelProperty(name="级别职称",notes="")
    @TableField(value = "F_LEVEL_TITLE")
    private String levelTitle;
    @ApiModelProperty(name="身份类型",notes="")
    @TableField(value = "F_PERSON_TYPE")
    private String personType;
    @ApiModelProperty(name="用人形式",notes="")
    @TableField(value = "F_USE_TYPE")
    private String useType;
    /**
     * Unlike the declassification dates below, this start date is a String, so no date pattern is
     * applied or checked.
     */
    @ApiModelProperty(name="上岗时间",notes="")
    @TableField(value = "F_WORK_DATE")
    private String workDate;
    @ApiModelProperty(name="户籍地址",notes="")
    @TableField(value = "F_ADDRESS")
    private String address;
    @ApiModelProperty(name="出入境备案情况",notes="")
    @TableField(value = "F_ENTRY_LEAVE")
    private String entryLeave;
    /**
     * Like the other yes/no flags, this stores a literal yes or no string rather than a boolean.
     */
    @ApiModelProperty(name="是否统一保管出入境证件",notes="是  否")
    @TableField(value = "F_PAPER_FLAG")
    private String paperFlag;
    @ApiModelProperty(name="是否审查",notes="是  否")
    @TableField(value = "F_CHECK_FLAG")
    private String checkFlag;
    @ApiModelProperty(name="脱密起始时间",notes="")
    @TableField(value = "F_TM_START_DATE")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private java.util.Date tmStartDate;
    @ApiModelProperty(name="脱密截止时间",notes="")
    @TableField(value = "F_TM_END_DATE")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private java.util.Date tmEndDate;
    @ApiModelProperty(name="是否委托管理",notes="是  否")
    @TableField(value = "F_WT_GL")
    private String wtGl;
    @ApiModelProperty(name="离职离岗类型",notes="")
    @TableField(value = "F_LEAVE_TYPE")
    private String leaveType;
    @ApiModelProperty(name="去向单位",notes="")
    @TableField(value = "F_LEAVE_WHERE")
    private String leaveWhere;
    @ApiModelProperty(name="手机号码",notes="")
    @TableField(value = "F_PERSON_TEL")
    private String personTel;
    @ApiModelProperty(name="备注",notes="")
    @TableField(value = "F_MEMO")
    private String memo;

    /**
     * exist = false keeps this field out of the insert, update and select statements MyBatis-Plus
     * builds.
     */
    @ApiModelProperty(value = "申请时间",notes = "")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    @TableField(exist = false)
    private Date applicationDate;
    /**
     * Not a column either, so a row read from the table has this null unless code sets it.
     */
    @ApiModelProperty(value = "年龄",notes = "")
    @TableField(exist = false)
    private Integer age;
}
