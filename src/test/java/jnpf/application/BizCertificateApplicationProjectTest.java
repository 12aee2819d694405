/*
 * Tests the project, project income, project attachment, application attachment and self-check
 * value endpoints. Projects are saved with their incomes and attachments in one
 * insertOrUpdateProject call and read back with an incomeTotal summed from the incomes. A later
 * save with the same id replaces the incomes, and deleting a project removes its incomes and
 * attachments. Application attachments are added and removed through insertOrDelAttachment, and
 * self-check values are built from configuration until values are saved for the application.
 */
package jnpf.application;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * Projects with incomes and attachments, application attachments and self-check values.
 */
class BizCertificateApplicationProjectTest extends ApplicationApiTest {

    private static final String PROJECT = "/api/biz/bizCertificateApplicationProject/";

    @Test
    void projectIncomesAreReplacedAndSummedThenDeleted() throws Exception {
        // Incomes of 100.5 and 20.25 give an incomeTotal of 120.75; the project's money of 120.5
        // plays no part in it.
        Object first = map("applicationId", "app1", "type", "1", "contractName", "集成合同", "money", 120.5, "signDate", "2023-03-01",
                "bizCertificateApplicationProjectIncomeModules", Arrays.asList(map("incomeMoney", 100.5), map("incomeMoney", 20.25)),
                "bizAttachmentModules", Collections.singletonList(map("fileType", "HT", "fileName", "合同.pdf", "fileUrl", "/ht.pdf")));
        assertEquals(true, post(PROJECT + "insertOrUpdateProject", first).getBoolean("data"));
        // A second project of type 3, so the type filter has something to leave out.
        post(PROJECT + "insertOrUpdateProject", map("applicationId", "app1", "type", "3", "contractName", "运维合同"));
        // Filtering by type 1 returns only the first project; without a type both come back.
        JSONArray projects = get(PROJECT + "queryByApplicationIdAndType?applicationId=app1&type=1").getJSONArray("data");
        assertEquals(1, projects.size());
        String id = projects.getJSONObject(0).getString("id");
        assertEquals("120.75", projects.getJSONObject(0).getString("incomeTotal"));
        assertEquals("2023-03-01", projects.getJSONObject(0).getString("signDate"));
        assertEquals(2, get(PROJECT + "queryByApplicationId?applicationId=app1").getJSONArray("data").size());

        // Saving again with the id and a single income of 3 replaces both earlier incomes, so the
        // total becomes 3.00, with two decimals.
        post(PROJECT + "insertOrUpdateProject", map("id", id, "applicationId", "app1", "type", "1", "contractName", "集成合同",
                "bizCertificateApplicationProjectIncomeModules", Collections.singletonList(map("incomeMoney", 3))));
        JSONObject detail = get(PROJECT + "queryById?id=" + id).getJSONObject("data");
        assertEquals("3.00", detail.getJSONObject("project").getString("incomeTotal"));
        JSONArray incomes = detail.getJSONArray("income");
        assertEquals(1, incomes.size());
        JSONObject income = get("/api/biz/bizCertificateApplicationProjectIncome/selectOne?id=" + incomes.getJSONObject(0).getString("id")).getJSONObject("data");
        // The income row links back to its project through projectId.
        assertEquals(id, income.getString("projectId"));

        // Project attachments are searched by bizId, which is the project id, and by part of a
        // file name: 合同 finds 合同.pdf. Without bizId the same search is rejected with 400.
        JSONObject page = post("/api/biz/bizCertificateApplicationProjectAttachment/sliceQueryApplicationAttachment", map("bizId", id, "fileName", "合同")).getJSONObject("data");
        assertEquals(1, page.getJSONObject("pagination").getIntValue("total"));
        JSONObject attachment = page.getJSONArray("list").getJSONObject(0);
        // The saved attachment also carries the application id of its project.
        assertEquals("app1", get("/api/biz/bizCertificateApplicationProjectAttachment/selectOne?id=" + attachment.getString("id")).getJSONObject("data").getString("applicationId"));
        assertEquals(400, post("/api/biz/bizCertificateApplicationProjectAttachment/sliceQueryApplicationAttachment", map("fileName", "合同")).getIntValue("code"));

        // Deleting by project id removes the project together with its incomes and attachments.
        assertEquals(true, post(PROJECT + "delByProjectIds", Collections.singletonList(id)).getBoolean("data"));
        assertNull(get(PROJECT + "queryById?id=" + id).getJSONObject("data").get("project"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM biz_certificate_application_project_income", Integer.class));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM biz_certificate_application_project_attachment", Integer.class));
    }

    @Test
    void incomeTotalKeepsDecimalsAndSkipsMissingAmounts() throws Exception {
        // One income of 2.675 and one without an amount. The missing amount is left out of the
        // sum, but the row is still stored, so there are two income rows.
        assertEquals(true, post(PROJECT + "insertOrUpdateProject", map("applicationId", "app1", "type", "3", "contractName", "运维合同",
                "bizCertificateApplicationProjectIncomeModules", Arrays.asList(map("incomeMoney", 2.675), map("incomeDate", "2023")))).getBoolean("data"));
        // The total keeps two decimals: 2.675 is shown as 2.68.
        assertEquals("2.68", get(PROJECT + "queryByApplicationId?applicationId=app1").getJSONArray("data").getJSONObject(0).getString("incomeTotal"));
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM biz_certificate_application_project_income", Integer.class));
    }

    @Test
    void projectAttachmentsAreDeletedByIds() throws Exception {
        jdbc.update("INSERT INTO biz_certificate_application_project_attachment (F_ID, f_application_id, f_biz_id) VALUES ('pa1', 'app1', 'p1')");
        assertEquals(200, post("/api/biz/bizCertificateApplicationProjectAttachment/deleteByIds", Collections.singletonList("pa1")).getIntValue("code"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM biz_certificate_application_project_attachment", Integer.class));
    }

    @Test
    void applicationAttachmentsAreListedUpdatedAndDeleted() throws Exception {
        String url = "/api/biz/bizCertificateApplicationAttachment/";
        // Two attachments: C1 with second type 基本材料/章程, and the signed form of type
        // APPLICATION_FILE_TYPE.
        post(url + "insertOrDelAttachment", map("applicationId", "app1", "bizAttachmentModules", Arrays.asList(
                map("fileType", "C1", "fileName", "章程.pdf", "bizSecondFullType", "基本材料/章程", "fileSequence", 1),
                map("fileType", "APPLICATION_FILE_TYPE", "fileName", "盖章申请书.pdf", "fileSequence", 2))));
        // Filtering by 基本材料 matches 基本材料/章程, so the filter is not an exact match.
        JSONObject page = post(url + "sliceQueryApplicationAttachment", map("bizId", "app1", "bizSecondFullType", "基本材料", "pageSize", 5)).getJSONObject("data");
        assertEquals(1, page.getJSONObject("pagination").getIntValue("total"));
        String id = page.getJSONArray("list").getJSONObject(0).getString("id");
        assertEquals(2, post(url + "queryAllApplicationAttachment", map("bizId", "app1")).getJSONArray("data").size());
        // The edit list leaves out the signed form and returns only 章程.pdf.
        JSONArray edit = post(url + "queryOnlyApplicationEditAttachment", map("bizId", "app1")).getJSONArray("data");
        assertEquals(1, edit.size());
        assertEquals("章程.pdf", edit.getJSONObject(0).getString("fileName"));

        // update takes a list of partial rows keyed by id.
        assertEquals(200, post(url + "update", Collections.singletonList(map("id", id, "fileName", "公司章程.pdf"))).getIntValue("code"));
        assertEquals("公司章程.pdf", post(url + "queryAllApplicationAttachment", map("bizId", "app1", "fileType", "C1")).getJSONArray("data").getJSONObject(0).getString("fileName"));
        // The same endpoint that adds attachments removes those named in delAttachmentIds.
        post(url + "insertOrDelAttachment", map("applicationId", "app1", "delAttachmentIds", Collections.singletonList(id)));
        assertEquals(1, post(url + "queryAllApplicationAttachment", map("bizId", "app1")).getJSONArray("data").size());
        assertEquals(200, post(url + "deleteByIds", Collections.singletonList(post(url + "queryAllApplicationAttachment", map("bizId", "app1")).getJSONArray("data").getJSONObject(0).getString("id"))).getIntValue("code"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM biz_certificate_application_attachment", Integer.class));
    }

    @Test
    void selfCheckValuesDefaultFromConfigUntilSaved() throws Exception {
        company();
        String id = application("涉密集成资质", "甲级", "系统集成");
        // A config row whose grade and business type are both 'all' applies to this application.
        jdbc.update("INSERT INTO biz_certificate_application_self_check_config (f_id, f_certificate_type, f_certificate_grade, f_certificate_business_type, f_config_memo, f_sequence) VALUES ('c1', '涉密集成资质', 'all', 'all', '保密制度健全', 1)");
        String url = "/api/biz/bizCertificateApplicationSelfCheckValue/";
        JSONArray values = get(url + "queryByApplicationId?applicationId=" + id).getJSONArray("data");
        assertEquals(1, values.size());
        assertEquals("保密制度健全", values.getJSONObject(0).getString("configMemo"));
        // Before anything is saved, values come from the config and have no id.
        assertNull(values.getJSONObject(0).getString("id"));

        JSONObject value = values.getJSONObject(0);
        value.put("isValue", "是");
        // Posting the returned value back with isValue set saves it; afterwards the saved row, now
        // with an id, is returned instead of the config default.
        assertEquals(true, post(url + "insertOfApplication", Collections.singletonList(value)).getBoolean("data"));
        JSONObject saved = get(url + "queryByApplicationId?applicationId=" + id).getJSONArray("data").getJSONObject(0);
        assertEquals("是", saved.getString("isValue"));
        assertEquals("保密制度健全", get(url + "selectOne?id=" + saved.getString("id")).getJSONObject("data").getString("configMemo"));
    }
}
