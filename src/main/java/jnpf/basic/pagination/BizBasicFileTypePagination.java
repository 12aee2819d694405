/*
 * Carries the filters for a paged query of file types per business: business type, certificate
 * conditions, second-level category path, file code, file type name and a required flag. Lombok
 * @Data generates accessors, and paging fields come from Pagination.
 */
package jnpf.basic.pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.base.Pagination;
import lombok.Data;

@Data
@ApiModel("资质业务分页查询对象")
public class BizBasicFileTypePagination extends Pagination {
    @ApiModelProperty(value = "业务类型",example = "资质申请   资质变更  项目备案  人员备案  年度自检 主动注销")
    private String bizType;
    /**
     * Each inner list holds one group of certificate terms, as the annotated sample shows.
     */
    @ApiModelProperty("资质查询条件([['军工','一级'],['集成','甲级','软件开发']])")
    private List<List<String>> certificateSearchArray;
    @ApiModelProperty(value = "业务的第二重分类",example = "多个层级的话，使用树形的全路径存储")
    private String bizSecondFullType;
    @ApiModelProperty(value = "文件编码", notes = "")
    private String fileCode;
    @ApiModelProperty(value = "文件类型名称", notes = "")
    private String fileType;
    @ApiModelProperty("是否必须")
    private Integer mustRequest;

}
