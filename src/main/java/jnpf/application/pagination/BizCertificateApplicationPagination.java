/*
 * Paging request for certificate applications: it inherits Pagination's page settings and adds
 * filters on application type, certificate type, grade, business type, status and creation dates,
 * with accessors generated by Lombok @Data.
 */
package jnpf.application.pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.base.Pagination;
import lombok.Data;

/**
 * 资质申请分页查询对象
 */
@Data
@ApiModel(value = "资质申请分页查询对象")
public class BizCertificateApplicationPagination extends Pagination {

    /**
     * The annotation documents codes 1, 2 and 3 as the three application kinds.
     */
    @ApiModelProperty(value = "申请类型;1 新办  2 延续  3 重大变化")
    private Integer applicationType;

    @ApiModelProperty(value = "资质类型")
    private String certificateType;

    @ApiModelProperty(value = "资质等级")
    private String certificateGrade;

    @ApiModelProperty(value = "资质业务类型")
    private String certificateBusinessType;

    /**
     * Each inner list is one group of values: the example [['军工','一级'],['集成','甲级','软件开发']] holds
     * two groups, of two and three values.
     */
    @ApiModelProperty(value = "资质查询条件([['军工','一级'],['集成','甲级','软件开发']])")
    private List<List<String>> certificateSearchArray;
    /**
     * Each entry is a date string in yyyy-MM-dd form.
     */
    @ApiModelProperty(value = "创建时间(yyyy-MM-dd)")
    private List<String> creatorTimes;

    @ApiModelProperty(value = "申请状态 1 申请中 2申请通过")
    private Integer status;
}
