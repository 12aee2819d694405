/*
 * Checks that the reviewer-candidate endpoint filters users by a keyword matching the real name,
 * and that it returns every user without a keyword.
 */
package jnpf.sytem;

import com.alibaba.fastjson.JSONArray;

import jnpf.ApiTest;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BizUserControllerTest extends ApiTest {

    @Test
    void reviewerCandidatesMatchKeyword() throws Exception {
        jdbc.update("INSERT INTO base_user (F_ID, F_ACCOUNT, F_REALNAME) VALUES ('1', 'zhangsan', '张三'), ('2', 'lisi', '李四')");
        // The keyword 张 matches only the first user, whose account is returned.
        JSONArray users = post("/api/biz/bizUserInfo/queryAllUserOfCheck?keyword=张", null).getJSONArray("data");
        assertEquals(1, users.size());
        assertEquals("zhangsan", users.getJSONObject(0).getString("account"));
        assertEquals(2, post("/api/biz/bizUserInfo/queryAllUserOfCheck", null).getJSONArray("data").size());
    }
}
