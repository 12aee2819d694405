/*
 * One address of a qualification application, either a secret business site or a business
 * premises, with its province, city, area, built area, ownership, memo and secrecy flag.
 */
package jnpf.application.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * addressType and secretType are independent free-text String fields, so this class does not tie a
 * "secret" site to the "涉密" flag. builtArea is a Double wrapper and can be null when it is not
 * supplied.
 */
@Data
@ApiModel(value = "BizCertificateApplicationAddressRelationModule")
public class BizCertificateApplicationAddressRelationModule {
    /**
     * 资质申请地址关系主键ID
     */
    private String id;

    /**
     * 地址类型 secret 涉密业务场所   business 经营场所
     */
    @ApiModelProperty("地址类型;secret 涉密业务场所   business 经营场所")
    private String addressType;

    /**
     * 地址所在省
     */
    @ApiModelProperty("地址所在省")
    private String addressProvince;

    /**
     * 地址所在市
     */
    @ApiModelProperty("地址所在市")
    private String addressCity;

    /**
     * 地址所在区
     */
    @ApiModelProperty("地址所在区")
    private String addressArea;

    /**
     * 地址信息
     */
    @ApiModelProperty("地址信息")
    private String address;

    /**
     * 业务场所面积
     */
    @ApiModelProperty("业务场所面积")
    private Double builtArea;

    /**
     * 产权所属
     */
    @ApiModelProperty("产权所属")
    private String ownerShip;

    /**
     * 备注
     */
    @ApiModelProperty("地址备注")
    private String memo;

    /**
     * 是否涉密：涉密   非涉密
     */
    @ApiModelProperty("涉密与否:涉密   非涉密")
    private String secretType;
}
