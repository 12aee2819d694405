/*
 * Holds one record of a qualification application for one business type: headcount, revenue,
 * project, site, years-in-business, net-asset and sort-number figures, annotated for Swagger API
 * docs. Every field is a boxed type that stays null until its setter runs, and the class does no
 * validation or derivation of its own. equals, hashCode and toString read all seventeen fields
 * through the getters. equals and hashCode visit the fields in the same order, so two instances
 * that equals accepts always produce the same hash.
 */
package jnpf.application.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 资质申请
 */
@ApiModel("BizCertificateApplicationTypeBasicModule")
public class BizCertificateApplicationTypeBasicModule {
    //id
    private String id;
    //申请数据id
    @ApiModelProperty(value = "申请数据ID")
    private String applicationId;
    //资质业务类型
    @ApiModelProperty(value = "资质业务类型")
    private String businessType;
    //人员总数
    @ApiModelProperty(value = "人员总数(资质业务相关人员数)")
    private Integer personNum;
    //涉密人员总数
    @ApiModelProperty(value = "涉密人员总数(资质业务相关人员数)")
    private Integer smPersonNum;
    //在本单位缴纳社保1年以上人员数
    @ApiModelProperty(value = "在本单位缴纳社保1年以上人员数(资质业务相关人员数)")
    private Integer personSbNum;
    //高级职称人员总数
    @ApiModelProperty(value = "高级职称人员总数(资质业务相关人员数)")
    private Integer personGjNum;
    //高级职称人员在本单位缴纳社保1年以上的人员数量
    @ApiModelProperty(value = "高级职称人员在本单位缴纳社保1年以上的人员数量(资质业务相关人员数)")
    private Integer personGjSbNum;
    //近3年合同收入总额
    @ApiModelProperty(value = "近3年合同收入总额")
    private Double incomeSum;
    //单个项目数量
    @ApiModelProperty(value = "单个项目数量")
    private Integer signalProjectNum;
    //单个项目合同金额
    @ApiModelProperty(value = "单个项目合同金额")
    private Double signalProjectMoney;
    //涉密场所产权情况;自有/租赁
    @ApiModelProperty(value = "涉密场所产权情况;自有   租赁")
    private String smProductionProperty;
    //涉密场所租赁年限
    @ApiModelProperty(value = "涉密场所租赁年限")
    private Integer smYear;
    //涉密场所面积
    @ApiModelProperty(value = "涉密场所面积")
    private Double smArea;
    //从事相应业务年限
    @ApiModelProperty(value = "从事相应业务年限")
    private Integer businessYear;
    //上1年度的净资产
    @ApiModelProperty(value = "上1年度的净资产")
    private Double lastYearSumMoney;
    //排序号
    @ApiModelProperty(value = "排序号")
    private Integer sequence;

    /**
     * Getters return the stored wrapper as is, so callers must expect null for any field never
     * set. equals, hashCode and toString go through these getters rather than the fields, so a
     * subclass that overrides a getter changes all three.
     */
    public String getId() {
        return id;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getBusinessType() {
        return businessType;
    }

    /**
     * Returns an Integer; unboxing a null result into an int throws NullPointerException, so check
     * for null before arithmetic on any count getter.
     */
    public Integer getPersonNum() {
        return personNum;
    }

    public Integer getSmPersonNum() {
        return smPersonNum;
    }

    public Integer getPersonSbNum() {
        return personSbNum;
    }

    public Integer getPersonGjNum() {
        return personGjNum;
    }

    public Integer getPersonGjSbNum() {
        return personGjSbNum;
    }

    /**
     * Returns a Double that may be null, just like the count getters, and may also hold NaN if a
     * caller stored it.
     */
    public Double getIncomeSum() {
        return incomeSum;
    }

    public Integer getSignalProjectNum() {
        return signalProjectNum;
    }

    public Double getSignalProjectMoney() {
        return signalProjectMoney;
    }

    /**
     * Returns a free string; the annotation names two choices, but nothing in this class restricts
     * the value to them.
     */
    public String getSmProductionProperty() {
        return smProductionProperty;
    }

    public Integer getSmYear() {
        return smYear;
    }

    public Double getSmArea() {
        return smArea;
    }

    public Integer getBusinessYear() {
        return businessYear;
    }

    public Double getLastYearSumMoney() {
        return lastYearSumMoney;
    }

    /**
     * Only stores the sort number; nothing in this class orders instances by it.
     */
    public Integer getSequence() {
        return sequence;
    }

    /**
     * Setters store the argument unchecked, so null, negative counts and a sub-count above its
     * total (personGjSbNum larger than personGjNum, say) are all accepted.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setPersonNum(Integer personNum) {
        this.personNum = personNum;
    }

    public void setSmPersonNum(Integer smPersonNum) {
        this.smPersonNum = smPersonNum;
    }

    public void setPersonSbNum(Integer personSbNum) {
        this.personSbNum = personSbNum;
    }

    public void setPersonGjNum(Integer personGjNum) {
        this.personGjNum = personGjNum;
    }

    public void setPersonGjSbNum(Integer personGjSbNum) {
        this.personGjSbNum = personGjSbNum;
    }

    /**
     * Accepts NaN and infinities as well as ordinary amounts; equals then treats two NaN totals as
     * equal.
     */
    public void setIncomeSum(Double incomeSum) {
        this.incomeSum = incomeSum;
    }

    public void setSignalProjectNum(Integer signalProjectNum) {
        this.signalProjectNum = signalProjectNum;
    }

    public void setSignalProjectMoney(Double signalProjectMoney) {
        this.signalProjectMoney = signalProjectMoney;
    }

    public void setSmProductionProperty(String smProductionProperty) {
        this.smProductionProperty = smProductionProperty;
    }

    public void setSmYear(Integer smYear) {
        this.smYear = smYear;
    }

    public void setSmArea(Double smArea) {
        this.smArea = smArea;
    }

    public void setBusinessYear(Integer businessYear) {
        this.businessYear = businessYear;
    }

    public void setLastYearSumMoney(Double lastYearSumMoney) {
        this.lastYearSumMoney = lastYearSumMoney;
    }

    /**
     * Changing any field after the object is used as a HashMap key or stored in a HashSet changes
     * its hashCode, so later lookups for that object stop finding it.
     */
    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * Checks identity first, then type, then lets the other object's canEqual veto, then compares
     * field by field, returning false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BizCertificateApplicationTypeBasicModule)) return false;
        final BizCertificateApplicationTypeBasicModule other = (BizCertificateApplicationTypeBasicModule) o;
        // Asking other rather than this keeps equality symmetric when other is a subclass whose
        // canEqual rejects this class.
        if (!other.canEqual(this)) return false;
        final Object this$personNum = this.getPersonNum();
        final Object other$personNum = other.getPersonNum();
        // Each pair counts as equal when both sides are null or when this side's equals accepts
        // the other; one null and one set gives false.
        if (this$personNum == null ? other$personNum != null : !this$personNum.equals(other$personNum)) return false;
        final Object this$smPersonNum = this.getSmPersonNum();
        final Object other$smPersonNum = other.getSmPersonNum();
        if (this$smPersonNum == null ? other$smPersonNum != null : !this$smPersonNum.equals(other$smPersonNum))
            return false;
        final Object this$personSbNum = this.getPersonSbNum();
        final Object other$personSbNum = other.getPersonSbNum();
        if (this$personSbNum == null ? other$personSbNum != null : !this$personSbNum.equals(other$personSbNum))
            return false;
        final Object this$personGjNum = this.getPersonGjNum();
        final Object other$personGjNum = other.getPersonGjNum();
        if (this$personGjNum == null ? other$personGjNum != null : !this$personGjNum.equals(other$personGjNum))
            return false;
        final Object this$personGjSbNum = this.getPersonGjSbNum();
        final Object other$personGjSbNum = other.getPersonGjSbNum();
        if (this$personGjSbNum == null ? other$personGjSbNum != null : !this$personGjSbNum.equals(other$personGjSbNum))
            return false;
        // Double.equals compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0, unlike
        // comparing with ==.
        final Object this$incomeSum = this.getIncomeSum();
        final Object other$incomeSum = other.getIncomeSum();
        if (this$incomeSum == null ? other$incomeSum != null : !this$incomeSum.equals(other$incomeSum)) return false;
        final Object this$signalProjectNum = this.getSignalProjectNum();
        final Object other$signalProjectNum = other.getSignalProjectNum();
        if (this$signalProjectNum == null ? other$signalProjectNum != null : !this$signalProjectNum.equals(other$signalProjectNum))
            return false;
        final Object this$signalProjectMoney = this.getSignalProjectMoney();
        final Object other$signalProjectMoney = other.getSignalProjectMoney();
        if (this$signalProjectMoney == null ? other$signalProjectMoney != null : !this$signalProjectMoney.equals(other$signalProjectMoney))
            return false;
        final Object this$smYear = this.getSmYear();
        final Object other$smYear = other.getSmYear();
        if (this$smYear == null ? other$smYear != null : !this$smYear.equals(other$smYear)) return false;
        final Object this$smArea = this.getSmArea();
        final Object other$smArea = other.getSmArea();
        if (this$smArea == null ? other$smArea != null : !this$smArea.equals(other$smArea)) return false;
        final Object this$businessYear = this.getBusinessYear();
        final Object other$businessYear = other.getBusinessYear();
        if (this$businessYear == null ? other$businessYear != null : !this$businessYear.equals(other$businessYear))
            return false;
        final Object this$lastYearSumMoney = this.getLastYearSumMoney();
        final Object other$lastYearSumMoney = other.getLastYearSumMoney();
        if (this$lastYearSumMoney == null ? other$lastYearSumMoney != null : !this$lastYearSumMoney.equals(other$lastYearSumMoney))
            return false;
        final Object this$sequence = this.getSequence();
        final Object other$sequence = other.getSequence();
        if (this$sequence == null ? other$sequence != null : !this$sequence.equals(other$sequence)) return false;
        // The four String fields come after the numeric ones; the order only decides which
        // mismatch ends the method first, not the result.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$applicationId = this.getApplicationId();
        final Object other$applicationId = other.getApplicationId();
        if (this$applicationId == null ? other$applicationId != null : !this$applicationId.equals(other$applicationId))
            return false;
        final Object this$businessType = this.getBusinessType();
        final Object other$businessType = other.getBusinessType();
        if (this$businessType == null ? other$businessType != null : !this$businessType.equals(other$businessType))
            return false;
        final Object this$smProductionProperty = this.getSmProductionProperty();
        final Object other$smProductionProperty = other.getSmProductionProperty();
        if (this$smProductionProperty == null ? other$smProductionProperty != null : !this$smProductionProperty.equals(other$smProductionProperty))
            return false;
        // Reached only when every one of the seventeen field pairs matched.
        return true;
    }

    /**
     * A subclass that adds fields should override this to accept only its own type; otherwise a
     * base instance and a subclass instance can compare equal through the base equals.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BizCertificateApplicationTypeBasicModule;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and folds in each field as result times 59 plus the field's hash, using 43
        // for null; with every field null the first two steps give 102 and then 6061, and int
        // arithmetic wraps silently over the seventeen steps.
        final int PRIME = 59;
        int result = 1;
        final Object $personNum = this.getPersonNum();
        // Integer.hashCode is the value itself, so from a starting result of 1 a personNum of 5
        // gives 64, while a null gives 102.
        result = result * PRIME + ($personNum == null ? 43 : $personNum.hashCode());
        final Object $smPersonNum = this.getSmPersonNum();
        result = result * PRIME + ($smPersonNum == null ? 43 : $smPersonNum.hashCode());
        final Object $personSbNum = this.getPersonSbNum();
        result = result * PRIME + ($personSbNum == null ? 43 : $personSbNum.hashCode());
        final Object $personGjNum = this.getPersonGjNum();
        result = result * PRIME + ($personGjNum == null ? 43 : $personGjNum.hashCode());
        final Object $personGjSbNum = this.getPersonGjSbNum();
        result = result * PRIME + ($personGjSbNum == null ? 43 : $personGjSbNum.hashCode());
        final Object $incomeSum = this.getIncomeSum();
        // Double.hashCode is derived from the same bit pattern that Double.equals compares, so two
        // NaN totals hash alike.
        result = result * PRIME + ($incomeSum == null ? 43 : $incomeSum.hashCode());
        final Object $signalProjectNum = this.getSignalProjectNum();
        result = result * PRIME + ($signalProjectNum == null ? 43 : $signalProjectNum.hashCode());
        final Object $signalProjectMoney = this.getSignalProjectMoney();
        result = result * PRIME + ($signalProjectMoney == null ? 43 : $signalProjectMoney.hashCode());
        final Object $smYear = this.getSmYear();
        result = result * PRIME + ($smYear == null ? 43 : $smYear.hashCode());
        final Object $smArea = this.getSmArea();
        result = result * PRIME + ($smArea == null ? 43 : $smArea.hashCode());
        final Object $businessYear = this.getBusinessYear();
        result = result * PRIME + ($businessYear == null ? 43 : $businessYear.hashCode());
        final Object $lastYearSumMoney = this.getLastYearSumMoney();
        result = result * PRIME + ($lastYearSumMoney == null ? 43 : $lastYearSumMoney.hashCode());
        final Object $sequence = this.getSequence();
        result = result * PRIME + ($sequence == null ? 43 : $sequence.hashCode());
        // Covers exactly the fields equals compares, which keeps hashCode consistent with equals.
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $applicationId = this.getApplicationId();
        result = result * PRIME + ($applicationId == null ? 43 : $applicationId.hashCode());
        final Object $businessType = this.getBusinessType();
        result = result * PRIME + ($businessType == null ? 43 : $businessType.hashCode());
        final Object $smProductionProperty = this.getSmProductionProperty();
        result = result * PRIME + ($smProductionProperty == null ? 43 : $smProductionProperty.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and Double fields use Double.toString, so an income
        // of ten million prints as 1.0E7.
        return "BizCertificateApplicationTypeBasicModule(id=" + this.getId() + ", applicationId=" + this.getApplicationId() + ", businessType=" + this.getBusinessType() + ", personNum=" + this.getPersonNum() + ", smPersonNum=" + this.getSmPersonNum() + ", personSbNum=" + this.getPersonSbNum() + ", personGjNum=" + this.getPersonGjNum() + ", personGjSbNum=" + this.getPersonGjSbNum() + ", incomeSum=" + this.getIncomeSum() + ", signalProjectNum=" + this.getSignalProjectNum() + ", signalProjectMoney=" + this.getSignalProjectMoney() + ", smProductionProperty=" + this.getSmProductionProperty() + ", smYear=" + this.getSmYear() + ", smArea=" + this.getSmArea() + ", businessYear=" + this.getBusinessYear() + ", lastYearSumMoney=" + this.getLastYearSumMoney() + ", sequence=" + this.getSequence() + ")";
    }
}
