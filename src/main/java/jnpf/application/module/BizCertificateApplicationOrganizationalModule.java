/*
 * Pairs a certificate application id with one organizational entity object and inherits the rest
 * of its state from AttachmentOperationBaseModule. Equals and hashCode look only at these two
 * fields and never call the superclass versions, so two instances with the same id and equal
 * entities are equal whatever state they inherit.
 */
package jnpf.application.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.application.entity.BizCertificateApplicationOrganizationalEntity;

/**
 * 资质申请组织信息
 */
@ApiModel("资质申请组织信息")
public class BizCertificateApplicationOrganizationalModule extends AttachmentOperationBaseModule {
    @ApiModelProperty("资质申请数据ID")
    private String applicationId;
    /**
     * Held by reference, so changes made to that entity after it is set show up here too; its own
     * equals and hashCode decide how this object compares and hashes.
     */
    @ApiModelProperty("资质申请资本、股权结构信息")
    private BizCertificateApplicationOrganizationalEntity bizCertificateApplicationOrganizationalEntity;

    public String getApplicationId() {
        return applicationId;
    }

    public BizCertificateApplicationOrganizationalEntity
            getBizCertificateApplicationOrganizationalEntity() {
        return bizCertificateApplicationOrganizationalEntity;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setBizCertificateApplicationOrganizationalEntity(
            BizCertificateApplicationOrganizationalEntity bizCertificateApplicationOrganizationalEntity) {
        this.bizCertificateApplicationOrganizationalEntity = bizCertificateApplicationOrganizationalEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BizCertificateApplicationOrganizationalModule)) return false;
        BizCertificateApplicationOrganizationalModule other = (BizCertificateApplicationOrganizationalModule) o;
        // Calling other.canEqual(this) lets a subclass that narrows canEqual refuse the match,
        // which keeps equals symmetric; each field then matches when both sides are null or its
        // equals returns true.
        if (!other.canEqual(this)) return false;
        Object this$applicationId = this.getApplicationId();
        Object other$applicationId = other.getApplicationId();
        if (this$applicationId == null
                ? other$applicationId != null
                : !this$applicationId.equals(other$applicationId)) return false;
        Object this$bizCertificateApplicationOrganizationalEntity =
                this.getBizCertificateApplicationOrganizationalEntity();
        Object other$bizCertificateApplicationOrganizationalEntity =
                other.getBizCertificateApplicationOrganizationalEntity();
        if (this$bizCertificateApplicationOrganizationalEntity == null
                ? other$bizCertificateApplicationOrganizationalEntity != null
                : !this$bizCertificateApplicationOrganizationalEntity.equals(
                        other$bizCertificateApplicationOrganizationalEntity)) return false;
        return true;
    }

    /**
     * Overrides the inherited check so it accepts only this class and its subclasses.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof BizCertificateApplicationOrganizationalModule;
    }

    /**
     * Uses the same two fields as equals, with 43 standing in for null: both null gives 1*59+43 =
     * 102, then 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $applicationId = this.getApplicationId();
        result = result * PRIME + (($applicationId == null) ? 43 : $applicationId.hashCode());
        Object $bizCertificateApplicationOrganizationalEntity =
                this.getBizCertificateApplicationOrganizationalEntity();
        result =
                result * PRIME
                        + (($bizCertificateApplicationOrganizationalEntity == null)
                                ? 43
                                : $bizCertificateApplicationOrganizationalEntity.hashCode());
        return result;
    }

    /**
     * Embeds the entity through its own toString and leaves out inherited state.
     */
    public String toString() {
        return "BizCertificateApplicationOrganizationalModule(applicationId="
                + this.getApplicationId()
                + ", bizCertificateApplicationOrganizationalEntity="
                + this.getBizCertificateApplicationOrganizationalEntity()
                + ")";
    }
}
