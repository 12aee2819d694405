/*
 * Base request payload that carries the attachments to save and the IDs of attachments to delete
 * for a qualification application.
 */
package jnpf.application.module;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.basic.module.BizAttachmentModule;
import lombok.Data;

@Data
public class AttachmentOperationBaseModule {
    @ApiModelProperty("资质申请附件")
    private List<BizAttachmentModule> bizAttachmentModules;

    @ApiModelProperty("资质申请删除的附件ID数组")
    private List<String> delAttachmentIds;

}
