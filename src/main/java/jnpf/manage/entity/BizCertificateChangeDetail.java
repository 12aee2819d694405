package jnpf.manage.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 资质变更详情表
 */
@TableName("biz_certificate_change_detail")
@Data
@ApiModel(value = "资质变更详情表", description = "")
public class BizCertificateChangeDetail {
    /**
     * ID
     */
    @ApiModelProperty(value = "ID", notes = "")
    @TableId(value = "f_id", type = IdType.ASSIGN_UUID)
    private String id;

    /**
     * 资质变更ID
     */
    @ApiModelProperty(value = "资质变更ID", notes = "")
    @TableField(value = "f_Change_Id")
    private String changeId;

    /**
     * 项目分类
     */
    @ApiModelProperty(value = "项目分类", notes = "")
    @TableField(value = "f_Change_Group")
    private String changeGroup;

    /**
     * 变动项目(法定代表人，单位名称，注册地址，涉密场所等)
     */
    @ApiModelProperty(value = "变动项目(法定代表人，单位名称，注册地址，涉密场所等)", notes = "")
    @TableField(value = "f_Change_Project")
    private String changeProject;

    /**
     * 现有情况
     */
    @ApiModelProperty(value = "现有情况", notes = "")
    @TableField(value = "f_Change_Ago_Info")
    private String changeAgoInfo;

    /**
     * 准备变动情况
     */
    @ApiModelProperty(value = "准备变动情况", notes = "")
    @TableField(value = "f_Change_Info")
    private String changeInfo;

    /**
     * 变更情况描述
     */
    @ApiModelProperty(value = "变更情况描述", notes = "")
    @TableField(value = "f_Change_Memo")
    private String changeMemo;
    /**
     * 工商变更时间
     */
    @ApiModelProperty(value = "工商变更时间", notes = "")
    @TableField(value = "F_GS_CHANGE_DATE")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date gsChangeDate;
    /**
     * 变更申请时间
     */
    @ApiModelProperty(value = "变更申请时间", notes = "")
    @TableField(exist = false)
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date applicationDate;
    /**
     * 序号 只用于模板导出
     */
    @ApiModelProperty(value = "序号 只用于模板导出", notes = "")
    @TableField(exist = false)
    private Integer num;

    /**
     * 变更申请时间
     */
    @ApiModelProperty(value = "变更申请时间", notes = "")
    @TableField(exist = false)
    private String applicationDateStr;
}
