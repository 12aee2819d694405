/*
 * Describes one data row of the classified-personnel roster spreadsheet for EasyExcel. Twenty
 * fields are mapped, and each index fixes the zero-based column it is read from, 0 through 19, so
 * the order of fields in the source does not matter. The value text names the matching header
 * cell. Lombok's @Data generates the accessors that the reader uses to fill each row. Columns are
 * numbered differently from TmTemplate: department is column 4 here and column 3 there.
 */
package jnpf.manage.excel;

import com.alibaba.excel.annotation.ExcelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 涉密人员名单导入模板（4行标题，1行表头），属性名与涉密人员备案明细一致
 */
@Data
public class SmTemplate {

    @ExcelProperty(value = "姓名", index = 0)
    private String name;

    @ExcelProperty(value = "性别", index = 1)
    private String sex;

    @ExcelProperty(value = "身份证号", index = 2)
    private String idCard;

    @ExcelProperty(value = "政治面貌", index = 3)
    private String politicalOutlook;

    @ExcelProperty(value = "部门", index = 4)
    private String dept;

    @ExcelProperty(value = "涉密岗位", index = 5)
    private String smPost;

    @ExcelProperty(value = "涉密等级", index = 6)
    private String smGrade;

    @ExcelProperty(value = "最高学历", index = 7)
    private String highEducation;

    @ExcelProperty(value = "职务", index = 8)
    private String post;

    @ExcelProperty(value = "职级", index = 9)
    private String rank;

    @ExcelProperty(value = "级别职称", index = 10)
    private String levelTitle;

    @ExcelProperty(value = "身份类型", index = 11)
    private String personType;

    @ExcelProperty(value = "用人形式", index = 12)
    private String useType;

    /**
     * This is the only column converted to a java.util.Date. Every other cell is kept as text.
     */
    @ExcelProperty(value = "上岗时间", index = 13)
    private Date workDate;

    @ExcelProperty(value = "户籍地址", index = 14)
    private String address;

    @ExcelProperty(value = "出入境备案情况", index = 15)
    private String entryLeave;

    @ExcelProperty(value = "是否统一保管出入境证件", index = 16)
    private String paperFlag;

    @ExcelProperty(value = "是否审查", index = 17)
    private String checkFlag;

    @ExcelProperty(value = "手机号码", index = 18)
    private String personTel;

    @ExcelProperty(value = "备注", index = 19)
    private String memo;
}
