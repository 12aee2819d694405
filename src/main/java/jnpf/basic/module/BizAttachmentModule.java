/*
 * Describes one attachment sent along with business data. It carries the id, the folder path, the
 * type, the sequence number and the stored file details.
 */
package jnpf.basic.module;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 随业务数据提交的附件
 */
@Data
public class BizAttachmentModule {

    @ApiModelProperty("附件ID")
    private String id;

    @ApiModelProperty("附件目录全路径")
    private String bizSecondFullType;

    @ApiModelProperty("附件类型编码")
    private String fileType;

    @ApiModelProperty("附件序号")
    private Integer fileSequence;

    @ApiModelProperty("附件名称")
    private String fileName;

    /**
     * The path the file is stored under.
     */
    @ApiModelProperty("附件路径")
    private String fileUrl;

    @ApiModelProperty("附件大小")
    private Long fileSize;

    @ApiModelProperty("附件扩展名")
    private String fileExtension;
}
