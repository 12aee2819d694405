/*
 * Holds the filter values for paging local project filings. It combines project details,
 * certificate filters and authorised contact details with the paging fields inherited from
 * Pagination. Lombok @Data generates the accessors. Project amount is an Integer, so only whole
 * numbers bind. The contact name carries a MyBatis-Plus @TableField mapping to the column
 * f_Person, while the other fields declare no column name.
 */
package jnpf.manage.pagination;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.base.Pagination;

import lombok.Data;

/**
 * 本地项目
 */
@Data
@ApiModel("本地项目备案分页对象")
public class ProjectRecordPagination extends Pagination{

    // 资质获取id
    @ApiModelProperty("资质id")
    private String certificateId;

    // 单位名称（备案单位）

    @ApiModelProperty("单位名称（备案单位）")
    private String companyName;


    // 项目建设单位

    @ApiModelProperty("项目建设单位")
    private String projectConstructionUnit;


    // 项目名称

    @ApiModelProperty("项目名称")
    private String projectName;

    // 项目密级

    @ApiModelProperty("项目密级)")
    private String secretLevel;


    // 项目类型

    @ApiModelProperty("项目类型")
    private String projectType;


    // 项目金额

    @ApiModelProperty("项目金额")
    private Integer projectMoney;


    // 项目地域

    @ApiModelProperty("项目地域")
    private String projectAddress;


    // 项目负责人

    @ApiModelProperty("项目负责人")
    private String projectHeadPerson;


    // 项目负责人联系方式

    @ApiModelProperty("项目负责人联系方式")
    private String projectHandPersonTel;


    /**
     * A single certificate code string, the same field name and type as in the certificate
     * pagination object.
     */
    @ApiModelProperty("证书编号")
    private String certificateCode;

    /**
     * Each inner list is one group of terms: the example in the annotation holds two groups, one
     * with two terms and one with three.
     */
    @ApiModelProperty("资质查询条件([['军工','一级'],['集成','甲级','软件开发']])")
    private List<List<String>> certificateSearchArray;

    //  备案时间
    @ApiModelProperty(" 备案时间")
    private List<String> applicationDates;

    //  项目备案编号
    @ApiModelProperty("项目备案编号")
    private String contractNo;


    // 授权联系人

    @ApiModelProperty("授权联系人")
    @TableField("f_Person")
    private String person;


    // 授权联系人方式

    @ApiModelProperty("授权联系人方式")
    private String personTel;

}
