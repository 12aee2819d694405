/*
 * Carries one project entry of a certificate application between client and server, together with
 * its yearly income rows. The fields for handling attachments come from
 * AttachmentOperationBaseModule. The dates travel as year-month-day text.
 */
package jnpf.application.module;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 资质申请项目情况（项目、收入、附件）
 */
@Data
@ApiModel("资质申请项目情况")
public class BizCertificateApplicationProjectModule extends AttachmentOperationBaseModule {

    private String id;

    @ApiModelProperty("资质申请数据ID")
    private String applicationId;

    /**
     * Category code kept as a string; the property text defines the values 1 to 5.
     */
    @ApiModelProperty("项目归类;1 主要集成项目  2 近3年涉密项目 3 运行维护的5年内完成项目 4 印制的3年非涉密项目 5印制的3年涉密项目")
    private String type;

    @ApiModelProperty("项目年份")
    private Integer year;

    @ApiModelProperty("项目月份")
    private Integer month;

    @ApiModelProperty("项目名称")
    private String name;

    @ApiModelProperty("业务类别")
    private String businessType;

    @ApiModelProperty("密级")
    private String secretLevel;

    /**
     * Amount in units of ten thousand yuan, as the property text states.
     */
    @ApiModelProperty("项目合同金额或投资总值(万元)")
    private Double money;

    @ApiModelProperty("合同编号")
    private String contractCode;

    @ApiModelProperty("合同名称")
    private String contractName;

    @ApiModelProperty("委托方名称")
    private String clientName;

    /**
     * Jackson reads and writes this date in the yyyy-MM-dd pattern, with no time part.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty("合同签订时间")
    private Date signDate;

    @ApiModelProperty("服务年限")
    private Integer serverYear;

    @ApiModelProperty("服务月份")
    private Integer serverMonth;

    @ApiModelProperty("项目业务内容")
    private String content;

    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty("项目完成时间")
    private Date completeDate;

    @ApiModelProperty("备注")
    private String memo;

    /**
     * Nested income entries that arrive in the same request body as the project.
     */
    @ApiModelProperty("项目年收入")
    private List<BizCertificateApplicationProjectIncomeModule> bizCertificateApplicationProjectIncomeModules;
}
