/*
 * Carries one request about the qualification entries of an application: the application id, the
 * entries to save and the ids of entries to delete, on top of what AttachmentOperationBaseModule
 * supplies. The class only holds these references. equals, hashCode and toString cover just the
 * three fields declared here.
 */
package jnpf.application.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.application.entity.BizCertificateOfApplicationEntity;

@ApiModel("BizCertificateOfApplicationModule")
public class BizCertificateOfApplicationModule extends AttachmentOperationBaseModule {

    @ApiModelProperty("资质申请数据ID")
    private String applicationId;

    @ApiModelProperty("资质信息")
    private List<BizCertificateOfApplicationEntity> bizCertificateOfApplicationEntities;

    /**
     * Deletions travel as ids in a list of their own, alongside the entity list above; nothing in
     * this class checks that the two lists are disjoint.
     */
    @ApiModelProperty("删除的资质信息的ID数组")
    private List<String> delCertificateIds;


    public String getApplicationId() {
        return applicationId;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * object.
     */
    public List<BizCertificateOfApplicationEntity> getBizCertificateOfApplicationEntities() {
        return bizCertificateOfApplicationEntities;
    }

    public List<String> getDelCertificateIds() {
        return delCertificateIds;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes by the caller are
     * visible here.
     */
    public void setBizCertificateOfApplicationEntities(List<BizCertificateOfApplicationEntity> bizCertificateOfApplicationEntities) {
        this.bizCertificateOfApplicationEntities = bizCertificateOfApplicationEntities;
    }

    public void setDelCertificateIds(List<String> delCertificateIds) {
        this.delCertificateIds = delCertificateIds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BizCertificateOfApplicationModule)) return false;
        final BizCertificateOfApplicationModule other = (BizCertificateOfApplicationModule) o;
        // Same symmetric guard as the sibling module: other's canEqual must accept this before any
        // field is compared.
        if (!other.canEqual(this)) return false;
        final Object this$applicationId = this.getApplicationId();
        final Object other$applicationId = other.getApplicationId();
        if (this$applicationId == null ? other$applicationId != null : !this$applicationId.equals(other$applicationId))
            return false;
        final Object this$bizCertificateOfApplicationEntities = this.getBizCertificateOfApplicationEntities();
        final Object other$bizCertificateOfApplicationEntities = other.getBizCertificateOfApplicationEntities();
        // List.equals compares element by element in order, so the same entities in a different
        // order make the two objects unequal.
        if (this$bizCertificateOfApplicationEntities == null ? other$bizCertificateOfApplicationEntities != null : !this$bizCertificateOfApplicationEntities.equals(other$bizCertificateOfApplicationEntities))
            return false;
        final Object this$delCertificateIds = this.getDelCertificateIds();
        final Object other$delCertificateIds = other.getDelCertificateIds();
        if (this$delCertificateIds == null ? other$delCertificateIds != null : !this$delCertificateIds.equals(other$delCertificateIds))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BizCertificateOfApplicationModule;
    }

    /**
     * With all three fields null the hash is ((1*59+43)*59+43)*59+43, which is 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $applicationId = this.getApplicationId();
        result = result * PRIME + ($applicationId == null ? 43 : $applicationId.hashCode());
        final Object $bizCertificateOfApplicationEntities = this.getBizCertificateOfApplicationEntities();
        result = result * PRIME + ($bizCertificateOfApplicationEntities == null ? 43 : $bizCertificateOfApplicationEntities.hashCode());
        final Object $delCertificateIds = this.getDelCertificateIds();
        result = result * PRIME + ($delCertificateIds == null ? 43 : $delCertificateIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The lists print through their own toString, so a null list prints as null and an empty
        // one as [].
        return "BizCertificateOfApplicationModule(applicationId=" + this.getApplicationId() + ", bizCertificateOfApplicationEntities=" + this.getBizCertificateOfApplicationEntities() + ", delCertificateIds=" + this.getDelCertificateIds() + ")";
    }
}
