/*
 * Maps a template file for company certificates, grouped by business type, file code and
 * certificate category. The file itself is stored under the biz directory.
 */
package jnpf.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

import lombok.Data;

/**
 * 单位证照模板表，记录文件路径等信息
 */
@Data
@ApiModel("BizCertificateTemplateCompany")
@TableName("biz_certificate_template_company")
public class BizCertificateTemplateCompany extends BaseEntity {

    @ApiModelProperty("业务类型")
    @TableField("f_biz_type")
    private String bizType;

    @ApiModelProperty("文件代码")
    @TableField("f_type_code")
    private String typeCode;

    /**
     * An integer flag in which 1 marks the template as in use.
     */
    @ApiModelProperty("启用标识：1 启用")
    @TableField("f_flag")
    private Integer flag;

    /**
     * Holds a path relative to the biz storage directory.
     */
    @ApiModelProperty("文件路径（biz目录下）")
    @TableField("f_file_url")
    private String fileUrl;

    @ApiModelProperty("文件类型")
    @TableField("f_file_type")
    private String fileType;

    @ApiModelProperty("文件扩展名")
    @TableField("f_file_extension")
    private String fileExtension;

    @ApiModelProperty("证照分类")
    @TableField("f_certificate_type")
    private String certificateType;

    @ApiModelProperty("文件名称")
    @TableField("f_file_name")
    private String fileName;
}
