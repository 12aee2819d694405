/*
 * Exercises the registration endpoints: a company and an account are stored, the register info is
 * read back, and an encrypted licence request file is downloaded. A second test uploads licence
 * files that are turned away. The request file is AES text that DesUtil.aesDecode turns into JSON
 * carrying the company's credit code.
 */
package jnpf.basic;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

import jnpf.ApiTest;
import jnpf.util.DesUtil;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BizAutoParamControllerTest extends ApiTest {

    private static final String URL = "/api/biz/bizAutoParam/";

    @Test
    void registrationIsStoredAndTheLicenceRequestFileDownloaded() throws Exception {
        assertEquals(200, post(URL + "addCompany", map("name", "测试单位", "socialCreditCode", "91110000MA01", "operatingSystem", "Linux", "computerInfo", "x86")).getIntValue("code"));
        // saveAccount takes form parameters, not a JSON body.
        assertEquals(200, call(MockMvcRequestBuilders.post(URL + "saveAccount").param("account", "boss").param("password", "secret")).getIntValue("code"));
        // The stored password differs from the one sent, yet queryRegisterInfo returns it as sent,
        // so it is encoded on save and decoded on read.
        assertNotEquals("secret", jdbc.queryForObject("SELECT f_password FROM biz_auto_param", String.class));

        JSONObject info = get(URL + "queryRegisterInfo").getJSONObject("data");
        assertEquals("测试单位", info.getString("name"));
        assertEquals("boss", info.getString("account"));
        assertEquals("secret", info.getString("password"));
        assertEquals("Linux", info.getString("operatingSystem"));
        // Once the company and the account are saved, the reported step is 3 and status is the
        // string false, since no licence has been accepted.
        assertEquals(3, info.getIntValue("step"));
        assertEquals("false", info.getString("status"));

        MockHttpServletResponse response = mvc.perform(MockMvcRequestBuilders.post(URL + "downloadAuthorizationFile")).andReturn().getResponse();
        // The body is read as UTF-8 and then AES-decoded before parsing.
        JSONObject request = JSON.parseObject(DesUtil.aesDecode(response.getContentAsString(StandardCharsets.UTF_8)));
        assertEquals("91110000MA01", request.getString("socialCreditCode"));
        assertTrue(response.getHeader("Content-Disposition").contains(".lic"));
    }

    @Test
    void everyAuthorizationFileIsRefused() throws Exception {
        post(URL + "addCompany", map("name", "测试单位", "socialCreditCode", "91110000MA01"));
        call(MockMvcRequestBuilders.post(URL + "saveAccount").param("account", "boss").param("password", "secret"));
        // A file built the way the download builds it, an AES-encoded JSON holding only the credit
        // code, is still refused.
        String requestFile = DesUtil.aesEncode(JSON.toJSONString(map("socialCreditCode", "91110000MA01")));

        JSONObject result = call(MockMvcRequestBuilders.multipart(URL + "uploadAuthorizationFile")
                .file(new MockMultipartFile("file", "授权文件.lic", null, requestFile.getBytes(StandardCharsets.UTF_8))));
        assertEquals("文件授权失败", result.getString("msg"));
        // A file whose name does not end in .lic gets a different message from one that fails to
        // authorise.
        assertEquals("上传的文件格式不正确", call(MockMvcRequestBuilders.multipart(URL + "uploadAuthorizationFile")
                .file(new MockMultipartFile("file", "授权文件.txt", null, new byte[]{1}))).getString("msg"));
        // After both refusals the status stays false and no user row is created.
        assertEquals("false", get(URL + "queryRegisterInfo").getJSONObject("data").getString("status"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM base_user", Integer.class));
    }
}
