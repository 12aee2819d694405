/*
 * Describes one data row of the released-personnel roster spreadsheet for EasyExcel. Fourteen
 * fields are mapped, and each explicit index, 0 through 13, fixes its zero-based column. Field
 * names reuse those of SmTemplate where the meaning is shared.
 */
package jnpf.manage.excel;

import com.alibaba.excel.annotation.ExcelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 变动(脱密)人员名单导入模板（4行标题，1行表头），属性名与涉密人员备案明细一致
 */
@Data
public class TmTemplate {

    @ExcelProperty(value = "姓名", index = 0)
    private String name;

    @ExcelProperty(value = "性别", index = 1)
    private String sex;

    @ExcelProperty(value = "身份证号", index = 2)
    private String idCard;

    @ExcelProperty(value = "部门", index = 3)
    private String dept;

    @ExcelProperty(value = "涉密岗位", index = 4)
    private String smPost;

    @ExcelProperty(value = "涉密等级", index = 5)
    private String smGrade;

    @ExcelProperty(value = "职务", index = 6)
    private String post;

    /**
     * The start and end of the release period are the only columns converted to Date. Every other
     * cell is read as text.
     */
    @ExcelProperty(value = "脱密起始时间", index = 7)
    private Date tmStartDate;

    @ExcelProperty(value = "脱密截止时间", index = 8)
    private Date tmEndDate;

    @ExcelProperty(value = "是否委托管理", index = 9)
    private String wtGl;

    @ExcelProperty(value = "离职离岗类型", index = 10)
    private String leaveType;

    @ExcelProperty(value = "去向单位", index = 11)
    private String leaveWhere;

    @ExcelProperty(value = "手机号码", index = 12)
    private String personTel;

    @ExcelProperty(value = "备注", index = 13)
    private String memo;
}
