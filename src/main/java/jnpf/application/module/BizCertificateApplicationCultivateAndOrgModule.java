/*
 * Bundles an application's organisation text fields, secrecy training records and structured
 * secrecy staff appointments, and inherits whatever attachment fields
 * AttachmentOperationBaseModule declares.
 */
package jnpf.application.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationBmPersonEntity;
import jnpf.application.entity.BizCertificateApplicationCultivateEntity;
import lombok.Data;

/**
 * By Lombok's default, the generated equals and hashCode use only the fields declared here and
 * ignore inherited ones.
 */
@Data
@ApiModel("集成、印制的组织建设情况，包括组织信息以及主要人员的保密培训情况")
public class BizCertificateApplicationCultivateAndOrgModule extends AttachmentOperationBaseModule {

    @ApiModelProperty("资质申请数据ID")
    private String applicationId;

    /**
     * Per the annotation, callers send the whole training list, not only changed rows.
     */
    @ApiModelProperty("保密培训情况(需要全量的数据信息)")
    private List<BizCertificateApplicationCultivateEntity> bizCertificateApplicationCultivateEntities;

    @ApiModelProperty("公司组织架构")
    private String companyOrg;

    @ApiModelProperty("保密组织机构情况")
    private String bmOrg;

    @ApiModelProperty("保密组织人员、职务、任命等情况的文字描述")
    private String bmPerson;

    @ApiModelProperty("结构化的保密组织人员的任命情况")
    private List<BizCertificateApplicationBmPersonEntity> bizCertificateApplicationBmPersonEntities;
}
