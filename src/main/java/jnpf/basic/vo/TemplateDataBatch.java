/*
 * Holds the same template id, type and field-list settings as TemplateData, but object is a list
 * and there is no stream, file name or template flag.
 */
package jnpf.basic.vo;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class TemplateDataBatch {

    //模板唯一编码
    @ApiModelProperty("业务类型")
    private String templateId;

    //事由
    @TableField("(资质变更、申请 )")
    private String typeCode;

    //文件类型
    @TableField("(申请书。。)")
    private String fileType;

    //名称 （类型）
    @ApiModelProperty("名称")
    private String certificateType;

    /**
     * The wildcard List<?> accepts a list of any element type, but only null can be added through
     * it.
     */
    @ApiModelProperty("模板填充的数据对象")
    private List<?> object;

    @ApiModelProperty("表格循环字段")
    private List<String> tableFieldNameList;

    @ApiModelProperty("富文本字段")
    private List<String> html;
}
