/*
 * Maps one address row of a certificate application onto the
 * biz_certificate_application_address_relation table through MyBatis-Plus. @TableField binds each
 * field to its column, and Lombok's @Data generates the accessors. A row is linked to its
 * application only by the applicationId string.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;
import lombok.Data;

@Data
@ApiModel("BizCertificateApplicationAddressRelationEntity")
@TableName("biz_certificate_application_address_relation")
public class BizCertificateApplicationAddressRelationEntity extends BaseEntity {

    private static final long serialVersionUID = 727708807711142165L;

    @ApiModelProperty("申请数据ID")
    @TableField("f_application_id")
    private String applicationId;

    /**
     * Per its description, this holds one of two codes: secret for a classified business site or
     * business for an operating site. As a plain String, nothing here restricts it to that set.
     */
    @ApiModelProperty("地址类型;secret 涉密业务场所   business 经营场所")
    @TableField("f_address_type")
    private String addressType;

    @ApiModelProperty("地址所在省")
    @TableField("f_address_province")
    private String addressProvince;

    @ApiModelProperty("地址所在市")
    @TableField("f_address_city")
    private String addressCity;

    @ApiModelProperty("地址所在区")
    @TableField("f_address_area")
    private String addressArea;

    @ApiModelProperty("地址信息")
    @TableField("f_address")
    private String address;

    /**
     * A boxed Double, so an unset area stays null instead of becoming 0.0.
     */
    @ApiModelProperty("业务场所面积")
    @TableField("f_built_area")
    private Double builtArea;

    @ApiModelProperty("产权所属")
    @TableField("f_owner_ship")
    private String ownerShip;

    @ApiModelProperty("地址备注")
    @TableField("f_memo")
    private String memo;

    /**
     * Per its description, this holds the text for classified or non-classified.
     */
    @ApiModelProperty("涉密与否:涉密   非涉密")
    @TableField("F_SECRET_TYPE")
    private String secretType;

}
