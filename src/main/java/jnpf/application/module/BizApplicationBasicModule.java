/*
 * Request payload for editing a qualification application's basic information; its API description
 * says every field must be sent in full. It inherits the attachment save and delete lists. It
 * holds separate "other information" objects for integration/printing applications and for
 * military applications.
 */
package jnpf.application.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
@ApiModel("资质申请的基本信息的修改(所有的信息需全量传递)")
public class BizApplicationBasicModule extends AttachmentOperationBaseModule {
    @ApiModelProperty("资质申请数据ID")
    private String applicationId;

    @ApiModelProperty("资质申请主数据对象")
    private BizCertificateApplicationModule bizCertificateApplicationModule;

    /**
     * Marked required in the API docs, this one list carries both business-premises and
     * secret-site addresses.
     */
    @ApiModelProperty(value = "资质申请的地址信息，包括经营地址、涉密场所地址信息", required = true)
    private List<BizCertificateApplicationAddressRelationModule> bizCertificateApplicationAddressRelationModules;

    @ApiModelProperty("集成、印制的申请的其他情况，包括申请历史沿革、主营业务等信息")
    private BizCertificateApplicationOtherBasicJcYzModule bizCertificateApplicationOtherBasicJcYzModule;

    @ApiModelProperty("军工的资质申请其他情况，包括申请理由、处罚情况等信息")
    private BizCertificateApplicationOtherBasicJgModule bizCertificateApplicationOtherBasicJgModule;

    @ApiModelProperty(value = "集成、印制不同业务类别的基本信息", required = true)
    private List<BizCertificateApplicationTypeBasicModule> bizCertificateApplicationTypeBasicModules;
}
