/*
 * Holds one project income entry: an id, an amount stored as a nullable Double and a date kept as
 * plain text. equals and hashCode both use all three fields, in the order incomeMoney, id,
 * incomeDate, so equal entries hash alike.
 */
package jnpf.application.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("BizCertificateApplicationProjectIncomeModule")
public class BizCertificateApplicationProjectIncomeModule {
    
    private String id;
    @ApiModelProperty("项目收入金额")
    private Double incomeMoney;
    @ApiModelProperty("项目收入时间")
    private String incomeDate;

    public String getId()
    {
        return this.id;
    }

    public Double getIncomeMoney() {
		return incomeMoney;
	}

	public String getIncomeDate() {
		return incomeDate;
	}

	public void setId(String id)
    {
        this.id = id;
    }

    public void setIncomeMoney(Double incomeMoney) {
		this.incomeMoney = incomeMoney;
	}

	public void setIncomeDate(String incomeDate) {
		this.incomeDate = incomeDate;
	}
    
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof BizCertificateApplicationProjectIncomeModule)) return false;
        final BizCertificateApplicationProjectIncomeModule other = (BizCertificateApplicationProjectIncomeModule)o;
        if (!other.canEqual(this)) return false;
        // Compares incomeMoney before id. The order only decides which difference stops the check
        // first; it does not change the result.
        final Object this$incomeMoney = this.getIncomeMoney();
        final Object other$incomeMoney = other.getIncomeMoney();
        if (this$incomeMoney == null) {
            if (other$incomeMoney != null) return false;
        }
        else if (!this$incomeMoney.equals(other$incomeMoney)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null) {
            if (other$id != null) return false;
        }
        else if (!this$id.equals(other$id)) return false;
        final Object this$incomeDate = this.getIncomeDate();
        final Object other$incomeDate = other.getIncomeDate();
        if (this$incomeDate == null) {
            if (other$incomeDate != null) return false;
        }
        else if (!this$incomeDate.equals(other$incomeDate)) return false;
        return true;
    }
    
    protected boolean canEqual(final Object other)
    {
        return other instanceof BizCertificateApplicationProjectIncomeModule;
    }
    
    /**
     * All fields null gives 1*59+43 = 102, then 102*59+43 = 6061, then 6061*59+43 = 357642.
     * Reordering the fields would change these values.
     */
    public int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        final Object $incomeMoney = this.getIncomeMoney();
        result = result * PRIME + (($incomeMoney == null) ? 43 : $incomeMoney.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + (($id == null) ? 43 : $id.hashCode());
        final Object $incomeDate = this.getIncomeDate();
        result = result * PRIME + (($incomeDate == null) ? 43 : $incomeDate.hashCode());
        return result;
    }

    public String toString() {
		return "BizCertificateApplicationProjectIncomeModule(id=" + this.getId() + ", incomeMoney=" + this.getIncomeMoney() + ", incomeDate=" + this.getIncomeDate() + ")";
	}
}
