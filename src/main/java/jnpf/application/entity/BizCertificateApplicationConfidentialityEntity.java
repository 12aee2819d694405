/*
 * Maps one row of the biz_certificate_application_confidentiality table to a MyBatis-Plus entity.
 * Each row holds an application ID plus ten free-text fields on confidentiality duties,
 * inspections, rewards, archives and two budget items. @TableName and @TableField bind the table
 * and columns, and @ApiModelProperty describes the same fields for Swagger. Lombok supplies the
 * accessors, while equals, canEqual, hashCode and toString are spelled out over the eleven fields.
 * Inherited BaseEntity state takes no part in equality, hashing or the string form.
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

@Data
@TableName("biz_certificate_application_confidentiality")
@ApiModel("BizCertificateApplicationConfidentialityEntity")
public class BizCertificateApplicationConfidentialityEntity extends BaseEntity {
    /**
     * Java serialization checks this value when reading a stored instance, so changing it makes
     * earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -81147402662364618L;

    /**
     * Holds the ID of the application this row belongs to. Nothing here requires it to be set or
     * to point at an existing application.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "申请数据ID")
    @TableField(value = "f_application_id")
    private String applicationId;

    /**
     * This field and the four after it are nullable free-text columns, one for each responsibility
     * holder: the legal or principal leader, the leader in charge of confidentiality, other
     * leaders, department or project leaders, and classified personnel. None has a length check in
     * this class.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "法人或主要负责人的责任")
    @TableField(value = "f_legal_memo")
    private String legalMemo;

    @Setter
    @Getter
    @ApiModelProperty(value = "分管保密工作负责人的责任")
    @TableField(value = "f_fg_leader_memo")
    private String fgLeaderMemo;

    @Setter
    @Getter
    @ApiModelProperty(value = "其他负责人的责任")
    @TableField(value = "f_other_leader_memo")
    private String otherLeaderMemo;

    @Setter
    @Getter
    @ApiModelProperty(value = "涉密部门或项目负责人的责任")
    @TableField(value = "f_dept_leader_memo")
    private String deptLeaderMemo;

    @Setter
    @Getter
    @ApiModelProperty(value = "涉密人员责任")
    @TableField(value = "f_sm_memo")
    private String smMemo;

    /**
     * These three fields are free-text reports on inspections, assessment and rewards, and archive
     * management.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "保密检查工作情况")
    @TableField(value = "f_bm_check_memo")
    private String bmCheckMemo;

    @Setter
    @Getter
    @ApiModelProperty(value = "保密考核与奖惩情况")
    @TableField(value = "f_bm_reward_memo")
    private String bmRewardMemo;

    @Setter
    @Getter
    @ApiModelProperty(value = "保密工作档案管理情况")
    @TableField(value = "f_archive_memo")
    private String archiveMemo;

    /**
     * The budget and spending figure is a String rather than a number, so this class does no
     * parsing, arithmetic or format check on it. bmSpecialMoney below works the same way.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "保密管理经费预算与支出情况")
    @TableField(value = "f_bm_manage_money")
    private String bmManageMoney;

    @Setter
    @Getter
    @ApiModelProperty(value = "保密专项经费预算与支出情况")
    @TableField(value = "f_bm_special_money")
    private String bmSpecialMoney;

    /**
     * Compares the eleven fields in declaration order and returns false at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BizCertificateApplicationConfidentialityEntity)) return false;
        final BizCertificateApplicationConfidentialityEntity other = (BizCertificateApplicationConfidentialityEntity) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse to match a
        // plain instance, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        final Object this$applicationId = this.getApplicationId();
        final Object other$applicationId = other.getApplicationId();
        // Every field uses the same null-safe test. Null matches only null; otherwise
        // String.equals decides, and it is case-sensitive.
        if (this$applicationId == null ? other$applicationId != null : !this$applicationId.equals(other$applicationId))
            return false;
        final Object this$legalMemo = this.getLegalMemo();
        final Object other$legalMemo = other.getLegalMemo();
        if (this$legalMemo == null ? other$legalMemo != null : !this$legalMemo.equals(other$legalMemo)) return false;
        final Object this$fgLeaderMemo = this.getFgLeaderMemo();
        final Object other$fgLeaderMemo = other.getFgLeaderMemo();
        if (this$fgLeaderMemo == null ? other$fgLeaderMemo != null : !this$fgLeaderMemo.equals(other$fgLeaderMemo))
            return false;
        final Object this$otherLeaderMemo = this.getOtherLeaderMemo();
        final Object other$otherLeaderMemo = other.getOtherLeaderMemo();
        if (this$otherLeaderMemo == null ? other$otherLeaderMemo != null : !this$otherLeaderMemo.equals(other$otherLeaderMemo))
            return false;
        final Object this$deptLeaderMemo = this.getDeptLeaderMemo();
        final Object other$deptLeaderMemo = other.getDeptLeaderMemo();
        if (this$deptLeaderMemo == null ? other$deptLeaderMemo != null : !this$deptLeaderMemo.equals(other$deptLeaderMemo))
            return false;
        final Object this$smMemo = this.getSmMemo();
        final Object other$smMemo = other.getSmMemo();
        if (this$smMemo == null ? other$smMemo != null : !this$smMemo.equals(other$smMemo)) return false;
        final Object this$bmCheckMemo = this.getBmCheckMemo();
        final Object other$bmCheckMemo = other.getBmCheckMemo();
        if (this$bmCheckMemo == null ? other$bmCheckMemo != null : !this$bmCheckMemo.equals(other$bmCheckMemo))
            return false;
        final Object this$bmRewardMemo = this.getBmRewardMemo();
        final Object other$bmRewardMemo = other.getBmRewardMemo();
        if (this$bmRewardMemo == null ? other$bmRewardMemo != null : !this$bmRewardMemo.equals(other$bmRewardMemo))
            return false;
        final Object this$archiveMemo = this.getArchiveMemo();
        final Object other$archiveMemo = other.getArchiveMemo();
        if (this$archiveMemo == null ? other$archiveMemo != null : !this$archiveMemo.equals(other$archiveMemo))
            return false;
        final Object this$bmManageMoney = this.getBmManageMoney();
        final Object other$bmManageMoney = other.getBmManageMoney();
        if (this$bmManageMoney == null ? other$bmManageMoney != null : !this$bmManageMoney.equals(other$bmManageMoney))
            return false;
        final Object this$bmSpecialMoney = this.getBmSpecialMoney();
        final Object other$bmSpecialMoney = other.getBmSpecialMoney();
        if (this$bmSpecialMoney == null ? other$bmSpecialMoney != null : !this$bmSpecialMoney.equals(other$bmSpecialMoney))
            return false;
        // Reached only when all eleven fields matched.
        return true;
    }

    /**
     * Called by equals on the other operand. A subclass that overrides both methods can use it to
     * opt out of matching base instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BizCertificateApplicationConfidentialityEntity;
    }

    /**
     * Folds the same eleven fields that equals uses into one int, so equal instances hash alike.
     * At each step the running result is multiplied by 59, then the field's hash is added, or 43
     * if the field is null. With every field null, the result goes 1*59+43 = 102, then 102*59+43 =
     * 6061, and so on through the rest. Int overflow wraps silently.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $applicationId = this.getApplicationId();
        result = result * PRIME + ($applicationId == null ? 43 : $applicationId.hashCode());
        final Object $legalMemo = this.getLegalMemo();
        result = result * PRIME + ($legalMemo == null ? 43 : $legalMemo.hashCode());
        final Object $fgLeaderMemo = this.getFgLeaderMemo();
        result = result * PRIME + ($fgLeaderMemo == null ? 43 : $fgLeaderMemo.hashCode());
        final Object $otherLeaderMemo = this.getOtherLeaderMemo();
        result = result * PRIME + ($otherLeaderMemo == null ? 43 : $otherLeaderMemo.hashCode());
        final Object $deptLeaderMemo = this.getDeptLeaderMemo();
        result = result * PRIME + ($deptLeaderMemo == null ? 43 : $deptLeaderMemo.hashCode());
        final Object $smMemo = this.getSmMemo();
        result = result * PRIME + ($smMemo == null ? 43 : $smMemo.hashCode());
        final Object $bmCheckMemo = this.getBmCheckMemo();
        result = result * PRIME + ($bmCheckMemo == null ? 43 : $bmCheckMemo.hashCode());
        final Object $bmRewardMemo = this.getBmRewardMemo();
        result = result * PRIME + ($bmRewardMemo == null ? 43 : $bmRewardMemo.hashCode());
        final Object $archiveMemo = this.getArchiveMemo();
        result = result * PRIME + ($archiveMemo == null ? 43 : $archiveMemo.hashCode());
        final Object $bmManageMoney = this.getBmManageMoney();
        result = result * PRIME + ($bmManageMoney == null ? 43 : $bmManageMoney.hashCode());
        final Object $bmSpecialMoney = this.getBmSpecialMoney();
        result = result * PRIME + ($bmSpecialMoney == null ? 43 : $bmSpecialMoney.hashCode());
        return result;
    }

    /**
     * Prints every mapped field as name=value in declaration order. Nulls print as null, and full
     * memo texts are included, so the result can be long.
     */
    public String toString() {
        return "BizCertificateApplicationConfidentialityEntity(applicationId=" + this.getApplicationId() + ", legalMemo=" + this.getLegalMemo() + ", fgLeaderMemo=" + this.getFgLeaderMemo() + ", otherLeaderMemo=" + this.getOtherLeaderMemo() + ", deptLeaderMemo=" + this.getDeptLeaderMemo() + ", smMemo=" + this.getSmMemo() + ", bmCheckMemo=" + this.getBmCheckMemo() + ", bmRewardMemo=" + this.getBmRewardMemo() + ", archiveMemo=" + this.getArchiveMemo() + ", bmManageMoney=" + this.getBmManageMoney() + ", bmSpecialMoney=" + this.getBmSpecialMoney() + ")";
    }
}
