/*
 * Maps rows of table biz_company_address: each object holds one address, with its type, province,
 * city and area, the address text, a Double area of the premises and the ownership. Per its API
 * description, addressType takes "secret" or "business". Further columns come from the BaseEntity
 * superclass.
 */
package jnpf.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

import lombok.Data;

/**
 * Lombok's equals and hashCode here compare only the fields declared in this class, not the
 * inherited BaseEntity fields, because callSuper defaults to false.
 */
@Data
@ApiModel("BizCompanyAddressEntity")
@TableName("biz_company_address")
public class BizCompanyAddressEntity extends BaseEntity {

    /**
     * Static, so Lombok generates no accessor for it and leaves it out of equality.
     */
    private static final long serialVersionUID = -95452845125290035L;
    /**
     * 地址类型
     */
    @ApiModelProperty(value = "地址类型;secret 涉密业务场所   business 经营场所")
    @TableField("f_address_type")
    private String addressType;

    /**
     * 地址所在省份
     */
    @ApiModelProperty(value = "地址所在省")
    @TableField("f_address_province")
    private String addressProvince;

    /**
     * 地址所在市
     */
    @ApiModelProperty(value = "地址所在市")
    @TableField("f_address_city")
    private String addressCity;

    /**
     * 地址所在区
     */
    @ApiModelProperty(value = "地址所在区")
    @TableField("f_address_area")
    private String addressArea;

    /**
     * 地址信息
     */
    @ApiModelProperty(value = "地址信息")
    @TableField("f_address")
    private String address;

    /**
     * 业务场所面积
     */
    @ApiModelProperty(value = "业务场所面积")
    @TableField("f_built_area")
    private Double builtArea;

    /**
     * 产权所属
     */
    @ApiModelProperty(value = "产权所属")
    @TableField("f_owner_ship")
    private String ownerShip;
}
