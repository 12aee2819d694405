package jnpf.basic.util;

import com.deepoove.poi.XWPFTemplate;
import com.deepoove.poi.config.Configure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Word模板渲染（poi-tl）
 */
public class WordTemplateUtil {

    /**
     * 按模板渲染数据（日期按 yyyy-MM-dd 输出），返回生成的word文件流
     *
     * @param template 模板（.docx）
     * @param fileName 模板名称，仅作说明
     * @param data     数据
     * @param config   poi-tl配置（表格、文本插件等）
     * @return 渲染后的.docx内容
     * @throws Exception
     */
    public static InputStream createWordTemplate3(InputStream template, String fileName, Object data, Configure config) throws Exception {
        config.getPreRenderDataCastors().add((policy, value) -> value instanceof Date ? new SimpleDateFormat("yyyy-MM-dd").format((Date) value) : value);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The template stream is read fully by compile and closed together with the document.
        try (XWPFTemplate xwpfTemplate = XWPFTemplate.compile(template, config).render(data)) {
            xwpfTemplate.write(out);
        } finally {
            template.close();
        }
        return new ByteArrayInputStream(out.toByteArray());
    }
}
