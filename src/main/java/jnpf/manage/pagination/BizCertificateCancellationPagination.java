/*
 * Holds the criteria for a paged query of voluntary certificate cancellations, extending
 * Pagination with code, qualification, contact, reason and application-date filters; Lombok's
 * @Data generates the accessors.
 */
package jnpf.manage.pagination;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.base.Pagination;
import lombok.Data;

@Data
@ApiModel("主动注销分页对象")
public class BizCertificateCancellationPagination extends Pagination {

    @ApiModelProperty("证书编号")
    private String certificateCode;

    @ApiModelProperty("资质查询条件([['军工','一级'],['集成','甲级','软件开发']])")
    private List<List<String>> certificateSearchArray;

    @TableField("f_Person")
    @ApiModelProperty(value = "授权联系人", notes = "")
    private String person;

    @TableField("F_BM_ZJ_NAME")
    @ApiModelProperty(value = "保密总监", notes = "")
    private String bmZjName;

    @ApiModelProperty(value = "授权联系人联系电话", notes = "")
    private String personTel;

    @ApiModelProperty(value = "申请注销原因", notes = "")
    private String reason;

    @ApiModelProperty(value = "申请时间", notes = "")
    private List<String> applicationDate;
}
