/*
 * Holds the criteria for a paged query of qualification changes, extending Pagination with
 * qualification, code, date, change-item and contact filters; Lombok's @Data generates the
 * accessors.
 */
package jnpf.manage.pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.base.Pagination;
import lombok.Data;

@Data
@ApiModel(value = "资质变更分页对象")
public class BizCertificateChangeServicePagination extends Pagination {

    @ApiModelProperty(value = "资质查询条件([['军工','一级'],['集成','甲级','软件开发']])")
    private List<List<String>> certificateSearchArray;

    @ApiModelProperty(value = "资质编号")
    private String certificateCode;

    /**
     * The dates stay as strings in a list, and nothing in this class parses or checks them.
     */
    @ApiModelProperty(value = "变更申请时间")
    private List<String> applicationDates;

    @ApiModelProperty(value = "变更项")
    private List<String> changeProjects;

    @ApiModelProperty(value = "授权联系人", notes = "")
    private String person;

    @ApiModelProperty(value = "授权联系人联系电话", notes = "")
    private String personTel;

    @ApiModelProperty(value = "联系人职务", notes = "")
    private String personJob;
}
