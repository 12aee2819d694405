/*
 * Tests the certificate endpoints through HTTP and jdbc, first a full lifecycle and then an
 * export-and-import round trip. The lifecycle test saves two certificates, updates one by posting
 * insert again with its id, and filters both list endpoints. It then marks one as failed and
 * deletes the other. The second test exports by id and imports the file into an empty database. It
 * also uploads a raw export in chunks to show that a certificate without code and issue date comes
 * back as its own row.
 */
package jnpf.manage;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BizCertificateControllerTest extends ManageApiTest {

    private static final String URL = "/api/biz/bizCertificate/";

    @Test
    void certificatesAreSavedListedFailedAndDeleted() throws Exception {
        // insert answers with data true; its attachment is stored with biz type 资质证书.
        assertEquals(true, post(URL + "insert", map("certificateCode", "JG-001", "certificateType", "军工保密资格", "certificateGrade", "一级",
                "issueDate", "2023-05-01", "issuedBy", "局", "status", 1, "bizAttachmentModuleList", Collections.singletonList(attachment("ZS", "证书.pdf")))).get("data"));
        post(URL + "insert", map("certificateCode", "JC-002", "certificateType", "涉密集成资质", "certificateGrade", "甲级", "status", 1));
        String id = jdbc.queryForObject("SELECT F_ID FROM biz_certificate WHERE f_Certificate_Code = 'JG-001'", String.class);
        String other = jdbc.queryForObject("SELECT F_ID FROM biz_certificate WHERE f_Certificate_Code = 'JC-002'", String.class);
        assertEquals("资质证书", jdbc.queryForObject("SELECT f_biz_type FROM biz_certificate_manage_attachment WHERE f_biz_id = ?", String.class, id));

        // Posting insert with an existing id updates that certificate in place, so later reads see
        // the new issuedBy.
        post(URL + "insert", map("id", id, "certificateCode", "JG-001", "certificateType", "军工保密资格", "certificateGrade", "一级", "issuedBy", "国家局", "status", 1));
        // The code filter is a partial match ("JG" finds JG-001), and a two-date issueDate range
        // with equal ends still includes that day.
        JSONObject page = post(URL + "sliceQueryBizCertificateByAll", map("certificateCode", "JG", "issueDate", Arrays.asList("2023-05-01", "2023-05-01"))).getJSONObject("data");
        assertEquals(1, page.getJSONObject("pagination").getIntValue("total"));
        assertEquals("国家局", page.getJSONArray("list").getJSONObject(0).getString("issuedBy"));
        // A [type, grade] path narrows the unpaged list to the JC certificate only.
        JSONArray noPage = post(URL + "sliceQueryBizCertificateNoPage", map("certificateSearchArray", Collections.singletonList(Arrays.asList("涉密集成资质", "甲级")))).getJSONArray("data");
        assertEquals(1, noPage.size());
        assertEquals("JC-002", noPage.getJSONObject(0).getString("certificateCode"));
        // An empty path next to a type-only path still matches by type.
        assertEquals("JC-002", post(URL + "sliceQueryBizCertificateNoPage", map("certificateSearchArray", Arrays.asList(Collections.emptyList(), Collections.singletonList("涉密集成资质"))))
                .getJSONArray("data").getJSONObject(0).getString("certificateCode"));
        // A search array holding only null does not filter anything out, so the code filter alone
        // gives one result.
        assertEquals(1, post(URL + "sliceQueryBizCertificateByAll", map("certificateCode", "JG", "certificateSearchArray", Collections.singletonList(null)))
                .getJSONObject("data").getJSONObject("pagination").getIntValue("total"));
        assertEquals("JG-001", get(URL + "queryById?id=" + id).getJSONObject("data").getString("certificateCode"));

        // failure takes an id list plus reason and cancellation date; the certificate then reads
        // back with status 2 and the stored reason.
        assertEquals(true, post(URL + "failure", map("ids", Collections.singletonList(other), "failureReason", "到期", "cancellationDate", "2024-01-01")).get("data"));
        JSONObject failed = get(URL + "queryById?id=" + other).getJSONObject("data");
        assertEquals(2, failed.getIntValue("status"));
        assertEquals("到期", failed.getString("failureReason"));
        // Without reason and date the call is refused with 数据不能为空.
        assertEquals("数据不能为空", post(URL + "failure", map("ids", Collections.singletonList(other))).getString("msg"));

        // After deletion only the other certificate remains, and a code search for JG finds
        // nothing.
        post(URL + "deleteById", Collections.singletonList(id));
        JSONArray left = post(URL + "sliceQueryBizCertificateNoPage", map()).getJSONArray("data");
        assertEquals(1, left.size());
        assertEquals(other, left.getJSONObject(0).getString("id"));
        assertEquals(0, post(URL + "sliceQueryBizCertificateByAll", map("certificateCode", "JG")).getJSONObject("data").getJSONArray("list").size());
    }

    @Test
    void exportedCertificatesImportIntoEmptyDatabase() throws Exception {
        post(URL + "insert", map("certificateCode", "JG-001", "certificateType", "军工保密资格", "issueDate", "2023-05-01", "status", 1,
                "bizAttachmentModuleList", Collections.singletonList(attachment("ZS", "证书.pdf"))));
        String id = jdbc.queryForObject("SELECT F_ID FROM biz_certificate", String.class);
        String attachmentId = jdbc.queryForObject("SELECT F_ID FROM biz_certificate_manage_attachment", String.class);

        JSONObject fileVo = post(URL + "exportData", map("ids", Collections.singletonList(id))).getJSONObject("data");
        assertEquals(200, importIntoEmptyDatabase(fileVo).getIntValue("code"));
        assertEquals("JG-001", get(URL + "queryById?id=" + id).getJSONObject("data").getString("certificateCode"));
        // The imported attachment URL is rebuilt as /TBDATA/ plus the original attachment id and
        // its extension.
        assertEquals("/TBDATA/" + attachmentId + ".pdf", jdbc.queryForObject("SELECT f_file_url FROM biz_certificate_manage_attachment WHERE f_biz_id = ?", String.class, id));

        // A row without code and issue date is imported as its own certificate; the stored one stays as it was.
        post(URL + "insert", map("certificateType", "涉密集成资质", "status", 1));
        String blank = jdbc.queryForObject("SELECT F_ID FROM biz_certificate WHERE f_Certificate_Code IS NULL", String.class);
        fileVo = post(URL + "exportData", map("ids", Collections.singletonList(blank))).getJSONObject("data");
        // The exported bytes are read straight from the stored file so they can be fed back
        // through the chunked upload.
        byte[] content = Files.readAllBytes(bizFile(fileVo.getString("url")));
        // Removing the row first means the upload must recreate it under the same id.
        jdbc.update("DELETE FROM biz_certificate WHERE F_ID = ?", blank);
        assertEquals(200, uploadInChunks(content, "data", map("templateFlag", true, "fileName", fileVo.getString("name"))).getIntValue("code"));
        // The certificate imported earlier keeps its type, while the blank one is restored with
        // its own.
        assertEquals("军工保密资格", get(URL + "queryById?id=" + id).getJSONObject("data").getString("certificateType"));
        assertEquals("涉密集成资质", get(URL + "queryById?id=" + blank).getJSONObject("data").getString("certificateType"));
    }
}
