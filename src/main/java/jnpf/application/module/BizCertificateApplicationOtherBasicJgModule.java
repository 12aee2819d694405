/*
 * Carries one application's text sections as a mutable bean: a record id, the applicationId value,
 * and ten free-text sections, each described by its ApiModelProperty text. Values enter through
 * the setters and leave through the getters. equals, hashCode and toString read all twelve fields
 * through those getters and treat them together as the object's value. No input is checked, so
 * null and empty strings are stored as given.
 */
package jnpf.application.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("BizCertificateApplicationOtherBasicJgModule")
public class BizCertificateApplicationOtherBasicJgModule {
    
    /**
     * id has no ApiModelProperty, so Swagger shows it without a description. It still takes part
     * in equals and hashCode, so otherwise identical records with different ids are unequal.
     */
    private String id;
    /**
     * Kept as a plain String; this class never checks that it refers to a real application.
     */
    @ApiModelProperty("申请数据ID")
    private String applicationId;
    /**
     * Held as one String, so any structure the text carries is for its readers to parse. Equality
     * compares the whole text exactly.
     */
    @ApiModelProperty("股权结构信息")
    private String stockRight;
    @ApiModelProperty("外国国籍、境外永久居留权或者长期居留许可及涉外婚姻关系情况")
    private String foreignMemo;
    /**
     * Its description text differs from the field with the same name in
     * BizCertificateApplicationOtherBasicJcYzModule. Equals requires the same class, so instances
     * of the two classes never compare equal.
     */
    @ApiModelProperty("证券监督机构的行政处罚情况(保密行政管理部门处置情况)")
    private String administrativePenalties;
    @ApiModelProperty("境外（含港澳台）控股或直接投资情况")
    private String jwTzMemo;
    @ApiModelProperty("保密资格监管机构作出保密行政处罚及开展保密行政监管的情况")
    private String jgjgXzcfMemo;
    @ApiModelProperty("单位概况")
    private String generalSituation;
    @ApiModelProperty("申请理由")
    private String applicationCause;
    /**
     * system and systemSpecial are independent fields. Each is compared, hashed and printed
     * separately, so copying text from one into the other changes the object's value.
     */
    @ApiModelProperty("基本制度情况")
    private String system;
    @ApiModelProperty("专项制度情况")
    private String systemSpecial;
    @ApiModelProperty("归口管理情况")
    private String gkMemo;

    /**
     * Getters hand back the stored reference. equals, hashCode and toString call them instead of
     * reading fields directly, so a subclass overriding a getter changes those results too.
     */
    public String getId()
    {
        return this.id;
    }

    public String getApplicationId() {
		return applicationId;
	}

	public String getStockRight() {
		return stockRight;
	}

	public String getForeignMemo() {
		return foreignMemo;
	}

	public String getAdministrativePenalties() {
		return administrativePenalties;
	}

	public String getJwTzMemo() {
		return jwTzMemo;
	}

	public String getJgjgXzcfMemo() {
		return jgjgXzcfMemo;
	}

	public String getGeneralSituation() {
		return generalSituation;
	}

	public String getApplicationCause() {
		return applicationCause;
	}

	public String getSystem() {
		return system;
	}

	public String getSystemSpecial() {
		return systemSpecial;
	}

	public String getGkMemo() {
		return gkMemo;
	}

	/**
	 * Setters accept any value, null included, without validation. Mutating a field while the
	 * object is held in a hash-based collection changes its hashCode, and lookups may then fail to
	 * find it.
	 */
	public void setId(String id)
    {
        this.id = id;
    }

    public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public void setStockRight(String stockRight) {
		this.stockRight = stockRight;
	}

	public void setForeignMemo(String foreignMemo) {
		this.foreignMemo = foreignMemo;
	}

	public void setAdministrativePenalties(String administrativePenalties) {
		this.administrativePenalties = administrativePenalties;
	}

	public void setJwTzMemo(String jwTzMemo) {
		this.jwTzMemo = jwTzMemo;
	}
    
	public void setJgjgXzcfMemo(String jgjgXzcfMemo) {
		this.jgjgXzcfMemo = jgjgXzcfMemo;
	}

	public void setGeneralSituation(String generalSituation) {
		this.generalSituation = generalSituation;
	}

	public void setApplicationCause(String applicationCause) {
		this.applicationCause = applicationCause;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public void setSystemSpecial(String systemSpecial) {
		this.systemSpecial = systemSpecial;
	}

	public void setGkMemo(String gkMemo) {
		this.gkMemo = gkMemo;
	}
    
    /**
     * Walks the twelve fields in declaration order and stops with false at the first difference.
     * Two nulls match, null against non-null does not, and non-null Strings compare by content, so
     * "" and null differ.
     */
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof BizCertificateApplicationOtherBasicJgModule)) return false;
        final BizCertificateApplicationOtherBasicJgModule other = (BizCertificateApplicationOtherBasicJgModule)o;
        // Asking the other object's canEqual lets a subclass that narrows canEqual decline
        // equality with a base instance. This keeps the comparison symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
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
        final Object this$stockRight = this.getStockRight();
        final Object other$stockRight = other.getStockRight();
        if (this$stockRight == null) {
            if (other$stockRight != null) return false;
        }
        else if (!this$stockRight.equals(other$stockRight)) return false;
        final Object this$foreignMemo = this.getForeignMemo();
        final Object other$foreignMemo = other.getForeignMemo();
        if (this$foreignMemo == null) {
            if (other$foreignMemo != null) return false;
        }
        else if (!this$foreignMemo.equals(other$foreignMemo)) return false;
        final Object this$administrativePenalties = this.getAdministrativePenalties();
        final Object other$administrativePenalties = other.getAdministrativePenalties();
        if (this$administrativePenalties == null) {
            if (other$administrativePenalties != null) return false;
        }
        else if (!this$administrativePenalties.equals(other$administrativePenalties)) return false;
        final Object this$jwTzMemo = this.getJwTzMemo();
        final Object other$jwTzMemo = other.getJwTzMemo();
        if (this$jwTzMemo == null) {
            if (other$jwTzMemo != null) return false;
        }
        else if (!this$jwTzMemo.equals(other$jwTzMemo)) return false;
        final Object this$jgjgXzcfMemo = this.getJgjgXzcfMemo();
        final Object other$jgjgXzcfMemo = other.getJgjgXzcfMemo();
        if (this$jgjgXzcfMemo == null) {
            if (other$jgjgXzcfMemo != null) return false;
        }
        else if (!this$jgjgXzcfMemo.equals(other$jgjgXzcfMemo)) return false;
        final Object this$generalSituation = this.getGeneralSituation();
        final Object other$generalSituation = other.getGeneralSituation();
        if (this$generalSituation == null) {
            if (other$generalSituation != null) return false;
        }
        else if (!this$generalSituation.equals(other$generalSituation)) return false;
        final Object this$applicationCause = this.getApplicationCause();
        final Object other$applicationCause = other.getApplicationCause();
        if (this$applicationCause == null) {
            if (other$applicationCause != null) return false;
        }
        else if (!this$applicationCause.equals(other$applicationCause)) return false;
        final Object this$system = this.getSystem();
        final Object other$system = other.getSystem();
        if (this$system == null) {
            if (other$system != null) return false;
        }
        else if (!this$system.equals(other$system)) return false;
        final Object this$systemSpecial = this.getSystemSpecial();
        final Object other$systemSpecial = other.getSystemSpecial();
        if (this$systemSpecial == null) {
            if (other$systemSpecial != null) return false;
        }
        else if (!this$systemSpecial.equals(other$systemSpecial)) return false;
        final Object this$gkMemo = this.getGkMemo();
        final Object other$gkMemo = other.getGkMemo();
        if (this$gkMemo == null) {
            if (other$gkMemo != null) return false;
        }
        else if (!this$gkMemo.equals(other$gkMemo)) return false;
        return true;
    }
    
    /**
     * Accepts this class and its subclasses. A subclass adding fields to equals should override
     * this to accept only its own type.
     */
    protected boolean canEqual(final Object other)
    {
        return other instanceof BizCertificateApplicationOtherBasicJgModule;
    }
    
    /**
     * Uses the same twelve fields as equals, in the same order, so equal objects hash alike. Each
     * step computes result*59 plus the field hash, or plus 43 when the field is null. With every
     * field null, the first three steps give 102, 6061 and 357642. Later steps overflow int and
     * wrap silently.
     */
    public int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + (($id == null) ? 43 : $id.hashCode());
        final Object $applicationId = this.getApplicationId();
        result = result * PRIME + (($applicationId == null) ? 43 : $applicationId.hashCode());
        final Object $stockRight = this.getStockRight();
        result = result * PRIME + (($stockRight == null) ? 43 : $stockRight.hashCode());
		final Object $foreignMemo = this.getForeignMemo();
		result = result * PRIME + (($foreignMemo == null) ? 43 : $foreignMemo.hashCode());
		final Object $administrativePenalties = this.getAdministrativePenalties();
		result = result * PRIME + (($administrativePenalties == null) ? 43 : $administrativePenalties.hashCode());
		final Object $jwTzMemo = this.getJwTzMemo();
		result = result * PRIME + (($jwTzMemo == null) ? 43 : $jwTzMemo.hashCode());
		final Object $jgjgXzcfMemo = this.getJgjgXzcfMemo();
		result = result * PRIME + (($jgjgXzcfMemo == null) ? 43 : $jgjgXzcfMemo.hashCode());
		final Object $generalSituation = this.getGeneralSituation();
		result = result * PRIME + (($generalSituation == null) ? 43 : $generalSituation.hashCode());
		final Object $applicationCause = this.getApplicationCause();
		result = result * PRIME + (($applicationCause == null) ? 43 : $applicationCause.hashCode());
		final Object $system = this.getSystem();
		result = result * PRIME + (($system == null) ? 43 : $system.hashCode());
		final Object $systemSpecial = this.getSystemSpecial();
		result = result * PRIME + (($systemSpecial == null) ? 43 : $systemSpecial.hashCode());
		final Object $gkMemo = this.getGkMemo();
		result = result * PRIME + (($gkMemo == null) ? 43 : $gkMemo.hashCode());
		return result;
    }

    /**
     * Prints all twelve fields in declaration order, with "null" for unset fields. Text sections
     * appear in full, so the output can be long.
     */
    public String toString() {
		return "BizCertificateApplicationOtherBasicJgModule(id=" + this.getId() + ", applicationId=" + this.getApplicationId() + ", stockRight=" + this.getStockRight() + ", foreignMemo=" + this.getForeignMemo() + ", administrativePenalties=" + this.getAdministrativePenalties() + ", jwTzMemo=" + this.getJwTzMemo() + ", jgjgXzcfMemo=" + this.getJgjgXzcfMemo() + ", generalSituation=" + this.getGeneralSituation() + ", applicationCause=" + this.getApplicationCause() + ", system=" + this.getSystem() + ", systemSpecial=" + this.getSystemSpecial() + ", gkMemo=" + this.getGkMemo() + ")";
	}
}
