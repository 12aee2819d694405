/*
 * Persistence entity for one supervision report attached to a certificate application, mapped by
 * MyBatis-Plus to the table biz_certificate_application_supervise. Each field binds to one column
 * through @TableField, and Lombok generates the accessors. Most fields are free-text descriptions;
 * four are personnel counts.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

import lombok.Data;

@Data
@ApiModel("BizCertificateApplicationSuperviseEntity")
@TableName("biz_certificate_application_supervise")
public class BizCertificateApplicationSuperviseEntity extends BaseEntity {

    /**
     * Keeping this constant unchanged lets previously serialized instances still deserialize after
     * recompilation.
     */
    private static final long serialVersionUID = 992473954324471327L;

    /**
     * Plain string key in f_application_id with no object reference, so loading the owning
     * application means querying by this value.
     */
    @ApiModelProperty("申请数据ID")
    @TableField("f_application_id")
    private String applicationId;

    @ApiModelProperty("定密工作情况")
    @TableField("f_job_memo")
    private String jobMemo;

    @ApiModelProperty("定密责任人情况")
    @TableField("f_person_memo")
    private String personMemo;

    @ApiModelProperty("保密范围确认情况")
    @TableField("f_bm_scope_memo")
    private String bmScopeMemo;

    @ApiModelProperty("确定和调整密级情况")
    @TableField("f_confirm_level_memo")
    private String confirmLevelMemo;

    /**
     * Counts are boxed Integer, so a NULL column reads back as null, not zero; arithmetic on them
     * must check for null first.
     */
    @ApiModelProperty("核心涉密人员数量")
    @TableField("f_hx_person_num")
    private Integer hxPersonNum;

    @ApiModelProperty("重要涉密人员数量")
    @TableField("f_zy_person_num")
    private Integer zyPersonNum;

    @ApiModelProperty("一般涉密人员数量")
    @TableField("f_yb_person_num")
    private Integer ybPersonNum;

    /**
     * Stored as its own column and never computed here from the three counts above, so writers
     * must keep it consistent, for example 1 + 2 + 3 stored as 6.
     */
    @ApiModelProperty("涉密人员总数")
    @TableField("f_person_num")
    private Integer personNum;

    @ApiModelProperty("涉密人员管理的主要工作情况")
    @TableField("f_sm_person_mange_memo")
    private String smPersonMangeMemo;

    @ApiModelProperty("涉密载体管理情况")
    @TableField("f_sm_zt_memo")
    private String smZtMemo;

    @ApiModelProperty("密品管理情况")
    @TableField("f_mp_memo")
    private String mpMemo;

    @ApiModelProperty("保密要害部门部位管理情况")
    @TableField("f_bm_dept_manage_memo")
    private String bmDeptManageMemo;

    @ApiModelProperty("保密要害部门部位防护措施落实情况")
    @TableField("f_bm_dept_memo")
    private String bmDeptMemo;

    @ApiModelProperty("涉密信息系统建设、防护情况")
    @TableField("f_xx_system_memo")
    private String xxSystemMemo;

    @ApiModelProperty("涉密信息设备建设、防护情况")
    @TableField("f_xx_equipment_memo")
    private String xxEquipmentMemo;

    @ApiModelProperty("涉密存储设备建设、防护情况")
    @TableField("f_cz_equipment_memo")
    private String czEquipmentMemo;

    @ApiModelProperty("涉密信息系统、设备，存储设备管理情况")
    @TableField("f_sm_system_memo")
    private String smSystemMemo;

    @ApiModelProperty("非涉密信息系统、设备，存储设备管理情况")
    @TableField("f_fsm_system_memo")
    private String fsmSystemMemo;

    /**
     * Column names are given explicitly, so renaming a Java field leaves the database mapping
     * unchanged.
     */
    @ApiModelProperty("专项系统或设备建设、防护、管理情况")
    @TableField("f_zx_system_memo")
    private String zxSystemMemo;

    @ApiModelProperty("新闻宣传管理情况")
    @TableField("f_xw_xc_memo")
    private String xwXcMemo;

    @ApiModelProperty("涉密会议管理情况")
    @TableField("f_sm_hy_memo")
    private String smHyMemo;

    @ApiModelProperty("外场试验管理情况")
    @TableField("f_wz_sy_memo")
    private String wzSyMemo;

    @ApiModelProperty("协作配套管理情况")
    @TableField("f_xz_pt_memo")
    private String xzPtMemo;

    @ApiModelProperty("涉外管理情况")
    @TableField("f_sw_memo")
    private String swMemo;
}
