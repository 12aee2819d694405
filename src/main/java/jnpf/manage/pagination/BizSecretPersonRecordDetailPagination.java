/*
 * Adds two filters to the shared paging parameters: the owning filing record's id and the record
 * type, which selects classified or released personnel rows.
 */
package jnpf.manage.pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.base.Pagination;

import lombok.Data;

/**
 * 涉密人员备案明细
 */
@Data
@ApiModel("涉密人员备案明细分页对象")
public class BizSecretPersonRecordDetailPagination extends Pagination {

    @ApiModelProperty(value = "涉密人员备案ID", notes = "")
    private String recordId;

    @ApiModelProperty(value = "类型", notes = "涉密人员备案 脱密人员备案")
    private String bizType;
}
