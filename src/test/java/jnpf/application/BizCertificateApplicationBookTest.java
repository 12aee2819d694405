/*
 * Checks the generated application book and the self-check PDF. Each book test inserts the
 * company, creates an application, and fills the sections its certificate type needs through child
 * endpoints or direct inserts. It then posts the id to createApplicationBook. The returned data
 * points at a zip under FILE_ROOT/biz: zipEntries unpacks it into extension and bytes in entry
 * order, pictures counts images in a .docx body, and pdfText pulls out text for the content
 * checks. The last test instead reads the self-check PDF straight from the response body.
 */
package jnpf.application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The generated application book (zip of .docx and .pdf) and the self-check PDF.
 */
class BizCertificateApplicationBookTest extends ApplicationApiTest {

    /**
     * Takes the application id as a form parameter and, as the YZ test shows, an optional type;
     * with type=2 only one docx comes back.
     */
    private static final String URL = "/api/biz/bizCertificateApplication/createApplicationBook";

    /** A one-page PDF attachment of the given file type. */
    /** Training rows for the three posts that JC/YZ books require. */
    private void trainingForThreePosts(String id) throws Exception {
        // One training row per post. The JC test later looks for the sentence built from person,
        // organizeUnit and content, e.g. 保密办主任 + 甲 gives the person 保密办主任甲, who 参加 保密局 组织的 保密培训.
        List<Object> cultivates = new ArrayList<>();
        for (String job : Arrays.asList("保密总监", "保密办主任", "涉密业务负责人")) {
            cultivates.add(map("applicationId", id, "personJob", job, "person", job + "甲", "year", 2023, "month", 5, "organizeUnit", "保密局", "content", "保密培训"));
        }
        // All rows go in one call, with the application id repeated at the top level.
        post("/api/biz/bizCertificateApplicationCultivate/insertOrUpdateCultivateAndOrg", map("applicationId", id, "bizCertificateApplicationCultivateEntities", cultivates));
    }

    /**
     * Writes an empty one-page PDF to FILE_ROOT/biz/app/<fileType>.pdf and registers it with url
     * /app/<fileType>.pdf, so the stored url resolves under FILE_ROOT/biz; the file type is also
     * used as the row id.
     */
    private void pdfAttachment(String applicationId, String fileType) throws Exception {
        Path file = Paths.get(FILE_ROOT.toString(), "biz", "app", fileType + ".pdf");
        // Creates the app folder on first use; the JC test's bitmap is written into it afterwards.
        Files.createDirectories(file.getParent());
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(file.toFile());
        }
        jdbc.update("INSERT INTO biz_certificate_application_attachment (F_ID, f_biz_id, f_file_type, f_file_name, f_file_url, f_file_extension) VALUES (?, ?, ?, 'a.pdf', ?, 'pdf')",
                fileType, applicationId, fileType, "/app/" + fileType + ".pdf");
    }

    /**
     * Text of every page, used only for contains checks and not for layout.
     */
    private static String pdfText(byte[] pdf) throws Exception {
        try (PDDocument document = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(document);
        }
    }

    /** Entry name extension -> content of the zip the FileVo points to. */
    private List<Object[]> zipEntries(JSONObject fileVo) throws Exception {
        List<Object[]> entries = new ArrayList<>();
        // The FileVo url is relative and resolves under FILE_ROOT/biz, the same root pdfAttachment
        // writes to.
        byte[] zip = Files.readAllBytes(Paths.get(FILE_ROOT.toString(), "biz", fileVo.getString("url")));
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // Entries are kept in zip order, because the tests compare them against ordered
            // extension lists.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // The key is the text after the last dot, e.g. form.docx gives docx; a name
                // without a dot gives the whole name, since lastIndexOf returns -1 and
                // substring(0) follows.
                entries.add(new Object[]{entry.getName().substring(entry.getName().lastIndexOf('.') + 1), in.readAllBytes()});
            }
        }
        return entries;
    }

    /** Number of pictures placed in the body of a .docx. */
    private static int pictures(byte[] docx) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(docx))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if ("word/document.xml".equals(entry.getName())) {
                    // Every picture in the main part opens with <pic:pic. Splitting with limit -1
                    // keeps trailing empty pieces, so n pictures give n + 1 pieces, e.g. two
                    // pictures give three pieces and a count of 2.
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8).split("<pic:pic ", -1).length - 1;
                }
            }
        }
        // A docx with no word/document.xml counts as zero pictures.
        return 0;
    }

    @Test
    void jgBookHoldsFormAndPdf() throws Exception {
        company();
        String id = application("军工保密资格", "二级", null);
        post("/api/biz/bizCertificateApplicationBmPerson/saveOrUpdateDateByApplicationId", map("applicationId", id,
                "certificateApplicationBmzzPersons", Collections.singletonList(map("personName", "吴十")),
                "certificateApplicationSecrecyMemoEntities", map("bmOrg", "保密办公室")));
        // A military-grade attachment of type JGBMZGSQDWGZS is on file before the book is built.
        pdfAttachment(id, "JGBMZGSQDWGZS");

        // The id goes as a form parameter, not a JSON body.
        JSONObject result = call(MockMvcRequestBuilders.post(URL).param("id", id));
        assertEquals(200, result.getIntValue("code"), result.toJSONString());
        List<Object[]> entries = zipEntries(result.getJSONObject("data"));
        // The book holds a docx and then a PDF whose text includes the company, the applicant 李四
        // and the 保密 person 吴十 saved above.
        assertEquals(Arrays.asList("docx", "pdf"), entries.stream().map(e -> (String) e[0]).collect(Collectors.toList()));
        assertEquals(2, pictures((byte[]) entries.get(0)[1]));
        String text = pdfText((byte[]) entries.get(1)[1]);
        assertTrue(text.contains("华安信息公司") && text.contains("李四") && text.contains("吴十"), text);
    }

    @Test
    void jcBookHoldsFormPdfAndAttachmentMaterials() throws Exception {
        company();
        String id = application("涉密集成资质", "甲级", "系统集成");
        trainingForThreePosts(id);
        // The BM system entry whose name must appear in the PDF.
        post("/api/biz/bizCertificateApplicationBmSystem/saveOrUpdateDateByApplicationId", map("applicationId", id,
                "bizCertificateApplicationBmSystemEntities", Collections.singletonList(map("name", "涉密人员管理办法", "sequence", 1))));
        pdfAttachment(id, "JCGZS");
        // No createDirectories here: the folder already exists because pdfAttachment ran on the
        // line before.
        Path bmp = Paths.get(FILE_ROOT.toString(), "biz", "app", "JCGSZZJGT.bmp");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "bmp", bmp.toFile());
        // A bitmap attachment registered directly, with url /app/JCGSZZJGT.bmp matching the file
        // just written.
        jdbc.update("INSERT INTO biz_certificate_application_attachment (F_ID, f_biz_id, f_file_type, f_file_name, f_file_url, f_file_extension) VALUES ('b1', ?, 'JCGSZZJGT', 'b.bmp', '/app/JCGSZZJGT.bmp', 'bmp')", id);
        // A certificate already issued to this application, whose code ZS-001 and issue date must
        // both appear in the PDF.
        jdbc.update("INSERT INTO biz_certificate_of_application (F_ID, f_application_id, f_certificate_code, f_issue_date) VALUES ('c1', ?, 'ZS-001', '2020-01-02')", id);

        JSONObject result = call(MockMvcRequestBuilders.post(URL).param("id", id));
        assertEquals(200, result.getIntValue("code"), result.toJSONString());
        List<Object[]> entries = zipEntries(result.getJSONObject("data"));
        // JC books carry a second docx after the PDF, and both docx files must hold two pictures.
        assertEquals(Arrays.asList("docx", "pdf", "docx"), entries.stream().map(e -> (String) e[0]).collect(Collectors.toList()));
        assertEquals(2, pictures((byte[]) entries.get(0)[1]));
        assertEquals(2, pictures((byte[]) entries.get(2)[1]));
        String text = pdfText((byte[]) entries.get(1)[1]);
        assertTrue(text.contains("华安信息公司") && text.contains("李四") && text.contains("涉密人员管理办法") && text.contains("保密办主任甲参加保密局组织的保密培训"), text);
        assertTrue(text.contains("2024-05-01") && text.contains("ZS-001") && text.contains("2020-01-02"), text);
    }

    @Test
    void yzAttachmentMaterialsFileListedTypesUnderTheirBusinessTypes() throws Exception {
        company();
        // Two business types joined by a comma in one field.
        String id = application("涉密印制资质", "甲级", "涉密文件资料,国家统一考试试卷");
        trainingForThreePosts(id);
        pdfAttachment(id, "KGGDQK");

        // type=2 narrows the result to a single docx.
        JSONObject result = call(MockMvcRequestBuilders.post(URL).param("id", id).param("type", "2"));
        assertEquals(200, result.getIntValue("code"), result.toJSONString());
        List<Object[]> entries = zipEntries(result.getJSONObject("data"));
        assertEquals(Collections.singletonList("docx"), entries.stream().map(e -> (String) e[0]).collect(Collectors.toList()));
        assertEquals(2, pictures((byte[]) entries.get(0)[1]));
    }

    @Test
    void incompleteBookReportsTheMissingSections() throws Exception {
        company();
        // An empty grade and no training or other sections make the book incomplete.
        String id = application("涉密集成资质", "", null);
        JSONObject result = call(MockMvcRequestBuilders.post(URL).param("id", id));
        // Instead of a file, the response carries this message and, in data, a JSON string naming
        // the certificate type and the missing section numbers. The check only requires 2 and 6 to
        // be among them.
        assertEquals("数据填写信息不完整", result.getString("msg"));
        // data arrives as a string, so it is parsed on its own.
        JSONObject data = JSON.parseObject(result.getString("data"));
        assertEquals("涉密集成资质", data.getString("type"));
        assertTrue(data.getJSONArray("info").containsAll(Arrays.asList("2", "6")), data.toJSONString());
    }

    @Test
    void selfCheckPdfShowsTheSavedItems() throws Exception {
        company();
        String id = application("涉密集成资质", "甲级", "系统集成");
        post("/api/biz/bizCertificateApplicationSelfCheckValue/insertOfApplication", Collections.singletonList(
                map("applicationId", id, "configMemo", "保密制度健全", "isValue", "符合", "sequence", 1)));
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // Uses mvc directly because the response body is the PDF bytes, not a JSON envelope.
        MockHttpServletResponse response = mvc.perform(MockMvcRequestBuilders.post("/api/biz/bizCertificateApplicationSelfCheckValue/createMyselfCheckInfo").param("applicationId", id))
                .andReturn().getResponse();
        pdf.write(response.getContentAsByteArray());
        // The header is URL-encoded, so it is decoded before the file name is looked for; the name
        // uses the full certificate title.
        assertTrue(URLDecoder.decode(response.getHeader("content-disposition"), "utf-8").contains("filename=涉密信息系统集成资质申请单位条件对照自查表"));
        String text = pdfText(pdf.toByteArray());
        assertTrue(text.contains("保密制度健全") && text.contains("符合") && text.contains("涉密信息系统集成资质"), text);
    }
}
