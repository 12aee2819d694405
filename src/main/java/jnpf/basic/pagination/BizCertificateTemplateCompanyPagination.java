/*
 * Filters for paging through company certificate templates. Each field narrows the results by one
 * template column, and the last one filters by the uploader's real name.
 */
package jnpf.basic.pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.base.Pagination;
import lombok.Data;

/**
 * 单位证照模板分页查询对象
 */
@Data
@ApiModel("单位证照模板分页查询对象")
public class BizCertificateTemplateCompanyPagination extends Pagination {

    @ApiModelProperty("业务类型")
    private String bizType;

    @ApiModelProperty("证照分类")
    private String certificateType;

    @ApiModelProperty("文件类型")
    private String fileType;

    @ApiModelProperty("文件代码")
    private String typeCode;

    @ApiModelProperty("文件名称")
    private String fileName;

    @ApiModelProperty("上传人")
    private String creatorUserRealName;
}
