package jnpf.util.file;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;
import fr.opensagres.poi.xwpf.converter.pdf.PdfConverter;
import fr.opensagres.poi.xwpf.converter.pdf.PdfOptions;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.poi.openxml4j.util.ZipSecureFile;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;

/**
 * Word转PDF（xdocreport + OpenPDF，进程内转换）
 */
@Component
public class AsposeUtil {

    /** 中文字体（文泉驿微米黑），覆盖拉丁与中文字符 */
    private static final String FONT_PATH = "static/fonts/wqy-microhei.ttc";

    private static volatile BaseFont baseFont;

    /**
     * word(.docx)转pdf，写入输出流
     *
     * @param docx   word文件流
     * @param pdfOut pdf输出流
     * @throws Exception
     */
    public void word2pdfToOutputStream(InputStream docx, OutputStream pdfOut) throws Exception {
        BaseFont font = getBaseFont();
        // Every run is drawn with the one CJK font. Without it the converter silently drops
        // Chinese characters.
        PdfOptions options = PdfOptions.create().fontProvider((familyName, encoding, size, style, color) -> new Font(font, size, style, color));
        // A rendered report with many blank default values compresses far better than POI's zip-bomb guard allows.
        ZipSecureFile.setMinInflateRatio(0.001);
        try (XWPFDocument document = new XWPFDocument(docx)) {
            PdfConverter.getInstance().convert(document, pdfOut, options);
        }
    }

    /**
     * 加载一次字体。OpenPDF 按文件路径读取 .ttc，类路径资源先复制到临时文件
     */
    private static BaseFont getBaseFont() throws Exception {
        if (baseFont == null) {
            synchronized (AsposeUtil.class) {
                if (baseFont == null) {
                    File fontFile = File.createTempFile("wqy-microhei", ".ttc");
                    fontFile.deleteOnExit();
                    try (InputStream in = new ClassPathResource(FONT_PATH).getInputStream()) {
                        Files.copy(in, fontFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    baseFont = BaseFont.createFont(fontFile.getAbsolutePath() + ",0", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
                }
            }
        }
        return baseFont;
    }
}
