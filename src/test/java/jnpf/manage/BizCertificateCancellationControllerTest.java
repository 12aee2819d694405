/*
 * Tests the certificate cancellation endpoints with the ManageApiTest fixtures. insert returns
 * true rather than an id, so the helper reads the id from the table. The tests cover the
 * required-field refusal, update with attachment replacement, and filtered paging that shows
 * fields of the linked certificate. They also cover deletion with attachments, export gated by
 * required file types, the import round-trip, failed imports keeping nothing, and rendering of the
 * application document.
 */
package jnpf.manage;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import jnpf.basic.util.FileEnUtil;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.manage.enums.ExportType;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BizCertificateCancellationControllerTest extends ManageApiTest {

    private static final String URL = "/api/biz/bizCertificateCancellation/";

    /**
     * Expects exactly one cancellation row, because queryForObject throws when it finds none or
     * more than one.
     */
    private String insert(String certificateId) throws Exception {
        assertEquals(true, post(URL + "insert", map("certificateId", certificateId, "person", "张三", "reason", "业务调整", "applicationDate", "2024-03-01",
                "bizAttachmentModuleList", Collections.singletonList(attachment("ZXSQ", "注销申请.pdf")))).get("data"));
        return jdbc.queryForObject("SELECT F_ID FROM biz_certificate_cancellation", String.class);
    }

    @Test
    void cancellationsAreSavedListedWithTheirCertificateAndDeleted() throws Exception {
        String certificateId = certificate("JC-002", "涉密集成资质", "甲级");
        // Without certificateId the insert is refused with the empty-data message.
        assertEquals("数据不能为空,操作失败！", post(URL + "insert", map("person", "张三")).getString("msg"));
        String id = insert(certificateId);
        String attachmentId = jdbc.queryForObject("SELECT F_ID FROM biz_certificate_manage_attachment", String.class);
        // deleteAttachmentIds removes the first attachment while bizAttachmentModuleList adds a
        // new one, which leaves a single row named 注销申请2.pdf.
        post(URL + "update", map("id", id, "certificateId", certificateId, "reason", "不再承接", "deleteAttachmentIds", Collections.singletonList(attachmentId),
                "bizAttachmentModuleList", Collections.singletonList(attachment("ZXSQ", "注销申请2.pdf"))));

        // Filters by certificate code and type; the row shows the updated reason and the grade
        // taken from the linked certificate.
        JSONObject page = post(URL + "sliceQueryBizCertificateCancellation", map("certificateCode", "JC-002", "certificateSearchArray", Collections.singletonList(Collections.singletonList("涉密集成资质")))).getJSONObject("data");
        assertEquals(1, page.getJSONObject("pagination").getIntValue("total"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        assertEquals("不再承接", row.getString("reason"));
        assertEquals("甲级", row.getString("certificateGrade"));
        // Empty and null search entries are skipped, so the type filter alone matches the record.
        assertEquals(1, post(URL + "sliceQueryBizCertificateCancellation", map("certificateSearchArray", Arrays.asList(Collections.emptyList(), null, Collections.singletonList("涉密集成资质"))))
                .getJSONObject("data").getJSONArray("list").size());
        assertEquals("JC-002", get(URL + "queryDetail?id=" + id).getJSONObject("data").getString("certificateCode"));
        assertEquals("注销申请2.pdf", jdbc.queryForObject("SELECT f_file_name FROM biz_certificate_manage_attachment", String.class));

        // Deleting removes the cancellation, so the list is empty, and its attachments, so the
        // table is empty.
        post(URL + "deleteById", Collections.singletonList(id));
        assertEquals(0, post(URL + "sliceQueryBizCertificateCancellation", map()).getJSONObject("data").getJSONArray("list").size());
        assertEquals(0, count("SELECT COUNT(*) FROM biz_certificate_manage_attachment"));
    }

    @Test
    void cancellationIsExportedWhenCompleteAndImportedIntoEmptyDatabase() throws Exception {
        company();
        String certificateId = certificate("JC-002", "涉密集成资质", "甲级");
        // Two required file types make export fail until ZXBG is added through update.
        requiredFileType("主动注销", "涉密集成资质", null, null, "ZXSQ");
        requiredFileType("主动注销", "涉密集成资质", null, null, "ZXBG");
        String id = insert(certificateId);
        assertEquals("附件材料不全，请补全材料！", get(URL + "export?id=" + id).getString("msg"));
        post(URL + "update", map("id", id, "certificateId", certificateId, "bizAttachmentModuleList", Collections.singletonList(attachment("ZXBG", "注销报告.pdf"))));
        assertEquals(true, get(URL + "export?id=" + id).getJSONObject("data").getString("name").startsWith("测试单位的注销记录("));

        JSONObject fileVo = post(URL + "exportData", map("ids", Collections.singletonList(id))).getJSONObject("data");
        // After the import the record has its original reason and the linked certificate code, and
        // both attachments are stored under /TBDATA/.
        assertEquals(200, importIntoEmptyDatabase(fileVo).getIntValue("code"));
        JSONObject detail = get(URL + "queryDetail?id=" + id).getJSONObject("data");
        assertEquals("业务调整", detail.getString("reason"));
        assertEquals("JC-002", detail.getString("certificateCode"));
        assertEquals(2, count("SELECT COUNT(*) FROM biz_certificate_manage_attachment WHERE f_biz_id = ? AND f_file_url LIKE '/TBDATA/%'", id));
    }

    @Test
    void failedCancellationImportLeavesNothingSaved() throws Exception {
        Map<String, Object> cancellation = map("id", "z1", "certificateId", "c1", "reason", "业务调整");
        // Two packages are tried: one with no cancellation data, and one whose attachment id
        // contains a slash. Each must fail with the data-error message and leave no certificate or
        // cancellation rows, so the certificate packed with it is not kept.
        for (Map<String, Object> data : Arrays.asList(map("data", Collections.emptyList(), "attachment", Collections.emptyList()),
                map("data", Collections.singletonList(cancellation), "attachment", Collections.singletonList(map("id", "a/b", "fileExtension", "pdf"))))) {
            data.put("type", ExportType.CANCELLATION.getCode());
            data.put("certificateList", Collections.singletonList(map("id", "c1", "certificateCode", "JC-009", "certificateType", "涉密集成资质")));
            String url = FileEnUtil.encryptionFile(ZipUtilsOfApache.zip(data, null, "注销"));
            assertEquals("文件数据错误，上传失败", importIntoEmptyDatabase(new JSONObject(map("url", url, "name", "注销.data"))).getString("msg"));
            assertEquals(0, count("SELECT COUNT(*) FROM biz_certificate") + count("SELECT COUNT(*) FROM biz_certificate_cancellation"));
        }
    }

    @Test
    void cancellationReportIsRendered() throws Exception {
        company();
        String certificateId = certificate("JC-002", "涉密集成资质", "甲级");
        // createFile renders from the posted fields without a saved cancellation. The text must
        // contain the company name, the reason, and the address 一号楼, which the request itself does
        // not carry.
        String text = reportText(post(URL + "createFile", map("certificateId", certificateId, "person", "张三", "reason", "不再承接涉密业务")), "涉密信息系统集成资质注销申请书");
        assertTrue(text.contains("测试单位") && text.contains("不再承接涉密业务") && text.contains("一号楼"), text);
    }
}
