/*
 * Exercises the application insert, list, update, copy and delete endpoints against the database.
 * Each test seeds rows through jdbc and creates applications with application(). It drives the
 * endpoints under URL and checks results both through query endpoints and by counting table rows
 * directly. Together the tests show what insert copies from company data, how the list filters
 * combine, which child rows a repeated basic update replaces and which it adds, and how copy and
 * delete reach every child table.
 */
package jnpf.application;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class BizCertificateApplicationControllerTest extends ApplicationApiTest {

    private static final String URL = "/api/biz/bizCertificateApplication/";

    @Test
    void insertCopiesCompanyAddressesAndMatchingAttachments() throws Exception {
        company();
        // A company address that the new application's address relations must carry after insert.
        jdbc.update("INSERT INTO biz_company_address (F_ID, f_address_type, f_address) VALUES ('ad1', 'secret', '北京市海淀区1号')");
        // Configures file type C1 for this certificate type and grade, with second type 基本材料; only
        // company attachments of a configured code are copied.
        jdbc.update("INSERT INTO biz_basic_file_type (f_id, F_BIZ_TYPE, F_CERTIFICATE_TYPE, f_Certificate_Grade, F_FILE_CODE, F_BIZ_SECOND_FULL_TYPE) VALUES ('t1', '资质申请', '涉密集成资质', '甲级', 'C1', '基本材料')");
        String attachment = "INSERT INTO biz_certificate_manage_attachment (F_ID, f_biz_id, f_biz_type, f_file_type, f_file_name, f_file_url, f_file_extension) VALUES (?, 'co1', '资质单位', ?, ?, '/a.pdf', 'pdf')";
        // m1 matches the configured code C1; m2 with C9 has no configuration and must not be
        // copied.
        jdbc.update(attachment, "m1", "C1", "营业执照.pdf");
        jdbc.update(attachment, "m2", "C9", "其他.pdf");

        String id = application("涉密集成资质", "甲级", null);
        JSONObject saved = get(URL + "queryById?id=" + id).getJSONObject("data");
        // A newly inserted application starts with status 1.
        assertEquals(1, saved.getIntValue("status"));
        assertEquals("甲级", saved.getString("certificateGrade"));

        JSONArray addresses = get("/api/biz/bizCertificateApplicationAddressRelation/queryByApplicationId?applicationId=" + id).getJSONArray("data");
        assertEquals("北京市海淀区1号", addresses.getJSONObject(0).getString("address"));
        JSONArray attachments = post("/api/biz/bizCertificateApplicationAttachment/queryAllApplicationAttachment", map("bizId", id)).getJSONArray("data");
        assertEquals(1, attachments.size());
        assertEquals("营业执照.pdf", attachments.getJSONObject(0).getString("fileName"));
        // bizSecondFullType on the copied attachment comes from the file type configuration, not
        // from the company attachment.
        assertEquals("基本材料", attachments.getJSONObject(0).getString("bizSecondFullType"));
        // The copy is a new row with its own id, not the company attachment's id.
        assertNotEquals("m1", attachments.getJSONObject(0).getString("id"));
    }

    @Test
    void listFiltersAndIncludesRowsMadeOnTheEndDay() throws Exception {
        company();
        String jc = application("涉密集成资质", "甲级", "系统集成,运维");
        application("军工保密资格", "二级", null);
        // Both applications are made today, so a range from today to today must still return both
        // rows; the end day counts as a whole day.
        String today = LocalDate.now().toString();

        JSONObject page = post(URL + "sliceQueryApplication", map("creatorTimes", Arrays.asList(today, today))).getJSONObject("data");
        assertEquals(2, page.getJSONObject("pagination").getIntValue("total"));
        // Keyword, a certificate type and grade pair, and status combined leave only the JC
        // application.
        page = post(URL + "sliceQueryApplication", map("keyword", "运维", "certificateSearchArray",
                Collections.singletonList(Arrays.asList("涉密集成资质", "甲级")), "status", 1)).getJSONObject("data");
        assertEquals(1, page.getJSONArray("list").size());
        assertEquals(jc, page.getJSONArray("list").getJSONObject(0).getString("id"));
        // A range wholly in the past matches nothing.
        page = post(URL + "sliceQueryApplication", map("creatorTimes", Arrays.asList("2000-01-01", "2000-01-02"))).getJSONObject("data");
        assertEquals(0, page.getJSONObject("pagination").getIntValue("total"));
        // An empty inner list is ignored and a list holding only a type filters by type alone, so
        // only jc matches and the total is 1.
        page = post(URL + "sliceQueryApplication", map("certificateSearchArray", Arrays.asList(Collections.emptyList(), Collections.singletonList("涉密集成资质")))).getJSONObject("data");
        assertEquals(jc, page.getJSONArray("list").getJSONObject(0).getString("id"), page.toJSONString());
        assertEquals(1, page.getJSONObject("pagination").getIntValue("total"));
        // A null entry is ignored as well, so both rows come back.
        page = post(URL + "sliceQueryApplication", map("certificateSearchArray", Collections.singletonList(null))).getJSONObject("data");
        assertEquals(2, page.getJSONObject("pagination").getIntValue("total"));
    }

    @Test
    void updateAndUpdateBasicKeepOneOtherBasicRow() throws Exception {
        company();
        String id = application("军工保密资格", "二级", null);
        // A partial update by id changes the grade; without an id the same body is rejected with
        // 400.
        assertEquals(200, post(URL + "updateApplicationById", map("id", id, "certificateGrade", "一级")).getIntValue("code"));
        assertEquals(400, post(URL + "updateApplicationById", map("certificateGrade", "一级")).getIntValue("code"));

        // Saving the basic data twice with different causes shows which child rows the save
        // replaces and which it adds.
        for (String cause : Arrays.asList("扩大业务", "承接项目")) {
            Object basic = map("applicationId", id,
                    "bizCertificateApplicationModule", map("applicationPerson", "钱七"),
                    "bizCertificateApplicationAddressRelationModules", Collections.singletonList(map("addressType", "business", "address", "上海市1号")),
                    "bizCertificateApplicationOtherBasicJgModule", map("applicationCause", cause),
                    "bizCertificateApplicationTypeBasicModules", Arrays.asList(map("businessType", "系统集成"), map("businessType", "运维")),
                    "bizAttachmentModules", Collections.singletonList(map("fileType", "C1", "fileName", "章程.pdf", "fileUrl", "/x.pdf")));
            assertEquals(true, post(URL + "updateApplicationBasicById", basic).getBoolean("data"));
        }
        JSONObject saved = get(URL + "queryById?id=" + id).getJSONObject("data");
        assertEquals("一级", saved.getString("certificateGrade"));
        assertEquals("钱七", saved.getString("applicationPerson"));
        // Only one JG other-basic row remains, and it holds the second cause.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM biz_certificate_application_other_basic_jg", Integer.class));
        assertEquals("承接项目", get("/api/biz/bizCertificateApplicationOtherBasic/queryByApplicationIdOfJg?applicationId=" + id).getJSONObject("data").getString("applicationCause"));
        JSONArray types = get("/api/biz/bizCertificateApplicationTypeBasic/queryByApplicationId?applicationId=" + id).getJSONArray("data");
        // Business types are numbered 1 and 2 in the order they were sent, after the earlier pair
        // is replaced.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(types.getJSONObject(0).getInteger("sequence"), types.getJSONObject(1).getInteger("sequence")));
        // Addresses are replaced, so two saves of one address leave one row.
        assertEquals(1, get("/api/biz/bizCertificateApplicationAddressRelation/queryByApplicationId?applicationId=" + id).getJSONArray("data").size());
        // Attachments are added on each save, so one attachment per save gives two rows.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM biz_certificate_application_attachment WHERE f_biz_id = ?", Integer.class, id));
    }

    @Test
    void copyCopiesEveryChildAndDeleteRemovesThem() throws Exception {
        company();
        String id = application("涉密集成资质", "甲级", "系统集成");
        // One row in each child table. The project's income and attachment point at p1 through
        // f_project_id and f_biz_id, so the copy must rewrite those links.
        jdbc.update("INSERT INTO biz_certificate_application_address_relation (F_ID, f_application_id, f_address) VALUES ('a1', ?, '地址')", id);
        jdbc.update("INSERT INTO biz_certificate_application_bm_system (F_ID, f_application_id, f_name, f_sequence) VALUES ('s1', ?, '保密制度', 1)", id);
        jdbc.update("INSERT INTO biz_certificate_application_attachment (F_ID, f_biz_id, f_file_type) VALUES ('f1', ?, 'C1')", id);
        jdbc.update("INSERT INTO biz_certificate_application_project (F_ID, f_application_id, f_type) VALUES ('p1', ?, '1')", id);
        jdbc.update("INSERT INTO biz_certificate_application_project_income (f_id, f_application_id, f_project_id, f_income_money) VALUES ('i1', ?, 'p1', 5)", id);
        jdbc.update("INSERT INTO biz_certificate_application_project_attachment (F_ID, f_application_id, f_biz_id) VALUES ('pa1', ?, 'p1')", id);
        jdbc.update("INSERT INTO biz_certificate_of_application (F_ID, f_application_id, f_certificate_code) VALUES ('c1', ?, 'ZS-001')", id);
        jdbc.update("INSERT INTO biz_certificate_application_self_check_value (F_ID, f_application_id, f_config_memo) VALUES ('v1', ?, '保密制度健全')", id);

        // id goes as a form parameter, and the response data is the new application.
        JSONObject copy = call(MockMvcRequestBuilders.post(URL + "copyApplicationData").param("id", id)).getJSONObject("data");
        String copyId = copy.getString("id");
        assertNotEquals(id, copyId);
        assertEquals(1, copy.getIntValue("status"));
        // The copied project gets a new id, and the copied income and attachment must point at
        // that id instead of p1.
        String newProject = jdbc.queryForObject("SELECT F_ID FROM biz_certificate_application_project WHERE f_application_id = ?", String.class, copyId);
        assertNotEquals("p1", newProject);
        assertEquals(newProject, jdbc.queryForObject("SELECT f_project_id FROM biz_certificate_application_project_income WHERE f_application_id = ?", String.class, copyId));
        assertEquals(newProject, jdbc.queryForObject("SELECT f_biz_id FROM biz_certificate_application_project_attachment WHERE f_application_id = ?", String.class, copyId));
        // The list mixes tables seeded above with ones never inserted here; each must hold exactly
        // one row for the copy.
        for (String table : Arrays.asList("address_relation", "bm_system", "other_basic_jg", "other_basic_jc_yz", "organizational", "secrecy_memo", "confidentiality", "supervise")) {
            assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM biz_certificate_application_" + table + " WHERE f_application_id = ?", Integer.class, copyId), table);
        }
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM biz_certificate_application_attachment WHERE f_biz_id = ?", Integer.class, copyId));

        // Deleting both ids must empty the application table and every child table listed, counted
        // across all rows.
        assertEquals(true, post(URL + "deleteByIds", Arrays.asList(id, copyId)).getBoolean("data"));
        for (String table : Arrays.asList("", "_address_relation", "_bm_system", "_attachment", "_project", "_project_income", "_project_attachment", "_other_basic_jg", "_supervise", "_self_check_value")) {
            assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM biz_certificate_application" + table, Integer.class), table);
        }
        // Issued certificates live in a table without the biz_certificate_application prefix, so
        // they are counted separately.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM biz_certificate_of_application", Integer.class));
    }
}
