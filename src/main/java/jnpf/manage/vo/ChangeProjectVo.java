/*
 * Holds the before and after text of a project change, for display.
 */
package jnpf.manage.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ChangeProjectVo {

    @ApiModelProperty("现有情况")
    private String changeAgoInfo;


    @ApiModelProperty("变动情况")
    private String changeInfo;
}
