/*
 * Tests template endpoints: reading and paging template rows, and turning a type code or a stored
 * path into a download link whose bytes are then fetched. A third test imports a nested zip of
 * encrypted template packages. Download links take two steps: downloadTemplateFile and Download
 * return a name and url, and a second GET on that url streams the file. The zip helper builds the
 * archives with ZipUtilsOfApache, so the import receives the layout that helper writes.
 */
package jnpf.basic;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import jnpf.ApiTest;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.util.DesUtil;

import org.apache.tools.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BizCertificateTemplateCompanyControllerTest extends ApiTest {

    private static final String URL = "/api/biz/bizCertificateTemplateCompany/";

    private static final byte[] CONTENT = "模板内容".getBytes(StandardCharsets.UTF_8);

    @Test
    void templatesAreReadListedAndDownloadedThroughTheReturnedUrl() throws Exception {
        // Both rows share type code JC-SQ; t1 has flag 1 and t0 has flag 0, and only t1's file is
        // written to disk.
        String sql = "INSERT INTO biz_certificate_template_company (F_ID, F_CREATORTIME, f_biz_type, f_type_code, f_flag, f_file_url, f_file_type, f_file_extension, f_file_name) VALUES (?, ?, '资质申请', 'JC-SQ', ?, ?, '申请书', 'docx', '申请书模板')";
        jdbc.update(sql, "t1", "2024-01-02", 1, "pkg/t1.docx");
        jdbc.update(sql, "t0", "2024-01-01", 0, "pkg/t0.docx");
        Path file = FILE_ROOT.resolve("biz/pkg/t1.docx");
        Files.createDirectories(file.getParent());
        Files.write(file, CONTENT);

        assertEquals("pkg/t1.docx", get(URL + "selectOne?id=t1").getJSONObject("data").getString("fileUrl"));
        JSONObject page = post(URL + "sliceQueryApplicationAttachment", map("keyword", "申请", "bizType", "资质申请", "pageSize", 1)).getJSONObject("data");
        assertEquals(2, page.getJSONObject("pagination").getIntValue("total"));
        // Total 2 for the keyword with page size 1, and t0 is on the first page.
        assertEquals("t0", page.getJSONArray("list").getJSONObject(0).getString("id"));

        // Looking up by code returns a link for t1, the flag 1 row, named from its file type and
        // extension.
        JSONObject link = call(MockMvcRequestBuilders.post(URL + "downloadTemplateFile").param("fileCode", "JC-SQ").param("bizType", "资质申请")).getJSONObject("data");
        assertEquals("申请书.docx", link.getString("name"));
        MockHttpServletResponse response = mvc.perform(MockMvcRequestBuilders.get(link.getString("url"))).andReturn().getResponse();
        assertArrayEquals(CONTENT, response.getContentAsByteArray());
        // The download header carries the file name in percent-encoded form.
        assertTrue(response.getHeader("Content-Disposition").endsWith("%E7%94%B3%E8%AF%B7%E4%B9%A6.docx"));

        // Download builds a link from a stored path under biz/ and the given file name.
        link = get(URL + "Download?url=pkg/t1.docx&fileName=a.docx").getJSONObject("data");
        assertArrayEquals(CONTENT, mvc.perform(MockMvcRequestBuilders.get(link.getString("url"))).andReturn().getResponse().getContentAsByteArray());
    }

    @Test
    void missingTemplatesAndOutsidePathsGiveTheFileMessage() throws Exception {
        assertEquals("文件不存在或参数错误", call(MockMvcRequestBuilders.post(URL + "downloadTemplateFile").param("fileCode", "NONE").param("bizType", "资质申请")).getString("msg"));
        // A path with a dot-dot segment is refused when the link is built.
        assertEquals("文件不存在或参数错误", get(URL + "Download?url=../x.docx&fileName=x.docx").getString("msg"));
        // A missing file still gets a link; the message only comes when the link is followed.
        JSONObject link = get(URL + "Download?url=gone.docx&fileName=x.docx").getJSONObject("data");
        assertEquals("文件不存在或参数错误", get(link.getString("url")).getString("msg"));
    }

    /**
     * Packs two byte arrays as named entries; closing the stream in try-with-resources writes the
     * zip directory before the bytes are taken.
     */
    private static byte[] zip(String name, byte[] content, String name2, byte[] content2) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(bytes)) {
            ZipUtilsOfApache.doCompress(new ByteArrayInputStream(content), name, zos);
            ZipUtilsOfApache.doCompress(new ByteArrayInputStream(content2), name2, zos);
        }
        return bytes.toByteArray();
    }

    @Test
    void failedTemplateImportKeepsTheOldTemplates() throws Exception {
        jdbc.update("INSERT INTO biz_certificate_template_company (F_ID, f_type_code, f_flag) VALUES ('old', 'JC-SQ', 1)");
        // Template list for the good package; it is encrypted and placed under JDHSJ/, with its
        // file under file/ named by id and extension.
        String json = JSON.toJSONString(map("templates", List.of(map("id", "t1", "typeCode", "JC-SQ", "flag", 1, "fileExtension", "docx"))));
        byte[] good = zip("JDHSJ/a.txt", DesUtil.aesEncode(json).getBytes(StandardCharsets.UTF_8), "file/t1.docx", CONTENT);
        // The bad package holds an encrypted empty object.
        byte[] bad = zip("JDHSJ/b.txt", DesUtil.aesEncode("{}").getBytes(StandardCharsets.UTF_8), "file/x.docx", CONTENT);

        // The upload is a zip of the two package zips, good one first.
        JSONObject result = call(MockMvcRequestBuilders.multipart(URL + "uploadTemplate").file(new MockMultipartFile("file", "模板.zip", null, zip("a.zip", good, "b.zip", bad))));
        assertEquals("模板导入失败", result.getString("msg"));
        // Only the old row remains: it was not removed and t1 was not added, so a failure in any
        // package leaves the table as it was.
        assertEquals(List.of("old"), jdbc.queryForList("SELECT F_ID FROM biz_certificate_template_company", String.class));
    }
}
