/*
 * Tests secret-personnel filings, whose detail rows come from the name-list spreadsheets attached
 * to them. nameList builds such a workbook and insert posts a filing carrying the given
 * attachments. The first test shows that one bad ID number rejects the whole filing. It then
 * counts detail rows per list type, replaces a list on update and removes everything on delete.
 * The second test requires two attachment types before export, then round-trips the filing through
 * an empty database.
 */
package jnpf.manage;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BizSecretPersonRecordControllerTest extends ManageApiTest {

    private static final String URL = "/api/biz/bizSecretPersonRecord/";

    /** A name list as the import reads it: 4 title rows, 1 header row, then name, sex, ID number (and the work date in column 14). */
    private Map<String, Object> nameList(String fileType, String name, String... idCards) throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            // Rows 0 to 3 are title rows and row 4 the header, so person rows start at index 5.
            for (int i = 0; i < 4; i++) {
                sheet.createRow(i).createCell(0).setCellValue("人员名单");
            }
            Row head = sheet.createRow(4);
            head.createCell(0).setCellValue("姓名");
            head.createCell(2).setCellValue("身份证号");
            for (int i = 0; i < idCards.length; i++) {
                Row row = sheet.createRow(5 + i);
                row.createCell(0).setCellValue("人员" + i);
                row.createCell(1).setCellValue("男");
                row.createCell(2).setCellValue(idCards[i]);
                // Zero-based index 13 is the fourteenth column, where the import reads the work
                // date.
                row.createCell(13).setCellValue("2020-01-01");
            }
            workbook.write(out);
            // attachment writes the workbook bytes under the biz folder and returns the entry
            // pointing to it.
            return attachment(fileType, name, out.toByteArray());
        }
    }

    private JSONObject insert(Object... attachments) throws Exception {
        return post(URL + "insertBizSecretPersonRecord", map("recordPerson", "张三", "recordPersonTel", "138", "applicationDate", "2024-03-01",
                "bizAttachmentModuleList", Arrays.asList(attachments)));
    }

    @Test
    void nameListsBecomeDetailRowsThatFollowTheFiling() throws Exception {
        // A list with an ID number the check rejects fails the filing; the message is the number
        // followed by 身份证不合法, and no filing row is kept.
        assertEquals("110101199001011238身份证不合法", insert(nameList("SMRY", "错误名单.xlsx", "110101199001011238")).getString("msg"));
        assertEquals(0, count("SELECT COUNT(*) FROM biz_secret_person_record"));

        // Two SMRY people plus one BDRY person become three detail rows, which is the recordNum of
        // 3 checked below.
        assertEquals(200, insert(nameList("SMRY", "涉密名单.xlsx", "110101199001011237", "110101198512124562"), nameList("BDRY", "变动名单.xlsx", "310101197005057898")).getIntValue("code"));
        String id = jdbc.queryForObject("SELECT F_ID FROM biz_secret_person_record", String.class);
        assertEquals("2020-01-01", jdbc.queryForObject("SELECT F_WORK_DATE FROM biz_secret_person_record_detail WHERE F_ID_CARD = '110101199001011237'", String.class));

        JSONObject page = post(URL + "sliceQueryBizSecretPersonRecord", map("recordPerson", "张", "applicationDates", Arrays.asList("2024-03-01", "2024-03-01"))).getJSONObject("data");
        assertEquals(1, page.getJSONObject("pagination").getIntValue("total"));
        assertEquals(3, page.getJSONArray("list").getJSONObject(0).getIntValue("recordNum"));
        // bizType picks the rows by list type: 涉密人员备案 gives the two SMRY people, and the partial
        // 脱密 finds the BDRY row labelled 脱密人员备案.
        JSONObject details = post(URL + "sliceQueryBizSecretPersonRecordDetail", map("recordId", id, "bizType", "涉密人员备案")).getJSONObject("data");
        assertEquals(2, details.getJSONObject("pagination").getIntValue("total"));
        assertEquals("2024-03-01", details.getJSONArray("list").getJSONObject(0).getString("applicationDate"));
        assertEquals("脱密人员备案", post(URL + "sliceQueryBizSecretPersonRecordDetail", map("recordId", id, "bizType", "脱密"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("bizType"));
        assertEquals("138", get(URL + "queryById?id=" + id).getJSONObject("data").getString("recordPersonTel"));

        String smList = jdbc.queryForObject("SELECT F_ID FROM biz_certificate_manage_attachment WHERE f_file_type = 'SMRY'", String.class);
        // Deleting the old SMRY attachment and adding a one-person list replaces its details,
        // leaving 1 SMRY plus 1 BDRY detail row.
        assertEquals(200, post(URL + "updateBizSecretPersonRecord", map("id", id, "recordPerson", "李四", "deleteAttachmentsIds", Collections.singletonList(smList),
                "bizAttachmentModuleList", Collections.singletonList(nameList("SMRY", "新名单.xlsx", "110101199001011237")))).getIntValue("code"));
        assertEquals("李四", get(URL + "queryById?id=" + id).getJSONObject("data").getString("recordPerson"));
        assertEquals(2, count("SELECT COUNT(*) FROM biz_secret_person_record_detail WHERE F_RECORD_ID = ?", id));

        post(URL + "deleteById", Collections.singletonList(id));
        assertEquals(0, count("SELECT COUNT(*) FROM biz_secret_person_record") + count("SELECT COUNT(*) FROM biz_secret_person_record_detail"));
    }

    @Test
    void filingIsExportedWhenCompleteAndImportedIntoEmptyDatabase() throws Exception {
        company();
        // Making SMRY and SQB required means the filing with only a name list cannot be exported
        // yet.
        requiredFileType("涉密人员备案", null, null, null, "SMRY");
        requiredFileType("涉密人员备案", null, null, null, "SQB");
        insert(nameList("SMRY", "涉密名单.xlsx", "110101199001011237"));
        String id = jdbc.queryForObject("SELECT F_ID FROM biz_secret_person_record", String.class);
        assertEquals("附件材料不全，请补全材料！", get(URL + "export?id=" + id).getString("msg"));
        post(URL + "updateBizSecretPersonRecord", map("id", id, "bizAttachmentModuleList", Collections.singletonList(attachment("SQB", "申请表.pdf"))));
        assertEquals(true, get(URL + "export?id=" + id).getJSONObject("data").getString("name").startsWith("测试单位的涉密人员记录("));

        JSONObject fileVo = post(URL + "exportData", map("ids", Collections.singletonList(id))).getJSONObject("data");
        assertEquals(200, importIntoEmptyDatabase(fileVo).getIntValue("code"));
        assertEquals("张三", get(URL + "queryById?id=" + id).getJSONObject("data").getString("recordPerson"));
        assertEquals("110101199001011237", jdbc.queryForObject("SELECT F_ID_CARD FROM biz_secret_person_record_detail WHERE F_RECORD_ID = ?", String.class, id));
        // Both attachments, the name list and the SQB form, are imported with URLs under /TBDATA/.
        assertEquals(2, count("SELECT COUNT(*) FROM biz_certificate_manage_attachment WHERE f_biz_id = ? AND f_file_url LIKE '/TBDATA/%'", id));
    }
}
