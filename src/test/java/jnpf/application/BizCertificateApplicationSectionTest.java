/*
 * Checks that each section of a certificate application, saved through its POST endpoint under one
 * application id, can be read back through the matching query endpoint. The read, readList and
 * save helpers put the /api/biz/ prefix on the path. Reads add the id as the applicationId query
 * parameter, and save requires the response's data to be true, showing the whole response when it
 * is not. Most tests save a section twice and assert that the later values replace the earlier
 * ones, while the bm person test shows that list rows pile up across saves. The unfiltered row
 * counts assume each test starts with the tables empty.
 */
package jnpf.application;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Each form section is saved through its endpoint and read back.
 */
class BizCertificateApplicationSectionTest extends ApplicationApiTest {

    /**
     * Application id sent in every request body and query string, and matched against f_biz_id
     * when attachment rows are counted.
     */
    private static final String APP = "app1";

    private JSONObject read(String url) throws Exception {
        // Returns the data member as an object, for sections that hold one record per application.
        return get("/api/biz/" + url + "?applicationId=" + APP).getJSONObject("data");
    }

    private JSONArray readList(String url) throws Exception {
        // For sections whose data is a list of rows for the application rather than one record.
        return get("/api/biz/" + url + "?applicationId=" + APP).getJSONArray("data");
    }

    private void save(String url, Object body) throws Exception {
        JSONObject result = post("/api/biz/" + url, body);
        // A false or missing data flag fails the test at the save itself, so the read assertions
        // only run after every save was accepted.
        assertEquals(true, result.getBoolean("data"), result.toJSONString());
    }

    @Test
    void otherBasicOfJgAndJcYz() throws Exception {
        // The Jg and JcYz saves write different fields and each is saved twice in alternating
        // order; the reads expect each field to hold its second value.
        save("bizCertificateApplicationOtherBasic/saveOrUpdateOtherBasicOfJg", map("applicationId", APP, "stockRight", "国有控股"));
        save("bizCertificateApplicationOtherBasic/saveOrUpdateOtherBasicOfJcYz", map("applicationId", APP, "companyBusiness", "软件开发"));
        save("bizCertificateApplicationOtherBasic/saveOrUpdateOtherBasicOfJg", map("applicationId", APP, "stockRight", "国有独资"));
        save("bizCertificateApplicationOtherBasic/saveOrUpdateOtherBasicOfJcYz", map("applicationId", APP, "companyBusiness", "系统集成"));
        assertEquals("国有独资", read("bizCertificateApplicationOtherBasic/queryByApplicationIdOfJg").getString("stockRight"));
        assertEquals("系统集成", read("bizCertificateApplicationOtherBasic/queryByApplicationId").getString("companyBusiness"));
    }

    @Test
    void organizationalWithAttachment() throws Exception {
        save("bizCertificateApplicationOrganizational/saveOrUpdateDate", map("applicationId", APP,
                "bizCertificateApplicationOrganizationalEntity", map("myselfMemo", "股东乙100%")));
        // The second save adds an attachment list with one GQ file; the first save had none.
        save("bizCertificateApplicationOrganizational/saveOrUpdateDate", map("applicationId", APP,
                "bizCertificateApplicationOrganizationalEntity", map("myselfMemo", "股东甲100%"),
                "bizAttachmentModules", Collections.singletonList(map("fileType", "GQ", "fileName", "股权.pdf"))));
        assertEquals("股东甲100%", read("bizCertificateApplicationOrganizational/queryByApplicationId").getString("myselfMemo"));
        // Exactly one organizational row after two saves, so the second save updated the first
        // record instead of adding one.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM biz_certificate_application_organizational", Integer.class));
        // The attachment is stored against the application id, one row for the one file sent.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM biz_certificate_application_attachment WHERE f_biz_id = ?", Integer.class, APP));
    }

    @Test
    void managePersonsAreReplaced() throws Exception {
        save("bizCertificateApplicationManagePerson/saveOrUpdateDateByApplicationId", map("applicationId", APP,
                "bizCertificateApplicationManagePersonEntities", Collections.singletonList(map("personName", "旧人"))));
        // The second list holds a different person; reading back one row with the new name shows
        // the saved list replaces the old one rather than adding to it.
        save("bizCertificateApplicationManagePerson/saveOrUpdateDateByApplicationId", map("applicationId", APP,
                "bizCertificateApplicationManagePersonEntities", Collections.singletonList(map("personName", "孙八", "personJob", "总经理"))));
        JSONArray persons = readList("bizCertificateApplicationManagePerson/queryByApplicationId");
        assertEquals(1, persons.size());
        assertEquals("孙八", persons.getJSONObject(0).getString("personName"));
    }

    @Test
    void certificatesOfTheApplication() throws Exception {
        // issueDate is sent as a yyyy-MM-dd string inside the certificate list; the read only
        // checks the certificate code.
        save("bizCertificateOfApplication/insertOrUpdateCertificateByApplicationId", map("applicationId", APP,
                "bizCertificateOfApplicationEntities", Collections.singletonList(map("applicationId", APP, "certificateCode", "ZS-001", "issueDate", "2020-01-01"))));
        JSONArray certificates = readList("bizCertificateOfApplication/queryByApplicationId");
        assertEquals("ZS-001", certificates.getJSONObject(0).getString("certificateCode"));
    }

    @Test
    void cultivateAndOrganisation() throws Exception {
        // One request carries the cultivate list, the three organisation text fields and a bm
        // person list.
        save("bizCertificateApplicationCultivate/insertOrUpdateCultivateAndOrg", map("applicationId", APP,
                "bizCertificateApplicationCultivateEntities", Collections.singletonList(map("applicationId", APP, "person", "王五", "personJob", "保密总监", "year", 2023)),
                "companyOrg", "三部一室", "bmOrg", "保密办", "bmPerson", "专职2人",
                "bizCertificateApplicationBmPersonEntities", Collections.singletonList(map("applicationId", APP, "personName", "王五"))));
        JSONObject vo = read("bizCertificateApplicationCultivate/queryCultivateAndOrgByApplicationId");
        assertEquals("三部一室", vo.getString("companyOrg"));
        assertEquals("保密办", vo.getString("bmOrg"));
        assertEquals("王五", vo.getJSONArray("bizCertificateApplicationCultivateEntities").getJSONObject(0).getString("person"));
        // The bm persons sent with the cultivate save are readable through the bm person section's
        // own query.
        assertEquals("王五", readList("bizCertificateApplicationBmPerson/queryByApplicationId").getJSONObject(0).getString("personName"));
    }

    @Test
    void bmPersonsBmzzPersonsAndSecrecyMemo() throws Exception {
        // A single save fills three sections: bm persons, bmzz persons and the secrecy memo
        // object.
        save("bizCertificateApplicationBmPerson/saveOrUpdateDateByApplicationId", map("applicationId", APP,
                "certificateApplicationBmPersons", Collections.singletonList(map("personName", "周九")),
                "certificateApplicationBmzzPersons", Collections.singletonList(map("personName", "吴十", "age", 30)),
                "certificateApplicationSecrecyMemoEntities", map("bmLeaderJob", "定期检查")));
        JSONObject detail = read("bizCertificateApplicationBmPerson/queryDateil");
        assertEquals("周九", detail.getJSONArray("certificateApplicationBmPersons").getJSONObject(0).getString("personName"));
        assertEquals("吴十", readList("bizCertificateApplicationBmzzPerson/queryByApplicationId").getJSONObject(0).getString("personName"));
        assertEquals("定期检查", read("bizCertificateApplicationSecrecyMemo/queryByApplicationId").getString("bmLeaderJob"));
        // This save sends only a new bm person list, with no bmzz persons and no memo.
        save("bizCertificateApplicationBmPerson/saveOrUpdateDateByApplicationId", map("applicationId", APP,
                "certificateApplicationBmPersons", Collections.singletonList(map("personName", "郑十一"))));
        // Two rows, the first person and this one, so this endpoint adds bm persons instead of
        // replacing them.
        assertEquals(2, readList("bizCertificateApplicationBmPerson/queryByApplicationId").size());
        // The memo keeps its value when a save leaves it out.
        assertEquals("定期检查", read("bizCertificateApplicationSecrecyMemo/queryByApplicationId").getString("bmLeaderJob"));
    }

    @Test
    void bmSystemsAreReplaced() throws Exception {
        save("bizCertificateApplicationBmSystem/saveOrUpdateDateByApplicationId", map("applicationId", APP,
                "bizCertificateApplicationBmSystemEntities", Collections.singletonList(map("name", "旧制度", "sequence", 1))));
        // The replacing list is posted with sequence 2 before sequence 1.
        save("bizCertificateApplicationBmSystem/saveOrUpdateDateByApplicationId", map("applicationId", APP,
                "bizCertificateApplicationBmSystemEntities", Arrays.asList(map("name", "保密管理制度", "sequence", 2), map("name", "涉密人员管理办法", "sequence", 1))));
        JSONArray systems = readList("bizCertificateApplicationBmSystem/queryByApplicationId");
        // Two rows means the old system is gone; the first row is the one with sequence 1, so the
        // list comes back in ascending sequence, not in post order.
        assertEquals(2, systems.size());
        assertEquals("涉密人员管理办法", systems.getJSONObject(0).getString("name"));
    }

    @Test
    void secrecyMemoConfidentialityAndSupervise() throws Exception {
        // The secrecy memo section is saved through an endpoint named insertOrUpdateSupervise in
        // its own controller, separate from the supervise section saved below.
        save("bizCertificateApplicationSecrecyMemo/insertOrUpdateSupervise", map("applicationId", APP, "bmOrgJob", "制度建设"));
        save("bizCertificateApplicationSecrecyMemo/insertOrUpdateSupervise", map("applicationId", APP, "bmOrgJob", "日常管理"));
        save("bizCertificateApplicationConfidentiality/insertOrUpdateConfidentiality", map("applicationId", APP, "legalMemo", "第一责任人"));
        save("bizCertificateApplicationConfidentiality/insertOrUpdateConfidentiality", map("applicationId", APP, "legalMemo", "法人负总责"));
        save("bizCertificateApplicationSupervise/insertOrUpdateSupervise", map("applicationId", APP, "hxPersonNum", 2));
        // The second supervise save changes hxPersonNum from 2 to 3 and adds swMemo; both must
        // show in the single record read back.
        save("bizCertificateApplicationSupervise/insertOrUpdateSupervise", map("applicationId", APP, "hxPersonNum", 3, "swMemo", "无涉外"));
        assertEquals("日常管理", read("bizCertificateApplicationSecrecyMemo/queryByApplicationId").getString("bmOrgJob"));
        assertEquals("法人负总责", read("bizCertificateApplicationConfidentiality/queryByApplicationId").getString("legalMemo"));
        // One confidentiality row after two saves for the same application.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM biz_certificate_application_confidentiality", Integer.class));
        JSONObject supervise = read("bizCertificateApplicationSupervise/queryByApplicationId");
        assertEquals(3, supervise.getIntValue("hxPersonNum"));
        assertEquals("无涉外", supervise.getString("swMemo"));
    }
}
