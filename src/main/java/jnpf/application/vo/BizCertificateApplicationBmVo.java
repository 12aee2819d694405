/*
 * Groups the secrecy organization data of a certificate application: committee or leading group
 * members, full-time staff and the secrecy work memo.
 */
package jnpf.application.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationBmPersonEntity;
import jnpf.application.entity.BizCertificateApplicationBmzzPersonEntity;
import jnpf.application.entity.BizCertificateApplicationSecrecyMemoEntity;
import lombok.Data;

//保密组织情况
@Data
public class BizCertificateApplicationBmVo {
    @ApiModelProperty("保密委员会或保密领导小组")
    private List<BizCertificateApplicationBmPersonEntity> certificateApplicationBmPersons;
    @ApiModelProperty("专职人员信息")
    private List<BizCertificateApplicationBmzzPersonEntity> certificateApplicationBmzzPersons;
    /**
     * Holds a single memo entity rather than a list, and has package access.
     */
    @ApiModelProperty("资质申请的保密工作情况")
    BizCertificateApplicationSecrecyMemoEntity certificateApplicationSecrecyMemoEntities;
}
