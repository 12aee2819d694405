/*
 * Request to join uploaded chunks into one file. After merging, the file can be imported directly
 * as a data package, or recorded as an attachment of a business row with a given file type.
 */
package jnpf.file.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import lombok.Data;

@Data
@ApiModel("分片合并参数")
public class MergeChunkModule {

    @ApiModelProperty("文件大小")
    private Long fileSize;

    /**
     * Serves as both the name of the chunk folder and the prefix of each chunk file name.
     */
    @ApiModelProperty("分片标识（分片目录与分片名前缀）")
    private String identifier;

    @ApiModelProperty("文件扩展名")
    private String extension;

    /**
     * When true, the merged file is parsed and imported as a data package.
     */
    @ApiModelProperty("是否数据包（合并后直接解析入库）")
    private boolean templateFlag;

    @ApiModelProperty("业务类型")
    private String bizType;

    @ApiModelProperty("原始文件名")
    private String fileName;

    @ApiModelProperty("是否生成附件记录")
    private boolean businessFlag;

    /**
     * A free-form map in which the bizId key holds the id of the owning record.
     */
    @ApiModelProperty("业务参数，bizId 为业务数据主键")
    private Map<String, Object> bizOtherParams;

    @ApiModelProperty("附件类型")
    private String bizFileType;
}
