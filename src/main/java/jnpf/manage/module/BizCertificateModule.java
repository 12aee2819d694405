/*
 * Holds one qualification certificate as plain mutable fields with getters and setters, in the
 * form the request and response bodies bind to and from JSON. Besides the certificate data it
 * carries two lists: attachments to add and ids of attachments to remove, so one object can
 * describe the certificate and the attachment changes together. The two Date fields are read and
 * written as day-only "yyyy-MM-dd" text, both as Spring form parameters and as Jackson JSON.
 * equals, hashCode and toString cover all twelve fields. Because they include mutable fields and
 * lists, changing an instance after using it as a hash key changes its hash.
 */
package jnpf.manage.module;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import jnpf.basic.module.BizAttachmentModule;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * The ApiModel and ApiModelProperty texts only feed the Swagger API description; they have no
 * effect on binding or validation.
 */
@ApiModel("资质证书对象")
public class BizCertificateModule {
    /**
     * Unlike the other fields, id has no ApiModelProperty, but it still takes part in equals,
     * hashCode and toString.
     */
    private String id;
    //证书编号
    @ApiModelProperty("证书编号")
    private String certificateCode;
    //资质类别
    @ApiModelProperty("资质类别")
    private String certificateType;
    //资质等级
    @ApiModelProperty("资质等级")
    private String certificateGrade;
    //资质业务类型(多选用逗号隔开)
    @ApiModelProperty("资质业务类型(多选用逗号隔开)")
    private String certificateBusinessType;
    // 资质有效期
    @ApiModelProperty(" 资质有效期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date certificateValidity;

    // 资质发证日期
    @ApiModelProperty(" 资质发证日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date issueDate;

    //资质适用地域
    @ApiModelProperty("资质适用地域")
    private String certificateRegion;
    //发证单位
    @ApiModelProperty("发证单位")
    private String issuedBy;

    //资质状态;1 正常，2 失效
    @ApiModelProperty("资质状态;1 正常，2 失效")
    private Integer status;

    // 新增附件
    @ApiModelProperty("新增附件")
    private List<BizAttachmentModule> bizAttachmentModuleList;

    // 删除附件id
    @ApiModelProperty("删除附件id")
    private List<String> deleteAttachmentIds;

    /**
     * Getters return the stored references directly, so callers see and share the same objects.
     */
    public String getId() {
        return this.id;
    }

    public String getCertificateCode() {
        return this.certificateCode;
    }

    public String getCertificateType() {
        return this.certificateType;
    }

    public String getCertificateGrade() {
        return this.certificateGrade;
    }

    public String getCertificateBusinessType() {
        return this.certificateBusinessType;
    }

    /**
     * The Date returned is the stored instance; since java.util.Date is mutable, a caller that
     * changes it also changes this object's equals and hashCode result.
     */
    public Date getCertificateValidity() {
        return this.certificateValidity;
    }

    public Date getIssueDate() {
        return this.issueDate;
    }

    public String getCertificateRegion() {
        return this.certificateRegion;
    }

    public String getIssuedBy() {
        return this.issuedBy;
    }

    public Integer getStatus() {
        return this.status;
    }

    /**
     * Returns the live list, or null if none was set; adding to it changes this object's hashCode.
     */
    public List<BizAttachmentModule> getBizAttachmentModuleList() {
        return this.bizAttachmentModuleList;
    }

    public List<String> getDeleteAttachmentIds() {
        return this.deleteAttachmentIds;
    }

    /**
     * No setter checks its argument; null and empty strings are stored as given.
     */
    public void setId(final String id) {
        this.id = id;
    }

    public void setCertificateCode(final String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public void setCertificateType(final String certificateType) {
        this.certificateType = certificateType;
    }

    public void setCertificateGrade(final String certificateGrade) {
        this.certificateGrade = certificateGrade;
    }

    /**
     * The value is kept as one string; nothing here splits it on commas or checks the separate
     * values.
     */
    public void setCertificateBusinessType(final String certificateBusinessType) {
        this.certificateBusinessType = certificateBusinessType;
    }

    /**
     * Repeating the pattern on the setter makes Jackson parse incoming JSON text through this
     * day-only format, so any time of day is lost and the Date falls at midnight in Jackson's
     * configured time zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    public void setCertificateValidity(final Date certificateValidity) {
        this.certificateValidity = certificateValidity;
    }

    @JsonFormat(pattern = "yyyy-MM-dd")
    public void setIssueDate(final Date issueDate) {
        this.issueDate = issueDate;
    }

    public void setCertificateRegion(final String certificateRegion) {
        this.certificateRegion = certificateRegion;
    }

    public void setIssuedBy(final String issuedBy) {
        this.issuedBy = issuedBy;
    }

    /**
     * Any Integer is accepted, including null or values outside the two statuses described on the
     * field.
     */
    public void setStatus(final Integer status) {
        this.status = status;
    }

    /**
     * Stores the caller's list reference, not a copy.
     */
    public void setBizAttachmentModuleList(final List<BizAttachmentModule> bizAttachmentModuleList) {
        this.bizAttachmentModuleList = bizAttachmentModuleList;
    }

    public void setDeleteAttachmentIds(final List<String> deleteAttachmentIds) {
        this.deleteAttachmentIds = deleteAttachmentIds;
    }

    /**
     * Two instances are equal only when every field matches. Each comparison is null-safe: two
     * nulls count as equal, and null against a value counts as unequal. The first mismatch returns
     * false at once.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a null check.
        if (!(o instanceof BizCertificateModule)) return false;
        final BizCertificateModule other = (BizCertificateModule) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to refuse plain instances.
        if (!other.canEqual(this)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$certificateCode = this.getCertificateCode();
        final Object other$certificateCode = other.getCertificateCode();
        if (this$certificateCode == null ? other$certificateCode != null : !this$certificateCode.equals(other$certificateCode))
            return false;
        final Object this$certificateType = this.getCertificateType();
        final Object other$certificateType = other.getCertificateType();
        if (this$certificateType == null ? other$certificateType != null : !this$certificateType.equals(other$certificateType))
            return false;
        final Object this$certificateGrade = this.getCertificateGrade();
        final Object other$certificateGrade = other.getCertificateGrade();
        if (this$certificateGrade == null ? other$certificateGrade != null : !this$certificateGrade.equals(other$certificateGrade))
            return false;
        final Object this$certificateBusinessType = this.getCertificateBusinessType();
        final Object other$certificateBusinessType = other.getCertificateBusinessType();
        if (this$certificateBusinessType == null ? other$certificateBusinessType != null : !this$certificateBusinessType.equals(other$certificateBusinessType))
            return false;
        final Object this$certificateValidity = this.getCertificateValidity();
        final Object other$certificateValidity = other.getCertificateValidity();
        // Date.equals compares exact millisecond values, so two dates on the same day but with
        // different times are not equal.
        if (this$certificateValidity == null ? other$certificateValidity != null : !this$certificateValidity.equals(other$certificateValidity))
            return false;
        final Object this$issueDate = this.getIssueDate();
        final Object other$issueDate = other.getIssueDate();
        if (this$issueDate == null ? other$issueDate != null : !this$issueDate.equals(other$issueDate)) return false;
        final Object this$certificateRegion = this.getCertificateRegion();
        final Object other$certificateRegion = other.getCertificateRegion();
        if (this$certificateRegion == null ? other$certificateRegion != null : !this$certificateRegion.equals(other$certificateRegion))
            return false;
        final Object this$issuedBy = this.getIssuedBy();
        final Object other$issuedBy = other.getIssuedBy();
        if (this$issuedBy == null ? other$issuedBy != null : !this$issuedBy.equals(other$issuedBy)) return false;
        final Object this$bizAttachmentModuleList = this.getBizAttachmentModuleList();
        final Object other$bizAttachmentModuleList = other.getBizAttachmentModuleList();
        // List.equals needs the same size, the same order and element-wise equal entries, so it
        // relies on BizAttachmentModule's own equals.
        if (this$bizAttachmentModuleList == null ? other$bizAttachmentModuleList != null : !this$bizAttachmentModuleList.equals(other$bizAttachmentModuleList))
            return false;
        final Object this$deleteAttachmentIds = this.getDeleteAttachmentIds();
        final Object other$deleteAttachmentIds = other.getDeleteAttachmentIds();
        if (this$deleteAttachmentIds == null ? other$deleteAttachmentIds != null : !this$deleteAttachmentIds.equals(other$deleteAttachmentIds))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds fields can override it to
     * stay unequal to base instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BizCertificateModule;
    }

    /**
     * Starts from 1 and, for each field in the same order as equals, multiplies by 59 and adds the
     * field's hash, or 43 for null. With every field null: 1*59+43 = 102, then 102*59+43 = 6061,
     * and so on for all twelve fields. int overflow wraps silently, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $status = this.getStatus();
        // The same fields as in equals are used, so equal objects always get equal hashes.
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $certificateCode = this.getCertificateCode();
        result = result * PRIME + ($certificateCode == null ? 43 : $certificateCode.hashCode());
        final Object $certificateType = this.getCertificateType();
        result = result * PRIME + ($certificateType == null ? 43 : $certificateType.hashCode());
        final Object $certificateGrade = this.getCertificateGrade();
        result = result * PRIME + ($certificateGrade == null ? 43 : $certificateGrade.hashCode());
        final Object $certificateBusinessType = this.getCertificateBusinessType();
        result = result * PRIME + ($certificateBusinessType == null ? 43 : $certificateBusinessType.hashCode());
        final Object $certificateValidity = this.getCertificateValidity();
        result = result * PRIME + ($certificateValidity == null ? 43 : $certificateValidity.hashCode());
        final Object $issueDate = this.getIssueDate();
        result = result * PRIME + ($issueDate == null ? 43 : $issueDate.hashCode());
        final Object $certificateRegion = this.getCertificateRegion();
        result = result * PRIME + ($certificateRegion == null ? 43 : $certificateRegion.hashCode());
        final Object $issuedBy = this.getIssuedBy();
        result = result * PRIME + ($issuedBy == null ? 43 : $issuedBy.hashCode());
        final Object $bizAttachmentModuleList = this.getBizAttachmentModuleList();
        result = result * PRIME + ($bizAttachmentModuleList == null ? 43 : $bizAttachmentModuleList.hashCode());
        final Object $deleteAttachmentIds = this.getDeleteAttachmentIds();
        result = result * PRIME + ($deleteAttachmentIds == null ? 43 : $deleteAttachmentIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString, not the "yyyy-MM-dd" pattern, lists print through
        // their own toString, and null fields print as "null".
        return "BizCertificateModule(id=" + this.getId() + ", certificateCode=" + this.getCertificateCode() + ", certificateType=" + this.getCertificateType() + ", certificateGrade=" + this.getCertificateGrade() + ", certificateBusinessType=" + this.getCertificateBusinessType() + ", certificateValidity=" + this.getCertificateValidity() + ", issueDate=" + this.getIssueDate() + ", certificateRegion=" + this.getCertificateRegion() + ", issuedBy=" + this.getIssuedBy() + ", status=" + this.getStatus() + ", bizAttachmentModuleList=" + this.getBizAttachmentModuleList() + ", deleteAttachmentIds=" + this.getDeleteAttachmentIds() + ")";
    }
}
