/*
 * Holds the filter values a client sends when paging through qualification certificates, on top of
 * the paging fields inherited from Pagination, with Lombok @Data supplying accessors. Dates arrive
 * as lists of strings in yyyy-MM-dd form, and certificate filters as a nested list of term groups.
 */
package jnpf.manage.pagination;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.base.Pagination;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 资质证书分页查询条件
 */
@Data
@ApiModel("资质证书分页对象")
public class BizCertificatePagination extends Pagination {

    //  证书编号
    @ApiModelProperty("证书编号")
    private String certificateCode;

    // 资质有效期至
    @ApiModelProperty(" 资质有效期至")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private List<String> certificateValidity;

    //  资质发证日期
    @ApiModelProperty(" 资质发证日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private List<String> issueDate;


    // 资质状态（1正常2失效）
    @ApiModelProperty("资质状态（1正常2失效）")
    private Integer status;

    //  资质查询条件
    @ApiModelProperty("资质查询条件([['军工','一级'],['集成','甲级','软件开发']])")
    private List<List<String>> certificateSearchArray;

    // 资质失效原因;1 资质过期，2 资质注销，3 资质撤销，4 资质吊销，5 重大变化
    @ApiModelProperty(" 资质失效原因;1 资质过期，2 资质注销，3 资质撤销，4 资质吊销，5 重大变化")
    private String failureReason;

    /**
     * Unlike the other date filters, this list carries no yyyy-MM-dd pattern annotation, so its
     * strings bind as sent.
     */
    @ApiModelProperty("资质失效时间")
    private List<String> cancellationDate;

    /**
     * The issuing body is matched through a single string, not a list.
     */
    @ApiModelProperty("发证单位")
    private String issuedBy;
}
