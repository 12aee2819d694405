/*
 * Covers the two export packages. exportApplication refuses until an attachment of type
 * APPLICATION_FILE_TYPE exists, and then until every type marked required is attached. After that
 * it returns a FileVo whose package readPackage unpacks into its JSON data and the list of file
 * names. exportData writes applications into a data package that importIntoEmptyDatabase loads
 * again, and the test reads the application and its children back through the query endpoints.
 */
package jnpf.application;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The submission package (exportApplication) and the data-sync package (exportData).
 */
class BizCertificateApplicationPackageTest extends ApplicationApiTest {

    private static final String URL = "/api/biz/bizCertificateApplication/";
    /**
     * Known bytes, so the imported file can be compared byte for byte.
     */
    private static final byte[] CONTENT = "signed form".getBytes(StandardCharsets.UTF_8);

    /**
     * Writes CONTENT to /app/<id>.pdf and registers it for the application; here the row id, not
     * the file type, names the file.
     */
    private void attachment(String id, String applicationId, String fileType) throws Exception {
        Files.createDirectories(bizFile("/app"));
        Files.write(bizFile("/app/" + id + ".pdf"), CONTENT);
        jdbc.update("INSERT INTO biz_certificate_application_attachment (F_ID, f_biz_id, f_file_type, f_file_name, f_file_url, f_file_extension) VALUES (?, ?, ?, '申请书.pdf', ?, 'pdf')",
                id, applicationId, fileType, "/app/" + id + ".pdf");
    }

    @Test
    void submissionPackageNeedsTheSignedFormAndAllRequiredTypes() throws Exception {
        company();
        String id = application("涉密集成资质", "甲级", null);
        // Two configured types: the signed form with F_MUST_REQUEST 0 and the notice JCGZS with 1.
        jdbc.update("INSERT INTO biz_basic_file_type (f_id, F_BIZ_TYPE, F_CERTIFICATE_TYPE, f_Certificate_Grade, F_FILE_CODE, F_FILE_TYPE, F_MUST_REQUEST) VALUES ('t1', '资质申请', '涉密集成资质', '甲级', 'APPLICATION_FILE_TYPE', '盖章申请书', 0), ('t2', '资质申请', '涉密集成资质', '甲级', 'JCGZS', '告知书', 1)");
        JSONObject refused = call(MockMvcRequestBuilders.post(URL + "exportApplication").param("id", id));
        // With no signed form the export stops with this message, even though that type is not
        // marked required.
        assertEquals("操作失败，请回传已签字盖章的资质申请书！", refused.getString("msg"));

        attachment("f1", id, "APPLICATION_FILE_TYPE");
        // With the form present but the required JCGZS missing, the message changes to missing
        // materials.
        assertEquals("申请材料不全，请补全申请材料！", call(MockMvcRequestBuilders.post(URL + "exportApplication").param("id", id)).getString("msg"));

        attachment("f2", id, "JCGZS");
        JSONObject fileVo = call(MockMvcRequestBuilders.post(URL + "exportApplication").param("id", id)).getJSONObject("data");
        assertTrue(fileVo.getString("name").startsWith("华安信息公司涉密集成资质申请书("), fileVo.getString("name"));
        List<String> files = new ArrayList<>();
        JSONObject data = readPackage(fileVo, files);
        assertEquals("application", data.getString("type"));
        assertEquals("华安信息公司", data.getJSONObject("company").getString("name"));
        assertEquals(2, data.getJSONArray("applicationAttachment").size());
        // Attachment names in the package join the configured type name and the file name, e.g.
        // 告知书 + -- + 申请书.pdf.
        assertTrue(data.getJSONArray("applicationAttachment").toJSONString().contains("告知书--申请书.pdf"));
        // Files are stored under applicationFile/ by attachment id; sorting removes any dependence
        // on package order.
        Collections.sort(files);
        assertEquals(List.of("applicationFile/f1.pdf", "applicationFile/f2.pdf"), files);
    }

    @Test
    void dataPackageIsImportedIntoAnEmptyDatabase() throws Exception {
        company();
        String id = application("军工保密资格", "二级", null);
        post("/api/biz/bizCertificateApplicationSupervise/insertOrUpdateSupervise", map("applicationId", id, "swMemo", "无涉外"));
        post("/api/biz/bizCertificateApplicationBmSystem/saveOrUpdateDateByApplicationId", map("applicationId", id,
                "bizCertificateApplicationBmSystemEntities", Collections.singletonList(map("name", "保密管理制度", "sequence", 1))));
        post("/api/biz/bizCertificateApplicationProject/insertOrUpdateProject", map("applicationId", id, "type", "2", "contractName", "涉密合同"));
        attachment("f1", id, "C1");

        // ids is a list, so several applications can go into one package.
        JSONObject fileVo = post(URL + "exportData", map("ids", Collections.singletonList(id))).getJSONObject("data");
        assertTrue(fileVo.getString("name").startsWith("资质申请数据包("));
        JSONObject imported = importIntoEmptyDatabase(fileVo);
        assertEquals(200, imported.getIntValue("code"), imported.toJSONString());

        JSONObject application = get(URL + "queryById?id=" + id).getJSONObject("data");
        assertEquals("二级", application.getString("certificateGrade"));
        // Only the date part is compared, because applicationDate may come back with a time part.
        assertEquals("2024-05-01", application.getString("applicationDate").substring(0, 10));
        assertEquals("无涉外", get("/api/biz/bizCertificateApplicationSupervise/queryByApplicationId?applicationId=" + id).getJSONObject("data").getString("swMemo"));
        assertEquals("保密管理制度", get("/api/biz/bizCertificateApplicationBmSystem/queryByApplicationId?applicationId=" + id).getJSONArray("data").getJSONObject(0).getString("name"));
        assertEquals("涉密合同", get("/api/biz/bizCertificateApplicationProject/queryByApplicationId?applicationId=" + id).getJSONArray("data").getJSONObject(0).getString("contractName"));
        // After import, the attachment url points into /TBDATA, and the file there holds the
        // original bytes.
        assertEquals("/TBDATA/f1.pdf", jdbc.queryForObject("SELECT f_file_url FROM biz_certificate_application_attachment WHERE f_biz_id = ?", String.class, id));
        assertArrayEquals(CONTENT, Files.readAllBytes(bizFile("/TBDATA/f1.pdf")));
    }
}
