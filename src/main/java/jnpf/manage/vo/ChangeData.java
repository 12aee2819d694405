/*
 * Bundles what one certificate change involves: the change record and its detail rows, the
 * company, a project record, the certificate, two address strings, a cancellation, an annual
 * report with its detail items and a preformatted date string. Every field starts null, and
 * nothing here fills or validates them. equals, hashCode and toString read all twelve fields
 * through the getters and delegate to each value's own equals, hashCode and toString, so their
 * behaviour for entity fields depends on those entity classes.
 */
package jnpf.manage.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.basic.entity.BizCompanyEntity;
import jnpf.manage.entity.BizAnnualReport;
import jnpf.manage.entity.BizCertificate;
import jnpf.manage.entity.BizCertificateCancellation;
import jnpf.manage.entity.BizCertificateChange;
import jnpf.manage.entity.BizCertificateChangeDetail;
import jnpf.manage.entity.BizProjectRecord;

public class ChangeData {

    @ApiModelProperty("变更数据")
    private BizCertificateChange change;
    /**
     * data and dateil carry the same type and description but are separate fields, set, compared
     * and hashed independently. Filling one does not fill the other.
     */
    @ApiModelProperty("变更详情数据")
    private List<BizCertificateChangeDetail> data;
    @ApiModelProperty("变更详情数据")
    private List<BizCertificateChangeDetail> dateil;
    @ApiModelProperty("单位")
    private BizCompanyEntity company;
    @ApiModelProperty("项目备案数据")
    private BizProjectRecord project;
    @ApiModelProperty("资质信息")
    private BizCertificate certificate;
    @ApiModelProperty("经营地址")
    private String addr;
    @ApiModelProperty("科研生产（办公）地址")
    private String scientific;
    @ApiModelProperty("主动注销数据")
    private BizCertificateCancellation cancellation;
    @ApiModelProperty("年度自检主数据")
    private BizAnnualReport report;
    /**
     * Declared as List<Object>, so elements of any type can be stored. List equality calls each
     * element's equals in order, so the result depends on those element types.
     */
    @ApiModelProperty("年度自检数据")
    private List<Object> reportDeteil;
    /**
     * Kept as an already formatted string, so equality compares text, and the same date in a
     * different format makes two instances unequal.
     */
    @ApiModelProperty("时间格式化")
    private String dateStr;

    /**
     * Getters hand back the stored references, so lists and entities obtained here are shared with
     * this object, and mutating them changes its equality and hash.
     */
    public BizCertificateChange getChange() {
        return this.change;
    }

    public List<BizCertificateChangeDetail> getData() {
        return this.data;
    }

    public List<BizCertificateChangeDetail> getDateil() {
        return this.dateil;
    }

    public BizCompanyEntity getCompany() {
        return this.company;
    }

    public BizProjectRecord getProject() {
        return this.project;
    }

    public BizCertificate getCertificate() {
        return this.certificate;
    }

    public String getAddr() {
        return this.addr;
    }

    public String getScientific() {
        return this.scientific;
    }

    public BizCertificateCancellation getCancellation() {
        return this.cancellation;
    }

    public BizAnnualReport getReport() {
        return this.report;
    }

    public List<Object> getReportDeteil() {
        return this.reportDeteil;
    }

    public String getDateStr() {
        return this.dateStr;
    }

    /**
     * Setters store the reference as given, with no copying and no null checks.
     */
    public void setChange(BizCertificateChange change) {
        this.change = change;
    }

    public void setData(List<BizCertificateChangeDetail> data) {
        this.data = data;
    }

    public void setDateil(List<BizCertificateChangeDetail> dateil) {
        this.dateil = dateil;
    }

    public void setCompany(BizCompanyEntity company) {
        this.company = company;
    }

    public void setProject(BizProjectRecord project) {
        this.project = project;
    }

    public void setCertificate(BizCertificate certificate) {
        this.certificate = certificate;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setScientific(String scientific) {
        this.scientific = scientific;
    }

    public void setCancellation(BizCertificateCancellation cancellation) {
        this.cancellation = cancellation;
    }

    public void setReport(BizAnnualReport report) {
        this.report = report;
    }

    public void setReportDeteil(List<Object> reportDeteil) {
        this.reportDeteil = reportDeteil;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    /**
     * Returns true only for another ChangeData that accepts this one via canEqual and whose twelve
     * fields all match pairwise, with two nulls counting as a match. It stops at the first
     * difference.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChangeData)) return false;
        ChangeData other = (ChangeData) o;
        // Consulting the other object's canEqual keeps equals symmetric if a subclass narrows
        // which types it considers comparable.
        if (!other.canEqual(this)) return false;
        Object this$change = this.getChange();
        Object other$change = other.getChange();
        // Entity fields such as change use their own equals. Where a class does not override it,
        // Object's identity check applies, so two separately built copies with the same content
        // would differ.
        if (this$change == null ? other$change != null : !this$change.equals(other$change)) return false;
        Object this$data = this.getData();
        Object other$data = other.getData();
        // List.equals needs equal size and pairwise equal elements in the same order, so reordered
        // detail rows make two instances unequal.
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        Object this$dateil = this.getDateil();
        Object other$dateil = other.getDateil();
        if (this$dateil == null ? other$dateil != null : !this$dateil.equals(other$dateil)) return false;
        Object this$company = this.getCompany();
        Object other$company = other.getCompany();
        if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
        Object this$project = this.getProject();
        Object other$project = other.getProject();
        if (this$project == null ? other$project != null : !this$project.equals(other$project)) return false;
        Object this$certificate = this.getCertificate();
        Object other$certificate = other.getCertificate();
        if (this$certificate == null ? other$certificate != null : !this$certificate.equals(other$certificate))
            return false;
        Object this$addr = this.getAddr();
        Object other$addr = other.getAddr();
        if (this$addr == null ? other$addr != null : !this$addr.equals(other$addr)) return false;
        Object this$scientific = this.getScientific();
        Object other$scientific = other.getScientific();
        if (this$scientific == null ? other$scientific != null : !this$scientific.equals(other$scientific))
            return false;
        Object this$cancellation = this.getCancellation();
        Object other$cancellation = other.getCancellation();
        if (this$cancellation == null ? other$cancellation != null : !this$cancellation.equals(other$cancellation))
            return false;
        Object this$report = this.getReport();
        Object other$report = other.getReport();
        if (this$report == null ? other$report != null : !this$report.equals(other$report)) return false;
        Object this$reportDeteil = this.getReportDeteil();
        Object other$reportDeteil = other.getReportDeteil();
        if (this$reportDeteil == null ? other$reportDeteil != null : !this$reportDeteil.equals(other$reportDeteil))
            return false;
        Object this$dateStr = this.getDateStr();
        Object other$dateStr = other.getDateStr();
        if (this$dateStr == null ? other$dateStr != null : !this$dateStr.equals(other$dateStr)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ChangeData;
    }

    /**
     * Hashes the same twelve fields that equals compares, so equal objects get equal hashes.
     * Starting at 1, each field multiplies the running total by 59 and adds its hash, or 43 when
     * null. With every field null, the first two steps give 1*59+43=102 and 102*59+43=6061, after
     * which int overflow wraps harmlessly. Changing a field after inserting the object into a
     * hash-based set or map leaves it under a stale hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $change = this.getChange();
        result = result * PRIME + ($change == null ? 43 : $change.hashCode());
        Object $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        Object $dateil = this.getDateil();
        result = result * PRIME + ($dateil == null ? 43 : $dateil.hashCode());
        Object $company = this.getCompany();
        result = result * PRIME + ($company == null ? 43 : $company.hashCode());
        Object $project = this.getProject();
        result = result * PRIME + ($project == null ? 43 : $project.hashCode());
        Object $certificate = this.getCertificate();
        result = result * PRIME + ($certificate == null ? 43 : $certificate.hashCode());
        Object $addr = this.getAddr();
        result = result * PRIME + ($addr == null ? 43 : $addr.hashCode());
        Object $scientific = this.getScientific();
        result = result * PRIME + ($scientific == null ? 43 : $scientific.hashCode());
        Object $cancellation = this.getCancellation();
        result = result * PRIME + ($cancellation == null ? 43 : $cancellation.hashCode());
        Object $report = this.getReport();
        result = result * PRIME + ($report == null ? 43 : $report.hashCode());
        Object $reportDeteil = this.getReportDeteil();
        result = result * PRIME + ($reportDeteil == null ? 43 : $reportDeteil.hashCode());
        Object $dateStr = this.getDateStr();
        result = result * PRIME + ($dateStr == null ? 43 : $dateStr.hashCode());
        return result;
    }

    /**
     * Concatenates every field in declaration order, calling toString on nested entities and
     * lists, so output length grows with the detail lists; null fields print as null.
     */
    @Override
    public String toString() {
        return "ChangeData(change=" + this.getChange() + ", data=" + this.getData() + ", dateil=" + this.getDateil() + ", company=" + this.getCompany() + ", project=" + this.getProject() + ", certificate=" + this.getCertificate() + ", addr=" + this.getAddr() + ", scientific=" + this.getScientific() + ", cancellation=" + this.getCancellation() + ", report=" + this.getReport() + ", reportDeteil=" + this.getReportDeteil() + ", dateStr=" + this.getDateStr() + ")";
    }
}
