/*
 * Converts between objects, JSON text and maps using fastjson.
 */
package jnpf.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * JSON 工具
 */
public class JsonUtil {

    /**
     * Round-trips through JSON text, so fields are matched by name and the source may be any bean
     * or map.
     */
    public static <T> T getJsonToBean(Object obj, Class<T> clazz) {
        return JSON.parseObject(JSON.toJSONString(obj), clazz);
    }

    public static Map<String, Object> stringToMap(String json) {
        // Null or whitespace-only text yields null, not an empty map.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return JSON.parseObject(json, new TypeReference<Map<String, Object>>() {
        });
    }
}
