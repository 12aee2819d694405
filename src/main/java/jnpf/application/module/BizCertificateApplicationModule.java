/*
 * Holds the basic data of one certificate application as a mutable bean with one getter and setter
 * per field, plus value-based equals, hashCode and toString. All three of those read every one of
 * the fifteen fields through the getters, so equality, hashing and the text form stay in step only
 * as long as a new field is added to all three. The application date crosses the web boundary as
 * day-only text in yyyy-MM-dd form, through Spring's DateTimeFormat for request binding and
 * Jackson's JsonFormat for JSON. Because setters can change any field at any time, an instance's
 * hash may change after it has been put in a hash-based collection.
 */
package jnpf.application.module;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 涉密资质申请基础数据
 */
@ApiModel("BizCertificateApplicationModule")
public class BizCertificateApplicationModule {
    /**
     * Part of equals and hashCode like every other field, so two objects that both lack an id but
     * agree on all other fields are equal.
     */
    private String id; // 资质申请数据ID

    /**
     * Boxed so it can be null when no type was supplied; the annotation lists 1, 2 and 3 as the
     * meaningful values, but nothing here checks the range, so any integer is stored as given.
     */
    @ApiModelProperty("申请类型;1 新办  2 延续  3 重大变化")
    private Integer applicationType;
    @ApiModelProperty("资质类型")
    private String certificateType;
    @ApiModelProperty("资质等级")
    private String certificateGrade;
    @ApiModelProperty("资质业务类型")
    private String certificateBusinessType;
    @ApiModelProperty("密级证明开具单位")
    private String applicationSuggestCompany;
    @ApiModelProperty("授权联系人")
    private String applicationPerson;
    @ApiModelProperty("授权联系人电话")
    private String applicationPersonTel;
    @ApiModelProperty("授权联系人职务")
    private String applicationPersonJob;
    @ApiModelProperty("申请联系人邮箱")
    private String applicationPersonMailbox;

    /**
     * Like the other contact fields, this is free text; nothing here checks the format of names or
     * phone numbers.
     */
    @ApiModelProperty("保密总监姓名")
    private String bmZjName;
    @ApiModelProperty("保密总监联系电话")
    private String bmZjTel;
    @ApiModelProperty("保密办主任")
    private String bmZrName;
    @ApiModelProperty("保密办主任联系电话")
    private String bmZrTel;
    /**
     * The pattern governs only the text form; the stored Date still carries a full instant, and
     * equals and hashCode compare that instant to the millisecond, so two values on the same day
     * but at different times are unequal.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date applicationDate;

    /**
     * These getters are what equals, hashCode and toString read, so a subclass that overrides one
     * of them also changes how this class compares, hashes and prints.
     */
    public String getId() {
        return this.id;
    }

    public Integer getApplicationType() {
        return this.applicationType;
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

    public String getApplicationSuggestCompany() {
        return this.applicationSuggestCompany;
    }

    public String getApplicationPerson() {
        return this.applicationPerson;
    }

    public String getApplicationPersonTel() {
        return this.applicationPersonTel;
    }

    public String getApplicationPersonJob() {
        return this.applicationPersonJob;
    }

    public String getApplicationPersonMailbox() {
        return this.applicationPersonMailbox;
    }

    public String getBmZjName() {
        return this.bmZjName;
    }

    public String getBmZjTel() {
        return this.bmZjTel;
    }

    public String getBmZrName() {
        return this.bmZrName;
    }

    public String getBmZrTel() {
        return this.bmZrTel;
    }

    public Date getApplicationDate() {
        return this.applicationDate;
    }

    /**
     * Setters store the value or reference as given, with no trimming, null check or validation.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setApplicationType(Integer applicationType) {
        this.applicationType = applicationType;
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

    public void setApplicationSuggestCompany(String applicationSuggestCompany) {
        this.applicationSuggestCompany = applicationSuggestCompany;
    }

    public void setApplicationPerson(String applicationPerson) {
        this.applicationPerson = applicationPerson;
    }

    public void setApplicationPersonTel(String applicationPersonTel) {
        this.applicationPersonTel = applicationPersonTel;
    }

    public void setApplicationPersonJob(String applicationPersonJob) {
        this.applicationPersonJob = applicationPersonJob;
    }

    public void setApplicationPersonMailbox(String applicationPersonMailbox) {
        this.applicationPersonMailbox = applicationPersonMailbox;
    }

    public void setBmZjName(String bmZjName) {
        this.bmZjName = bmZjName;
    }

    public void setBmZjTel(String bmZjTel) {
        this.bmZjTel = bmZjTel;
    }

    public void setBmZrName(String bmZrName) {
        this.bmZrName = bmZrName;
    }

    public void setBmZrTel(String bmZrTel) {
        this.bmZrTel = bmZrTel;
    }

    /**
     * Repeats the field's pattern on the setter so that Jackson parses incoming day-only text
     * through it when filling the field via this method; text without a time part becomes midnight
     * of that day in the mapper's time zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    public void setApplicationDate(Date applicationDate) {
        this.applicationDate = applicationDate;
    }

    /**
     * Returns true only when o is this class or a subclass, o's canEqual accepts this object, and
     * every field matches; it stops at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BizCertificateApplicationModule)) return false;
        BizCertificateApplicationModule other = (BizCertificateApplicationModule) o;
        // Asks the other side whether it accepts this object, so a subclass whose canEqual demands
        // its own type makes the comparison fail in both directions and equals stays symmetric.
        if (!other.canEqual(this)) return false;
        Object this$applicationType = this.getApplicationType();
        Object other$applicationType = other.getApplicationType();
        // A null field matches only a null field; otherwise the field's own equals decides, so an
        // Integer 1 matches any other Integer 1 whatever the instance. applicationType is checked
        // before id, but that order only decides which mismatch ends the check first, never the
        // result.
        if (this$applicationType == null
                ? other$applicationType != null
                : !this$applicationType.equals(other$applicationType)) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$certificateType = this.getCertificateType();
        Object other$certificateType = other.getCertificateType();
        if (this$certificateType == null
                ? other$certificateType != null
                : !this$certificateType.equals(other$certificateType)) return false;
        Object this$certificateGrade = this.getCertificateGrade();
        Object other$certificateGrade = other.getCertificateGrade();
        if (this$certificateGrade == null
                ? other$certificateGrade != null
                : !this$certificateGrade.equals(other$certificateGrade)) return false;
        Object this$certificateBusinessType = this.getCertificateBusinessType();
        Object other$certificateBusinessType = other.getCertificateBusinessType();
        if (this$certificateBusinessType == null
                ? other$certificateBusinessType != null
                : !this$certificateBusinessType.equals(other$certificateBusinessType)) return false;
        Object this$applicationSuggestCompany = this.getApplicationSuggestCompany();
        Object other$applicationSuggestCompany = other.getApplicationSuggestCompany();
        if (this$applicationSuggestCompany == null
                ? other$applicationSuggestCompany != null
                : !this$applicationSuggestCompany.equals(other$applicationSuggestCompany)) return false;
        Object this$applicationPerson = this.getApplicationPerson();
        Object other$applicationPerson = other.getApplicationPerson();
        if (this$applicationPerson == null
                ? other$applicationPerson != null
                : !this$applicationPerson.equals(other$applicationPerson)) return false;
        Object this$applicationPersonTel = this.getApplicationPersonTel();
        Object other$applicationPersonTel = other.getApplicationPersonTel();
        if (this$applicationPersonTel == null
                ? other$applicationPersonTel != null
                : !this$applicationPersonTel.equals(other$applicationPersonTel)) return false;
        Object this$applicationPersonJob = this.getApplicationPersonJob();
        Object other$applicationPersonJob = other.getApplicationPersonJob();
        if (this$applicationPersonJob == null
                ? other$applicationPersonJob != null
                : !this$applicationPersonJob.equals(other$applicationPersonJob)) return false;
        Object this$applicationPersonMailbox = this.getApplicationPersonMailbox();
        Object other$applicationPersonMailbox = other.getApplicationPersonMailbox();
        if (this$applicationPersonMailbox == null
                ? other$applicationPersonMailbox != null
                : !this$applicationPersonMailbox.equals(other$applicationPersonMailbox)) return false;
        Object this$bmZjName = this.getBmZjName();
        Object other$bmZjName = other.getBmZjName();
        if (this$bmZjName == null ? other$bmZjName != null : !this$bmZjName.equals(other$bmZjName)) return false;
        Object this$bmZjTel = this.getBmZjTel();
        Object other$bmZjTel = other.getBmZjTel();
        if (this$bmZjTel == null ? other$bmZjTel != null : !this$bmZjTel.equals(other$bmZjTel)) return false;
        Object this$bmZrName = this.getBmZrName();
        Object other$bmZrName = other.getBmZrName();
        if (this$bmZrName == null ? other$bmZrName != null : !this$bmZrName.equals(other$bmZrName)) return false;
        Object this$bmZrTel = this.getBmZrTel();
        Object other$bmZrTel = other.getBmZrTel();
        if (this$bmZrTel == null ? other$bmZrTel != null : !this$bmZrTel.equals(other$bmZrTel)) return false;
        Object this$applicationDate = this.getApplicationDate();
        Object other$applicationDate = other.getApplicationDate();
        if (this$applicationDate == null
                ? other$applicationDate != null
                : !this$applicationDate.equals(other$applicationDate)) return false;
        return true;
    }

    /**
     * A subclass can override this to refuse equality with plain instances of this class; as
     * written, it accepts this class and all its subclasses.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BizCertificateApplicationModule;
    }

    /**
     * Folds the same fifteen fields as equals, so objects that are equal always get the same hash;
     * each null field adds 43. With every field null, result goes from 1 to 1*59+43 = 102, then to
     * 102*59+43 = 6061, and so on through all fifteen steps.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $applicationType = this.getApplicationType();
        // Int multiplication wraps silently on overflow after a few steps; only whether two
        // results are equal matters, not their size or sign.
        result = result * PRIME + (($applicationType == null) ? 43 : $applicationType.hashCode());
        Object $id = this.getId();
        result = result * PRIME + (($id == null) ? 43 : $id.hashCode());
        Object $certificateType = this.getCertificateType();
        result = result * PRIME + (($certificateType == null) ? 43 : $certificateType.hashCode());
        Object $certificateGrade = this.getCertificateGrade();
        result = result * PRIME + (($certificateGrade == null) ? 43 : $certificateGrade.hashCode());
        Object $certificateBusinessType = this.getCertificateBusinessType();
        result = result * PRIME + (($certificateBusinessType == null) ? 43 : $certificateBusinessType.hashCode());
        Object $applicationSuggestCompany = this.getApplicationSuggestCompany();
        result =
                result * PRIME + (($applicationSuggestCompany == null) ? 43 : $applicationSuggestCompany.hashCode());
        Object $applicationPerson = this.getApplicationPerson();
        result = result * PRIME + (($applicationPerson == null) ? 43 : $applicationPerson.hashCode());
        Object $applicationPersonTel = this.getApplicationPersonTel();
        result =
                result * PRIME + (($applicationPersonTel == null) ? 43 : $applicationPersonTel.hashCode());
        Object $applicationPersonJob = this.getApplicationPersonJob();
        result =
                result * PRIME + (($applicationPersonJob == null) ? 43 : $applicationPersonJob.hashCode());
        Object $applicationPersonMailbox = this.getApplicationPersonMailbox();
        result =
                result * PRIME
                        + (($applicationPersonMailbox == null) ? 43 : $applicationPersonMailbox.hashCode());
        Object $bmZjName = this.getBmZjName();
        result = result * PRIME + (($bmZjName == null) ? 43 : $bmZjName.hashCode());
        Object $bmZjTel = this.getBmZjTel();
        result = result * PRIME + (($bmZjTel == null) ? 43 : $bmZjTel.hashCode());
        Object $bmZrName = this.getBmZrName();
        result = result * PRIME + (($bmZrName == null) ? 43 : $bmZrName.hashCode());
        Object $bmZrTel = this.getBmZrTel();
        result = result * PRIME + (($bmZrTel == null) ? 43 : $bmZrTel.hashCode());
        Object $applicationDate = this.getApplicationDate();
        result = result * PRIME + (($applicationDate == null) ? 43 : $applicationDate.hashCode());
        return result;
    }

    /**
     * Builds one line of text holding every field in declaration order and writes null fields as
     * "null"; the date prints through Date.toString rather than the yyyy-MM-dd pattern, so it
     * shows time of day and time zone.
     */
    public String toString() {
        return "BizCertificateApplicationModule(id="
                + this.getId()
                + ", applicationType="
                + this.getApplicationType()
                + ", certificateType="
                + this.getCertificateType()
                + ", certificateGrade="
                + this.getCertificateGrade()
                + ", certificateBusinessType="
                + this.getCertificateBusinessType()
                + ", applicationSuggestCompany="
                + this.getApplicationSuggestCompany()
                + ", applicationPerson="
                + this.getApplicationPerson()
                + ", applicationPersonTel="
                + this.getApplicationPersonTel()
                + ", applicationPersonJob="
                + this.getApplicationPersonJob()
                + ", applicationPersonMailbox="
                + this.getApplicationPersonMailbox()
                + ", bmZjName="
                + this.getBmZjName()
                + ", bmZjTel="
                + this.getBmZjTel()
                + ", bmZrName="
                + this.getBmZrName()
                + ", bmZrTel="
                + this.getBmZrTel()
                + ", applicationDate="
                + this.getApplicationDate()
                + ")";
    }
}
