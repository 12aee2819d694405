package jnpf.basic;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import jnpf.ApiTest;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BizCertificateTemplateCompanyControllerTest extends ApiTest {

    private static final String URL = "/api/biz/bizCertificateTemplateCompany/";

    private static final byte[] CONTENT = "模板内容".getBytes(StandardCharsets.UTF_8);

    @Test
    void templatesAreReadListedAndDownloadedThroughTheReturnedUrl() throws Exception {
        String sql = "INSERT INTO biz_certificate_template_company (F_ID, F_CREATORTIME, f_biz_type, f_type_code, f_flag, f_file_url, f_file_type, f_file_extension, f_file_name) VALUES (?, ?, '资质申请', 'JC-SQ', ?, ?, '申请书', 'docx', '申请书模板')";
        jdbc.update(sql, "t1", "2024-01-02", 1, "pkg/t1.docx");
        jdbc.update(sql, "t0", "2024-01-01", 0, "pkg/t0.docx");
        Path file = FILE_ROOT.resolve("biz/pkg/t1.docx");
        Files.createDirectories(file.getParent());
        Files.write(file, CONTENT);

        assertEquals("pkg/t1.docx", get(URL + "selectOne?id=t1").getJSONObject("data").getString("fileUrl"));
        JSONObject page = post(URL + "sliceQueryApplicationAttachment", map("keyword", "申请", "bizType", "资质申请", "pageSize", 1)).getJSONObject("data");
        assertEquals(2, page.getJSONObject("pagination").getIntValue("total"));
        assertEquals("t0", page.getJSONArray("list").getJSONObject(0).getString("id"));

        JSONObject link = call(MockMvcRequestBuilders.post(URL + "downloadTemplateFile").param("fileCode", "JC-SQ").param("bizType", "资质申请")).getJSONObject("data");
        assertEquals("申请书.docx", link.getString("name"));
        MockHttpServletResponse response = mvc.perform(MockMvcRequestBuilders.get(link.getString("url"))).andReturn().getResponse();
        assertArrayEquals(CONTENT, response.getContentAsByteArray());
        assertTrue(response.getHeader("Content-Disposition").endsWith("%E7%94%B3%E8%AF%B7%E4%B9%A6.docx"));

        link = get(URL + "Download?url=pkg/t1.docx&fileName=a.docx").getJSONObject("data");
        assertArrayEquals(CONTENT, mvc.perform(MockMvcRequestBuilders.get(link.getString("url"))).andReturn().getResponse().getContentAsByteArray());
    }

    @Test
    void missingTemplatesAndOutsidePathsGiveTheFileMessage() throws Exception {
        assertEquals("文件不存在或参数错误", call(MockMvcRequestBuilders.post(URL + "downloadTemplateFile").param("fileCode", "NONE").param("bizType", "资质申请")).getString("msg"));
        assertEquals("文件不存在或参数错误", get(URL + "Download?url=../x.docx&fileName=x.docx").getString("msg"));
        JSONObject link = get(URL + "Download?url=gone.docx&fileName=x.docx").getJSONObject("data");
        assertEquals("文件不存在或参数错误", get(link.getString("url")).getString("msg"));
    }
}
