/*
 * Lombok-backed holder of two query conditions for reminder-text configuration: a business data
 * type and an application id.
 */
package jnpf.basic.pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("资质申请的提示语配置查询条件")
public class RemindConfigOfApplication {

    @ApiModelProperty("业务数据类型")
    private String bizDataType;

    @ApiModelProperty("业务数据类型")
    private String applicationId;


}
