/*
 * Carries a request to invalidate one or more certificates: a list of certificate ids, the reason
 * and the cancellation time, with value-based equals, hashCode and toString over these three
 * fields.
 */
package jnpf.manage.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

@ApiModel("资质证书失效")
public class FailureModule {
    //id
    @ApiModelProperty("证书id")
    private List<String> ids;

    //失效原因
    @ApiModelProperty("失效原因")
    private String failureReason;

    //失效时间
    @ApiModelProperty("失效时间")
    private Date cancellationDate;

    public List<String> getIds() {
        return this.ids;
    }

    public String getFailureReason() {
        return this.failureReason;
    }

    public Date getCancellationDate() {
        return this.cancellationDate;
    }

    /**
     * The list is stored as given; nothing here rejects a null or empty id list or removes
     * duplicate ids.
     */
    public void setIds(final List<String> ids) {
        this.ids = ids;
    }

    public void setFailureReason(final String failureReason) {
        this.failureReason = failureReason;
    }

    /**
     * cancellationDate has no DateTimeFormat or JsonFormat annotation, unlike the date fields of
     * the other models, so its parsing and output follow the ObjectMapper's and Spring's default
     * date handling.
     */
    public void setCancellationDate(final Date cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    /**
     * Equal only when ids (same order and elements), reason and date all match; two nulls count as
     * equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FailureModule)) return false;
        final FailureModule other = (FailureModule) o;
        if (!other.canEqual(this)) return false;
        final Object this$ids = this.getIds();
        final Object other$ids = other.getIds();
        if (this$ids == null ? other$ids != null : !this$ids.equals(other$ids)) return false;
        final Object this$failureReason = this.getFailureReason();
        final Object other$failureReason = other.getFailureReason();
        if (this$failureReason == null ? other$failureReason != null : !this$failureReason.equals(other$failureReason))
            return false;
        final Object this$cancellationDate = this.getCancellationDate();
        final Object other$cancellationDate = other.getCancellationDate();
        if (this$cancellationDate == null ? other$cancellationDate != null : !this$cancellationDate.equals(other$cancellationDate))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FailureModule;
    }

    /**
     * Same 59-multiplier scheme as the other models. With all three fields null: 1*59+43 = 102,
     * 102*59+43 = 6061, 6061*59+43 = 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $ids = this.getIds();
        result = result * PRIME + ($ids == null ? 43 : $ids.hashCode());
        final Object $failureReason = this.getFailureReason();
        result = result * PRIME + ($failureReason == null ? 43 : $failureReason.hashCode());
        final Object $cancellationDate = this.getCancellationDate();
        result = result * PRIME + ($cancellationDate == null ? 43 : $cancellationDate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The date prints through Date.toString, not in any request format.
        return "FailureModule(ids=" + this.getIds() + ", failureReason=" + this.getFailureReason() + ", cancellationDate=" + this.getCancellationDate() + ")";
    }
}
