/*
 * Turns images and PDF attachments into other forms: single-image PDFs, poi-tl picture maps and
 * merged PDFs built in memory. imageToPdf writes one image, scaled to fit A4, into a stream the
 * caller supplies. The two pdfToImageForApplication overloads resolve attachment paths against the
 * "biz" file root and render each PDF page to a 150-DPI JPEG under a fresh random folder of
 * destFileMl. They then turn every image into a one-entry map keyed "picture" through
 * imageToPictureRenderDataMap. mergePDF and mergePDFOfApplication append PDF pages directly
 * through PdfCopy and wrap each image in a temporary A4 PDF before copying it; the application
 * variant also inserts heading pages numbered by setSequence.
 */
package jnpf.util.file;

import com.deepoove.poi.data.PictureRenderData;
import com.deepoove.poi.data.Pictures;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Chapter;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import jnpf.application.entity.BizBasicFileMlEntity;
import jnpf.application.entity.BizCertificateApplicationAttachmentEntity;
import jnpf.application.vo.BizBasicFileMlVo;
import jnpf.util.FilePathUtil;
import jnpf.util.Fonts;
import jnpf.util.RandomUtil;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds only static helpers and a logger, so no state is shared between calls.
 */
public class ImageToPdf {

    private static final Logger log = LoggerFactory.getLogger(ImageToPdf.class);

    /**
     * Scales by the smaller of the two page-to-image ratios, so the whole image fits one
     * zero-margin A4 page with its aspect ratio kept. For example, a 1190x842 image gives ratios
     * 0.5 and 1.0; the scale is 0.5, giving 595x421.
     */
    public static void imageToPdf(String imagePath, FileOutputStream pdfOutputStream) throws Exception {
        // Initialize iText objects
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        // The writer must be bound to the document before open(), or nothing is written to the
        // stream.
        PdfWriter.getInstance(document, pdfOutputStream);
        document.open();

        // Load the image
        Image image = Image.getInstance(imagePath);
        // Image.getInstance throws on an unreadable or unsupported file, and that exception
        // propagates to the caller.
        float imageWidth = image.getWidth();
        float imageHeight = image.getHeight();

        float pageWidth = PageSize.A4.getWidth();
        float pageHeight = PageSize.A4.getHeight();

        // Calculate the scaling factor
        float widthRatio = pageWidth / imageWidth;
        float heightRatio = pageHeight / imageHeight;
        float scale = Math.min(widthRatio, heightRatio);

        // Set the image scale
        image.scaleAbsolute(imageWidth * scale, imageHeight * scale);

        // Add the image to the PDF
        document.add(image);
        // Closing finishes the PDF structure; without it the stream holds an incomplete file.
        document.close();
    }

    /**
     * 将pdf文件或图片转为图片map,DPI=150
     */
    public static List<Map<String, PictureRenderData>> pdfToImageForApplication(String destFileMl, List<BizCertificateApplicationAttachmentEntity> attachments) throws Exception {

        // Each attachment's fileUrl is appended to this root as is, with no separator inserted
        // between them.
        String filePath = FilePathUtil.getFilePath("biz");
        List<Map<String, PictureRenderData>> pictures = new ArrayList<>();

        // A null or empty list returns an empty result before any directory is created.
        if (CollectionUtils.isEmpty(attachments)) {
            return pictures;
        }

        // A random subfolder keeps this call's rendered pages apart from those of other calls that
        // share destFileMl.
        String parentFile = destFileMl + "/" + RandomUtil.uuId();
        File outputDir = new File(parentFile);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        for (BizCertificateApplicationAttachmentEntity bizCertificateApplicationAttachmentEntity : attachments) {

            log.info("附件名称：{}——————————————————————————————————————————————————", bizCertificateApplicationAttachmentEntity.getFileName());

            String inputPath = filePath + bizCertificateApplicationAttachmentEntity.getFileUrl();
            File file = new File(inputPath);
            // Attachments whose file is missing are skipped and add no pictures.
            if (!file.exists()) {
                continue;
            }

            // parentFile grows with every attachment, so each attachment folder nests inside the
            // previous one, e.g. base/A, then base/A/B, then base/A/B/C. Because of that nesting,
            // mkdir only needs to create the last level. Separate folders also stop page names
            // like 0.jpeg from clashing between attachments.
            parentFile = parentFile + "/" + RandomUtil.uuId();

            File attachmentDir = new File(parentFile);
            attachmentDir.mkdir();

            // pdf文件
            if (inputPath.toLowerCase().endsWith(".pdf")) {
                // 读取 PDF 文件；先关闭文档，再关闭输入流
                try (FileInputStream inputStream = new FileInputStream(file);
                     PDDocument pdfDocument = PDDocument.load(inputStream)) {
                    // The try-with-resources closes the PDDocument before the input stream.
                    int pages = pdfDocument.getNumberOfPages();
                    PDFRenderer pdfRenderer = new PDFRenderer(pdfDocument);
                    for (int i = 0; i < pages; i++) {
                        //创建图片
                        inputPath = parentFile + "/" + i + ".jpeg";

                        // At 150 DPI an A4 page renders to about 1240x1754 pixels, which
                        // imageToPictureRenderDataMap later scales down.
                        BufferedImage image = pdfRenderer.renderImageWithDPI(i, 150);
                        ImageIO.write(image, "JPEG", new File(inputPath));

                        // 获取单个图片map
                        Map<String, PictureRenderData> map = imageToPictureRenderDataMap(inputPath);
                        // An empty map means the image was missing or had an unsupported
                        // extension, so that page is left out.
                        if (CollectionUtils.isEmpty(map)){
                            continue;
                        }

                        pictures.add(map);
                    }
                }
            } else {
                // 获取单个图片map
                Map<String, PictureRenderData> map = imageToPictureRenderDataMap(inputPath);
                // Files that are neither PDFs nor .jpg/.jpeg/.png/.bmp produce an empty map here
                // and are skipped.
                if (CollectionUtils.isEmpty(map)){
                    continue;
                }

                pictures.add(map);
            }
        }

        // Pictures follow attachment order, and within a PDF they follow page order.
        return pictures;
    }

    /**
     * 将pdf文件或图片转为图片map,DPI=150
     */
    public static List<Map<String, PictureRenderData>> pdfToImageForApplication(String destFileMl, BizCertificateApplicationAttachmentEntity bizCertificateApplicationAttachmentEntity) throws Exception {
        // Same flow as the list overload, but for one attachment, and it only creates a single
        // output folder level.
        String filePath = FilePathUtil.getFilePath("biz");
        List<Map<String, PictureRenderData>> pictures = new ArrayList<>();

        // A null attachment returns an empty list and writes nothing to the log.
        if (bizCertificateApplicationAttachmentEntity == null) {
            return pictures;
        }
        log.info("附件名称：{}——————————————————————————————————————————————————", bizCertificateApplicationAttachmentEntity.getFileName());

        String inputPath = filePath + bizCertificateApplicationAttachmentEntity.getFileUrl();
        File file = new File(inputPath);
        // A missing file returns before the output folder is created.
        if (!file.exists()) {
            return pictures;
        }

        // 图片输出目录
        String parentFile = destFileMl + "/" + RandomUtil.uuId();
        File outputDir = new File(parentFile);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        // pdf文件
        if (inputPath.toLowerCase().endsWith(".pdf")) {
            // 读取 PDF 文件
            try (PDDocument pdfDocument = PDDocument.load(new File(inputPath))) {
                int pages = pdfDocument.getNumberOfPages();
                PDFRenderer pdfRenderer = new PDFRenderer(pdfDocument);
                for (int i = 0; i < pages; i++) {
                    //创建图片
                    inputPath = parentFile + "/" + i + ".jpeg";

                    BufferedImage image = pdfRenderer.renderImageWithDPI(i, 150);
                    ImageIO.write(image, "JPEG", new File(inputPath));

                    // 获取单个图片map
                    Map<String, PictureRenderData> map = imageToPictureRenderDataMap(inputPath);
                    if (CollectionUtils.isEmpty(map)){
                        continue;
                    }

                    pictures.add(map);
                }
            }
        } else {
            // 获取单个图片map
            Map<String, PictureRenderData> map = imageToPictureRenderDataMap(inputPath);
            if (CollectionUtils.isEmpty(map)){
                // An unsupported image type ends the call with an empty list.
                return pictures;
            }

            pictures.add(map);
        }

        return pictures;
    }

    /**
     * 将图片转为map
     *
     * @param filePath 图片路径
     * @throws IOException
     */
    public static Map<String, PictureRenderData> imageToPictureRenderDataMap(String filePath) throws IOException {
        // 最大尺寸限制
        float maxWidth = PageSize.A4.getWidth();
        // The A4 point sizes, 595x842, serve directly as the upper bounds for the picture size.
        float maxHeight = PageSize.A4.getHeight();

        File file = new File(filePath);
        // Callers treat an empty returned map as a signal to skip this file.
        Map<String, PictureRenderData> map = new HashMap<>();
        // 仅处理存在的图片文件
        if (!file.exists()
                || !(filePath.toLowerCase().endsWith(".jpg")
                || filePath.toLowerCase().endsWith(".png")
                || filePath.toLowerCase().endsWith(".jpeg")
                || filePath.toLowerCase().endsWith(".bmp"))) {
            // A missing file, or any extension other than jpg, png, jpeg or bmp
            // (case-insensitive), returns the empty map without reading the file.
            return map;
        }

        BufferedImage image = ImageIO.read(file);

        // 实际大小
        int width = image.getWidth();
        int height = image.getHeight();

        // 大小合适，不改
        if (width < maxWidth && height < maxHeight) {
            // The native size is kept only when both sides are strictly below the limits; an image
            // exactly 595 wide goes to the scaling branch.
            map.put("picture", Pictures.ofLocal(filePath).size(width, height).center().create());
        } else {
            // 调整比例
            float scale = width / maxWidth > height / maxHeight ? maxWidth / width : maxHeight / height;
            // The scale comes from whichever side exceeds its limit by more. For example,
            // 1240x1754 gives 2.084 against 2.083, so the width wins: scale = 595/1240 ≈ 0.4798,
            // and the size becomes 595x841 after int truncation.
            map.put("picture", Pictures.ofLocal(filePath).size((int) (width * scale), (int) (height * scale)).center().create());
        }

        return map;
    }


    /**
     * 合并pdf 和 图片流
     *
     * @param inputPaths 文件路径
     * @throws DocumentException
     * @throws IOException
     */
    public static ByteArrayOutputStream mergePDF(List<String> inputPaths) throws DocumentException, IOException {
        // pdf页面大小
        Rectangle pageSize = PageSize.A4;

        // 创建存储最后pdf对象
        Document document = new Document(pageSize);
        // 创建存储pdf流
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // 将流和字文档相关联
        PdfCopy copy = new PdfCopy(document, byteArrayOutputStream);
        // 打开pdf流，开始存储pdf数据
        document.open();

        // Inputs are processed in list order. PDFs are copied page by page, images are wrapped in
        // a temporary PDF, and any other extension is ignored without a log entry.
        for (String inputPath : inputPaths) {
            // pdf
            if (inputPath.toLowerCase().endsWith(".pdf")) {
                PdfReader pdfReader = null;
                try {
                    // An unreadable PDF is logged and skipped, so the merge continues with the
                    // next input.
                    pdfReader = new PdfReader(inputPath);
                } catch (IOException e) {
                    log.error("文件地址不可用");
                    continue;
                }
                // iText page numbers start at 1, so the loop runs from 1 to the page count
                // inclusive.
                for (int i = 1; i <= pdfReader.getNumberOfPages(); i++) {
                    // 获取当前页
                    document.newPage();
                    PdfImportedPage page = copy.getImportedPage(pdfReader, i);
                    // 添加到新的pdf中
                    copy.addPage(page);
                }
                // The reader is closed only after all of its pages have been copied into the
                // output.
                pdfReader.close();
            } else if (inputPath.toLowerCase().endsWith(".jpg") || inputPath.toLowerCase().endsWith(".jpeg")
                    || inputPath.toLowerCase().endsWith(".png") || inputPath.toLowerCase().endsWith(".bmp")) {
                // 图片转pdf流，然后合并

                // 获取图片对象
                Image image = null;
                try {
                    // An image that cannot be loaded is logged and skipped.
                    image = Image.getInstance(inputPath);
                } catch (BadElementException | IOException e) {
                    log.error("文件地址不可用");
                    continue;
                }

                // Each image gets its own temporary stream, which is parsed back as a PDF below.
                ByteArrayOutputStream pageStream = new ByteArrayOutputStream();

                // Zero margins let the scaled image use the full A4 page.
                Document imageDocument = new Document(PageSize.A4, 0, 0, 0, 0);
                // Create a PdfWriter to write the PDF to the byte array output stream
                PdfWriter.getInstance(imageDocument, pageStream);
                // Open the document

                imageDocument.open();

                if (image == null) {
                    continue;
                }

                // 获取图片的宽度和高度
                float imageWidth = image.getWidth();
                float imageHeight = image.getHeight();

                // 计算图片的缩放比例，横向图片旋转90度
                float scalePercent=1;

                // Landscape images are rotated 90 degrees, so their width is fitted to the page
                // height. For example, 1600x1200 gives min(842/1600 = 0.526, 595/1200 = 0.496) =
                // 0.496.
                if (imageWidth > imageHeight) {
                    scalePercent = Math.min(pageSize.getHeight() / imageWidth, pageSize.getWidth() / imageHeight);
                    image.setRotationDegrees(90);
                } else {
                    scalePercent = Math.min(pageSize.getHeight() / imageHeight, pageSize.getWidth() / imageWidth);
                }

                // scalePercent expects a percentage, so a ratio of 0.496 becomes 49.6.
                scalePercent=scalePercent*100;

                image.scalePercent(scalePercent);
                // Image.MIDDLE is iText's horizontal centre alignment.
                image.setAlignment(Image.MIDDLE);

                imageDocument.newPage();
                imageDocument.add(image);

                // The temporary document must be closed before its bytes form a complete PDF that
                // PdfReader can parse.
                imageDocument.close();

                // 将数据再写入
                PdfReader imageReader = new PdfReader(pageStream.toByteArray());
                // Usually one page, but every page the image document produced is copied.
                int numberOfPages = imageReader.getNumberOfPages();

                // 遍历每一页
                for (int i = 1; i <= numberOfPages; i++) {
                    // 获取当前页
                    document.newPage();
                    PdfImportedPage page = copy.getImportedPage(imageReader, i);
                    // 添加到新的pdf中
                    copy.addPage(page);
                }
                // 关闭 PdfReader
                imageReader.close();
            }
        }

        if (document != null) {
            // Closing the main document flushes the PdfCopy output into byteArrayOutputStream.
            document.close();
        }
        // The stream is returned open, and the caller reads the merged bytes from it.
        return byteArrayOutputStream;
    }

    /**
     * 合并pdf 和 图片流
     *
     * @param bizBasicFileMlVoList 目录及其附件
     * @throws DocumentException
     * @throws IOException
     */
    public static ByteArrayOutputStream mergePDFOfApplication(List<BizBasicFileMlVo> bizBasicFileMlVoList) throws DocumentException, IOException {
        // Each entry in a node's fileList is a path relative to this root.
        String filePath = FilePathUtil.getFilePath("biz");
        // pdf页面大小
        Rectangle pageSize = PageSize.A4;

        // 创建存储最后pdf对象
        Document document = new Document(pageSize);
        // 创建存储pdf流
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // 将流和字文档相关联
        PdfCopy copy = new PdfCopy(document, byteArrayOutputStream);
        // 打开pdf流，开始存储pdf数据
        document.open();

        // Numbering starts from "0", so the first grade-1 heading becomes "1".
        String code = "0";

        // 遍历目录
        for (int i = bizBasicFileMlVoList.size() - 1; i > 0; ) {
            // The list is walked from its last element down to index 1; the loop stops before
            // index 0, so the first element never gets a heading.
            BizBasicFileMlVo bizBasicFileMlVo = bizBasicFileMlVoList.get(i);
            BizBasicFileMlEntity bizBasicFileMlEntity = bizBasicFileMlVo.getBizBasicFileMlEntity();
            Integer grade = bizBasicFileMlEntity.getGarde();

            // setSequence derives this node's number from the previous code and its grade.
            code = setSequence(grade, code);

            List<String> mlList = new ArrayList<>();
            // mlList collects every heading that will share one heading page.
            mlList.add(code + " " + bizBasicFileMlEntity.getName());


            List<String> fileList = bizBasicFileMlVo.getFileList();

            // 当前节点没有附件
            if (CollectionUtils.isEmpty(fileList)) {
                // When a node has no files, the walk moves to earlier entries and adds each one's
                // heading, until an entry with files is found. Those files then follow the
                // combined heading page.
                int m;
                for (m = i - 1; m > 0; m--) {

                    fileList = bizBasicFileMlVoList.get(m).getFileList();
                    BizBasicFileMlEntity bizBasicFileMlEntityTemp = bizBasicFileMlVoList.get(m).getBizBasicFileMlEntity();
                    code = setSequence(bizBasicFileMlEntityTemp.getGarde(), code);
                    mlList.add(code + " " + bizBasicFileMlEntityTemp.getName());
                    // The break leaves m on the entry with files, and fileList holds that entry's
                    // list.
                    if (!CollectionUtils.isEmpty(fileList)) {
                        break;
                    }
                    bizBasicFileMlEntity = bizBasicFileMlEntityTemp;
                }
                // Skips the entries already consumed. For example, with five entries where index 4
                // and 3 have no files and 2 has files, the headings for 4, 3 and 2 share a page
                // and i becomes 1. If the walk reaches index 0, i becomes -1 and the loop ends.
                i = m - 1;
            } else {
                i = i - 1;
            }

            ByteArrayOutputStream pageStream = new ByteArrayOutputStream();

            // Heading pages use iText's default margins, unlike the zero-margin image pages.
            Document headingDocument = new Document(PageSize.A4);
            // Create a PdfWriter to write the PDF to the byte array output stream
            PdfWriter.getInstance(headingDocument, pageStream);
            // Open the document

            headingDocument.open();
            headingDocument.newPage();

            // IDENTITY_H is iText's horizontal Unicode encoding, which lets the Chinese heading
            // text in Fonts.SIM_KAI be rendered.
            BaseFont baseFont = BaseFont.createFont(Fonts.SIM_KAI, BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
            Font font = new Font(baseFont, 15, Font.BOLD);
            // 插入目录页面
            for (int j = 0; j < mlList.size(); j++) {
                String heading = mlList.get(j);
                Paragraph paragraph = new Paragraph(heading, font);
                paragraph.setAlignment(Paragraph.ALIGN_LEFT);
                paragraph.setIndentationLeft(30);
                //添加到内容中
                if (j == 0) {
                    Chapter chapter = new Chapter(1);
                    chapter.add(paragraph);

                    // The first heading gets spacing of (842 minus its total leading) / 2 points
                    // before it, which pushes it down toward the middle of the page; the other
                    // headings follow below it.
                    paragraph.setSpacingBefore((PageSize.A4.getHeight() - paragraph.getTotalLeading()) / 2);
                }
                headingDocument.add(paragraph);
            }

            headingDocument.close();

            // 将数据再写入
            PdfReader headingReader = new PdfReader(pageStream.toByteArray());
            // A long heading list can spill onto more than one page, and every one of those pages
            // is copied.
            int numberOfPages = headingReader.getNumberOfPages();

            // 遍历每一页
            for (int n = 1; n <= numberOfPages; n++) {
                // 获取当前页
                document.newPage();
                PdfImportedPage page = copy.getImportedPage(headingReader, n);
                // 添加到新的pdf中
                copy.addPage(page);
            }

            pageStream.close();
            headingReader.close();

            // A node whose file list is null contributes only its heading page.
            if (fileList == null) {
                continue;
            }

            for (String inputPath : fileList) {
                inputPath = filePath + inputPath;
                File file = new File(inputPath);
                // Files missing from disk are skipped without a log entry.
                if (!file.exists()) {
                    continue;
                }
                // pdf
                if (inputPath.toLowerCase().endsWith(".pdf")) {
                    PdfReader pdfReader = null;
                    try {
                        // An unreadable PDF is logged and skipped.
                        pdfReader = new PdfReader(inputPath);
                    } catch (IOException e) {
                        log.error("文件地址不可用");
                        continue;
                    }
                    // Pages are copied in order, starting at page 1.
                    for (int j = 1; j <= pdfReader.getNumberOfPages(); j++) {
                        // 获取当前页
                        document.newPage();
                        PdfImportedPage page = copy.getImportedPage(pdfReader, j);
                        // 添加到新的pdf中
                        copy.addPage(page);
                    }
                    pdfReader.close();
                } else if (inputPath.toLowerCase().endsWith(".jpg") || inputPath.toLowerCase().endsWith(".jpeg")
                        || inputPath.toLowerCase().endsWith(".png") || inputPath.toLowerCase().endsWith(".bmp")) {
                    // 图片转pdf流，然后合并

                    // 获取图片对象
                    Image image = null;
                    try {
                        image = Image.getInstance(inputPath);
                    } catch (BadElementException | IOException e) {
                        log.error("文件地址不可用");
                        continue;
                    }

                    // The heading stream was already closed, so a new stream is created for this
                    // image.
                    pageStream = new ByteArrayOutputStream();

                    // Zero margins give the image the full A4 page, as in mergePDF.
                    Document imageDocument = new Document(PageSize.A4, 0, 0, 0, 0);
                    // Create a PdfWriter to write the PDF to the byte array output stream
                    PdfWriter.getInstance(imageDocument, pageStream);
                    // Open the document

                    imageDocument.open();

                    if (image == null) {
                        continue;
                    }

                    // 获取图片的宽度和高度
                    float imageWidth = image.getWidth();
                    float imageHeight = image.getHeight();

                    // 计算图片的缩放比例，横向图片旋转90度
                    float scalePercent = 1;

                    // Landscape images are rotated and fitted the same way as in mergePDF.
                    if (imageWidth > imageHeight) {
                        scalePercent = Math.min(pageSize.getHeight() / imageWidth, pageSize.getWidth() / imageHeight);
                        image.setRotationDegrees(90);
                    } else {
                        scalePercent = Math.min(pageSize.getHeight() / imageHeight, pageSize.getWidth() / imageWidth);
                    }

                    // Converts the ratio to the percentage that scalePercent expects.
                    scalePercent = scalePercent * 100;

                    image.scalePercent(scalePercent);
                    image.setAlignment(Image.MIDDLE);

                    imageDocument.newPage();
                    imageDocument.add(image);

                    imageDocument.close();

                    // 将数据再写入
                    PdfReader imageReader = new PdfReader(pageStream.toByteArray());
                    // numberOfPages is reused here for the image PDF's page count.
                    numberOfPages = imageReader.getNumberOfPages();

                    // 遍历每一页
                    for (int n = 1; n <= numberOfPages; n++) {
                        // 获取当前页
                        document.newPage();
                        PdfImportedPage page = copy.getImportedPage(imageReader, n);
                        // 添加到新的pdf中
                        copy.addPage(page);
                    }
                    // The temporary stream and reader are released after their pages are copied.
                    pageStream.close();
                    // 关闭 PdfReader
                    imageReader.close();
                }
            }
        }


        if (document != null) {
            // Finishes the merged PDF inside byteArrayOutputStream.
            document.close();
        }
        // The returned stream is left open for the caller to read.
        return byteArrayOutputStream;
    }

    /**
     * Splits code on dots and advances the part at the given grade. Grade 1 increments the first
     * part and drops the rest. Grades 2 and 3 append ".1" when that level is absent, otherwise
     * they increment it. For example, "2.3" with grade 3 gives "2.3.1", then "2.3.2"; grade 2 then
     * gives "2.4", and grade 1 gives "3". A grade-3 call expects code to have at least two parts.
     */
    private static String setSequence(Integer grade, String code) {
        // 读取旧节点序号
        String[] tempCode = code.contains(".") ? code.split("\\.") : new String[]{code};
        // 计算序号位置并且加1
        switch (grade) {
            case 1:
                // Deeper levels are dropped, so the numbering under a new top-level node restarts.
                code = (Integer.parseInt(tempCode[0]) + 1) + "";
                break;
            case 2:
                // With no second level yet, the first grade-2 child under a top-level number
                // starts at 1.
                if (tempCode.length < 2) {
                    code = tempCode[0] + "." + 1;
                } else {
                    code = tempCode[0] + "." + (Integer.parseInt(tempCode[1]) + 1);
                }
                break;
            case 3:
                // The first grade-3 child under a two-part code starts at 1.
                if (tempCode.length < 3) {
                    code = tempCode[0] + "." + tempCode[1] + "." + 1;
                } else {
                    code = tempCode[0] + "." + tempCode[1] + "." + (Integer.parseInt(tempCode[2]) + 1);
                }
                break;
            // Any other grade leaves the code unchanged.
            default:

        }
        return code;
    }

}
