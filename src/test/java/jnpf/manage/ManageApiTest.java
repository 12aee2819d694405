/*
 * Shared fixtures for the manage tests, built on ApiTest's jdbc, map and FILE_ROOT. certificate,
 * company and requiredFileType insert rows straight into the database so tests can skip the
 * endpoints. attachment writes a real file under FILE_ROOT/biz and returns the entry a request can
 * carry. reportText opens a report zip from that same folder. Because attachment builds fileUrl as
 * "/" plus the name, and reportText strips that slash and resolves against the same folder, the
 * two stay in step.
 */
package jnpf.manage;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jnpf.ApiTest;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Rows and attachment files the manage tests share.
 */
abstract class ManageApiTest extends ApiTest {

    /**
     * Each certificate gets a fresh UUID and is stored with status 1, delete flag 1, a fixed
     * business type and a 2023-05-01 issue date.
     */
    protected String certificate(String code, String type, String grade) {
        String id = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO biz_certificate (F_ID, F_CREATORTIME, f_Certificate_Code, f_Certificate_Type, f_Certificate_Grade, f_Certificate_Business_Type, f_Issue_Date, f_Status, F_DELETE_FLAG) "
                + "VALUES (?, NOW(), ?, ?, ?, '业务', '2023-05-01', 1, 1)", id, code, type, grade);
        return id;
    }

    protected void company() {
        // Fixed ids mean one company with a business address and a scientific address.
        jdbc.update("INSERT INTO biz_company (F_ID, f_name) VALUES ('c1', '测试单位')");
        jdbc.update("INSERT INTO biz_company_address (F_ID, f_address_type, f_address) VALUES ('a1', 'business', '一号楼'), ('a2', 'scientific', '二号楼')");
    }

    /** A required attachment type of a business type, for the given certificate type, grade and second-level type where not null. */
    protected void requiredFileType(String bizType, String certificateType, String grade, String secondType, String fileCode) {
        // Each row is marked required with sequence 1, and its display type is the code followed
        // by 材料.
        jdbc.update("INSERT INTO biz_basic_file_type (f_id, F_BIZ_TYPE, F_CERTIFICATE_TYPE, f_Certificate_Grade, F_BIZ_SECOND_FULL_TYPE, F_FILE_CODE, F_FILE_TYPE, F_MUST_REQUEST, F_SEQUENCE) VALUES (?, ?, ?, ?, ?, ?, ?, 1, 1)",
                UUID.randomUUID().toString(), bizType, certificateType, grade, secondType, fileCode, fileCode + "材料");
    }

    /** Writes a file under the biz folder and returns the attachment entry that points to it. */
    protected Map<String, Object> attachment(String fileType, String name, byte[] content) throws Exception {
        Path file = FILE_ROOT.resolve("biz").resolve(name);
        Files.createDirectories(file.getParent());
        Files.write(file, content);
        // The extension is the text after the last dot, so "证书.pdf" gives "pdf"; a name without a
        // dot would give the whole name.
        return map("fileType", fileType, "fileName", name, "fileUrl", "/" + name, "fileExtension", name.substring(name.lastIndexOf('.') + 1), "fileSize", content.length);
    }

    protected Map<String, Object> attachment(String fileType, String name) throws Exception {
        // The file content is the name's UTF-8 bytes, so fileSize is never zero.
        return attachment(fileType, name, name.getBytes(StandardCharsets.UTF_8));
    }

    protected int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /** Checks that a report zip holds name.docx (which opens) and name.pdf, and returns the PDF's text. */
    protected String reportText(JSONObject result, String name) throws Exception {
        JSONObject fileVo = result.getJSONObject("data");
        // The reply's msg is the failure message, so a refused report shows why.
        assertEquals(name + ".zip", fileVo.getString("name"), result.getString("msg"));
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(FILE_ROOT.resolve("biz").resolve(fileVo.getString("url").substring(1))))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                entries.put(entry.getName(), zip.readAllBytes());
            }
        }
        // Exactly two entries are expected, the docx and the pdf; loading the docx is enough to
        // show it parses.
        assertEquals(2, entries.size());
        new XWPFDocument(new ByteArrayInputStream(entries.get(name + ".docx"))).close();
        try (PDDocument pdf = PDDocument.load(entries.get(name + ".pdf"))) {
            return new PDFTextStripper().getText(pdf);
        }
    }
}
