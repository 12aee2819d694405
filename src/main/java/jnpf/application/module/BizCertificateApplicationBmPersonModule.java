/*
 * Groups a certificate application's secrecy committee members, full-time secrecy staff and
 * secrecy work memo under one application ID, with two ID lists naming rows to delete. Lombok
 * generates the accessors, equals, hashCode and toString from these fields.
 */
package jnpf.application.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationBmPersonEntity;
import jnpf.application.entity.BizCertificateApplicationBmzzPersonEntity;
import jnpf.application.entity.BizCertificateApplicationSecrecyMemoEntity;
import lombok.Data;

/**
 * 保密组织机构情况
 */
@Data
@ApiModel("保密组织机构情况")
public class BizCertificateApplicationBmPersonModule {
    @ApiModelProperty("资质申请数据ID")
    private String applicationId;
    @ApiModelProperty("保密委员会或保密领导小组")
    private List<BizCertificateApplicationBmPersonEntity> certificateApplicationBmPersons;
    @ApiModelProperty("专职人员信息")
    private List<BizCertificateApplicationBmzzPersonEntity> certificateApplicationBmzzPersons;
    @ApiModelProperty("资质申请的保密工作情况")
    BizCertificateApplicationSecrecyMemoEntity certificateApplicationSecrecyMemoEntities;
    @ApiModelProperty("删除的资质信息的ID数组")
    private List<String> delcertificateApplicationBmPersonsIds;
    /**
     * Shares its description with the list above, so the two delete lists differ only by field
     * name.
     */
    @ApiModelProperty("删除的资质信息的ID数组")
    private List<String> delcertificateApplicationBmzzPersonIds;




}
