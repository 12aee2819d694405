/*
 * Round-trips data packages. Company data, two addresses and an uploaded attachment are exported
 * to a .data file, imported with importIntoEmptyDatabase, and then checked through direct SQL and
 * the stored file bytes. Other tests build packages by hand with zip: an outer zip wraps an inner
 * zip that holds AES-encoded JSON text entries and, for templates, the template files themselves.
 * These cover the contents of the unit-qualification export, the error reported for a bad data
 * entry, and template import.
 */
package jnpf.file;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import jnpf.ApiTest;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.util.DesUtil;

import org.apache.tools.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

class DataPackageTest extends ApiTest {

    /**
     * Creates the single company the export tests depend on and returns its generated id.
     */
    private String addCompany() throws Exception {
        return post("/api/biz/bizCompany/addCompany", map("name", "测试单位", "socialCreditCode", "91110000MA01"))
                .getJSONObject("data").getString("id");
    }

    @Test
    void companyPackageIsExportedAndImportedIntoEmptyDatabase() throws Exception {
        String companyId = addCompany();
        // Two addresses of different types produce the count of 2 checked after the import.
        post("/api/biz/bizCompanyAddress/addOrUpdateAddress", map("insertOrUpdateAddressList", Arrays.asList(
                map("addressType", "secret", "address", "一号楼"), map("addressType", "business", "address", "二号楼"))));
        byte[] content = "license scan".getBytes(StandardCharsets.UTF_8);
        // The path segments carry module, business id and file type. The returned id is kept
        // because, after import, the attachment is expected at /TBDATA/<id>.pdf.
        String attachmentId = call(multipart("/api/biz/fileUpload/uploaderAttachment/ZZDW/" + companyId + "/YYZZ")
                .file(new MockMultipartFile("file", "执照.pdf", null, content))).getJSONObject("data").getString("id");

        JSONObject fileVo = post("/api/biz/bizCompany/exportData", null).getJSONObject("data");
        // The export names a file ending in .data, which is the form the import accepts.
        assertEquals(true, fileVo.getString("name").endsWith(".data"));
        assertEquals(200, importIntoEmptyDatabase(fileVo).getIntValue("code"));

        // After import the company keeps its original id, both addresses exist, and the attachment
        // row points to the same business id with identical file bytes.
        assertEquals("测试单位", jdbc.queryForObject("SELECT f_name FROM biz_company WHERE F_ID = ?", String.class, companyId));
        assertEquals(2, jdbc.queryForObject("SELECT count(*) FROM biz_company_address", Integer.class));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM biz_certificate_manage_attachment");
        assertEquals(companyId, row.get("f_biz_id"));
        assertEquals("/TBDATA/" + attachmentId + ".pdf", row.get("f_file_url"));
        assertArrayEquals(content, Files.readAllBytes(bizFile("/TBDATA/" + attachmentId + ".pdf")));
    }

    @Test
    void unitQualificationPackageHoldsCompanyAndValidCertificates() throws Exception {
        addCompany();
        // z1 has status 1 and z2 status 2, both with delete flag 1; only z1 is expected in the
        // package.
        jdbc.update("INSERT INTO biz_certificate (F_ID, f_Certificate_Code, f_Status, F_DELETE_FLAG) VALUES ('z1', 'ZS-001', 1, 1), ('z2', 'ZS-002', 2, 1)");
        JSONObject fileVo = post("/api/biz/bizCompany/exportUnitQualificationData", null).getJSONObject("data");

        JSONObject data = readPackage(fileVo, new ArrayList<>());
        // The decoded package carries type unitandqualificationinfo, the company, and a
        // certificate list holding only ZS-001.
        assertEquals("unitandqualificationinfo", data.getString("type"));
        assertEquals("测试单位", data.getJSONObject("data").getJSONObject("company").getString("name"));
        assertEquals(1, data.getJSONObject("data").getJSONArray("certificate").size());
        assertEquals("ZS-001", data.getJSONObject("data").getJSONArray("certificate").getJSONObject(0).getString("certificateCode"));
    }

    /**
     * Builds an in-memory zip with UTF-8 entry names so the Chinese and slash-separated names
     * survive. Closing the stream in try-with-resources finishes the archive before its bytes are
     * taken. Entry order follows map iteration, which Map.of leaves unspecified.
     */
    private static byte[] zip(Map<String, byte[]> entries) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(bytes)) {
            zos.setEncoding("UTF-8");
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                ZipUtilsOfApache.doCompress(new ByteArrayInputStream(entry.getValue()), entry.getKey(), zos);
            }
        }
        return bytes.toByteArray();
    }

    @Test
    void failedDataFileOfPackageIsReportedWhateverItsPlace() throws Exception {
        // The two entries differ in type and fields. Both placements, a.txt first or b.txt first,
        // are run so that the reported error cannot depend on which entry is read first.
        byte[] fail = DesUtil.aesEncode(JSON.toJSONString(map("type", "person", "data", "[]"))).getBytes(StandardCharsets.UTF_8);
        byte[] ok = DesUtil.aesEncode(JSON.toJSONString(map("type", "certificate", "data", "[]", "attachment", "[]"))).getBytes(StandardCharsets.UTF_8);
        for (byte[][] order : new byte[][][]{{fail, ok}, {ok, fail}}) {
            byte[] pack = zip(Map.of("数据.zip", zip(Map.of("JDHSJ/a.txt", order[0], "JDHSJ/b.txt", order[1]))));
            for (int i = 0; i < pack.length; i++) {
                pack[i] ^= 0x37;
            }
            // Either placement must give the same data-error message through the chunked upload
            // with templateFlag set.
            assertEquals("文件数据错误，上传失败", uploadInChunks(pack, "data", map("templateFlag", true, "fileName", "数据.data")).getString("msg"));
        }
    }

    @Test
    void templatePackageReplacesTemplateRowsAndStoresFiles() throws Exception {
        // A row with the same type code exists before the import. Afterwards only the packaged t1
        // row remains, so the import replaces the rows rather than adding to them.
        jdbc.update("INSERT INTO biz_certificate_template_company (F_ID, f_type_code, f_flag) VALUES ('old', 'JC-JJ-BGSQSSQ', 1)");
        byte[] docx = "template body".getBytes(StandardCharsets.UTF_8);
        String json = JSON.toJSONString(map("templates", Collections.singletonList(map("id", "t1", "bizType", "资质变更",
                "typeCode", "JC-JJ-BGSQSSQ", "flag", 1, "fileType", "变更申请书", "fileExtension", "docx", "fileName", "变更申请书.docx"))));
        // The inner zip pairs the encoded template list under JDHSJ/ with the file body under
        // file/, named by template id and extension. This matches the stored URL ending in
        // /t1.docx.
        byte[] inner = zip(Map.of("JDHSJ/templates.txt", DesUtil.aesEncode(json).getBytes(StandardCharsets.UTF_8), "file/t1.docx", docx));
        byte[] pack = zip(Map.of("模板.zip", inner));

        JSONObject result = call(multipart("/api/biz/bizCertificateTemplateCompany/uploadTemplate").file(new MockMultipartFile("file", "模板.zip", null, pack)));
        assertEquals(200, result.getIntValue("code"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM biz_certificate_template_company");
        assertEquals("t1", row.get("F_ID"));
        assertEquals("变更申请书.docx", row.get("f_file_name"));
        assertEquals(true, ((String) row.get("f_file_url")).endsWith("/t1.docx"));
        assertArrayEquals(docx, Files.readAllBytes(bizFile((String) row.get("f_file_url"))));

        // Uploading raw bytes that are not a zip fails with the template-import message and leaves
        // the single existing row.
        result = call(multipart("/api/biz/bizCertificateTemplateCompany/uploadTemplate").file(new MockMultipartFile("file", "模板.zip", null, docx)));
        assertEquals("模板导入失败", result.getString("msg"));
        assertEquals(1, jdbc.queryForObject("SELECT count(*) FROM biz_certificate_template_company", Integer.class));
    }
}
