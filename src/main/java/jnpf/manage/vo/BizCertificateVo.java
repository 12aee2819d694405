/*
 * Carries one qualification certificate together with its business-type, review and contact
 * details. It is used for request binding, JSON responses and Excel export, and it extends
 * BaseEntity. Lombok's @Data generates the getters, setters, equals, hashCode and toString. No
 * logic lives here, so the annotations alone decide how each value is parsed and rendered.
 */
package jnpf.manage.vo;

import com.alibaba.excel.annotation.format.DateTimeFormat;
import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import jnpf.util.entity.BaseEntity;
import lombok.Data;

/**
 * Lombok's generated equals and hashCode compare only the fields declared in this class, not those
 * inherited from BaseEntity.
 */
@Data
@Api("包括业务类型的资质证书对象")
public class BizCertificateVo extends BaseEntity {
    @ApiModelProperty("资质单位名称")
    private String companyName;
    @ApiModelProperty("资质单位注册地址")
    private String registerAddress;
    @ApiModelProperty("资质单位法定代表人")
    private String legalPerson;
    @ApiModelProperty("证书编号")
    private String certificateCode;
    @ApiModelProperty("资质类别")
    private String certificateType;
    @ApiModelProperty("资质等级")
    private String certificateGrade;
    /**
     * Each of the three dated fields carries one annotation per path: EasyExcel for spreadsheet
     * cells, Spring for form and query binding, and Jackson for JSON. All of them use yyyy-MM-dd,
     * so any time of day is dropped on output.
     */
    @DateTimeFormat("yyyy-MM-dd")
    @ApiModelProperty(" 资质有效期结束")
    @org.springframework.format.annotation.DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date certificateValidity;
    @DateTimeFormat("yyyy-MM-dd")
    @ApiModelProperty(" 资质有效期开始")
    @org.springframework.format.annotation.DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date firstIssueDate;
    @DateTimeFormat("yyyy-MM-dd")
    @ApiModelProperty(" 资质发证日期")
    @org.springframework.format.annotation.DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date issueDate;
    @ApiModelProperty("资质适用地域")
    private String certificateRegion;
    /**
     * Per its description, this holds 1 for pending issue or 2 for issued, stored as an Integer.
     */
    @ApiModelProperty("证书颁发状态;1 待颁发 2 已颁发")
    private Integer makeStatus;
    /**
     * This field has Spring and Jackson patterns but no EasyExcel pattern, so Excel export falls
     * back to EasyExcel's default date rendering; the later date fields behave the same way.
     */
    @ApiModelProperty("领取证书时间")
    @org.springframework.format.annotation.DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date receiveDate;
    /**
     * Unlike makeStatus, this is a String, so compare it against "1" or "2" as text rather than as
     * numbers.
     */
    @ApiModelProperty("资质状态;1 正常，2 失效")
    private String status;
    @ApiModelProperty(" 资质失效原因;1 资质过期，2 资质注销，3 资质撤销，4 资质吊销，5 重大变化")
    private String failureReason;
    @ApiModelProperty("资质失效时间")
    @org.springframework.format.annotation.DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date cancellationDate;
    @ApiModelProperty("发证单位")
    private String issuedBy;
    @ApiModelProperty("资质业务类型")
    private String certificateBusinessType;

    @ApiModelProperty("书面审查日期")
    @org.springframework.format.annotation.DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date smDate;
    @ApiModelProperty("书面审查人员")
    private String smPerson;
    @ApiModelProperty("受理日期")
    @org.springframework.format.annotation.DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date slDate;
    @ApiModelProperty("现场审查组长")
    private String xcPersonGroup;
    @ApiModelProperty("现场审查人员")
    private String xcPerson;
    @ApiModelProperty("现场审查日期")
    @org.springframework.format.annotation.DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date xcDate;

    /**
     * The scores are boxed Doubles, so they stay null when no review score has been recorded.
     */
    @ApiModelProperty("现场审查得分")
    private Double xzScore;
    @ApiModelProperty("资质Id（证书失效时存入）")
    private String certificateBusinessIds;
    @ApiModelProperty("涉密人员测试得分")
    private Double checkPersonScore;
    @ApiModelProperty("联系人")
    private String companyTelPerson;
    @ApiModelProperty("联系电话")
    private String companyTel;
    @ApiModelProperty("资质证书Id）")
    private String certificateFullId;
    @ApiModelProperty("行政处罚数量）")
    private Integer penalties;
    @ApiModelProperty("单位性质）")
    private String companyNature;
    /**
     * These three fields name their database columns explicitly for MyBatis-Plus; the other fields
     * use its default name mapping.
     */
    @ApiModelProperty("密级证明开具单位")
    @TableField("f_application_suggest_company")
    private String applicationSuggestCompany;
    @ApiModelProperty("涉密业务场所地址")
    @TableField("f_sm_address")
    private String smAddress;
    @ApiModelProperty("单位隶属")
    @TableField("F_AFFILIATION")
    private String affiliation;
    @ApiModelProperty("中期复查")
    private Integer fcStatus;

    /**
     * This is a String that the description marks as used only for export ordering.
     */
    @ApiModelProperty("排序号（只用于导出）")
    private String sequence;

}
