/*
 * Carries the request body for creating or editing an annual self-check report: the year, submit
 * date, contact person and phone, manager, linked ids, new attachments and ids of attachments to
 * delete. Lombok @Data generates the accessors, equals, hashCode and toString, so the class
 * declares only fields.
 */
package jnpf.manage.module;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import jnpf.basic.module.BizAttachmentModule;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 年度自检报告
 */

@ApiModel("年度自检报告新增对象")
@Data
public class BizAnnualReportModule {

    /**
     * Left empty when creating; set to the existing report's id when editing.
     */
    @ApiModelProperty("修改时传入-年度自检报告id")
    private String id;

    @ApiModelProperty("新增资质信息")
    private List<String> ids;

    /**
     * 年度
     */
    @ApiModelProperty("年度")
    private Integer year;

    /**
     * 提交时间
     */
    @ApiModelProperty("提交时间")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(pattern="yyyy-MM-dd")
    private Date submitDate;

    /**
     * 人员
     */
    @ApiModelProperty("人员")
    private String person;

    /**
     * 电话
     */
    @ApiModelProperty("电话")
    private String personTel;

    /**
     * 负责人
     */
    @ApiModelProperty("负责人")
    private String mainManager;

    @ApiModelProperty("新增附件信息 fileType 需要把获取的文件fileCode 传入到fileType中")
    private List<BizAttachmentModule> bizAttachmentModuleList;

    @ApiModelProperty("编辑页面参数-删除附件信息")
    private List<String> deleteFileIds;

}
