/*
 * Covers the upload controller: one-shot multipart uploads, chunked upload with merge, ranged
 * download and removal. Uploads are checked both by the stored file, resolved through bizFile, and
 * by the attachment row in the table that bizType selects. Names or identifiers containing ../
 * must be refused without anything appearing under FILE_ROOT.
 */
package jnpf.file;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import jnpf.ApiTest;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

class FileUploadControllerTest extends ApiTest {

    private static final String URL = "/api/biz/fileUpload";

    /**
     * Sends one part named file with the fixed name 证明.pdf. params are read as name/value pairs,
     * so an odd count would index past the array.
     */
    private JSONObject upload(String url, byte[] content, String... params) throws Exception {
        var request = multipart(url).file(new MockMultipartFile("file", "证明.pdf", null, content));
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return call(request);
    }

    @Test
    void oneShotUploadStoresFileAndAttachmentRow() throws Exception {
        byte[] content = "pdf content".getBytes(StandardCharsets.UTF_8);
        // With businessFlag true and bizType 资质单位, the row goes to
        // biz_certificate_manage_attachment. bizId comes from the bizOtherParams JSON, the first
        // file gets sequence 1, and the returned URL starts with /zizhidanwei/.
        JSONObject company = upload(URL + "/uploaderAttachment", content, "msg", "资质单位", "businessFlag", "true",
                "bizType", "资质单位", "bizOtherParams", "{\"bizId\":\"c1\"}", "bizFileType", "YYZZ");
        String url = company.getJSONObject("data").getString("fileUrl");
        assertTrue(url.startsWith("/zizhidanwei/"));
        assertArrayEquals(content, Files.readAllBytes(bizFile(url)));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM biz_certificate_manage_attachment");
        assertEquals("c1", row.get("f_biz_id"));
        assertEquals("资质单位", row.get("f_biz_type"));
        assertEquals("YYZZ", row.get("f_file_type"));
        assertEquals("证明.pdf", row.get("f_file_name"));
        assertEquals(url, row.get("f_file_url"));
        assertEquals(1, row.get("f_file_sequence"));

        // bizType 资质申请 writes to biz_certificate_application_attachment instead.
        JSONObject application = upload(URL + "/uploaderAttachment", content, "businessFlag", "true",
                "bizType", "资质申请", "bizOtherParams", "{\"bizId\":\"a1\"}", "bizFileType", "SQS");
        row = jdbc.queryForMap("SELECT * FROM biz_certificate_application_attachment");
        assertEquals("a1", row.get("f_biz_id"));
        assertEquals(application.getJSONObject("data").getString("fileUrl"), row.get("f_file_url"));
        assertArrayEquals(content, Files.readAllBytes(bizFile((String) row.get("f_file_url"))));

        // The path form carries module ZZDW, business id c2 and file type YYZZ, and it records a
        // row of type 资质单位.
        JSONObject byPath = upload(URL + "/uploaderAttachment/ZZDW/c2/YYZZ", content);
        assertEquals("c2", byPath.getJSONObject("data").getString("bizId"));
        assertEquals(1, jdbc.queryForObject("SELECT count(*) FROM biz_certificate_manage_attachment WHERE f_biz_id = 'c2' AND f_biz_type = '资质单位'", Integer.class));
        assertTrue(Files.exists(bizFile(byPath.getJSONObject("data").getString("fileUrl"))));

        // Without bizId in bizOtherParams the business upload is refused with the parameter-error
        // message.
        assertEquals("参数传递错误！", upload(URL + "/uploaderAttachment", content, "businessFlag", "true",
                "bizType", "资质单位", "bizOtherParams", "{\"other\":\"x\"}").getString("msg"));
        // msg ../up is rejected with code 400, and no up entry is created under the root.
        assertEquals(400, upload(URL + "/uploaderAttachment", content, "msg", "../up").getIntValue("code"));
        assertFalse(Files.exists(FILE_ROOT.resolve("up")));
    }

    @Test
    void chunksAreMergedIntoOneFileWithAttachmentRow() throws Exception {
        // Twenty bytes sent in chunks must merge back to the same bytes, recorded with f_file_size
        // 20.
        byte[] content = "0123456789abcdefghij".getBytes(StandardCharsets.UTF_8);
        JSONObject merged = uploadInChunks(content, "pdf", map("businessFlag", true, "bizType", "资质单位", "fileName", "执照.pdf",
                "bizOtherParams", map("bizId", "c1"), "bizFileType", "YYZZ"));
        assertEquals(200, merged.getIntValue("code"));
        String url = merged.getJSONObject("data").getString("fileUrl");
        assertArrayEquals(content, Files.readAllBytes(bizFile(url)));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM biz_certificate_manage_attachment");
        assertEquals("执照.pdf", row.get("f_file_name"));
        assertEquals(20L, ((Number) row.get("f_file_size")).longValue());
        assertEquals(url, row.get("f_file_url"));

        // merge refuses a file size of 0 with the zero-size message.
        assertEquals("文件大小为0，上传失败！", post(URL + "/merge", map("identifier", "x", "fileSize", 0, "extension", "pdf")).getString("msg"));
        // A chunk with identifier ../up is rejected with code 400, and no up-1 file appears under
        // the root.
        JSONObject outside = call(multipart(URL + "/chunk").file(new MockMultipartFile("file", "x", null, content))
                .param("identifier", "../up").param("chunkNumber", "1"));
        assertEquals(400, outside.getIntValue("code"));
        assertFalse(Files.exists(FILE_ROOT.resolve("up-1")));
    }

    @Test
    void downloadGivesChunkAndRemoveStaysInsideBizFolder() throws Exception {
        // A 10-byte file inside the business folder and a 1-byte file directly under FILE_ROOT
        // serve as the inside and outside targets.
        Path stored = bizFile("d/sample.bin");
        Files.createDirectories(stored.getParent());
        Files.write(stored, "0123456789".getBytes(StandardCharsets.UTF_8));
        Path outside = FILE_ROOT.resolve("outside.bin");
        Files.write(outside, new byte[]{1});

        // index counts from 1. With chunkSize 4, index 2 covers bytes 4 to 7, which is "4567".
        // With chunkSize 16 and one chunk, all 10 bytes come back unpadded.
        MockHttpServletResponse response = mvc.perform(multipart(URL + "/download").param("md5", "m").param("fileName", "d/sample.bin")
                .param("chunkSize", "4").param("chunkTotal", "3").param("index", "2")).andReturn().getResponse();
        assertEquals("4567", response.getContentAsString());
        assertEquals("0123456789", mvc.perform(multipart(URL + "/download").param("md5", "m").param("fileName", "d/sample.bin")
                .param("chunkSize", "16").param("chunkTotal", "1").param("index", "1")).andReturn().getResponse().getContentAsString());
        // A file name using ../ is refused with the address-error message.
        assertEquals("文件地址错误", call(multipart(URL + "/download").param("md5", "m").param("fileName", "../outside.bin")
                .param("chunkSize", "1").param("chunkTotal", "1").param("index", "1")).getString("msg"));

        // removeFile returns false for a path outside the business folder and leaves that file in
        // place. For a path inside it returns true, and the file is gone.
        assertFalse(call(multipart(URL + "/removeFile").param("name", "../outside.bin")).getBooleanValue("data"));
        assertTrue(Files.exists(outside));
        assertTrue(call(multipart(URL + "/removeFile").param("name", "d/sample.bin")).getBooleanValue("data"));
        assertFalse(Files.exists(stored));
    }
}
