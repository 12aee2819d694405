package jnpf.util;

import com.alibaba.excel.EasyExcel;

import java.io.InputStream;
import java.util.List;

/**
 * Excel导入（EasyExcel）
 */
public class ExcelUtil {

    /**
     * 读取一个工作表的数据行
     *
     * @param in         文件流（读完关闭）
     * @param titleRows  标题行数
     * @param headRows   表头行数
     * @param sheetIndex 工作表序号，从0开始
     * @param clazz      行模型
     */
    public static <T> List<T> importExcel(InputStream in, int titleRows, int headRows, int sheetIndex, Class<T> clazz) {
        return EasyExcel.read(in).head(clazz).sheet(sheetIndex).headRowNumber(titleRows + headRows).doReadSync();
    }
}
