/*
 * Batch attachment change request for one application, made of the inherited save and delete lists
 * plus the target applicationId.
 */
package jnpf.application.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("资质申请附件操作对象")
public class BizCertificateApplicationAttachmentBatchModule extends AttachmentOperationBaseModule {
    @ApiModelProperty("资质申请数据ID")
    private String applicationId;
}
