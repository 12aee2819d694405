/*
 * Carries an application's organization details as three text fields, plus the list of secrecy
 * training records for key personnel.
 */
package jnpf.application.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationCultivateEntity;
import lombok.Data;

@Data
@ApiModel("集成、印制的组织建设情况，包括组织信息以及主要人员的保密培训情况")
public class BizCertificateApplicationCultivateAndOrgVo {
    @ApiModelProperty("保密培训情况")
    private List<BizCertificateApplicationCultivateEntity> bizCertificateApplicationCultivateEntities;

    /**
     * The organization descriptions are plain strings with no further structure.
     */
    @ApiModelProperty("公司组织架构")
    private String companyOrg;
    @ApiModelProperty("保密组织机构情况")
    private String bmOrg;
    @ApiModelProperty("保密组织人员、职务、任命等情况")
    private String bmPerson;
}
