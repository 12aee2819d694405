/*
 * Holds one row of the biz_certificate_application_organizational table as a MyBatis-Plus entity:
 * an application ID plus four free-text String columns about shareholding structure. Values go in
 * through plain setters and come out through getters. toString, equals and hashCode all read the
 * fields through those getters. equals and hashCode cover only the five fields declared here, not
 * anything inherited from BaseEntity.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

@ApiModel("BizCertificateApplicationOrganizationalEntity")
@TableName("biz_certificate_application_organizational")
public class BizCertificateApplicationOrganizationalEntity extends BaseEntity {
    /**
     * Fixes the version that Java serialization records for this class. Changing it makes streams
     * written under the old value fail to read back into this class.
     */
    private static final long serialVersionUID = -90779915056940751L;
    /**
     * The annotation describes this as the ID of the application data the row belongs to. Nothing
     * here checks that it is set, so rows can be built and compared with it null.
     */
    @ApiModelProperty("申请数据ID")
    @TableField("f_application_id")
    private String applicationId;
    /**
     * Each memo field below is free text with no length or format check in this class. A null
     * value is kept as null and counts as equal only to another null in equals.
     */
    @ApiModelProperty("申请单位的资本股权结构")
    @TableField("f_myself_memo")
    private String myselfMemo;
    @ApiModelProperty("申请单位母公司的股权结构")
    @TableField("f_leader_memo")
    private String leaderMemo;
    @ApiModelProperty("申请涉密文件资料、涉密光电磁介质、涉密档案数字化加工资质的股权结构")
    @TableField("f_yz_one_memo")
    private String yzOneMemo;
    @ApiModelProperty("申请国家统一考试试卷、涉密防伪票据证书资质的股权结构")
    @TableField("f_yz_two_memo")
    private String yzTwoMemo;

    @Override
    public String toString() {
        // Plain string concatenation turns a null field into the text null, so an empty entity
        // prints every field as null rather than failing.
        return "BizCertificateApplicationOrganizationalEntity(applicationId=" + this.getApplicationId() + ", myselfMemo=" + this.getMyselfMemo() + ", leaderMemo=" + this.getLeaderMemo() + ", yzOneMemo=" + this.getYzOneMemo() + ", yzTwoMemo=" + this.getYzTwoMemo() + ")";
    }

    public String getApplicationId() {
        return this.applicationId;
    }

    public String getMyselfMemo() {
        return this.myselfMemo;
    }

    public String getLeaderMemo() {
        return this.leaderMemo;
    }

    public String getYzOneMemo() {
        return this.yzOneMemo;
    }

    public String getYzTwoMemo() {
        return this.yzTwoMemo;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setMyselfMemo(String myselfMemo) {
        this.myselfMemo = myselfMemo;
    }

    public void setLeaderMemo(String leaderMemo) {
        this.leaderMemo = leaderMemo;
    }

    public void setYzOneMemo(String yzOneMemo) {
        this.yzOneMemo = yzOneMemo;
    }

    public void setYzTwoMemo(String yzTwoMemo) {
        this.yzTwoMemo = yzTwoMemo;
    }

    /**
     * Returns true only when o is this class or a subclass that accepts this object through
     * canEqual, and all five fields match pair by pair. A null o fails the instanceof test and
     * gives false without reading any field.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof BizCertificateApplicationOrganizationalEntity)) {
            return false;
        } else {
            BizCertificateApplicationOrganizationalEntity other = (BizCertificateApplicationOrganizationalEntity) o;
            // Asking the other object as well keeps equality symmetric when a subclass overrides
            // canEqual to refuse plain instances of this class.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each labelled block breaks out when the pair matches (both null, or equal by
                // String.equals) and otherwise falls through to return false. The unlabelled
                // checks further down run the same test with the conditions inverted.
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

                compareMyselfMemo:
                {
                    Object this$myselfMemo = this.getMyselfMemo();
                    Object other$myselfMemo = other.getMyselfMemo();
                    if (this$myselfMemo == null) {
                        if (other$myselfMemo == null) {
                            break compareMyselfMemo;
                        }
                    } else if (this$myselfMemo.equals(other$myselfMemo)) {
                        break compareMyselfMemo;
                    }

                    return false;
                }

                Object this$leaderMemo = this.getLeaderMemo();
                Object other$leaderMemo = other.getLeaderMemo();
                if (this$leaderMemo == null) {
                    if (other$leaderMemo != null) {
                        return false;
                    }
                } else if (!this$leaderMemo.equals(other$leaderMemo)) {
                    return false;
                }

                compareYzOneMemo:
                {
                    Object this$yzOneMemo = this.getYzOneMemo();
                    Object other$yzOneMemo = other.getYzOneMemo();
                    if (this$yzOneMemo == null) {
                        if (other$yzOneMemo == null) {
                            break compareYzOneMemo;
                        }
                    } else if (this$yzOneMemo.equals(other$yzOneMemo)) {
                        break compareYzOneMemo;
                    }

                    return false;
                }

                Object this$yzTwoMemo = this.getYzTwoMemo();
                Object other$yzTwoMemo = other.getYzTwoMemo();
                if (this$yzTwoMemo == null) {
                    if (other$yzTwoMemo != null) {
                        return false;
                    }
                } else if (!this$yzTwoMemo.equals(other$yzTwoMemo)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof BizCertificateApplicationOrganizationalEntity;
    }

    /**
     * Combines the five fields in declaration order as result = result * 59 + fieldHash, using 43
     * for a null field, so objects that are equal under equals get the same hash. With every field
     * null the running value goes 102, 6061, 357642, 21100921, and the method returns 1244954382.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $applicationId = this.getApplicationId();
        result = result * PRIME + ($applicationId == null ? 43 : $applicationId.hashCode());
        Object $myselfMemo = this.getMyselfMemo();
        result = result * PRIME + ($myselfMemo == null ? 43 : $myselfMemo.hashCode());
        Object $leaderMemo = this.getLeaderMemo();
        result = result * PRIME + ($leaderMemo == null ? 43 : $leaderMemo.hashCode());
        Object $yzOneMemo = this.getYzOneMemo();
        result = result * PRIME + ($yzOneMemo == null ? 43 : $yzOneMemo.hashCode());
        Object $yzTwoMemo = this.getYzTwoMemo();
        result = result * PRIME + ($yzTwoMemo == null ? 43 : $yzTwoMemo.hashCode());
        return result;
    }
}
