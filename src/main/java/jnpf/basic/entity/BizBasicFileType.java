/*
 * Maps one row of biz_basic_file_type, which describes a material file type for a certificate
 * business. Lombok generates the accessors and MyBatis-Plus maps each field to the named column.
 */
package jnpf.basic.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 资质业务文件材料类型
 * </p>
 *
 */
@Data
@ApiModel(value = "资质业务文件材料类型",description = "")
@TableName("biz_basic_file_type")
public class BizBasicFileType implements Serializable {

    /**
     * Primary key f_id; with ASSIGN_UUID, MyBatis-Plus fills in a UUID string on insert when the
     * field is empty.
     */
    @ApiModelProperty(value = "ID",notes = "")
    @TableId(value = "f_id",type = IdType.ASSIGN_UUID)
    private String id;

    @ApiModelProperty(value = "模板数据ID",notes = "")
    @TableField("F_TEMPLATE_ID")
    private String templateId;

    /**
     * Stored as text: "1" means a template file exists and "2" means it does not.
     */
    @ApiModelProperty(value = "模板文件是否存在",example = "1 是 2 否")
    @TableField("F_TEMPLATE_FLAG")
    private String templateFlag;

    /**
     * Holds a business type name such as certificate application, change, project filing,
     * personnel filing, annual self-check or voluntary cancellation.
     */
    @ApiModelProperty(value = "业务类型",example = "资质申请   资质变更  项目备案  人员备案  年度自检 主动注销")
    @TableField("F_BIZ_TYPE")
    private String bizType;

    @ApiModelProperty(value = "资质类型",example = "军工 集成  印制")
    @TableField("F_CERTIFICATE_TYPE")
    private String certificateType;

    @ApiModelProperty("资质等级")
    @TableField("f_Certificate_Grade")
    private String certificateGrade;

    @ApiModelProperty("资质业务类型")
    @TableField("f_Certificate_Business_Type")
    private String certificateBusinessType;

    /**
     * For a multi-level secondary category, the full tree path is stored in this one string.
     */
    @ApiModelProperty(value = "业务的第二重分类",example = "多个层级的话，使用树形的全路径存储")
    @TableField("F_BIZ_SECOND_FULL_TYPE")
    private String bizSecondFullType;

    @ApiModelProperty(value = "文件编码",notes = "")
    @TableField("F_FILE_CODE")
    private String fileCode;

    @ApiModelProperty(value = "文件类型名称",notes = "")
    @TableField("F_FILE_TYPE")
    private String fileType;

    /**
     * Allowed file types are kept as a single comma-separated string, not as a list.
     */
    @ApiModelProperty(value = "支持的文件类型",example = "多个逗号隔开")
    @TableField("F_SUPPORT_FILE_TYPE")
    private String supportFileType;

    @ApiModelProperty(value = "说明",notes = "")
    @TableField("F_MEMO")
    private String memo;

    /**
     * Sort position of this file type relative to the others.
     */
    @ApiModelProperty(value = "排序",notes = "")
    @TableField("F_SEQUENCE")
    private Integer sequence;

    @ApiModelProperty("是否必须")
    @TableField("F_MUST_REQUEST")
    private Integer mustRequest;

    @ApiModelProperty("目录层级编码")
    @TableField("F_ML_CODE")
    private String mlCode;
}
