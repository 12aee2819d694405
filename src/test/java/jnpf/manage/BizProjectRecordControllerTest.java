/*
 * Tests the project filing endpoints, where every filing is tied to one certificate. The first
 * test saves a filing, lists it through filters on the certificate's code and type, reads its
 * detail with the company, and deletes it along with its attachments. Another test requires two
 * attachment types so that export is refused until both are present, then exports and imports the
 * filing into an empty database. The last two cover a rejected hand-built import and the rendered
 * filing report.
 */
package jnpf.manage;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Collections;

import jnpf.basic.util.FileEnUtil;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.manage.enums.ExportType;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BizProjectRecordControllerTest extends ManageApiTest {

    private static final String URL = "/api/biz/bizProjectRecord/";

    /**
     * Saves one filing for the given certificate with an HT attachment and returns its id, read
     * with a single-row query that needs the table to hold just this filing.
     */
    private String insert(String certificateId) throws Exception {
        assertEquals(true, post(URL + "insertBizProjectRecord", map("certificateId", certificateId, "projectName", "综合布线工程", "secretLevel", "秘密",
                "applicationDate", "2024-03-01", "bizAttachmentModuleList", Collections.singletonList(attachment("HT", "合同.pdf")))).get("data"));
        return jdbc.queryForObject("SELECT F_ID FROM biz_project_record", String.class);
    }

    @Test
    void projectFilingsAreSavedFilteredByCertificateAndDeleted() throws Exception {
        company();
        String certificateId = certificate("JC-002", "涉密集成资质", "甲级");
        certificate("YZ-003", "涉密印制资质", "乙级");
        // An unknown certificate id is refused before anything is saved.
        assertEquals("证书不存在,操作失败！", post(URL + "insertBizProjectRecord", map("certificateId", "none")).getString("msg"));
        String id = insert(certificateId);

        // The list joins the certificate, so its code and type filter the filings and its grade
        // appears on the row.
        JSONObject page = post(URL + "sliceQuerybizProjectRecord", map("certificateCode", "JC-002",
                "certificateSearchArray", Collections.singletonList(Collections.singletonList("涉密集成资质")))).getJSONObject("data");
        assertEquals(1, page.getJSONObject("pagination").getIntValue("total"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        assertEquals("综合布线工程", row.getString("projectName"));
        assertEquals("甲级", row.getString("certificateGrade"));
        // Filtering on the printing certificate type finds nothing, since the filing belongs to
        // the integration certificate.
        assertEquals(0, post(URL + "sliceQuerybizProjectRecord", map("certificateSearchArray", Collections.singletonList(Collections.singletonList("涉密印制资质"))))
                .getJSONObject("data").getJSONArray("list").size());
        // Empty and null paths in the search array do not block the matching type path.
        assertEquals(1, post(URL + "sliceQuerybizProjectRecord", map("certificateSearchArray", Arrays.asList(Collections.emptyList(), null, Collections.singletonList("涉密集成资质"))))
                .getJSONObject("data").getJSONArray("list").size());

        JSONObject detail = get(URL + "queryDetail?id=" + id).getJSONObject("data");
        assertEquals("JC-002", detail.getJSONObject("projectRecord").getString("certificateCode"));
        assertEquals("测试单位", detail.getJSONObject("bizCompanyEntity").getString("name"));

        post(URL + "deleteById", Collections.singletonList(id));
        // Deleting the filing also removes its attachment, leaving both tables empty.
        assertEquals(0, count("SELECT COUNT(*) FROM biz_project_record") + count("SELECT COUNT(*) FROM biz_certificate_manage_attachment"));
    }

    @Test
    void projectFilingIsExportedWhenCompleteAndImportedIntoEmptyDatabase() throws Exception {
        company();
        String certificateId = certificate("JC-002", "涉密集成资质", "甲级");
        // null grade and second type leave those columns empty in the required-type rows, so HT
        // and BAB are required for this certificate type.
        requiredFileType("项目备案", "涉密集成资质", null, null, "HT");
        requiredFileType("项目备案", "涉密集成资质", null, null, "BAB");
        String id = insert(certificateId);
        assertEquals("附件材料不全，请补全材料！", get(URL + "export?id=" + id).getString("msg"));
        // insertBizProjectRecord with the filing's id updates it and adds the missing BAB
        // attachment.
        post(URL + "insertBizProjectRecord", map("id", id, "certificateId", certificateId, "bizAttachmentModuleList", Collections.singletonList(attachment("BAB", "备案表.pdf"))));
        assertEquals(true, get(URL + "export?id=" + id).getJSONObject("data").getString("name").startsWith("测试单位的项目备案记录("));

        JSONObject fileVo = post(URL + "exportData", map("ids", Collections.singletonList(id))).getJSONObject("data");
        assertEquals(200, importIntoEmptyDatabase(fileVo).getIntValue("code"));
        company();
        JSONObject record = get(URL + "queryDetail?id=" + id).getJSONObject("data").getJSONObject("projectRecord");
        assertEquals("综合布线工程", record.getString("projectName"));
        assertEquals("JC-002", record.getString("certificateCode"));
        // Both attachments, HT and BAB, come back with URLs under /TBDATA/.
        assertEquals(2, count("SELECT COUNT(*) FROM biz_certificate_manage_attachment WHERE f_biz_id = ? AND f_file_url LIKE '/TBDATA/%'", id));
    }

    @Test
    void failedProjectFilingImportLeavesNothingSaved() throws Exception {
        // Builds an encrypted filing-type export with no rows but one certificate; the import is
        // refused and no certificate is left behind.
        String url = FileEnUtil.encryptionFile(ZipUtilsOfApache.zip(map("type", ExportType.RECORD.getCode(), "data", Collections.emptyList(), "attachment", Collections.emptyList(),
                "certificateList", Collections.singletonList(map("id", "c1", "certificateCode", "JC-009", "certificateType", "涉密集成资质"))), null, "备案"));
        assertEquals("文件数据错误，上传失败", importIntoEmptyDatabase(new JSONObject(map("url", url, "name", "备案.data"))).getString("msg"));
        assertEquals(0, count("SELECT COUNT(*) FROM biz_certificate"));
    }

    @Test
    void projectFilingReportIsRendered() throws Exception {
        company();
        String certificateId = certificate("JC-002", "涉密集成资质", "甲级");
        // The filing report is rendered from the certificate and the posted project fields.
        String text = reportText(post(URL + "createFile", map("certificateId", certificateId, "projectName", "综合布线工程", "secretLevel", "秘密")), "涉密信息系统集成资质单位涉密项目备案表");
        assertTrue(text.contains("测试单位") && text.contains("综合布线工程") && text.contains("JC-002"), text);
    }
}
