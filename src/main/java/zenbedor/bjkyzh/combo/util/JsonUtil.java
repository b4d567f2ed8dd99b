package zenbedor.bjkyzh.combo.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers. A JSON object becomes a map of its top-level keys to text: numbers and booleans as
 * their text, null as "null", nested objects and arrays as their JSON, so that they can be parsed in turn.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> parseMap(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        if (json == null) {
            return (Map<String, V>) map;
        }
        try {
            JsonElement element = new JsonParser().parse(json);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    JsonElement value = entry.getValue();
                    map.put(entry.getKey(), value.isJsonNull() ? "null"
                            : value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        } catch (RuntimeException notJson) {
            // Not a JSON object: no keys.
        }
        return (Map<String, V>) map;
    }

    public static <V> Map<String, V> toMap(String json) {
        return parseMap(json);
    }

    public static <V> Map<String, V> parse(String json) {
        return parseMap(json);
    }

    public static <V> Map<String, V> parseToMap(String json) {
        return parseMap(json);
    }

    public static <T> T parseObject(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return parseObject(json, type);
    }

    public static <T> List<T> parseList(String json, Type type) {
        return parseObject(json, type);
    }

    /** A JSON array as a list of the class's objects. */
    public static <T> List<T> parseList(String json, Class<T> type) {
        return parseList(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
