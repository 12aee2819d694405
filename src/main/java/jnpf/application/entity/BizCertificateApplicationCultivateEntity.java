/*
 * Maps one row of biz_certificate_application_cultivate, a training record linked to an
 * application through applicationId. The row carries year, month, organizing unit, topic, trainee
 * job titles, a sequence number and the trainer. Lombok supplies the accessors; equals, canEqual,
 * hashCode and toString are spelled out over all eight fields and ignore BaseEntity state.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * <p>
 *     保密教育培训记录
 * </p>
 */
@Data
@TableName("biz_certificate_application_cultivate")
@ApiModel("BizCertificateApplicationCultivateEntity")
public class BizCertificateApplicationCultivateEntity extends BaseEntity {
    /**
     * Java serialization compares this value on read, so changing it breaks earlier serialized
     * forms.
     */
    private static final long serialVersionUID = 199345438264431447L;

    @Setter
    @Getter
    @ApiModelProperty(value = "申请数据ID")
    @TableField(value = "f_application_id")
    private String applicationId;

    /**
     * Year and month are nullable Integers with no range check here, so a month of 0 or 13 is
     * accepted. Null means no value was set.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "年度")
    @TableField(value = "f_year")
    private Integer year;

    @Setter
    @Getter
    @ApiModelProperty(value = "月份")
    @TableField(value = "f_month")
    private Integer month;

    @Setter
    @Getter
    @ApiModelProperty(value = "组织单位")
    @TableField(value = "f_organize_unit")
    private String organizeUnit;

    @Setter
    @Getter
    @ApiModelProperty(value = "培训主题")
    @TableField(value = "f_content")
    private String content;

    /**
     * Free text that the description says may hold the titles confidentiality director,
     * confidentiality office head or head of classified business. The String type does not
     * restrict values to those titles.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "参训人员职务;保密总监  保密办主任  涉密业务负责人")
    @TableField(value = "f_person_job")
    private String personJob;

    /**
     * Unlike every other field, this is a primitive int. It starts at 0 on a new instance and can
     * never be null, so an unset sequence looks the same as an explicit 0.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "序号")
    @TableField(value = "f_sequence")
    private int sequence;

    @Setter
    @Getter
    @ApiModelProperty(value = "培训人")
    @TableField(value = "f_person")
    private String person;

    /**
     * Checks sequence first with a plain != because it is primitive. Year and month follow through
     * Integer.equals, which compares numeric values rather than box identity, and then come the
     * String fields.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BizCertificateApplicationCultivateEntity)) return false;
        final BizCertificateApplicationCultivateEntity other = (BizCertificateApplicationCultivateEntity) o;
        // Gives a subclass that overrides canEqual the chance to refuse, so equality stays
        // symmetric.
        if (!other.canEqual(this)) return false;
        if (this.getSequence() != other.getSequence()) return false;
        final Object this$year = this.getYear();
        final Object other$year = other.getYear();
        if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
        final Object this$month = this.getMonth();
        final Object other$month = other.getMonth();
        if (this$month == null ? other$month != null : !this$month.equals(other$month)) return false;
        final Object this$applicationId = this.getApplicationId();
        final Object other$applicationId = other.getApplicationId();
        if (this$applicationId == null ? other$applicationId != null : !this$applicationId.equals(other$applicationId))
            return false;
        final Object this$organizeUnit = this.getOrganizeUnit();
        final Object other$organizeUnit = other.getOrganizeUnit();
        if (this$organizeUnit == null ? other$organizeUnit != null : !this$organizeUnit.equals(other$organizeUnit))
            return false;
        final Object this$content = this.getContent();
        final Object other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        final Object this$personJob = this.getPersonJob();
        final Object other$personJob = other.getPersonJob();
        if (this$personJob == null ? other$personJob != null : !this$personJob.equals(other$personJob)) return false;
        final Object this$person = this.getPerson();
        final Object other$person = other.getPerson();
        if (this$person == null ? other$person != null : !this$person.equals(other$person)) return false;
        // Reached only when all eight fields matched; inherited state is never compared.
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BizCertificateApplicationCultivateEntity;
    }

    /**
     * Visits the same eight fields as equals, in the same order, so equal records hash alike.
     * Sequence is added unchanged, while null object fields add 43. For sequence 3 with everything
     * else null, the result goes 1*59+3 = 62, then 62*59+43 = 3701 after year, then on through
     * month and the strings with wrapping int arithmetic.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getSequence();
        final Object $year = this.getYear();
        result = result * PRIME + ($year == null ? 43 : $year.hashCode());
        final Object $month = this.getMonth();
        result = result * PRIME + ($month == null ? 43 : $month.hashCode());
        final Object $applicationId = this.getApplicationId();
        result = result * PRIME + ($applicationId == null ? 43 : $applicationId.hashCode());
        final Object $organizeUnit = this.getOrganizeUnit();
        result = result * PRIME + ($organizeUnit == null ? 43 : $organizeUnit.hashCode());
        final Object $content = this.getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        final Object $personJob = this.getPersonJob();
        result = result * PRIME + ($personJob == null ? 43 : $personJob.hashCode());
        final Object $person = this.getPerson();
        result = result * PRIME + ($person == null ? 43 : $person.hashCode());
        return result;
    }

    /**
     * Lists the fields in declaration order, which differs from the order equals and hashCode use.
     * The print order has no effect on equality.
     */
    public String toString() {
        return "BizCertificateApplicationCultivateEntity(applicationId=" + this.getApplicationId() + ", year=" + this.getYear() + ", month=" + this.getMonth() + ", organizeUnit=" + this.getOrganizeUnit() + ", content=" + this.getContent() + ", personJob=" + this.getPersonJob() + ", sequence=" + this.getSequence() + ", person=" + this.getPerson() + ")";
    }
}
