/*
 * Tests the annual self-check report endpoints using the ManageApiTest fixtures certificate,
 * company, requiredFileType and attachment. insert links a report to certificates for the year
 * 2024 and attaches one ZJB file. The tests cover refusal of a duplicate, filtered paging, update,
 * and per-section updateInfo. They also cover deletion together with relations and attachments,
 * export once every required file type is attached, import into an empty database, an import that
 * must keep nothing, and rendering of the report document.
 */
package jnpf.manage;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jnpf.basic.util.FileEnUtil;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.manage.enums.ExportType;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BizAnnualReportControllerTest extends ManageApiTest {

    private static final String URL = "/api/biz/bizAnnualReport/";

    /**
     * Returns the new report id; the year, person and main manager set here are the values later
     * filters and assertions match.
     */
    private String insert(List<String> certificateIds) throws Exception {
        return post(URL + "insert", map("ids", certificateIds, "year", 2024, "person", "张三", "personTel", "138", "mainManager", "王五", "submitDate", "2024-12-01",
                "bizAttachmentModuleList", Collections.singletonList(attachment("ZJB", "自检表.pdf")))).getJSONObject("data").getString("id");
    }

    @Test
    void reportsAreSavedOncePerCertificateAndYearListedUpdatedAndDeleted() throws Exception {
        String jg = certificate("JG-001", "军工保密资格", "一级");
        String jc = certificate("JC-002", "涉密集成资质", "甲级");
        String id = insert(Collections.singletonList(jg));
        // jg already has a 2024 report, so submitting jc and jg together is refused as a whole,
        // and the message names jg's grade 一级.
        assertEquals("资质等级[一级-业务] 已提交，无法重复提交", post(URL + "insert", map("ids", Arrays.asList(jc, jg), "year", 2024)).getString("msg"));

        // The filters combine year, a partial person match, a creation-date range from today to
        // today, and a certificate-type search. Only the one report matches, and its row carries
        // the certificate code and main manager.
        JSONObject page = post(URL + "sliceQuerybizAnnualReport", map("year", 2024, "person", "张", "creatorTimes", Arrays.asList(LocalDate.now().toString(), LocalDate.now().toString()), "certificateSearchArray", Collections.singletonList(Collections.singletonList("军工保密资格")))).getJSONObject("data");
        assertEquals(1, page.getJSONObject("pagination").getIntValue("total"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        assertEquals("JG-001", row.getString("certificateCode"));
        assertEquals("王五", row.getString("mainManager"));
        // Empty and null entries in certificateSearchArray are skipped, which leaves only the
        // 军工保密资格 filter.
        assertEquals(1, post(URL + "sliceQuerybizAnnualReport", map("certificateSearchArray", Arrays.asList(Collections.emptyList(), null, Collections.singletonList("军工保密资格"))))
                .getJSONObject("data").getJSONArray("list").size());
        assertEquals(Collections.singletonList(jg), get(URL + "queryById?id=" + id).getJSONObject("data").getJSONArray("certificateIds"));

        // update replaces the linked certificates with both ids and changes the person.
        post(URL + "update", map("id", id, "ids", Arrays.asList(jg, jc), "year", 2024, "person", "李四"));
        JSONObject report = get(URL + "queryById?id=" + id).getJSONObject("data");
        assertEquals(2, report.getJSONArray("certificateIds").size());
        assertEquals("李四", report.getString("person"));
        // Each updateInfo type writes its own section, so after two calls content holds both one
        // and two as JSON strings.
        post(URL + "updateInfo", map("id", id, "type", "one", "content", "{\"oneA\":{\"value\":[\"已建立\"]}}"));
        post(URL + "updateInfo", map("id", id, "type", "two", "content", "{}"));
        JSONObject content = JSONObject.parseObject(get(URL + "queryById?id=" + id).getJSONObject("data").getString("content"));
        assertEquals("{\"oneA\":{\"value\":[\"已建立\"]}}", content.getString("one"));
        assertEquals("{}", content.getString("two"));

        // deleteById takes a list of ids and also removes the certificate relations and the
        // attachments, leaving all three tables empty.
        post(URL + "deleteById", Collections.singletonList(id));
        assertEquals(0, count("SELECT COUNT(*) FROM biz_annual_report") + count("SELECT COUNT(*) FROM biz_annual_report_certificate_relation")
                + count("SELECT COUNT(*) FROM biz_certificate_manage_attachment"));
    }

    @Test
    void reportIsExportedWhenCompleteAndImportedIntoEmptyDatabase() throws Exception {
        company();
        String jg = certificate("JG-001", "军工保密资格", "一级");
        // Two file types are required for this certificate type, and the report starts with only
        // ZJB. Export is therefore refused until ZJBG is added through updateInfo.
        requiredFileType("年度自检报告", "军工保密资格", null, null, "ZJB");
        requiredFileType("年度自检报告", "军工保密资格", null, null, "ZJBG");
        String id = insert(Collections.singletonList(jg));
        assertEquals("附件材料不全，请补全材料！", get(URL + "export?id=" + id).getString("msg"));
        post(URL + "updateInfo", map("id", id, "type", "one", "bizAttachmentModuleList", Collections.singletonList(attachment("ZJBG", "自检报告.pdf"))));
        // The export name begins with the company name followed by the record label.
        assertEquals(true, get(URL + "export?id=" + id).getJSONObject("data").getString("name").startsWith("测试单位的年度自检记录("));

        JSONObject fileVo = post(URL + "exportData", map("ids", Collections.singletonList(id))).getJSONObject("data");
        // After the import, the report and its certificate can be read again, and both attachments
        // point to files under /TBDATA/.
        assertEquals(200, importIntoEmptyDatabase(fileVo).getIntValue("code"));
        JSONObject report = get(URL + "queryById?id=" + id).getJSONObject("data");
        assertEquals("张三", report.getString("person"));
        assertEquals("JG-001", report.getString("certificateCode"));
        assertEquals(2, count("SELECT COUNT(*) FROM biz_certificate_manage_attachment WHERE f_biz_id = ? AND f_file_url LIKE '/TBDATA/%'", id));
    }

    @Test
    void failedReportImportLeavesNothingSaved() throws Exception {
        // A hand-built REPORT package with empty data, relation and attachment lists but one
        // certificate is encrypted the same way as an export. Its import fails, and the
        // certificate count staying at 0 shows that nothing from it was kept.
        String url = FileEnUtil.encryptionFile(ZipUtilsOfApache.zip(map("type", ExportType.REPORT.getCode(), "data", Collections.emptyList(), "relation", Collections.emptyList(), "attachment", Collections.emptyList(),
                "certificateList", Collections.singletonList(map("id", "c1", "certificateCode", "JG-009", "certificateType", "军工保密资格"))), null, "自检"));
        assertEquals("文件数据错误，上传失败", importIntoEmptyDatabase(new JSONObject(map("url", url, "name", "自检.data"))).getString("msg"));
        assertEquals(0, count("SELECT COUNT(*) FROM biz_certificate"));
    }

    @Test
    void annualReportIsRenderedFromItsSections() throws Exception {
        company();
        String id = insert(Collections.singletonList(certificate("JG-001", "军工保密资格", "一级")));
        post(URL + "updateInfo", map("id", id, "type", "one", "content", "{\"oneA\":{\"value\":[\"已建立保密制度\"]}}"));
        // reportText reads the createFile response under a document name that includes today's
        // date. The text must contain the company name, the section content and the main manager.
        String text = reportText(get(URL + "createFile?id=" + id), "军工年度自检报告模板(" + LocalDate.now() + ")");
        assertTrue(text.contains("测试单位") && text.contains("已建立保密制度") && text.contains("王五"), text);
    }
}
