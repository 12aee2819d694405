/*
 * Carries one application ID and its list of secrecy system entries, with Lombok-generated
 * accessors; the Swagger annotations only shape the API documentation.
 */
package jnpf.application.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationBmSystemEntity;
import lombok.Data;

/**
 * 单位保密制度建设情况
 */
@Data
@ApiModel("单位保密制度建设情况")
public class BizCertificateApplicationBmSystemModule {

    @ApiModelProperty("资质申请数据ID")
    private String applicationId;

    @ApiModelProperty("保密制度建设")
    private List<BizCertificateApplicationBmSystemEntity> bizCertificateApplicationBmSystemEntities;

}
