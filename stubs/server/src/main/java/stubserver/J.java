// Stand-in for the app's backend: small helpers to build and read JSON with Gson.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Gson helpers: the readers treat a missing object or a JSON null as absent and give null, false,
 * a default, or an empty object or list, and the writers turn BigDecimal into plain strings and
 * collections into arrays.
 */
final class J {
    private J() {
    }

    /** Plain Java values to JSON; BigDecimal becomes a plain string, as the app's amounts are strings. */
    static JsonElement v(Object x) {
        if (x == null) return JsonNull.INSTANCE;
        if (x instanceof JsonElement) return (JsonElement) x;
        if (x instanceof BigDecimal) return new JsonPrimitive(((BigDecimal) x).toPlainString());
        if (x instanceof Number) return new JsonPrimitive((Number) x);
        if (x instanceof Boolean) return new JsonPrimitive((Boolean) x);
        if (x instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object e : (Collection<?>) x) a.add(v(e));
            return a;
        }
        return new JsonPrimitive(x.toString());
    }

    /** An object from key, value, key, value ... */
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], v(kv[i + 1]));
        return r;
    }

    static JsonElement get(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e == null ? null : e.getAsString();
    }

    /** A number field; blank or absent gives null, text that is no number throws NumberFormatException. */
    static BigDecimal d(JsonObject o, String k) {
        String s = s(o, k);
        return s == null || s.isBlank() ? null : new BigDecimal(s.trim());
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.getAsBoolean();
    }

    static int i(JsonObject o, String k, int def) {
        JsonElement e = get(o, k);
        return e == null ? def : e.getAsInt();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> r = new ArrayList<>();
        JsonElement e = get(o, k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) r.add(x.getAsJsonObject());
        return r;
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> r = new ArrayList<>();
        JsonElement e = get(o, k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) r.add(x.getAsString());
        return r;
    }
}
