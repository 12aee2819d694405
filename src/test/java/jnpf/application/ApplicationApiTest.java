/*
 * Shared fixtures for the application tests: company() inserts the one company row through jdbc,
 * and application() creates an application by posting to the insert endpoint and returns its id.
 * Tests call company() before application(), and later assertions look for the company's name in
 * generated output.
 */
package jnpf.application;

import com.alibaba.fastjson.JSONObject;

import jnpf.ApiTest;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Rows every application test needs: the one company and an application made through its endpoint.
 */
abstract class ApplicationApiTest extends ApiTest {

    protected void company() {
        jdbc.update("INSERT INTO biz_company (F_ID, f_name, f_legal_person, f_company_created_date) VALUES ('co1', '华安信息公司', '张三', '2010-01-01')");
    }

    protected String application(String certificateType, String grade, String businessType) throws Exception {
        JSONObject result = post("/api/biz/bizCertificateApplication/insertApplicationData", map("certificateType", certificateType,
                "certificateGrade", grade, "certificateBusinessType", businessType, "applicationType", 1,
                "applicationPerson", "李四", "applicationPersonTel", "13800000000", "applicationDate", "2024-05-01",
                "bmZjName", "王五", "bmZrName", "赵六"));
        // The whole response is passed as the failure message, so a rejected insert shows its
        // reason here rather than as a null data object further on.
        assertEquals(200, result.getIntValue("code"), result.toJSONString());
        // The new id is read from data.id; callers pass it to every child endpoint they fill.
        return result.getJSONObject("data").getString("id");
    }
}
