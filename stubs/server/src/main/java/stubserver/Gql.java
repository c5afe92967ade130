// Stand-in for the app's backend: reads a GraphQL document and shapes answers to its selections.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses operations and fragments; executing calls a resolver per root field with its arguments
 * (variables filled in) and keeps only the selected fields of each answer, adding __typename.
 */
final class Gql {
    /** Resolves one root field; throws {@link Backend.Err} for a GraphQL error on that field. */
    interface Resolver {
        JsonElement resolve(String field, JsonObject args);
    }

    private static final class Var {
        final String name;

        Var(String name) {
            this.name = name;
        }
    }

    private static final class Enum {
        final String name;

        Enum(String name) {
            this.name = name;
        }
    }

    private static final class Field {
        String alias, name;
        Map<String, Object> args = new LinkedHashMap<>();
        Map<String, Map<String, Object>> dirs = new LinkedHashMap<>();
        List<Object> sel;
        String spread, on; // a fragment spread, or an inline fragment with type "on"
    }

    private final String s;
    private int p;
    private final Map<String, List<Object>> ops = new LinkedHashMap<>();
    private final Map<String, List<Object>> fragments = new HashMap<>();
    private final Map<String, String> fragmentTypes = new HashMap<>();

    Gql(String document) {
        s = document;
        while (skip() < s.length()) {
            if (peek() == '{') {
                ops.put("", selections());
                continue;
            }
            String kw = name();
            if (kw.equals("fragment")) {
                String fn = name();
                name(); // on
                fragmentTypes.put(fn, name());
                directives();
                fragments.put(fn, selections());
            } else {
                String op = peek() == '{' || peek() == '(' ? "" : name();
                if (peek() == '(') skipVariableDefinitions();
                directives();
                ops.put(op, selections());
            }
        }
    }

    /** Runs the named operation (or the only one) and returns {data, errors?}. */
    JsonObject execute(String operationName, JsonObject vars, Resolver r) {
        // An operationName that matches no operation silently falls back to the first operation in
        // this stub, whereas the GraphQL spec makes that a request error.
        List<Object> sel = operationName != null && ops.containsKey(operationName) ? ops.get(operationName) : ops.values().iterator().next();
        JsonObject data = new JsonObject();
        JsonArray errors = new JsonArray();
        for (Field f : flatten(sel, vars)) {
            String key = f.alias != null ? f.alias : f.name;
            if (f.name.equals("__typename")) {
                // Root __typename is always "Query" here, even in a mutation, unlike a GraphQL
                // server, which answers with the root type of the operation.
                data.addProperty(key, "Query");
                continue;
            }
            try {
                JsonElement v = r.resolve(f.name, (JsonObject) value(f.args, vars));
                data.add(key, project(v, f.sel, typeName(f.name), vars));
            } catch (Backend.Err e) {
                data.add(key, JsonNull.INSTANCE);
                JsonArray path = new JsonArray();
                path.add(key);
                errors.add(J.o("message", e.getMessage(), "path", path,
                        "extensions", J.o("statusCode", String.valueOf(e.status), "errorCode", e.code)));
            }
        }
        JsonObject out = J.o("data", data);
        if (errors.size() > 0) out.add("errors", errors);
        return out;
    }

    private static String typeName(String field) {
        // The type name comes from upper-casing the field's first letter ("user" gives "User") in
        // this stub, unlike a GraphQL server, which takes it from the schema.
        return Character.toUpperCase(field.charAt(0)) + field.substring(1);
    }

    private JsonElement project(JsonElement v, List<Object> sel, String type, JsonObject vars) {
        if (v == null || v.isJsonNull()) return JsonNull.INSTANCE;
        if (sel == null) return v;
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) a.add(project(e, sel, type, vars));
            return a;
        }
        JsonObject out = new JsonObject();
        collect(out, v.getAsJsonObject(), sel, type, vars);
        return out;
    }

    private void collect(JsonObject out, JsonObject src, List<Object> sel, String type, JsonObject vars) {
        for (Object o : sel) {
            Field f = (Field) o;
            if (!included(f, vars)) continue;
            if (f.spread != null) {
                // The fragment's type condition is never checked here, so its fields are copied
                // onto every object, unlike GraphQL, which applies a fragment only to matching
                // types.
                collect(out, src, fragments.get(f.spread), fragmentTypes.get(f.spread), vars);
            } else if (f.on != null) {
                collect(out, src, f.sel, f.on, vars);
            } else if (f.name.equals("__typename")) {
                out.addProperty(f.alias != null ? f.alias : f.name, src.has("__typename") ? src.get("__typename").getAsString() : type);
            } else {
                // Nested fields are read straight from the resolved JSON, so their arguments are
                // ignored in this stub, unlike a GraphQL server, which passes them to that field's
                // resolver.
                JsonElement v = src.get(f.name);
                out.add(f.alias != null ? f.alias : f.name, project(v, f.sel, typeName(f.name), vars));
            }
        }
    }

    /** Root selections with fragments spread out and @include/@skip applied. */
    private List<Field> flatten(List<Object> sel, JsonObject vars) {
        List<Field> r = new ArrayList<>();
        for (Object o : sel) {
            Field f = (Field) o;
            if (!included(f, vars)) continue;
            if (f.spread != null) r.addAll(flatten(fragments.get(f.spread), vars));
            else if (f.on != null) r.addAll(flatten(f.sel, vars));
            else r.add(f);
        }
        return r;
    }

    private boolean included(Field f, JsonObject vars) {
        for (Map.Entry<String, Map<String, Object>> d : f.dirs.entrySet()) {
            JsonElement c = value(d.getValue().get("if"), vars);
            boolean cond = c != null && !c.isJsonNull() && c.getAsBoolean();
            if (d.getKey().equals("include") && !cond || d.getKey().equals("skip") && cond) return false;
        }
        return true;
    }

    /** A parsed argument value with variables filled in; an absent variable leaves its field out. */
    @SuppressWarnings("unchecked")
    private static JsonElement value(Object raw, JsonObject vars) {
        // Declared variable defaults were skipped while parsing, so an absent variable stays
        // absent here, unlike GraphQL, which fills in the declared default.
        if (raw instanceof Var) return vars == null ? null : vars.get(((Var) raw).name);
        if (raw instanceof Enum) return new JsonPrimitive(((Enum) raw).name);
        if (raw instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) raw).entrySet()) {
                JsonElement v = value(e.getValue(), vars);
                if (v != null) o.add(e.getKey(), v);
            }
            return o;
        }
        if (raw instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<Object>) raw) {
                JsonElement v = value(x, vars);
                a.add(v == null ? JsonNull.INSTANCE : v);
            }
            return a;
        }
        return raw instanceof BigDecimal ? new JsonPrimitive((BigDecimal) raw) : J.v(raw);
    }

    // ---- reading the document ----

    private int skip() {
        while (p < s.length()) {
            char c = s.charAt(p);
            if (c == '#') {
                while (p < s.length() && s.charAt(p) != '\n') p++;
            } else if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') {
                p++;
            } else {
                break;
            }
        }
        return p;
    }

    private char peek() {
        skip();
        return p < s.length() ? s.charAt(p) : 0;
    }

    private void expect(char c) {
        if (peek() != c) throw new IllegalArgumentException("expected '" + c + "' at " + p);
        p++;
    }

    private String name() {
        skip();
        int st = p;
        while (p < s.length() && (Character.isLetterOrDigit(s.charAt(p)) || s.charAt(p) == '_')) p++;
        if (st == p) throw new IllegalArgumentException("name expected at " + p);
        return s.substring(st, p);
    }

    private void skipVariableDefinitions() {
        int depth = 0;
        do {
            char c = s.charAt(p++);
            if (c == '(') depth++;
            else if (c == ')') depth--;
            else if (c == '"') { // a default value that is a string
                while (s.charAt(p) != '"') p += s.charAt(p) == '\\' ? 2 : 1;
                p++;
            }
        } while (depth > 0);
    }

    private Map<String, Map<String, Object>> directives() {
        Map<String, Map<String, Object>> d = new LinkedHashMap<>();
        while (peek() == '@') {
            p++;
            String n = name();
            d.put(n, peek() == '(' ? arguments() : new LinkedHashMap<>());
        }
        return d;
    }

    private Map<String, Object> arguments() {
        Map<String, Object> a = new LinkedHashMap<>();
        expect('(');
        while (peek() != ')') {
            String n = name();
            expect(':');
            a.put(n, parseValue());
        }
        p++;
        return a;
    }

    private List<Object> selections() {
        List<Object> sel = new ArrayList<>();
        expect('{');
        while (peek() != '}') {
            Field f = new Field();
            if (s.startsWith("...", p)) {
                p += 3;
                String n = name();
                if (n.equals("on")) {
                    f.on = name();
                    f.dirs = directives();
                    f.sel = selections();
                } else {
                    f.spread = n;
                    f.dirs = directives();
                }
            } else {
                f.name = name();
                if (peek() == ':') {
                    p++;
                    f.alias = f.name;
                    f.name = name();
                }
                if (peek() == '(') f.args = arguments();
                f.dirs = directives();
                if (peek() == '{') f.sel = selections();
            }
            sel.add(f);
        }
        p++;
        return sel;
    }

    private Object parseValue() {
        char c = peek();
        if (c == '$') {
            p++;
            return new Var(name());
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            p++;
            while (s.charAt(p) != '"') {
                char x = s.charAt(p++);
                if (x == '\\') {
                    char e = s.charAt(p++);
                    if (e == 'u') {
                        x = (char) Integer.parseInt(s.substring(p, p + 4), 16);
                        p += 4;
                    } else {
                        x = e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e;
                    }
                }
                b.append(x);
            }
            p++;
            return b.toString();
        }
        if (c == '[') {
            p++;
            List<Object> l = new ArrayList<>();
            while (peek() != ']') l.add(parseValue());
            p++;
            return l;
        }
        if (c == '{') {
            p++;
            Map<String, Object> m = new LinkedHashMap<>();
            while (peek() != '}') {
                String n = name();
                expect(':');
                m.put(n, parseValue());
            }
            p++;
            return m;
        }
        if (c == '-' || Character.isDigit(c)) {
            int st = p++;
            while (p < s.length() && "0123456789.eE+-".indexOf(s.charAt(p)) >= 0) p++;
            return new BigDecimal(s.substring(st, p));
        }
        String n = name();
        return n.equals("true") ? Boolean.TRUE : n.equals("false") ? Boolean.FALSE : n.equals("null") ? null : new Enum(n);
    }
}
