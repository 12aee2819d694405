/*
 * Tests the company endpoints: adding, updating and reading the current company, the
 * required-field messages, saving and deleting addresses, and exporting a data package. The export
 * test checks that only attachments whose stored url stays inside the biz file folder are packed.
 * Requests go through the inherited post and get helpers, whose parsed responses the assertions
 * inspect.
 */
package jnpf.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jnpf.ApiTest;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BizCompanyControllerTest extends ApiTest {

    @Test
    void companyIsAddedReadAndUpdated() throws Exception {
        JSONObject added = post("/api/biz/bizCompany/addCompany", map("name", "测试单位", "socialCreditCode", "91110000MA01"));
        assertEquals(200, added.getIntValue("code"));
        // The new company's id comes back in data and drives the update.
        String id = added.getJSONObject("data").getString("id");

        assertEquals(200, post("/api/biz/bizCompany/updateCompanyById", map("id", id, "name", "新名称", "legalPerson", "张三")).getIntValue("code"));

        JSONObject current = get("/api/biz/bizCompany/queryCurrentCompany").getJSONObject("data");
        assertEquals("新名称", current.getString("name"));
        assertEquals("张三", current.getString("legalPerson"));
        // creatorUserId holds the requesting user, admin here.
        assertEquals("admin", current.getString("creatorUserId"));
    }

    @Test
    void companyNeedsNameAndCreditCode() throws Exception {
        // An empty name and a missing credit code each get their own message.
        assertEquals("请输入单位名称!", post("/api/biz/bizCompany/addCompany", map("name", "", "socialCreditCode", "1")).getString("msg"));
        assertEquals("请输入统一社会信用代码!", post("/api/biz/bizCompany/addCompany", map("name", "单位")).getString("msg"));
        // With no company saved, the current company query answers with an error message.
        assertEquals("获取单位信息出错，请联系管理员！", get("/api/biz/bizCompany/queryCurrentCompany").getString("msg"));
    }

    @Test
    void addressesAreSavedAndBlankOnesDeleted() throws Exception {
        post("/api/biz/bizCompanyAddress/addOrUpdateAddress", map("insertOrUpdateAddressList", Arrays.asList(
                map("addressType", "secret", "address", "一号楼"), map("addressType", "business", "address", "二号楼"))));
        JSONArray list = get("/api/biz/bizCompanyAddress/queryCurrentCompanyOfAddress").getJSONArray("data");
        assertEquals(2, list.size());
        String first = list.getJSONObject(0).getString("id");
        String second = list.getJSONObject(1).getString("id");

        // Sending an existing id with an empty address deletes that address; the other one, left
        // out of the list, is kept.
        post("/api/biz/bizCompanyAddress/addOrUpdateAddress", map("insertOrUpdateAddressList", Collections.singletonList(map("id", first, "address", ""))));
        list = get("/api/biz/bizCompanyAddress/queryCurrentCompanyOfAddress").getJSONArray("data");
        assertEquals(1, list.size());
        assertEquals(second, list.getJSONObject(0).getString("id"));

        assertEquals(200, post("/api/biz/bizCompanyAddress/delAddress", Collections.singletonList(second)).getIntValue("code"));
        assertEquals(0, get("/api/biz/bizCompanyAddress/queryCurrentCompanyOfAddress").getJSONArray("data").size());
        // An empty id list gives the delete failure message.
        assertEquals("数据删除失败！", post("/api/biz/bizCompanyAddress/delAddress", Collections.emptyList()).getString("msg"));
    }

    @Test
    void exportedPackageTakesOnlyAttachmentsInsideTheFileFolder() throws Exception {
        String id = post("/api/biz/bizCompany/addCompany", map("name", "测试单位", "socialCreditCode", "91110000MA01")).getJSONObject("data").getString("id");
        // One file goes inside the company folder and the other at FILE_ROOT, outside the biz
        // folder.
        Files.createDirectories(bizFile("company"));
        Files.write(bizFile("company/a.txt"), new byte[] {1});
        Files.write(FILE_ROOT.resolve("outside.txt"), new byte[] {2});
        post("/api/biz/bizCompany/uploadCompanyAttachment", map("id", "in", "bizId", id, "fileUrl", "/company/a.txt", "fileExtension", "txt"));
        // The second attachment's url climbs out of the folder with a dot-dot segment.
        post("/api/biz/bizCompany/uploadCompanyAttachment", map("id", "out", "bizId", id, "fileUrl", "/../outside.txt", "fileExtension", "txt"));

        List<String> files = new ArrayList<>();
        readPackage(post("/api/biz/bizCompany/exportData", null).getJSONObject("data"), files);
        // readPackage collects the entry names of the exported package; only file/in.txt, named by
        // attachment id and extension, is there.
        assertEquals(List.of("file/in.txt"), files);
    }
}
