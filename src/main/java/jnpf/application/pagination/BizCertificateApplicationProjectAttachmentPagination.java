/*
 * Filters for paging through project attachments by application, project, file type or file name.
 * The paging, keyword and sort fields come from Pagination.
 */
package jnpf.application.pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.base.Pagination;
import lombok.Data;

/**
 * 项目附件分页查询对象
 */
@Data
@ApiModel("项目附件分页查询对象")
public class BizCertificateApplicationProjectAttachmentPagination extends Pagination {

    @ApiModelProperty("资质申请数据ID")
    private String applicationId;

    @ApiModelProperty("项目ID")
    private String bizId;

    @ApiModelProperty("业务文件类型")
    private String fileType;

    @ApiModelProperty("文件名")
    private String fileName;
}
