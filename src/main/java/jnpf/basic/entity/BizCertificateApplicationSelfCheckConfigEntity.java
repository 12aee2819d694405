/*
 * Maps each row of table biz_certificate_application_self_check_config to one object: an f_id key,
 * three string fields for certificate type, grade and business type, free text in f_config_memo,
 * and an Integer f_sequence ordering value. MyBatis-Plus fills the fields from their annotated
 * columns, while Lombok supplies the accessors and Swagger exposes the field descriptions in API
 * docs.
 */
package jnpf.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every non-static field, so
 * an added column field joins equality automatically.
 */
@Data
@ApiModel("BizCertificateApplicationSelfCheckConfigEntity")
@TableName("biz_certificate_application_self_check_config")
public class BizCertificateApplicationSelfCheckConfigEntity {

    /**
     * Being static, this is left out of Lombok's generated accessors and equality.
     */
    private static final long serialVersionUID = 483061542663161716L;
    /**
     * id
     */
    @ApiModelProperty(value = "ID")
    @TableId("f_id")
    private String id;

    /**
     * 资质类型
     */
    @ApiModelProperty(value = "资质类型")
    @TableField("f_certificate_type")
    private String certificateType;

    /**
     * 资质等级
     */
    @ApiModelProperty(value = "资质等级")
    @TableField("f_certificate_grade")
    private String certificateGrade;

    /**
     * 资质业务类型
     */
    @ApiModelProperty(value = "资质业务类型")
    @TableField("f_certificate_business_type")
    private String certificateBusinessType;

    /**
     * 自查参数信息
     */
    @ApiModelProperty(value = "自查参数信息")
    @TableField("f_config_memo")
    private String configMemo;

    /**
     * 排序号
     */
    @ApiModelProperty(value = "排序号")
    @TableField("f_sequence")
    private Integer sequence;
}
