/*
 * Holds one application's text sections as a mutable bean: a record id, the applicationId value,
 * and eleven free-text sections, each described by its ApiModelProperty text. Callers fill it
 * through the setters. equals, hashCode and toString read all thirteen fields back through the
 * getters, so together those fields make up the object's value. No setter checks its input, so any
 * field may be null, empty or of any length.
 */
package jnpf.application.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("BizCertificateApplicationOtherBasicJcYzModule")
public class BizCertificateApplicationOtherBasicJcYzModule {
    
    /**
     * Unlike the other fields, id has no ApiModelProperty, so the Swagger docs list it without a
     * description. It still counts in equals and hashCode, so two records with identical text but
     * different ids compare unequal.
     */
    private String id;
    /**
     * Stored exactly as given; this class does not check that the value names an existing
     * application, and several instances may hold the same value.
     */
    @ApiModelProperty("申请数据ID")
    private String applicationId;
    @ApiModelProperty("公司组织架构")
    private String companyOrg;
    @ApiModelProperty("申请单位历史沿革")
    private String applicationHistory;
    @ApiModelProperty("主营业务")
    private String companyBusiness;
    @ApiModelProperty("保密行政管理部门处置情况")
    private String administrativePenalties;
    @ApiModelProperty("生产经营和办公场所") 
	private String proAndWorkAddress;
    /**
     * Each text section is a separate String, compared and hashed on its own. Any structure inside
     * the text is left to whoever reads it.
     */
    @ApiModelProperty("规章制度情况")
    private String system;
    @ApiModelProperty("保密设施、设备")
    private String bmEquipment;
    @ApiModelProperty("申请屏蔽室建设资质情况")
    private String pbsMemo;
    @ApiModelProperty("申请数据恢复资质情况")
    private String sjhfMemo;
    @ApiModelProperty("申请涉密光电磁介质资质情况")
    private String smgdcjzMemo;
    @ApiModelProperty("申请涉密档案数字化加工资质情况")
    private String smdaszhjgMemo;

    /**
     * Getters return the stored reference unchanged. equals, hashCode and toString all read fields
     * through these getters rather than directly, so a subclass that overrides a getter also
     * changes those three results.
     */
    public String getId()
    {
        return this.id;
    }

    public String getApplicationId() {
		return applicationId;
	}

	public String getCompanyOrg() {
		return companyOrg;
	}

	public String getApplicationHistory() {
		return applicationHistory;
	}

	public String getCompanyBusiness() {
		return companyBusiness;
	}

	public String getAdministrativePenalties() {
		return administrativePenalties;
	}

	public String getProAndWorkAddress() {
		return proAndWorkAddress;
	}

	public String getSystem() {
		return system;
	}

	public String getBmEquipment() {
		return bmEquipment;
	}

	public String getPbsMemo() {
		return pbsMemo;
	}

	public String getSjhfMemo() {
		return sjhfMemo;
	}

	public String getSmgdcjzMemo() {
		return smgdcjzMemo;
	}

	public String getSmdaszhjgMemo() {
		return smdaszhjgMemo;
	}

	/**
	 * Setters store the argument as is, null included, with no trimming or validation. Changing
	 * any field after the object is placed in a HashSet or used as a HashMap key changes its
	 * hashCode, so later lookups can miss it.
	 */
	public void setId(String id)
    {
        this.id = id;
    }

    public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public void setCompanyOrg(String companyOrg) {
		this.companyOrg = companyOrg;
	}

	public void setApplicationHistory(String applicationHistory) {
		this.applicationHistory = applicationHistory;
	}

	public void setCompanyBusiness(String companyBusiness) {
		this.companyBusiness = companyBusiness;
	}

	public void setAdministrativePenalties(String administrativePenalties) {
		this.administrativePenalties = administrativePenalties;
	}

	public void setProAndWorkAddress(String proAndWorkAddress) {
		this.proAndWorkAddress = proAndWorkAddress;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public void setBmEquipment(String bmEquipment) {
		this.bmEquipment = bmEquipment;
	}

	public void setPbsMemo(String pbsMemo) {
		this.pbsMemo = pbsMemo;
	}

	public void setSjhfMemo(String sjhfMemo) {
		this.sjhfMemo = sjhfMemo;
	}

	public void setSmgdcjzMemo(String smgdcjzMemo) {
		this.smgdcjzMemo = smgdcjzMemo;
	}

	public void setSmdaszhjgMemo(String smdaszhjgMemo) {
		this.smdaszhjgMemo = smdaszhjgMemo;
	}

	/**
	 * Compares the thirteen fields in declaration order and returns false at the first mismatch,
	 * so later fields are not read once an earlier one differs.
	 */
	public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof BizCertificateApplicationOtherBasicJcYzModule)) return false;
        final BizCertificateApplicationOtherBasicJcYzModule other = (BizCertificateApplicationOtherBasicJcYzModule)o;
        // canEqual is asked of the other object, not this one. A subclass that overrides canEqual
        // to accept only its own type can therefore refuse equality with a plain instance, which
        // keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // This null-safe pattern repeats for every field. Two nulls count as equal, a null against
        // a non-null does not, and two non-null Strings compare by content, so an empty string and
        // null are different values.
        if (this$id == null) {
            if (other$id != null) return false;
        }
        else if (!this$id.equals(other$id)) return false;
        final Object this$applicationId = this.getApplicationId();
        final Object other$applicationId = other.getApplicationId();
        if (this$applicationId == null) {
            if (other$applicationId != null) return false;
        }
        else if (!this$applicationId.equals(other$applicationId)) return false;
        final Object this$companyOrg = this.getCompanyOrg();
        final Object other$companyOrg = other.getCompanyOrg();
        if (this$companyOrg == null) {
            if (other$companyOrg != null) return false;
        }
        else if (!this$companyOrg.equals(other$companyOrg)) return false;
        final Object this$applicationHistory = this.getApplicationHistory();
        final Object other$applicationHistory = other.getApplicationHistory();
        if (this$applicationHistory == null) {
            if (other$applicationHistory != null) return false;
        }
        else if (!this$applicationHistory.equals(other$applicationHistory)) return false;
        final Object this$companyBusiness = this.getCompanyBusiness();
        final Object other$companyBusiness = other.getCompanyBusiness();
        if (this$companyBusiness == null) {
            if (other$companyBusiness != null) return false;
        }
        else if (!this$companyBusiness.equals(other$companyBusiness)) return false;
        final Object this$administrativePenalties = this.getAdministrativePenalties();
        final Object other$administrativePenalties = other.getAdministrativePenalties();
        if (this$administrativePenalties == null) {
            if (other$administrativePenalties != null) return false;
        }
        else if (!this$administrativePenalties.equals(other$administrativePenalties)) return false;
        final Object this$proAndWorkAddress = this.getProAndWorkAddress();
        final Object other$proAndWorkAddress = other.getProAndWorkAddress();
        if (this$proAndWorkAddress == null) {
            if (other$proAndWorkAddress != null) return false;
        }
        else if (!this$proAndWorkAddress.equals(other$proAndWorkAddress)) return false;
        final Object this$system = this.getSystem();
        final Object other$system = other.getSystem();
        if (this$system == null) {
            if (other$system != null) return false;
        }
        else if (!this$system.equals(other$system)) return false;
        final Object this$bmEquipment = this.getBmEquipment();
        final Object other$bmEquipment = other.getBmEquipment();
        if (this$bmEquipment == null) {
            if (other$bmEquipment != null) return false;
        }
        else if (!this$bmEquipment.equals(other$bmEquipment)) return false;
        final Object this$pbsMemo = this.getPbsMemo();
        final Object other$pbsMemo = other.getPbsMemo();
        if (this$pbsMemo == null) {
            if (other$pbsMemo != null) return false;
        }
        else if (!this$pbsMemo.equals(other$pbsMemo)) return false;
        final Object this$sjhfMemo = this.getSjhfMemo();
        final Object other$sjhfMemo = other.getSjhfMemo();
        if (this$sjhfMemo == null) {
            if (other$sjhfMemo != null) return false;
        }
        else if (!this$sjhfMemo.equals(other$sjhfMemo)) return false;
        final Object this$smgdcjzMemo = this.getSmgdcjzMemo();
        final Object other$smgdcjzMemo = other.getSmgdcjzMemo();
        if (this$smgdcjzMemo == null) {
            if (other$smgdcjzMemo != null) return false;
        }
        else if (!this$smgdcjzMemo.equals(other$smgdcjzMemo)) return false;
        final Object this$smdaszhjgMemo = this.getSmdaszhjgMemo();
        final Object other$smdaszhjgMemo = other.getSmdaszhjgMemo();
        if (this$smdaszhjgMemo == null) {
            if (other$smdaszhjgMemo != null) return false;
        }
        else if (!this$smdaszhjgMemo.equals(other$smdaszhjgMemo)) return false;
        return true;
    }
    
    /**
     * Returns true for this class and any subclass. Subclasses that add fields to equality are
     * expected to narrow this check.
     */
    protected boolean canEqual(final Object other)
    {
        return other instanceof BizCertificateApplicationOtherBasicJcYzModule;
    }
    
    /**
     * Folds the same thirteen fields that equals compares, in the same order, so equal objects
     * always get equal hashes. Each step is result = result * 59 + fieldHash. With every field
     * null, the first two steps give 1*59+43 = 102, then 102*59+43 = 6061. The eleven later steps
     * overflow int, which wraps silently without an error.
     */
    public int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // 43 replaces the hash of a null field, so a null still moves the result and nulls in
        // different positions give different hashes.
        result = result * PRIME + (($id == null) ? 43 : $id.hashCode());
        final Object $applicationId = this.getApplicationId();
        result = result * PRIME + (($applicationId == null) ? 43 : $applicationId.hashCode());
        final Object $companyOrg = this.getCompanyOrg();
        result = result * PRIME + (($companyOrg == null) ? 43 : $companyOrg.hashCode());
        final Object $applicationHistory = this.getApplicationHistory();
        result = result * PRIME + (($applicationHistory == null) ? 43 : $applicationHistory.hashCode());
        final Object $companyBusiness = this.getCompanyBusiness();
        result = result * PRIME + (($companyBusiness == null) ? 43 : $companyBusiness.hashCode());
        final Object $administrativePenalties = this.getAdministrativePenalties();
        result = result * PRIME + (($administrativePenalties == null) ? 43 : $administrativePenalties.hashCode());
        final Object $proAndWorkAddress = this.getProAndWorkAddress();
        result = result * PRIME + (($proAndWorkAddress == null) ? 43 : $proAndWorkAddress.hashCode());
        final Object $system = this.getSystem();
        result = result * PRIME + (($system == null) ? 43 : $system.hashCode());
        final Object $bmEquipment = this.getBmEquipment();
        result = result * PRIME + (($bmEquipment == null) ? 43 : $bmEquipment.hashCode());
        final Object $pbsMemo = this.getPbsMemo();
        result = result * PRIME + (($pbsMemo == null) ? 43 : $pbsMemo.hashCode());
        final Object $sjhfMemo = this.getSjhfMemo();
        result = result * PRIME + (($sjhfMemo == null) ? 43 : $sjhfMemo.hashCode());
        final Object $smgdcjzMemo = this.getSmgdcjzMemo();
        result = result * PRIME + (($smgdcjzMemo == null) ? 43 : $smgdcjzMemo.hashCode());
        final Object $smdaszhjgMemo = this.getSmdaszhjgMemo();
        result = result * PRIME + (($smdaszhjgMemo == null) ? 43 : $smdaszhjgMemo.hashCode());
        return result;
    }
    
    /**
     * Lists every field in declaration order. Null fields print as "null", and the long text
     * sections are printed in full, so this string can get very large in logs.
     */
    public String toString() {
		return "BizCertificateApplicationOtherBasicJcYzModule(id=" + this.getId() + ", applicationId=" + this.getApplicationId() + ", companyOrg=" + this.getCompanyOrg() + ", applicationHistory=" + this.getApplicationHistory() + ", companyBusiness=" + this.getCompanyBusiness() + ", administrativePenalties=" + this.getAdministrativePenalties() + ", proAndWorkAddress=" + this.getProAndWorkAddress() + ", system=" + this.getSystem() + ", bmEquipment=" + this.getBmEquipment() + ", pbsMemo=" + this.getPbsMemo() + ", sjhfMemo=" + this.getSjhfMemo() + ", smgdcjzMemo=" + this.getSmgdcjzMemo() + ", smdaszhjgMemo=" + this.getSmdaszhjgMemo() + ")";
	}
}
