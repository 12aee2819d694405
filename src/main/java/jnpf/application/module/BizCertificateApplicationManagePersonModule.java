/*
 * Wraps an application ID with its management-personnel list and inherits attachment fields from
 * AttachmentOperationBaseModule; as documented, the list must be sent in full.
 */
package jnpf.application.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationManagePersonEntity;
import lombok.Data;

/**
 * 管理人员模块信息。
 */
@Data
@ApiModel("资质申请管理人员")
public class BizCertificateApplicationManagePersonModule extends AttachmentOperationBaseModule {
    @ApiModelProperty("资质申请数据ID")
    private String applicationId;

    @ApiModelProperty("资质申请管理人员信息（管理人员必须全量传入）")
    private List<BizCertificateApplicationManagePersonEntity> bizCertificateApplicationManagePersonEntities;



}
