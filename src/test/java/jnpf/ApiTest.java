/*
 * Base for endpoint tests that start the full Spring context and drive it with MockMvc against a
 * real MariaDB schema. A temporary folder becomes the file root before the context starts, and
 * every test begins with empty tables. Helpers send JSON or chunked multipart requests and parse
 * the JSON replies. readPackage opens an exported package so a subclass can inspect it, and
 * importIntoEmptyDatabase feeds it back into a wiped database.
 */
package jnpf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jnpf.util.DesUtil;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;


/**
 * Endpoint tests against MariaDB (database biz_test, or BIZ_TEST_DB) with a temporary file root;
 * every table is emptied before each test.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/${BIZ_TEST_DB:biz_test}?createDatabaseIfNotExist=true")
@AutoConfigureMockMvc
public abstract class ApiTest {

    /**
     * Created once per JVM in the static block, so every subclass and every cached context shares
     * one folder.
     */
    protected static final Path FILE_ROOT;

    static {
        try {
            FILE_ROOT = Files.createTempDirectory("biz-test");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void fileRoot(DynamicPropertyRegistry registry) {
        // Registered before the context refreshes, so FilePathUtil's setter receives this folder
        // in place of its default.
        registry.add("config.file-root", FILE_ROOT::toString);
    }

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    protected void emptyTables() {
        // Finds every table of the connected schema through information_schema and deletes its
        // rows. The tables themselves stay.
        for (String table : jdbc.queryForList("SELECT table_name FROM information_schema.tables WHERE table_schema = DATABASE()", String.class)) {
            jdbc.execute("DELETE FROM " + table);
        }
    }

    protected JSONObject call(MockHttpServletRequestBuilder request) throws Exception {
        // The body is read as UTF-8 regardless of the charset the response declares.
        return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    protected JSONObject post(String url, Object body) throws Exception {
        return call(MockMvcRequestBuilders.post(url)
                .contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)));
    }

    protected JSONObject get(String url) throws Exception {
        return call(MockMvcRequestBuilders.get(url));
    }

    protected static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Arguments pair up as key, value. An odd count throws ArrayIndexOutOfBoundsException,
            // and a non-String key throws ClassCastException.
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Uploads the content in three chunks, then merges them with the given /merge fields.
     */
    protected JSONObject uploadInChunks(byte[] content, String extension, Map<String, Object> mergeFields) throws Exception {
        // nanoTime makes the identifier differ between uploads in one run.
        String identifier = "chunk" + System.nanoTime();
        // Rounds up a third, with a minimum of 1. Ten bytes give size 4 and parts of 4, 4 and 2.
        // Two bytes give size 1 and only two parts. Empty content sends no chunk at all.
        int size = Math.max(1, (content.length + 2) / 3);
        for (int start = 0, number = 1; start < content.length; start += size, number++) {
            // Each part name joins the identifier and its 1-based chunk number. The responses to
            // the chunk requests are not examined.
            MockMultipartFile part = new MockMultipartFile("file", identifier + "-" + number, null,
                    Arrays.copyOfRange(content, start, Math.min(content.length, start + size)));
            call(MockMvcRequestBuilders.multipart("/api/biz/fileUpload/chunk").file(part)
                    .param("identifier", identifier).param("chunkNumber", String.valueOf(number)));
        }
        Map<String, Object> merge = new HashMap<>(mergeFields);
        // These three entries are set after copying mergeFields, so they override any keys of the
        // same name that the caller passed.
        merge.put("identifier", identifier);
        merge.put("fileSize", content.length);
        merge.put("extension", extension);
        return post("/api/biz/fileUpload/merge", merge);
    }

    protected static Path bizFile(String url) {
        return Paths.get(FILE_ROOT.toString(), "biz", url);
    }

    /**
     * Decodes an exported .data package (the FileVo of an export): returns its data and adds the other entry names to files.
     */
    protected static JSONObject readPackage(JSONObject fileVo, List<String> files) throws Exception {
        byte[] bytes = Files.readAllBytes(bizFile(fileVo.getString("url")));
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with a fixed value, undoing the same operation applied at export,
            // before the bytes can be read as a zip.
            bytes[i] ^= 0x37;
        }
        JSONObject data = null;
        try (ZipInputStream outer = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            // Only the first outer entry is read, and it is itself a zip, which the second
            // ZipInputStream reads in place.
            outer.getNextEntry();
            ZipInputStream inner = new ZipInputStream(outer);
            for (ZipEntry entry; (entry = inner.getNextEntry()) != null; ) {
                // An entry under JDHSJ/ carries the record data as Base64 AES text. If several
                // exist, the last one wins; if none exists, null is returned.
                if (entry.getName().startsWith("JDHSJ/")) {
                    data = JSON.parseObject(DesUtil.aesDecode(new String(inner.readAllBytes(), StandardCharsets.UTF_8)));
                } else {
                    files.add(entry.getName());
                }
            }
        }
        return data;
    }

    /**
     * Reads an exported .data package (the FileVo of an export), empties the database and imports the package.
     */
    protected JSONObject importIntoEmptyDatabase(JSONObject fileVo) throws Exception {
        byte[] content = Files.readAllBytes(bizFile(fileVo.getString("url")));
        // The bytes are read before the rows are deleted. The package then goes back in through
        // the same chunked upload and merge path as any other file, with the export's name as
        // fileName.
        emptyTables();
        return uploadInChunks(content, "data", map("templateFlag", true, "fileName", fileVo.getString("name")));
    }
}
