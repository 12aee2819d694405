/*
 * Paging request for the business attachment list: it inherits the page settings of Pagination and
 * adds filter values (file name, business record id, second category, file type, creator's real
 * name), with accessors generated by Lombok @Data.
 */
package jnpf.application.pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.base.Pagination;
import lombok.Data;

/**
 * 业务附件分页查询对象
 */
@Data
@ApiModel("业务附件分页查询对象")
public class BizCertificateApplicationAttachmentPagination extends Pagination {

    @ApiModelProperty(value = "文件名", notes = "")
    private String fileName;

    @ApiModelProperty(value = "业务数据id")
    private String bizId;
    /**
     * The example text says this holds the full tree path when the category spans several levels.
     */
    @ApiModelProperty(value = "业务的第二重分类", example = "多个层级的话，使用树形的全路径存储")
    private String bizSecondFullType;

    @ApiModelProperty(value = "业务文件类型")
    private String fileType;

    @ApiModelProperty(value = "创建人真实姓名")
    private String creatorUserRealName;
}
