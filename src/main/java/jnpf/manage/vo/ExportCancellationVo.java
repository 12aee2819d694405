/*
 * Request body that lists the ids of the records to export into a data package.
 */
package jnpf.manage.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 导出数据包的请求参数
 */
@Data
@ApiModel("导出数据包对象")
public class ExportCancellationVo {

    @ApiModelProperty("导出数据的id")
    private List<String> ids;
}
