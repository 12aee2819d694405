/*
 * Tests the basic data endpoints: single-row system info, file types filtered by certificate
 * triples, and reading one self-check config by id. Data is posted as form parameters or JSON, or
 * seeded into the tables with jdbc before the call.
 */
package jnpf.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Collections;

import jnpf.ApiTest;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BizBasicDataControllerTest extends ApiTest {

    @Test
    void systemInfoIsReplacedOrUpdatedAndRead() throws Exception {
        // Two saves without an id: the read shows the second name, and the later count of one row
        // shows that a save without an id replaces the existing row.
        call(MockMvcRequestBuilders.post("/api/biz/bizSystemInfo/addOrUpdateSystemInfo").param("systemName", "旧系统"));
        call(MockMvcRequestBuilders.post("/api/biz/bizSystemInfo/addOrUpdateSystemInfo").param("systemName", "资质系统").param("systemVersion", "1.0"));
        JSONObject info = get("/api/biz/bizSystemInfo/querySystemInfo").getJSONObject("data");
        assertEquals("资质系统", info.getString("systemName"));

        // Passing the id that was read updates that row in place, moving the version from 1.0 to
        // 2.0.
        call(MockMvcRequestBuilders.post("/api/biz/bizSystemInfo/addOrUpdateSystemInfo").param("id", info.getString("id")).param("systemName", "资质系统").param("systemVersion", "2.0"));
        info = get("/api/biz/bizSystemInfo/querySystemInfo").getJSONObject("data");
        assertEquals("2.0", info.getString("systemVersion"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM biz_system_info", Integer.class));
    }

    @Test
    void fileTypesAreFilteredByCertificateTriplesAndPaged() throws Exception {
        // Rows: 1 is 集成/甲级 with business types 软件开发,运维 and sequence 2; 2 is 集成/乙级 with sequence 1;
        // 3 is 军工/一级 with no business type and sequence 3.
        String sql = "INSERT INTO biz_basic_file_type (f_id, F_BIZ_TYPE, F_CERTIFICATE_TYPE, f_Certificate_Grade, f_Certificate_Business_Type, F_FILE_CODE, F_SEQUENCE) VALUES (?, '资质申请', ?, ?, ?, ?, ?)";
        jdbc.update(sql, "1", "集成", "甲级", "软件开发,运维", "C1", 2);
        jdbc.update(sql, "2", "集成", "乙级", "软件开发", "C2", 1);
        jdbc.update(sql, "3", "军工", "一级", null, "C3", 3);
        // Each inner list is type, grade and business type, with trailing parts optional: the
        // first picks row 1 because 运维 is one of its comma-separated business types, the second
        // picks row 3 by type alone, and row 2 fails on grade.
        Object triples = Arrays.asList(Arrays.asList("集成", "甲级", "运维"), Collections.singletonList("军工"));

        JSONObject page = post("/api/biz/bizBasicFileType/sliceQueryAttachment",
                map("bizType", "资质申请", "certificateSearchArray", triples, "pageSize", 1)).getJSONObject("data");
        // Total 2 with page size 1; the first page holds C1 because its sequence 2 is lower than
        // C3's 3.
        assertEquals(2, page.getJSONObject("pagination").getIntValue("total"));
        assertEquals("C1", page.getJSONArray("list").getJSONObject(0).getString("fileCode"));

        JSONArray all = post("/api/biz/bizBasicFileType/sliceQueryAttachmentNoPage",
                map("bizType", "资质申请", "certificateSearchArray", triples)).getJSONArray("data");
        assertEquals(Arrays.asList("C1", "C3"), Arrays.asList(all.getJSONObject(0).getString("fileCode"), all.getJSONObject(1).getString("fileCode")));

        // The empty triple and the null add no condition; the type-and-grade pair 集成/乙级 leaves
        // only row 2.
        all = post("/api/biz/bizBasicFileType/sliceQueryAttachmentNoPage", map("bizType", "资质申请",
                "certificateSearchArray", Arrays.asList(Collections.emptyList(), null, Arrays.asList("集成", "乙级")))).getJSONArray("data");
        assertEquals("C2", all.getJSONObject(0).getString("fileCode"));
        assertEquals(1, all.size());
        // A search list holding only an empty triple applies no certificate filter, so all three
        // rows return.
        assertEquals(3, post("/api/biz/bizBasicFileType/sliceQueryAttachmentNoPage", map("bizType", "资质申请",
                "certificateSearchArray", Collections.singletonList(Collections.emptyList()))).getJSONArray("data").size());
    }

    @Test
    void selfCheckConfigIsRead() throws Exception {
        // selectOne maps f_config_memo to configMemo.
        jdbc.update("INSERT INTO biz_certificate_application_self_check_config (f_id, f_certificate_type, f_config_memo, f_sequence) VALUES ('k1', '集成', '保密制度是否健全', 1)");
        JSONObject config = get("/api/biz/bizCertificateApplicationSelfCheckConfig/selectOne?id=k1").getJSONObject("data");
        assertEquals("保密制度是否健全", config.getString("configMemo"));
    }
}
