/*
 * Maps one attachment of a certificate application to biz_certificate_application_attachment, with
 * the remaining columns inherited from BaseEntity. The attachment is tied to its owner by bizId
 * together with bizType, and it is placed in a folder by its full directory path.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

import lombok.Data;

/**
 * 资质申请书附件
 */
@Data
@ApiModel("BizCertificateApplicationAttachmentEntity")
@TableName("biz_certificate_application_attachment")
public class BizCertificateApplicationAttachmentEntity extends BaseEntity {

    /**
     * Id of the application that owns this attachment.
     */
    @ApiModelProperty("资质申请ID")
    @TableField("f_biz_id")
    private String bizId;

    @ApiModelProperty("业务类型")
    @TableField("f_biz_type")
    private String bizType;

    /**
     * The whole folder path of the attachment, kept as a single string.
     */
    @ApiModelProperty("附件目录全路径")
    @TableField("f_biz_second_full_type")
    private String bizSecondFullType;

    @ApiModelProperty("附件类型编码")
    @TableField("f_file_type")
    private String fileType;

    @ApiModelProperty("附件名称")
    @TableField("f_file_name")
    private String fileName;

    /**
     * Holds a path relative to the biz storage directory, not an absolute path.
     */
    @ApiModelProperty("附件路径（biz目录下）")
    @TableField("f_file_url")
    private String fileUrl;

    @ApiModelProperty("附件大小")
    @TableField("f_file_size")
    private Long fileSize;

    @ApiModelProperty("附件扩展名")
    @TableField("f_file_extension")
    private String fileExtension;

    @ApiModelProperty("附件序号")
    @TableField("f_file_sequence")
    private Integer fileSequence;
}
