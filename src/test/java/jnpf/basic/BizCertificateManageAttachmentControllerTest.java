/*
 * Tests certificate management attachments: listing, paging, updating and deleting company
 * attachments, combining company and certificate attachments by file type, and downloading a
 * stored file. Downloads use a path under the biz folder of FILE_ROOT. Attachments are created
 * either through the company upload endpoint or by direct inserts.
 */
package jnpf.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

import jnpf.ApiTest;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class BizCertificateManageAttachmentControllerTest extends ApiTest {

    private static final String LIST = "/api/biz/bizCertificateManageAttachment/";

    @Test
    void companyAttachmentsAreListedUpdatedAndDeleted() throws Exception {
        // Two attachments for bizId c1, with file types F1 and F2 and sequences 1 and 2.
        post("/api/biz/bizCompany/uploadCompanyAttachment", map("bizId", "c1", "fileType", "F1", "fileName", "营业执照.pdf", "fileSequence", 1));
        post("/api/biz/bizCompany/uploadCompanyAttachment", map("bizId", "c1", "fileType", "F2", "fileName", "章程.pdf", "fileSequence", 2));

        // With page size 1 the total is 2, and the single row shown is the second upload, 章程.pdf.
        JSONObject page = post(LIST + "sliceQueryApplicationAttachment", map("bizId", "c1", "bizType", "资质单位", "pageSize", 1)).getJSONObject("data");
        assertEquals(2, page.getJSONObject("pagination").getIntValue("total"));
        assertEquals("章程.pdf", page.getJSONArray("list").getJSONObject(0).getString("fileName"));

        // Although fileType F2 is sent, both rows return with the F1 file first, so this endpoint
        // does not narrow by fileType.
        JSONArray all = post(LIST + "sliceQueryAttachmentNoPage", map("bizId", "c1", "fileType", "F2")).getJSONArray("data");
        assertEquals(2, all.size());
        String first = all.getJSONObject(0).getString("id");
        assertEquals("营业执照.pdf", all.getJSONObject(0).getString("fileName"));
        // Each row carries the creator's real name, admin here.
        assertEquals("admin", all.getJSONObject(0).getString("creatorUserRealName"));

        // update takes a list of partial rows and deleteByIds takes a list of ids; the row left is
        // the renamed first one.
        assertEquals(200, post(LIST + "update", Collections.singletonList(map("id", first, "fileName", "执照.pdf"))).getIntValue("code"));
        assertEquals(200, post(LIST + "deleteByIds", Collections.singletonList(all.getJSONObject(1).getString("id"))).getIntValue("code"));
        all = post(LIST + "sliceQueryAttachmentNoPage", map("bizId", "c1")).getJSONArray("data");
        assertEquals(1, all.size());
        assertEquals("执照.pdf", all.getJSONObject(0).getString("fileName"));
        // A body without bizId is answered with the parameter error message.
        assertEquals("参数传递错误！", post(LIST + "sliceQueryAttachmentNoPage", map("fileName", "执照")).getString("msg"));
    }

    @Test
    void companyAndCertificateAttachmentsOfMatchingFileTypes() throws Exception {
        // F1 and F2 are the file type codes for 资质单位.
        jdbc.update("INSERT INTO biz_basic_file_type (f_id, F_BIZ_TYPE, F_FILE_CODE, F_SEQUENCE) VALUES ('1', '资质单位', 'F1', 1), ('2', '资质单位', 'F2', 2)");
        String sql = "INSERT INTO biz_certificate_manage_attachment (F_ID, f_biz_id, f_biz_type, f_file_type) VALUES (?, ?, ?, ?)";
        // a1 and a2 belong to the company; a3 and a4 belong to certificates cert1 and cert2.
        jdbc.update(sql, "a1", "company", "资质单位", "F1");
        jdbc.update(sql, "a2", "company", "资质单位", "F9");
        jdbc.update(sql, "a3", "cert1", "资质证书", "F2");
        jdbc.update(sql, "a4", "cert2", "资质证书", "F2");

        JSONArray list = post(LIST + "sliceQueryBizCertificateManageAttachmentNoPage",
                map("bizType", "资质单位", "bizId", Arrays.asList("cert1"))).getJSONArray("data");
        Set<String> ids = list.stream().map(o -> ((JSONObject) o).getString("id")).collect(Collectors.toSet());
        // a1 comes in as a company attachment of a listed file type, a2 drops out because F9 is
        // not a listed code, a3 comes in because cert1 is in bizId, and a4 drops out because cert2
        // is not.
        assertEquals(Set.of("a1", "a3"), ids);
    }

    @Test
    void storedFileIsDownloadedAndPathsOutsideTheFolderRefused() throws Exception {
        // Written under biz/ of FILE_ROOT; the url parameter is the path below that folder, with a
        // leading slash.
        Path file = FILE_ROOT.resolve("biz/zizhidanwei/20240101_1.txt");
        Files.createDirectories(file.getParent());
        Files.write(file, "附件内容".getBytes(StandardCharsets.UTF_8));

        byte[] body = mvc.perform(MockMvcRequestBuilders.post(LIST + "downloadFile").param("url", "/zizhidanwei/20240101_1.txt"))
                .andReturn().getResponse().getContentAsByteArray();
        assertArrayEquals("附件内容".getBytes(StandardCharsets.UTF_8), body);
        // A url whose dot-dot segments climb out of the folder gets the illegal path message
        // instead of file bytes.
        assertEquals("非法的文件路径", call(MockMvcRequestBuilders.post(LIST + "downloadFile").param("url", "/../../etc/passwd")).getString("msg"));
    }
}
