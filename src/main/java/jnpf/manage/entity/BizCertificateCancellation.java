/*
 * Maps one row of the biz_certificate_cancellation table through MyBatis-Plus, with Lombok
 * generating the accessors and BaseEntity supplying any shared columns. Only the annotated table
 * fields are stored: the certificate reference, the contact and phone, the reason, the application
 * date and a name. All fields marked exist = false are left out of generated SQL and only carry
 * certificate details, attachments and a report code alongside the record.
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
 * <p>
 * 资质主动注销管理表
 * </p>
 */
@Data
@ApiModel(value = "资质主动注销管理表", description = "")
@TableName("biz_certificate_cancellation")
public class BizCertificateCancellation extends BaseEntity {

    /**
     * Holds only the certificate's ID; the certificate's code, type, grade and business type are
     * not stored in this table.
     */
    @ApiModelProperty(value = "资质证书ID", notes = "")
    @TableField("F_CERTIFICATE_ID")
    private String certificateId;

    @ApiModelProperty(value = "授权联系人", notes = "")
    @TableField("f_Person")
    private String person;

    @ApiModelProperty(value = "授权联系人联系电话", notes = "")
    @TableField("f_Person_Tel")
    private String personTel;

    @ApiModelProperty(value = "申请注销原因", notes = "")
    @TableField("f_Reason")
    private String reason;

    /**
     * Read from request parameters and written to JSON as yyyy-MM-dd, so any time of day is
     * dropped on output.
     */
    @ApiModelProperty(value = "申请时间", notes = "")
    @TableField("f_Application_Date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date applicationDate;

    @ApiModelProperty(value = "保密总监", notes = "")
    @TableField("F_BM_ZJ_NAME")
    private String bmZjName;

    /**
     * Not a column, so this stays null after a plain select unless other code fills it in.
     */
    @ApiModelProperty(value = "证书编号")
    @TableField(exist = false)
    private String certificateCode;

    @ApiModelProperty(value = "资质类别")
    @TableField(exist = false)
    private String certificateType;

    @ApiModelProperty(value = "资质等级")
    @TableField(exist = false)
    private String certificateGrade;

    @ApiModelProperty(value = "资质业务类型")
    @TableField(exist = false)
    private String certificateBusinessType;

    /**
     * Attachments sent with the record are not saved by inserts or updates on this entity.
     */
    @ApiModelProperty(value = "主动注销材料附件 fileType值传：1")
    @TableField(exist = false)
    private List<BizAttachmentModule> bizAttachmentModuleList;

    /**
     * Not stored; lists attachment IDs that the request asks to remove.
     */
    @ApiModelProperty(value = "删除附件id")
    @TableField(exist = false)
    private List<String> deleteAttachmentIds;

    @ApiModelProperty(value = "生成报告表code  ", notes = "")
    @TableField(exist = false)
    private String typeCode;
}
