/*
 * Checks how reminder configuration is read. The rows are seeded through jdbc with biz type 资质申请
 * and data type 基本信息, and they differ only in grade and business type. sliceQueryAttachmentNoPage
 * is filtered by certificateSearchArray entries, each a triple of type, grade and business type.
 * queryRemindConfigNoPageForApplication matches the rows against a seeded application and groups
 * the result by business type.
 */
package jnpf.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jnpf.ApiTest;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BizRemindConfigControllerTest extends ApiTest {

    private static final String URL = "/api/biz/bizRemindConfig/";

    @Test
    void remindersAreReadFilteredAndGroupedForAnApplication() throws Exception {
        jdbc.update("INSERT INTO biz_certificate_application (F_ID, f_certificate_type, f_certificate_grade, f_certificate_business_type) VALUES ('app1', '集成', '甲级', '软件开发,运维')");
        String sql = "INSERT INTO biz_remind_config (F_ID, f_biz_type, f_biz_data_type, f_field_name, f_certificate_type, f_certificate_grade, f_certificate_business_type) VALUES (?, '资质申请', '基本信息', ?, '集成', ?, ?)";
        jdbc.update(sql, "r1", "a", "甲级", "软件开发");
        jdbc.update(sql, "r2", "b", "甲级", "运维");
        jdbc.update(sql, "r3", "c", "甲级", "软件开发");
        jdbc.update(sql, "r4", "d", "乙级", "软件开发");

        // selectOne returns the row under camel-case field names such as fieldName.
        assertEquals("a", get(URL + "selectOne?id=r1").getJSONObject("data").getString("fieldName"));
        // The triple 集成/甲级/软件开发 matches r1 and r3 only: r2 differs in business type and r4 in
        // grade, which gives 2.
        JSONArray rows = post(URL + "sliceQueryAttachmentNoPage", map("bizType", "资质申请",
                "certificateSearchArray", Collections.singletonList(Arrays.asList("集成", "甲级", "软件开发")))).getJSONArray("data");
        assertEquals(2, rows.size());
        // Empty and null entries are ignored, so the result is the same as for the single triple.
        // An array holding only an empty list applies no filter and returns all 4 rows.
        rows = post(URL + "sliceQueryAttachmentNoPage", map("bizType", "资质申请",
                "certificateSearchArray", Arrays.asList(Collections.emptyList(), null, Arrays.asList("集成", "甲级", "软件开发")))).getJSONArray("data");
        assertEquals(2, rows.size());
        assertEquals(4, post(URL + "sliceQueryAttachmentNoPage", map("bizType", "资质申请",
                "certificateSearchArray", Collections.singletonList(Collections.emptyList()))).getJSONArray("data").size());

        // app1 has grade 甲级 and business types 软件开发 and 运维, so r4 (乙级) drops out. The other rows
        // group as 软件开发 with r1 and r3, and 运维 with r2, and each group is named by the data type.
        JSONArray groups = call(MockMvcRequestBuilders.post(URL + "queryRemindConfigNoPageForApplication")
                .param("applicationId", "app1").param("bizDataType", "基本信息")).getJSONArray("data");
        Map<String, Integer> sizes = new HashMap<>();
        for (Object group : groups) {
            assertEquals("基本信息", ((JSONObject) group).getString("name"));
            sizes.put(((JSONObject) group).getString("certificateBusinessType"), ((JSONObject) group).getJSONArray("value").size());
        }
        assertEquals(Map.of("软件开发", 2, "运维", 1), sizes);
        // An unknown application id gives the data-no-longer-exists message.
        assertEquals("数据已不存在，请联系管理员！", call(MockMvcRequestBuilders.post(URL + "queryRemindConfigNoPageForApplication").param("applicationId", "none")).getString("msg"));
    }
}
