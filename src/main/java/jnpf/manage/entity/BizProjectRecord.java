/*
 * Maps one project filing record to the biz_project_record table through MyBatis-Plus, with Lombok
 * generating accessors, equals, hashCode and toString. Fields with a column name are persisted.
 * Fields marked exist = false travel only with the object, for example in JSON, and are never read
 * from or written to the table. The one date field is bound and serialized as year-month-day.
 */
package jnpf.manage.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import jnpf.basic.module.BizAttachmentModule;
import jnpf.util.entity.BaseEntity;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 项目备案记录表
 *
 */
@Data
@ApiModel(value = "项目备案记录表", description = "")
@TableName("biz_project_record")
public class BizProjectRecord extends BaseEntity {

    /**
     * A fixed value keeps the serialized form stable across recompiles; changing it makes earlier
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -39105637620998481L;

    @ApiModelProperty(value = "资质ID")
    @TableField(value = "f_Certificate_Id")
    private String certificateId;

    @ApiModelProperty(value = "资质业务类型")
    @TableField(value = "f_Certificate_Business_Type")
    private String certificateBusinessType;

    @ApiModelProperty(value = "项目名称")
    @TableField(value = "f_Project_Name")
    private String projectName;

    @ApiModelProperty(value = "项目建设单位")
    @TableField(value = "f_Project_Construction_Unit")
    private String projectConstructionUnit;

    @ApiModelProperty(value = "项目密级")
    @TableField(value = "f_Secret_Level")
    private String secretLevel;
    /**
     * 项目类型
     */
    @ApiModelProperty(value = "项目类型")
    @TableField(value = "f_Project_Type")
    private String projectType;

    /**
     * Amounts are held as text, so sorting or summing needs parsing first: as strings, "10" sorts
     * before "9".
     */
    @ApiModelProperty(value = "项目金额")
    @TableField(value = "f_Project_Money")
    private String projectMoney;

    /**
     * 项目地域
     */
    @ApiModelProperty(value = "项目地域")
    @TableField(value = "f_Project_Address")
    private String projectAddress;

    /**
     * 项目负责人
     */
    @ApiModelProperty(value = "项目负责人")
    @TableField(value = "f_Project_Head_Person")
    private String projectHeadPerson;

    /**
     * 项目负责人联系方式
     */
    @ApiModelProperty(value = "项目负责人联系方式")
    @TableField(value = "f_Project_Hand_Person_Tel")
    private String projectHandPersonTel;

    /**
     * 授权联系人
     */
    @ApiModelProperty(value = "授权联系人")
    @TableField(value = "f_Person")
    private String person;

    /**
     * 授权联系人方式
     */
    @ApiModelProperty(value = "授权联系人方式")
    @TableField(value = "f_Person_Tel")
    private String personTel;

    @ApiModelProperty(value = "项目合同编号",notes = "")
    @TableField(value = "F_CONTRACT_NO")
    private String contractNo;

    /**
     * Spring form binding and Jackson both use this pattern, so any time of day is dropped and
     * input must look like year-month-day or binding fails.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "申请时间", notes = "")
    @TableField("F_APPLICATION_DATE")
    private Date applicationDate;

    @ApiModelProperty(value = "施工单位")
    @TableField(value = "F_construction_Unit")
    private String constructionUnit;

    @ApiModelProperty(value = "监理单位")
    @TableField(value = "F_SUPERVISING_UNIT")
    private String supervisingUnit;

    @ApiModelProperty(value = "设计单位")
    @TableField(value = "F_design_Organization")
    private String designOrganization;

    @ApiModelProperty(value = "合同金额")
    @TableField(value = "F_contract_Money")
    private String contractMoney;

    /**
     * Not a column, so MyBatis-Plus leaves it out of insert, update and select; after a load it
     * stays null unless set in code.
     */
    @ApiModelProperty(value = "证书编号")
    @TableField(exist = false)
    private String certificateCode;

    @ApiModelProperty(value = "资质类别")
    @TableField(exist = false)
    private String certificateType;

    @ApiModelProperty("资质等级")
    @TableField(exist = false)
    private String certificateGrade;

    /**
     * Attachments are not stored in this table and start null; this list only carries them
     * alongside the record.
     */
    @ApiModelProperty("附件 ")
    @TableField(exist = false)
    private List<BizAttachmentModule> bizAttachmentModuleList;


    /**
     * Also transient: holds the ids of attachments to remove, with no column behind them.
     */
    @ApiModelProperty("删除附件ids")
    @TableField(exist = false)
    private List<String> deleteBizAttachmentModuleList;

    /**
     * Transient as well, so a value set here is lost when the record is saved and read back.
     */
    @ApiModelProperty(value = "生成报告表code  ",notes = "")
    @TableField(exist = false)
    private String typeCode;
}
