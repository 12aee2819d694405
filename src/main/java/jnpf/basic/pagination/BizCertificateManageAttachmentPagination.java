/*
 * Filters for paging through business attachments by owner id, owner type, file type, file name or
 * the uploader's real name.
 */
package jnpf.basic.pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.base.Pagination;
import lombok.Data;

/**
 * 业务附件分页查询对象
 */
@Data
@ApiModel("业务附件分页查询对象")
public class BizCertificateManageAttachmentPagination extends Pagination {

    @ApiModelProperty(value = "文件名", notes = "")
    private String fileName;

    @ApiModelProperty(value = "业务数据id")
    private String bizId;
    @ApiModelProperty(value = "业务类型")
    private String bizType;

    @ApiModelProperty(value = "业务文件类型")
    private String fileType;

    /**
     * Matches against the real-name column filled in on insert.
     */
    @ApiModelProperty(value = "创建人真实姓名")
    private String creatorUserRealName;
}
