/*
 * Carries the fields of an annual self-inspection report, adding eleven report fields to what
 * BaseEntity holds. Each field has a plain getter and setter, and equals, hashCode and toString
 * read the values back through those getters. Equality and hashing cover only these eleven fields
 * and never consult BaseEntity's state, so two reports that differ only in inherited fields
 * compare equal. The submission date is bound and serialized as a day-only yyyy-MM-dd string.
 */
package jnpf.manage.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import jnpf.util.entity.BaseEntity;

import org.springframework.format.annotation.DateTimeFormat;

@Api("年度自检报告")
public class BizAnnualReportVo extends BaseEntity {

    /**
     * One report can hold several certificate ids. List equality depends on element order, so the
     * same ids in a different order make two reports unequal.
     */
    @ApiModelProperty("资质id")
    private List<String> certificateIds;

    @ApiModelProperty("记录")
    private String content;

    @ApiModelProperty("资质类型")
    private String certificateType;

    @ApiModelProperty("资质等级")
    private String certificateGrade;

    @ApiModelProperty("资质业务类型")
    private String certificateBusinessType;

    /**
     * The year is a boxed Integer, so an absent year stays null. equals and hashCode treat null as
     * its own value rather than as zero.
     */
    @ApiModelProperty("年度")
    private Integer year;

    /**
     * DateTimeFormat governs Spring binding of request parameters and JsonFormat governs Jackson
     * reading and writing, so both paths accept and emit only the day. The Date still holds
     * milliseconds, and equals compares them in full.
     */
    @ApiModelProperty("提交时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date submitDate;

    @ApiModelProperty("人员")
    private String person;

    @ApiModelProperty("电话")
    private String personTel;

    @ApiModelProperty("资质编码")
    private String certificateCode;

    @ApiModelProperty("负责人")
    private String mainManager;



    /**
     * Getters return the stored references directly, so a caller that mutates the returned list
     * changes this object's state and its hash.
     */
    public List<String> getCertificateIds() {
        return certificateIds;
    }

    public String getContent() {
        return content;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public String getCertificateGrade() {
        return certificateGrade;
    }

    public String getCertificateBusinessType() {
        return certificateBusinessType;
    }

    public Integer getYear() {
        return year;
    }

    public Date getSubmitDate() {
        return submitDate;
    }

    public String getPerson() {
        return person;
    }

    public String getPersonTel() {
        return personTel;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public String getMainManager() {
        return mainManager;
    }

    public void setCertificateIds(List<String> certificateIds) {
        this.certificateIds = certificateIds;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setCertificateGrade(String certificateGrade) {
        this.certificateGrade = certificateGrade;
    }

    public void setCertificateBusinessType(String certificateBusinessType) {
        this.certificateBusinessType = certificateBusinessType;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * Repeats the yyyy-MM-dd pattern on the setter, which Jackson uses when deserializing. It
     * matches the field's pattern, so reading and writing agree.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    public void setSubmitDate(Date submitDate) {
        this.submitDate = submitDate;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setPersonTel(String personTel) {
        this.personTel = personTel;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public void setMainManager(String mainManager) {
        this.mainManager = mainManager;
    }

    /**
     * Returns true only when the other object is a BizAnnualReportVo that also accepts this one
     * through canEqual and every one of the eleven fields matches, with two nulls counting as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BizAnnualReportVo)) return false;
        BizAnnualReportVo other = (BizAnnualReportVo) o;
        // Asking the other side lets a subclass that overrides canEqual refuse to equal a plain
        // instance, which keeps equals symmetric in both directions.
        if (!other.canEqual(this)) return false;
        // Fields are compared in a fixed order starting with year, and the method returns at the
        // first mismatch. The order affects only how soon it returns, not the result.
        Object this$year = this.getYear();
        Object other$year = other.getYear();
        if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
        Object this$certificateIds = this.getCertificateIds();
        Object other$certificateIds = other.getCertificateIds();
        if (this$certificateIds == null ? other$certificateIds != null : !this$certificateIds.equals(other$certificateIds)) return false;
        Object this$content = this.getContent();
        Object other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        Object this$certificateType = this.getCertificateType();
        Object other$certificateType = other.getCertificateType();
        if (this$certificateType == null ? other$certificateType != null : !this$certificateType.equals(other$certificateType)) return false;
        Object this$certificateGrade = this.getCertificateGrade();
        Object other$certificateGrade = other.getCertificateGrade();
        if (this$certificateGrade == null ? other$certificateGrade != null : !this$certificateGrade.equals(other$certificateGrade)) return false;
        Object this$certificateBusinessType = this.getCertificateBusinessType();
        Object other$certificateBusinessType = other.getCertificateBusinessType();
        if (this$certificateBusinessType == null ? other$certificateBusinessType != null : !this$certificateBusinessType.equals(other$certificateBusinessType)) return false;
        // Date.equals compares millisecond timestamps, so two dates on the same day but at
        // different times are unequal even though both format to the same string.
        Object this$submitDate = this.getSubmitDate();
        Object other$submitDate = other.getSubmitDate();
        if (this$submitDate == null ? other$submitDate != null : !this$submitDate.equals(other$submitDate)) return false;
        Object this$person = this.getPerson();
        Object other$person = other.getPerson();
        if (this$person == null ? other$person != null : !this$person.equals(other$person)) return false;
        Object this$personTel = this.getPersonTel();
        Object other$personTel = other.getPersonTel();
        if (this$personTel == null ? other$personTel != null : !this$personTel.equals(other$personTel)) return false;
        Object this$certificateCode = this.getCertificateCode();
        Object other$certificateCode = other.getCertificateCode();
        if (this$certificateCode == null ? other$certificateCode != null : !this$certificateCode.equals(other$certificateCode)) return false;
        Object this$mainManager = this.getMainManager();
        Object other$mainManager = other.getMainManager();
        if (this$mainManager == null ? other$mainManager != null : !this$mainManager.equals(other$mainManager)) return false;
        return true;
    }

    /**
     * Overrides the BaseEntity hook so that only BizAnnualReportVo instances and subclasses pass.
     * A subclass that adds fields should override it again.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof BizAnnualReportVo;
    }

    /**
     * Folds in the same eleven fields that equals compares, so equal objects share a hash.
     * Starting from 1, each step multiplies by 59 and adds the field's hash, or 43 for null. With
     * year 5 and the rest null, the first steps give 1*59+5=64, then 64*59+43=3819. Int overflow
     * wraps silently, which keeps the result deterministic.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $year = this.getYear();
        result = result * PRIME + ($year == null ? 43 : $year.hashCode());
        Object $certificateIds = this.getCertificateIds();
        result = result * PRIME + ($certificateIds == null ? 43 : $certificateIds.hashCode());
        Object $content = this.getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        Object $certificateType = this.getCertificateType();
        result = result * PRIME + ($certificateType == null ? 43 : $certificateType.hashCode());
        Object $certificateGrade = this.getCertificateGrade();
        result = result * PRIME + ($certificateGrade == null ? 43 : $certificateGrade.hashCode());
        Object $certificateBusinessType = this.getCertificateBusinessType();
        result = result * PRIME + ($certificateBusinessType == null ? 43 : $certificateBusinessType.hashCode());
        Object $submitDate = this.getSubmitDate();
        result = result * PRIME + ($submitDate == null ? 43 : $submitDate.hashCode());
        Object $person = this.getPerson();
        result = result * PRIME + ($person == null ? 43 : $person.hashCode());
        Object $personTel = this.getPersonTel();
        result = result * PRIME + ($personTel == null ? 43 : $personTel.hashCode());
        Object $certificateCode = this.getCertificateCode();
        result = result * PRIME + ($certificateCode == null ? 43 : $certificateCode.hashCode());
        Object $mainManager = this.getMainManager();
        result = result * PRIME + ($mainManager == null ? 43 : $mainManager.hashCode());
        return result;
    }

    /**
     * Lists fields in declaration order, unlike the comparison order above, and prints null for
     * absent values. Inherited BaseEntity fields are not included.
     */
    @Override
    public String toString() {
        return "BizAnnualReportVo(certificateIds=" + this.getCertificateIds() + ", content=" + this.getContent() + ", certificateType=" + this.getCertificateType() + ", certificateGrade=" + this.getCertificateGrade() + ", certificateBusinessType=" + this.getCertificateBusinessType() + ", year=" + this.getYear() + ", submitDate=" + this.getSubmitDate() + ", person=" + this.getPerson() + ", personTel=" + this.getPersonTel() + ", certificateCode=" + this.getCertificateCode() + ", mainManager=" + this.getMainManager() + ")";
    }
}
