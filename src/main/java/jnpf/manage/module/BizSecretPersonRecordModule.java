/*
 * Carries the input for adding or editing a filing record for classified personnel: a contact
 * person and phone number, a day-only application date, attachments to add and ids of attachments
 * to delete. It is bound from JSON or form data and handed on as one object. It implements
 * Serializable, so Java serialization writes all six fields, and the attachment list's elements
 * must themselves be serializable for that to succeed. equals, hashCode and toString cover every
 * field in the same order.
 */
package jnpf.manage.module;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import jnpf.basic.module.BizAttachmentModule;

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel("涉密人员备案新增对象")
public class BizSecretPersonRecordModule implements Serializable {

    /**
     * The annotation marks id as an edit-time value. It is compared in equals like every other
     * field, so two objects with the same content but different ids are unequal.
     */
    @ApiModelProperty(value = "修改时传入-id", notes = "")
    private String id;

    // 授权联系人
    @ApiModelProperty(value = "授权联系人", notes = "")
    private String recordPerson;

    // 授权联系人联系电话
    @ApiModelProperty(value = "授权联系人联系电话", notes = "")
    private String recordPersonTel;

    // 申请时间
    @ApiModelProperty(value = "申请时间", notes = "")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date applicationDate;

    //  涉密人员备案附件
    @ApiModelProperty("涉密人员备案附件")
    private List<BizAttachmentModule> bizAttachmentModuleList;

    //  编辑页面参数-删除附件信息
    @ApiModelProperty("编辑页面参数-删除附件信息")
    private List<String> deleteAttachmentsIds;

    public String getId() {
        return this.id;
    }

    public String getRecordPerson() {
        return this.recordPerson;
    }

    public String getRecordPersonTel() {
        return this.recordPersonTel;
    }

    /**
     * Returns the stored mutable Date itself; changing it changes this object's equality and hash.
     */
    public Date getApplicationDate() {
        return this.applicationDate;
    }

    public List<BizAttachmentModule> getBizAttachmentModuleList() {
        return this.bizAttachmentModuleList;
    }

    /**
     * The property name that Jackson derives from this getter is deleteAttachmentsIds, with an "s"
     * after "Attachment". BizCertificateModule uses deleteAttachmentIds, so clients must use each
     * spelling with its own model.
     */
    public List<String> getDeleteAttachmentsIds() {
        return this.deleteAttachmentsIds;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setRecordPerson(final String recordPerson) {
        this.recordPerson = recordPerson;
    }

    public void setRecordPersonTel(final String recordPersonTel) {
        this.recordPersonTel = recordPersonTel;
    }

    /**
     * As on the field, JSON input is parsed as "yyyy-MM-dd" only, giving midnight in Jackson's
     * configured time zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    public void setApplicationDate(final Date applicationDate) {
        this.applicationDate = applicationDate;
    }

    /**
     * Keeps the caller's list reference; null is stored as given.
     */
    public void setBizAttachmentModuleList(final List<BizAttachmentModule> bizAttachmentModuleList) {
        this.bizAttachmentModuleList = bizAttachmentModuleList;
    }

    public void setDeleteAttachmentsIds(final List<String> deleteAttachmentsIds) {
        this.deleteAttachmentsIds = deleteAttachmentsIds;
    }

    /**
     * Null-safe field-by-field comparison, returning false at the first mismatch. Lists compare by
     * size, order and element equality.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BizSecretPersonRecordModule)) return false;
        final BizSecretPersonRecordModule other = (BizSecretPersonRecordModule) o;
        // Checking canEqual from the other side keeps equals symmetric if a subclass narrows it.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$recordPerson = this.getRecordPerson();
        final Object other$recordPerson = other.getRecordPerson();
        if (this$recordPerson == null ? other$recordPerson != null : !this$recordPerson.equals(other$recordPerson))
            return false;
        final Object this$recordPersonTel = this.getRecordPersonTel();
        final Object other$recordPersonTel = other.getRecordPersonTel();
        if (this$recordPersonTel == null ? other$recordPersonTel != null : !this$recordPersonTel.equals(other$recordPersonTel))
            return false;
        final Object this$applicationDate = this.getApplicationDate();
        final Object other$applicationDate = other.getApplicationDate();
        if (this$applicationDate == null ? other$applicationDate != null : !this$applicationDate.equals(other$applicationDate))
            return false;
        final Object this$bizAttachmentModuleList = this.getBizAttachmentModuleList();
        final Object other$bizAttachmentModuleList = other.getBizAttachmentModuleList();
        if (this$bizAttachmentModuleList == null ? other$bizAttachmentModuleList != null : !this$bizAttachmentModuleList.equals(other$bizAttachmentModuleList))
            return false;
        final Object this$deleteAttachmentsIds = this.getDeleteAttachmentsIds();
        final Object other$deleteAttachmentsIds = other.getDeleteAttachmentsIds();
        if (this$deleteAttachmentsIds == null ? other$deleteAttachmentsIds != null : !this$deleteAttachmentsIds.equals(other$deleteAttachmentsIds))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BizSecretPersonRecordModule;
    }

    @Override
    public int hashCode() {
        // Hash = ((1*59 + h(id))*59 + h(recordPerson))*59 and so on, with 43 standing in for any
        // null field; the result matches equals because the same six fields are used.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $recordPerson = this.getRecordPerson();
        result = result * PRIME + ($recordPerson == null ? 43 : $recordPerson.hashCode());
        final Object $recordPersonTel = this.getRecordPersonTel();
        result = result * PRIME + ($recordPersonTel == null ? 43 : $recordPersonTel.hashCode());
        final Object $applicationDate = this.getApplicationDate();
        result = result * PRIME + ($applicationDate == null ? 43 : $applicationDate.hashCode());
        final Object $bizAttachmentModuleList = this.getBizAttachmentModuleList();
        result = result * PRIME + ($bizAttachmentModuleList == null ? 43 : $bizAttachmentModuleList.hashCode());
        final Object $deleteAttachmentsIds = this.getDeleteAttachmentsIds();
        result = result * PRIME + ($deleteAttachmentsIds == null ? 43 : $deleteAttachmentsIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The date prints in Date.toString form, not the JSON pattern; the contact phone number is
        // included in full.
        return "BizSecretPersonRecordModule(id=" + this.getId() + ", recordPerson=" + this.getRecordPerson() + ", recordPersonTel=" + this.getRecordPersonTel() + ", applicationDate=" + this.getApplicationDate() + ", bizAttachmentModuleList=" + this.getBizAttachmentModuleList() + ", deleteAttachmentsIds=" + this.getDeleteAttachmentsIds() + ")";
    }
}
