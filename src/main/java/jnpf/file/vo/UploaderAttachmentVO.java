/*
 * Describes an uploaded file to the client: its original name, size, extension, path relative to
 * the biz directory and upload time.
 */
package jnpf.file.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("上传附件信息")
public class UploaderAttachmentVO {

    @ApiModelProperty("原始文件名")
    private String fileName;

    @ApiModelProperty("文件大小")
    private Long fileSize;

    @ApiModelProperty("文件扩展名")
    private String fileExtension;

    @ApiModelProperty("相对 biz 目录的地址")
    private String fileUrl;

    @ApiModelProperty("上传时间")
    private Date creatorTime;
}
