package jnpf.manage.pagination;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import jnpf.base.Pagination;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 涉密人员备案
 */
@Data
@ApiModel("涉密人员备案分页对象")
public class BizSecretPersonRecordPagination extends Pagination {

    //  授权联系人
    @ApiModelProperty(value = "授权联系人", notes = "")
    private String recordPerson;

    //  授权联系人联系电话
    @ApiModelProperty(value = "授权联系人联系电话", notes = "")
    private String recordPersonTel;

    //  申请时间
    @ApiModelProperty(value = "申请时间", notes = "")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private List<Date> applicationDates;
}
