/*
 * Exercises the common-phrase endpoints under /api/biz/bizLanguageInfo/ as different users,
 * passing a plain user name as the Authorization header. Preset rows with system flag 1 are seeded
 * straight into the table through jdbc, while personal phrases are created through insert. The
 * helper contents reads queryMyLanguageInfo for type 审批, and the tests use it to check which
 * phrases each user sees and in what order. They also cover per-user reordering with
 * updateSequence, paging with a text filter, editing and deleting one's own phrase, and the
 * refusals for presets, for other users' phrases and for empty content.
 */
package jnpf.basic;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import jnpf.ApiTest;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BizLanguageInfoControllerTest extends ApiTest {

    private static final String URL = "/api/biz/bizLanguageInfo/";

    /**
     * Sends the request with the given user as Authorization. When body is non-null, fastjson
     * serialises it as the JSON content; a null body sends no content, as needed for the endpoints
     * that take query parameters.
     */
    private JSONObject as(String user, MockHttpServletRequestBuilder request, Object body) throws Exception {
        request.header("Authorization", user);
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body));
        }
        return call(request);
    }

    /**
     * Returns only the content strings, in the order the endpoint lists them, so the assertions
     * compare order as well as membership.
     */
    private List<String> contents(String user) throws Exception {
        JSONArray list = as(user, MockMvcRequestBuilders.post(URL + "queryMyLanguageInfo").param("type", "审批"), null).getJSONArray("data");
        return list.stream().map(o -> ((JSONObject) o).getString("content")).collect(Collectors.toList());
    }

    @Test
    void eachUserSeesPresetsAndOwnPhrasesInOwnOrder() throws Exception {
        jdbc.update("INSERT INTO biz_language_info (F_ID, F_CREATORTIME, F_CREATORUSERID, f_content, f_type, f_system_flag) VALUES ('p1', NOW(), 'system', '同意', '审批', 1)");
        // Alice's phrase gets sequence 1, and inserting the same content and type a second time is
        // refused with the duplicate message.
        assertEquals(200, as("alice", MockMvcRequestBuilders.post(URL + "insert"), map("content", "请补充材料", "type", "审批", "sequence", 1)).getIntValue("code"));
        assertEquals("新增失败，无需重复添加！", as("alice", MockMvcRequestBuilders.post(URL + "insert"), map("content", "请补充材料", "type", "审批")).getString("msg"));
        assertEquals(200, as("bob", MockMvcRequestBuilders.post(URL + "insert"), map("content", "不同意", "type", "审批")).getIntValue("code"));

        // Each user sees their own phrase plus the shared preset p1, with the own phrase first;
        // neither user sees the other's phrase.
        assertEquals(List.of("请补充材料", "同意"), contents("alice"));
        assertEquals(List.of("不同意", "同意"), contents("bob"));

        // Preset order is kept per user: alice moves p1 to sequence 0, ahead of her phrase at 1,
        // and bob's sequence 9 for the same preset must not change alice's list.
        as("alice", MockMvcRequestBuilders.post(URL + "updateSequence"), Collections.singletonList(map("languageInfoId", "p1", "sequence", 0)));
        as("bob", MockMvcRequestBuilders.post(URL + "updateSequence"), Collections.singletonList(map("languageInfoId", "p1", "sequence", 9)));
        assertEquals(List.of("同意", "请补充材料"), contents("alice"));

        // pageSize 1 with content filter 补充 matches only alice's phrase, so total is 1 and the
        // first row carries her phrase id.
        JSONObject page = as("alice", MockMvcRequestBuilders.post(URL + "sliceQueryMyLanguageInfo").param("pageSize", "1").param("content", "补充"), null).getJSONObject("data");
        assertEquals(1, page.getJSONObject("pagination").getIntValue("total"));
        String own = page.getJSONArray("list").getJSONObject(0).getString("id");

        // The update also sets sequence 5, which keeps the phrase after p1 at sequence 0.
        assertEquals(200, as("alice", MockMvcRequestBuilders.post(URL + "updateById"), map("id", own, "content", "请补充证明", "type", "审批", "sequence", 5)).getIntValue("code"));
        assertEquals("请补充证明", get(URL + "selectOne?id=" + own).getJSONObject("data").getString("content"));
        assertEquals(List.of("同意", "请补充证明"), contents("alice"));

        // delData takes a JSON list of ids; after the delete only the preset is left.
        assertEquals(200, as("alice", MockMvcRequestBuilders.delete(URL + "delData"), Collections.singletonList(own)).getIntValue("code"));
        assertEquals(List.of("同意"), contents("alice"));
    }

    @Test
    void presetsCannotBeChangedOrDeleted() throws Exception {
        jdbc.update("INSERT INTO biz_language_info (F_ID, F_CREATORTIME, f_content, f_type, f_system_flag) VALUES ('p1', NOW(), '同意', '审批', 1)");
        // The relation row gives alice sequence 3 for the preset; the count check below shows that
        // the refused delete left this relation in place.
        jdbc.update("INSERT INTO biz_language_info_relation (F_ID, F_CREATORUSERID, f_language_info_id, f_sequence) VALUES ('r1', 'alice', 'p1', 3)");
        assertEquals("系统预设，不可修改！", as("alice", MockMvcRequestBuilders.post(URL + "updateById"), map("id", "p1", "content", "x")).getString("msg"));
        assertEquals("系统预设常用语不能删除！", as("alice", MockMvcRequestBuilders.delete(URL + "delData"), Collections.singletonList("p1")).getString("msg"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM biz_language_info_relation", Integer.class));
        // Empty content is refused with the parameter-error message.
        assertEquals("参数传递错误！", as("alice", MockMvcRequestBuilders.post(URL + "insert"), map("content", "")).getString("msg"));
    }

    @Test
    void phrasesOfOtherUsersCannotBeChangedOrDeleted() throws Exception {
        as("alice", MockMvcRequestBuilders.post(URL + "insert"), map("content", "请补充材料", "type", "审批"));
        // The id is read straight from the table because alice's phrase is the only row in it.
        String own = jdbc.queryForObject("SELECT F_ID FROM biz_language_info", String.class);
        // Bob gets the not-own-phrase message on both update and delete, and alice's list is
        // unchanged afterwards.
        assertEquals("非本人常用语，不可修改！", as("bob", MockMvcRequestBuilders.post(URL + "updateById"), map("id", own, "content", "不同意", "type", "审批")).getString("msg"));
        assertEquals("非本人常用语不能删除！", as("bob", MockMvcRequestBuilders.delete(URL + "delData"), Collections.singletonList(own)).getString("msg"));
        assertEquals(List.of("请补充材料"), contents("alice"));
    }
}
