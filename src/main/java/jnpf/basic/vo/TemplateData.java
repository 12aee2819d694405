/*
 * Describes one template fill: the template and business type, the data object to fill in, which
 * fields repeat as table rows or hold rich text, and the template source with its file name;
 * Lombok @Data supplies the accessors.
 */
package jnpf.basic.vo;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.InputStream;
import java.util.List;

@Data
public class TemplateData {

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

    @ApiModelProperty("模板填充的数据对象")
    private Object object;

    @ApiModelProperty("模板填充的数据对象")
    private List<Object> files;

    @ApiModelProperty("表格循环字段")
    private List<String> tableFieldNameList;

    @ApiModelProperty("富文本字段")
    private List<String> html;

    /**
     * A new instance starts at true; by its label, true means a template and false means a path.
     */
    @ApiModelProperty("true模板/false路径")
    private Boolean templateFlag = true;

    @ApiModelProperty("模板路径")
    private InputStream inputStream;

    @ApiModelProperty("文件名")
    private String fileName;
}
