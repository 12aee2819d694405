/*
 * Carries a save request for one part of an annual self-inspection report: which part it is, that
 * part's JSON content, the attachments to add and the attachment ids to remove.
 */
package jnpf.manage.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.basic.module.BizAttachmentModule;

import lombok.Data;

/**
 * 年度自检报告内容
 */
@ApiModel("年度自检报告内容保存对象")
@Data
public class BizAnnualReportInfoModule {

    @ApiModelProperty("年度自检报告id")
    private String id;

    /**
     * The five allowed values match the property names of AnnualReportDataVo.
     */
    @ApiModelProperty("内容部分 one two three four five")
    private String type;

    @ApiModelProperty("该部分内容(JSON)")
    private String content;

    @ApiModelProperty("新增附件信息")
    private List<BizAttachmentModule> bizAttachmentModuleList;

    @ApiModelProperty("删除附件信息")
    private List<String> deleteFileIds;
}
