/*
 * Converts JSON text to objects and back through one Gson instance, which is created once and
 * shared by both static methods.
 */
package lib.core.core.core;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** JSON to and from objects, over one Gson. */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
