/*
 * Holds one row of the biz_certificate_application_other_basic_jc_yz table as a MyBatis-Plus
 * entity: an application ID and twelve free-text String columns describing the applicant. These
 * cover organisation, history, business, handling by the administrative department, premises,
 * rules, equipment, four qualification-specific memos and a catch-all. Values go in through plain
 * setters and come out through getters, and toString, equals and hashCode all read through those
 * getters. equals and hashCode cover only the thirteen fields declared here, so changing any of
 * them while the object sits in a hash-based collection moves its hash and the collection can no
 * longer find it.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

@ApiModel("BizCertificateApplicationOtherBasicJcYzEntity")
@TableName("biz_certificate_application_other_basic_jc_yz")
public class BizCertificateApplicationOtherBasicJcYzEntity extends BaseEntity {
    /**
     * Fixes the version that Java serialization records for this class. Changing it makes streams
     * written under the old value fail to read back into this class.
     */
    private static final long serialVersionUID = -60777917290002514L;
    /**
     * The annotation describes this as the ID of the application data the row belongs to. Nothing
     * in this class requires it, so a row may be built, printed or compared with it still null.
     */
    @ApiModelProperty("申请数据ID")
    @TableField("f_application_id")
    private String applicationId;
    /**
     * Like every String field that follows, this maps to its own column and has no length, format
     * or null check here. A null value is stored as null, prints as null and counts as equal only
     * to another null.
     */
    @ApiModelProperty("公司组织架构")
    @TableField("f_company_org")
    private String companyOrg;
    @ApiModelProperty("申请单位历史沿革")
    @TableField("f_application_history")
    private String applicationHistory;
    @ApiModelProperty("主营业务")
    @TableField("f_company_business")
    private String companyBusiness;
    /**
     * The annotation describes this as how the secrecy administration department dealt with the
     * applicant. It is kept as free text, not as structured penalty data.
     */
    @ApiModelProperty("保密行政管理部门处置情况")
    @TableField("f_administrative_penalties")
    private String administrativePenalties;
    @ApiModelProperty("生产经营和办公场所")
    @TableField("f_pro_and_work_address")
    private String proAndWorkAddress;
    @ApiModelProperty("规章制度情况")
    @TableField("f_system")
    private String system;
    @ApiModelProperty("保密设施、设备")
    @TableField("f_bm_equipment")
    private String bmEquipment;
    /**
     * The next four memo fields each hold notes on one qualification type named in its annotation.
     * Nothing links them, so any of them may be filled or left null independently.
     */
    @ApiModelProperty("申请屏蔽室建设资质情况")
    @TableField("f_pbs_memo")
    private String pbsMemo;
    @ApiModelProperty("申请数据恢复资质情况")
    @TableField("f_sjhf_memo")
    private String sjhfMemo;
    @ApiModelProperty("申请涉密光电磁介质资质情况")
    @TableField("f_smgdcjz_memo")
    private String smgdcjzMemo;
    @ApiModelProperty("申请涉密档案数字化加工资质情况")
    @TableField("f_smdaszhjg_memo")
    private String smdaszhjgMemo;
    /**
     * The field name other is also the name of the local variable in equals. Inside that method,
     * other refers to the compared object, and this field is reached only through the getters.
     */
    @ApiModelProperty("其他")
    @TableField("f_other")
    private String other;

    @Override
    public String toString() {
        // Lists all thirteen fields in declaration order through their getters, and concatenation
        // prints a null field as null. A field added to the class has to be added here by hand or
        // it will not appear in the output.
        return "BizCertificateApplicationOtherBasicJcYzEntity(applicationId=" + this.getApplicationId() + ", companyOrg=" + this.getCompanyOrg() + ", applicationHistory=" + this.getApplicationHistory() + ", companyBusiness=" + this.getCompanyBusiness() + ", administrativePenalties=" + this.getAdministrativePenalties() + ", proAndWorkAddress=" + this.getProAndWorkAddress() + ", system=" + this.getSystem() + ", bmEquipment=" + this.getBmEquipment() + ", pbsMemo=" + this.getPbsMemo() + ", sjhfMemo=" + this.getSjhfMemo() + ", smgdcjzMemo=" + this.getSmgdcjzMemo() + ", smdaszhjgMemo=" + this.getSmdaszhjgMemo() + ", other=" + this.getOther() + ")";
    }

    public String getApplicationId() {
        return this.applicationId;
    }

    public String getCompanyOrg() {
        return this.companyOrg;
    }

    public String getApplicationHistory() {
        return this.applicationHistory;
    }

    public String getCompanyBusiness() {
        return this.companyBusiness;
    }

    public String getAdministrativePenalties() {
        return this.administrativePenalties;
    }

    public String getProAndWorkAddress() {
        return this.proAndWorkAddress;
    }

    public String getSystem() {
        return this.system;
    }

    public String getBmEquipment() {
        return this.bmEquipment;
    }

    public String getPbsMemo() {
        return this.pbsMemo;
    }

    public String getSjhfMemo() {
        return this.sjhfMemo;
    }

    public String getSmgdcjzMemo() {
        return this.smgdcjzMemo;
    }

    public String getSmdaszhjgMemo() {
        return this.smdaszhjgMemo;
    }

    public String getOther() {
        return this.other;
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

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * Returns true only when o is this class or an accepting subclass and all thirteen fields
     * match pair by pair. A null o fails instanceof and gives false at once. Comparison stops at
     * the first mismatching field, so later getters are not called.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof BizCertificateApplicationOtherBasicJcYzEntity)) {
            return false;
        } else {
            BizCertificateApplicationOtherBasicJcYzEntity other = (BizCertificateApplicationOtherBasicJcYzEntity) o;
            // Calling canEqual on the other object keeps equals symmetric when a subclass
            // overrides canEqual to reject instances of this class.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // A labelled block breaks out when the pair matches (both null, or equal by
                // String.equals) and otherwise falls through to return false. The labelled and
                // unlabelled forms alternate through this method but test the same thing.
                compareApplicationId:
                {
                    Object this$applicationId = this.getApplicationId();
                    Object other$applicationId = other.getApplicationId();
                    if (this$applicationId == null) {
                        if (other$applicationId == null) {
                            break compareApplicationId;
                        }
                    } else if (this$applicationId.equals(other$applicationId)) {
                        break compareApplicationId;
                    }

                    return false;
                }

                // This unlabelled form returns false as soon as exactly one side is null or the
                // two strings differ. Falling past the check means the pair matched.
                Object this$companyOrg = this.getCompanyOrg();
                Object other$companyOrg = other.getCompanyOrg();
                if (this$companyOrg == null) {
                    if (other$companyOrg != null) {
                        return false;
                    }
                } else if (!this$companyOrg.equals(other$companyOrg)) {
                    return false;
                }

                compareApplicationHistory:
                {
                    Object this$applicationHistory = this.getApplicationHistory();
                    Object other$applicationHistory = other.getApplicationHistory();
                    if (this$applicationHistory == null) {
                        if (other$applicationHistory == null) {
                            break compareApplicationHistory;
                        }
                    } else if (this$applicationHistory.equals(other$applicationHistory)) {
                        break compareApplicationHistory;
                    }

                    return false;
                }

                Object this$companyBusiness = this.getCompanyBusiness();
                Object other$companyBusiness = other.getCompanyBusiness();
                if (this$companyBusiness == null) {
                    if (other$companyBusiness != null) {
                        return false;
                    }
                } else if (!this$companyBusiness.equals(other$companyBusiness)) {
                    return false;
                }

                compareAdministrativePenalties:
                {
                    Object this$administrativePenalties = this.getAdministrativePenalties();
                    Object other$administrativePenalties = other.getAdministrativePenalties();
                    if (this$administrativePenalties == null) {
                        if (other$administrativePenalties == null) {
                            break compareAdministrativePenalties;
                        }
                    } else if (this$administrativePenalties.equals(other$administrativePenalties)) {
                        break compareAdministrativePenalties;
                    }

                    return false;
                }

                Object this$proAndWorkAddress = this.getProAndWorkAddress();
                Object other$proAndWorkAddress = other.getProAndWorkAddress();
                if (this$proAndWorkAddress == null) {
                    if (other$proAndWorkAddress != null) {
                        return false;
                    }
                } else if (!this$proAndWorkAddress.equals(other$proAndWorkAddress)) {
                    return false;
                }

                compareSystem:
                {
                    Object this$system = this.getSystem();
                    Object other$system = other.getSystem();
                    if (this$system == null) {
                        if (other$system == null) {
                            break compareSystem;
                        }
                    } else if (this$system.equals(other$system)) {
                        break compareSystem;
                    }

                    return false;
                }

                Object this$bmEquipment = this.getBmEquipment();
                Object other$bmEquipment = other.getBmEquipment();
                if (this$bmEquipment == null) {
                    if (other$bmEquipment != null) {
                        return false;
                    }
                } else if (!this$bmEquipment.equals(other$bmEquipment)) {
                    return false;
                }

                comparePbsMemo:
                {
                    Object this$pbsMemo = this.getPbsMemo();
                    Object other$pbsMemo = other.getPbsMemo();
                    if (this$pbsMemo == null) {
                        if (other$pbsMemo == null) {
                            break comparePbsMemo;
                        }
                    } else if (this$pbsMemo.equals(other$pbsMemo)) {
                        break comparePbsMemo;
                    }

                    return false;
                }

                Object this$sjhfMemo = this.getSjhfMemo();
                Object other$sjhfMemo = other.getSjhfMemo();
                if (this$sjhfMemo == null) {
                    if (other$sjhfMemo != null) {
                        return false;
                    }
                } else if (!this$sjhfMemo.equals(other$sjhfMemo)) {
                    return false;
                }

                compareSmgdcjzMemo:
                {
                    Object this$smgdcjzMemo = this.getSmgdcjzMemo();
                    Object other$smgdcjzMemo = other.getSmgdcjzMemo();
                    if (this$smgdcjzMemo == null) {
                        if (other$smgdcjzMemo == null) {
                            break compareSmgdcjzMemo;
                        }
                    } else if (this$smgdcjzMemo.equals(other$smgdcjzMemo)) {
                        break compareSmgdcjzMemo;
                    }

                    return false;
                }

                Object this$smdaszhjgMemo = this.getSmdaszhjgMemo();
                Object other$smdaszhjgMemo = other.getSmdaszhjgMemo();
                if (this$smdaszhjgMemo == null) {
                    if (other$smdaszhjgMemo != null) {
                        return false;
                    }
                } else if (!this$smdaszhjgMemo.equals(other$smdaszhjgMemo)) {
                    return false;
                }

                // Here other is the local cast of o, so other.getOther() reads the compared
                // object's catch-all text while this.getOther() reads this object's own.
                Object this$other = this.getOther();
                Object other$other = other.getOther();
                if (this$other == null) {
                    if (other$other != null) {
                        return false;
                    }
                } else if (!this$other.equals(other$other)) {
                    return false;
                }

                // Reached only after all thirteen field pairs have matched.
                return true;
            }
        }
    }

    /**
     * A subclass that overrides this to require its own type stops equality between its instances
     * and plain instances of this class in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BizCertificateApplicationOtherBasicJcYzEntity;
    }

    /**
     * Combines the thirteen fields in declaration order as result = result * 59 + fieldHash, using
     * 43 for a null field, so equal objects always share a hash and reordering the lines changes
     * every value. The int arithmetic wraps without error. With all fields null the fifth step
     * gives 1244954382, and the sixth gives 1244954382 * 59 + 43 = 73452308581, which wraps to
     * 437864549.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $applicationId = this.getApplicationId();
        result = result * PRIME + ($applicationId == null ? 43 : $applicationId.hashCode());
        Object $companyOrg = this.getCompanyOrg();
        result = result * PRIME + ($companyOrg == null ? 43 : $companyOrg.hashCode());
        Object $applicationHistory = this.getApplicationHistory();
        result = result * PRIME + ($applicationHistory == null ? 43 : $applicationHistory.hashCode());
        Object $companyBusiness = this.getCompanyBusiness();
        result = result * PRIME + ($companyBusiness == null ? 43 : $companyBusiness.hashCode());
        Object $administrativePenalties = this.getAdministrativePenalties();
        result = result * PRIME + ($administrativePenalties == null ? 43 : $administrativePenalties.hashCode());
        Object $proAndWorkAddress = this.getProAndWorkAddress();
        result = result * PRIME + ($proAndWorkAddress == null ? 43 : $proAndWorkAddress.hashCode());
        Object $system = this.getSystem();
        result = result * PRIME + ($system == null ? 43 : $system.hashCode());
        Object $bmEquipment = this.getBmEquipment();
        result = result * PRIME + ($bmEquipment == null ? 43 : $bmEquipment.hashCode());
        Object $pbsMemo = this.getPbsMemo();
        result = result * PRIME + ($pbsMemo == null ? 43 : $pbsMemo.hashCode());
        Object $sjhfMemo = this.getSjhfMemo();
        result = result * PRIME + ($sjhfMemo == null ? 43 : $sjhfMemo.hashCode());
        Object $smgdcjzMemo = this.getSmgdcjzMemo();
        result = result * PRIME + ($smgdcjzMemo == null ? 43 : $smgdcjzMemo.hashCode());
        Object $smdaszhjgMemo = this.getSmdaszhjgMemo();
        result = result * PRIME + ($smdaszhjgMemo == null ? 43 : $smdaszhjgMemo.hashCode());
        Object $other = this.getOther();
        result = result * PRIME + ($other == null ? 43 : $other.hashCode());
        return result;
    }
}
