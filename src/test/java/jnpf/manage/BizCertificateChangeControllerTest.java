/*
 * Drives the certificate-change endpoints over HTTP and then checks both the JSON replies and the
 * tables behind them through jdbc. Each test seeds its certificates, and where needed the company
 * and required attachment types, with the ManageApiTest helpers. insertJgChange is the usual first
 * step, and the rest of each test reads its id back. The tests cover saving, listing, updating and
 * deleting; the completeness check on export; an export-then-import round trip; an import that is
 * rejected; and the three rendered report families.
 */
package jnpf.manage;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Collections;

import jnpf.basic.util.FileEnUtil;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.manage.enums.ExportType;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BizCertificateChangeControllerTest extends ManageApiTest {

    private static final String URL = "/api/biz/bizCertificateChange/";

    /**
     * Posts one type-1 change with a single JGZS detail and one BGSQ attachment, asserts code 200,
     * and returns the new change's id.
     */
    private String insertJgChange() throws Exception {
        assertEquals(200, post(URL + "insert", map("type", 1, "person", "张三", "personTel", "138", "applicationDate", "2024-03-01",
                "bizCertificateChangeDetails", Collections.singletonList(map("changeGroup", "JGZS", "changeProject", "单位名称", "changeAgoInfo", "旧名", "changeInfo", "新名")),
                "bizAttachmentModuleList", Collections.singletonList(attachment("BGSQ", "变更申请.pdf")))).getIntValue("code"));
        // queryForObject needs exactly one row, so this read works only while the table holds just
        // this change; a second saved change in the same test would make it throw.
        return jdbc.queryForObject("SELECT F_ID FROM biz_certificate_change", String.class);
    }

    @Test
    void changesAreSavedListedUpdatedAndDeleted() throws Exception {
        String jg = certificate("JG-001", "军工保密资格", "一级");
        certificate("JC-002", "涉密集成资质", "甲级");
        // A change with an empty detail list is refused with the generic failure message; the
        // single-row read in insertJgChange afterwards depends on this call leaving no change row
        // behind.
        assertEquals("操作失败！", post(URL + "insert", map("type", 3, "bizCertificateChangeDetails", Collections.emptyList())).getString("msg"));
        String id = insertJgChange();

        // keyword matches the certificate code and changeProjects filters on the detail's project,
        // so only the JG-001 change is listed; the row mixes the certificate's fields with the
        // change's own.
        JSONObject page = post(URL + "sliceQueryBizCertificateChange", map("keyword", "JG-001", "changeProjects", Collections.singletonList("单位名称"))).getJSONObject("data");
        assertEquals(1, page.getJSONObject("pagination").getIntValue("total"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        assertEquals("JG-001", row.getString("certificateCode"));
        assertEquals("单位名称", row.getString("changeProject"));
        assertEquals("138", row.getString("personTel"));
        // certificateSearchArray holds one path per entry; the empty first path does not empty the
        // result, and the type-only second path still finds the one change.
        assertEquals(1, post(URL + "sliceQueryBizCertificateChange", map("certificateSearchArray", Arrays.asList(Collections.emptyList(), Collections.singletonList("军工保密资格"))))
                .getJSONObject("data").getJSONObject("pagination").getIntValue("total"));

        // The detail reply holds the change's detail rows under BizCertificateChangeDetail and the
        // linked certificates, here only the JG certificate seeded first.
        JSONObject detail = get(URL + "queryDetail?id=" + id).getJSONObject("data");
        assertEquals("新名", detail.getJSONArray("BizCertificateChangeDetail").getJSONObject(0).getString("changeInfo"));
        assertEquals(jg, detail.getJSONArray("bizCertificates").getJSONObject(0).getString("id"));
        // With a change id only its linked certificate comes back; with an empty id both seeded
        // certificates are returned.
        assertEquals(1, get(URL + "queryCertificateId?id=" + id).getJSONArray("data").size());
        assertEquals(2, get(URL + "queryCertificateId?id=").getJSONArray("data").size());
        // Each entry is [type, grade, ""]. With no id and type 2 the JC certificate is chosen;
        // with the change's id and type 1 the JG one.
        assertEquals(Arrays.asList("涉密集成资质", "甲级", ""), get(URL + "queryCertificateSearchArray?id=&type=2").getJSONArray("data").getJSONArray(0));
        assertEquals(Arrays.asList("军工保密资格", "一级", ""), get(URL + "queryCertificateSearchArray?id=" + id + "&type=1").getJSONArray("data").getJSONArray(0));

        // Update replaces the details rather than appending. The new project lands in the change
        // row's f_Change_Project, and the detail table read with queryForObject proves only the
        // new detail row is left.
        assertEquals(200, post(URL + "update", map("id", id, "person", "李四", "bizCertificateChangeDetails", Collections.singletonList(map("changeProject", "注册地址", "changeInfo", "新址")))).getIntValue("code"));
        assertEquals("注册地址", jdbc.queryForObject("SELECT f_Change_Project FROM biz_certificate_change", String.class));
        assertEquals("新址", jdbc.queryForObject("SELECT f_Change_Info FROM biz_certificate_change_detail", String.class));

        // deleteById takes a bare JSON array of ids. Summing the three counts checks in one
        // assertion that the detail, relation and attachment rows are all removed.
        post(URL + "deleteById", Collections.singletonList(id));
        assertEquals(0, post(URL + "sliceQueryBizCertificateChange", map()).getJSONObject("data").getJSONArray("list").size());
        assertEquals(0, count("SELECT COUNT(*) FROM biz_certificate_change_detail") + count("SELECT COUNT(*) FROM biz_certificate_change_relation")
                + count("SELECT COUNT(*) FROM biz_certificate_manage_attachment"));
    }

    @Test
    void changeIsExportedWhenComplete() throws Exception {
        // company supplies the unit name used in the export file name. The two required types make
        // BGSQ and YYZZ mandatory for this certificate, grade and project, and insertJgChange
        // attaches only BGSQ, so the first export is refused.
        company();
        certificate("JG-001", "军工保密资格", "一级");
        requiredFileType("资质变更", "军工保密资格", "一级", "单位名称", "BGSQ");
        requiredFileType("资质变更", "军工保密资格", "一级", "单位名称", "YYZZ");
        String id = insertJgChange();
        assertEquals("附件材料不全，请补全材料！", get(URL + "export?id=" + id).getString("msg"));

        // Adding YYZZ completes the set; the detail keeps 单位名称 as its project so the same required
        // types still apply.
        post(URL + "update", map("id", id, "bizCertificateChangeDetails", Collections.singletonList(map("changeProject", "单位名称")),
                "bizAttachmentModuleList", Collections.singletonList(attachment("YYZZ", "执照.pdf"))));
        JSONObject fileVo = get(URL + "export?id=" + id).getJSONObject("data");
        // The file name starts with the company name followed by the record label.
        assertEquals(true, fileVo.getString("name").startsWith("测试单位的变更记录("));
        assertEquals(true, fileVo.getLongValue("fileSize") > 0);
    }

    @Test
    void exportedChangesImportIntoEmptyDatabase() throws Exception {
        certificate("JG-001", "军工保密资格", "一级");
        String id = insertJgChange();
        // The export is by id list. Afterwards the change, its details and the linked certificate
        // are readable again under the same id.
        JSONObject fileVo = post(URL + "exportData", map("ids", Collections.singletonList(id))).getJSONObject("data");
        assertEquals(200, importIntoEmptyDatabase(fileVo).getIntValue("code"));

        JSONObject detail = get(URL + "queryDetail?id=" + id).getJSONObject("data");
        assertEquals("张三", detail.getJSONObject("certificateChange").getString("person"));
        assertEquals("新名", detail.getJSONArray("BizCertificateChangeDetail").getJSONObject(0).getString("changeInfo"));
        JSONArray certificates = detail.getJSONArray("bizCertificates");
        assertEquals("JG-001", certificates.getJSONObject(0).getString("certificateCode"));
        // Imported attachment URLs are rewritten under /TBDATA/, and exactly one is stored,
        // matching the single BGSQ file.
        assertEquals(1, count("SELECT COUNT(*) FROM biz_certificate_manage_attachment WHERE f_biz_id = ? AND f_file_url LIKE '/TBDATA/%'", id));
    }

    @Test
    void failedChangeImportLeavesNothingSaved() throws Exception {
        // Hand-builds an encrypted change-type export with no data rows but one certificate. The
        // import refuses it, and the certificate count of 0 shows nothing from the file was kept.
        String url = FileEnUtil.encryptionFile(ZipUtilsOfApache.zip(map("type", ExportType.CHANGE.getCode(), "data", Collections.emptyList(),
                "certificateList", Collections.singletonList(map("id", "c1", "certificateCode", "JG-009", "certificateType", "军工保密资格"))), null, "变更"));
        assertEquals("文件数据错误，上传失败", importIntoEmptyDatabase(new JSONObject(map("url", url, "name", "变更.data"))).getString("msg"));
        assertEquals(0, count("SELECT COUNT(*) FROM biz_certificate"));
    }

    @Test
    void changeReportsAreRenderedForJgJcAndYz() throws Exception {
        company();
        certificate("JG-001", "军工保密资格", "一级");
        certificate("JC-002", "涉密集成资质", "甲级");
        certificate("YZ-003", "涉密印制资质", "乙级");
        // createFile picks the template by typeCode; reportText asserts the zip holds the named
        // docx and pdf and returns the PDF text.
        String text = reportText(post(URL + "createFile", map("type", 1, "typeCode", "JG-YJ-BGSQS", "person", "张三", "applicationDate", "2024-03-01",
                "bizCertificateChangeDetails", Collections.singletonList(map("changeProject", "单位性质", "changeAgoInfo", "国有", "changeInfo", "民营企业")))), "武器装备科研生产单位保密资格事项变更报告");
        // The application date must appear both in long form and as the raw dash-separated value.
        assertTrue(text.contains("测试单位") && text.contains("民营企业") && text.contains("JG-001") && text.contains("2024年03月01日") && text.contains("申请时间：2024-03-01"), text);
        text = reportText(post(URL + "createFile", map("type", 2, "typeCode", "JC-JJ-BGSQSSH", "person", "张三",
                "bizCertificateChangeDetails", Collections.singletonList(map("changeProject", "单位名称", "changeInfo", "新名称单位")))), "涉密信息系统集成资质变更报告表");
        assertTrue(text.contains("测试单位") && text.contains("新名称单位") && text.contains("JC-002"), text);
        text = reportText(post(URL + "createFile", map("type", 2, "typeCode", "YZ-YJ-BGSQSSQ", "person", "张三",
                "bizCertificateChangeDetails", Collections.singletonList(map("changeProject", "股东构成", "changeInfo", "新增股东")))), "国家秘密载体印制资质变更事前报告表");
        assertTrue(text.contains("测试单位") && text.contains("新增股东") && text.contains("YZ-003"), text);
        // Only a 甲级 JC certificate exists, so this template, which needs a 乙级 certificate, fails
        // with a message naming the missing grade.
        assertEquals("未查到集成乙级资质证书，请先添加证书信息", post(URL + "createFile", map("type", 2, "typeCode", "JC-YJ-BGSQSSH",
                "bizCertificateChangeDetails", Collections.emptyList())).getString("msg"));
    }
}
