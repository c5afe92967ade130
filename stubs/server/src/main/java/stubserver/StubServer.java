// Stand-in for the app's backend: one HTTP server on localhost for the app's GraphQL, REST, price-host and push-registration calls.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The replacement for the app's backend. Paths are answered with or without the STUB prefix
 * {@value #PREFIX}: {@code graphql}, {@code bff-graphql}, the REST paths of the app's requests,
 * {@code ar/api/bi/price} and {@code ad/api/bi/price} (price host) and {@code sync/token} (push).
 */
public final class StubServer {
    public static final String PREFIX = "/mock/admin/fstock";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;
    private final Resolvers resolvers;
    private final Map<String, Gql> documents = new ConcurrentHashMap<>();
    private final Map<String, String> persisted = new ConcurrentHashMap<>();
    private volatile JsonObject maintenance;
    private volatile JsonObject maintenanceNotice;
    private volatile String noticeUpdate;

    private StubServer(int port, Clock clock) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            backend = new Backend(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject(), clock);
        }
        resolvers = new Resolvers(backend);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        return start(port, Clock.systemUTC());
    }

    /** Starts with the clock that drives prices, sessions and orders. */
    public static StubServer start(int port, Clock clock) {
        try {
            return new StubServer(port, clock);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The STUB base: GraphQL at + "/graphql", BFF at + "/bff-graphql", REST and price host under + "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    /** Sets one app setting (group, key) as the backend's operators would; later `GET settings` answers with it. */
    public void setSetting(String group, String key, String value) {
        synchronized (backend) {
            JsonArray all = backend.seed.getAsJsonArray("settings");
            for (JsonElement e : all) {
                JsonArray a = e.getAsJsonArray();
                if (a.get(0).getAsString().equals(group) && a.get(1).getAsString().equals(key)) {
                    a.set(2, new com.google.gson.JsonPrimitive(value));
                    return;
                }
            }
            JsonArray row = new JsonArray();
            row.add(group);
            row.add(key);
            row.add(value);
            row.add("");
            all.add(row);
        }
    }

    /** The device id the push registration ({@code sync/token}) gave this messaging token, or null when never registered. */
    public String pushDevice(String token) {
        synchronized (backend) {
            return backend.devices.get(token);
        }
    }

    /**
     * Starts the backend's maintenance as its operators would: until {@link #endMaintenance()} every other call is
     * answered 503 with the URL of the maintenance notice ({@code GET maintenance}: title, description, start time).
     */
    public void startMaintenance(String title, String description) {
        maintenance = J.o("title", title, "description", description,
                "updateDatetime", LocalDateTime.now(backend.mk.clock.withZone(Market.JST)).format(MAINTENANCE_TIME));
    }

    /**
     * Announces a coming maintenance while the service goes on: {@code GET maintenance} gives the notice (title,
     * description, the time it was announced), which the app shows at start once per announcement; the app setting
     * Maintenance/message gives the app the notice's address.
     */
    public void announceMaintenance(String title, String description) {
        setSetting("Maintenance", "message", baseUrl() + "/maintenance");
        maintenanceNotice = J.o("title", title, "description", description,
                "updateDatetime", LocalDateTime.now(backend.mk.clock.withZone(Market.JST)).format(MAINTENANCE_TIME));
    }

    public void endMaintenance() {
        maintenance = null;
        maintenanceNotice = null;
    }

    /** Posts a notice now: the notice-update file ({@code GET noticeupdate.txt}) then gives this minute (JST) as the last update. */
    public void postNotice() {
        noticeUpdate = LocalDateTime.now(backend.mk.clock.withZone(Market.JST)).format(NOTICE_TIME);
    }

    private static final java.time.format.DateTimeFormatter NOTICE_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    /** The maintenance notice's time, in the form the app reads it. */
    private static final java.time.format.DateTimeFormatter MAINTENANCE_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
    }

    private static final class Reply {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String raw = ex.getRequestURI().getRawPath();
            int k = raw.indexOf(PREFIX);
            raw = k >= 0 ? raw.substring(k + PREFIX.length()) : raw;
            String[] seg = Arrays.stream(raw.split("/")).filter(x -> !x.isEmpty()).map(StubServer::decode).toArray(String[]::new);
            Map<String, String> q = new HashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String kv : query.split("&")) {
                    int e = kv.indexOf('=');
                    q.put(decode(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : decode(kv.substring(e + 1)));
                }
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (backend) {
                backend.advance();
                try {
                    r = route(ex, String.join("/", seg), seg, q, body);
                } catch (Backend.Err e) {
                    r = new Reply(e.status, J.o("status", "1", "errorCode", e.code, "message", e.getMessage()));
                }
            }
        } catch (RuntimeException e) {
            r = new Reply(500, J.o("status", "2", "message", String.valueOf(e)));
        }
        byte[] out = GSON.toJson(r.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(r.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private Reply route(HttpExchange ex, String path, String[] seg, Map<String, String> q, String body) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (maintenance != null && !path.equals("maintenance")) return new Reply(503, J.o("url", baseUrl() + "/maintenance"));
        if (path.endsWith("graphql")) return graphql(ex, body);
        if (path.endsWith("api/bi/price")) return prices(auth, path.startsWith("ad/") || path.contains("/ad/"), body);
        if (path.endsWith("sync/token")) return pushToken(auth, body);
        switch (path) {
            case "messages": {
                JsonObject m = J.obj(backend.seed, "messages");
                int version = J.i(m, "version", 1);
                JsonArray list = new JsonArray();
                if (!String.valueOf(version).equals(q.get("messageVersion"))) {
                    for (Map.Entry<String, JsonElement> e : J.obj(m, "list").entrySet()) {
                        list.add(J.o("messageCode", e.getKey(), "messageContent", e.getValue().getAsString()));
                    }
                }
                return ok(J.o("status", "0", "latestMessageVersion", version, "messages", list));
            }
            case "settings": {
                JsonArray all = new JsonArray();
                for (JsonElement e : backend.seed.getAsJsonArray("settings")) {
                    JsonArray a = e.getAsJsonArray();
                    all.add(J.o("settingGroup", a.get(0), "settingKey", a.get(1), "settingValue", a.get(2), "description", a.get(3)));
                }
                int size = Math.max(1, parseInt(q.get("page.pageSize"), 10000)), num = Math.max(1, parseInt(q.get("page.pageNum"), 1));
                int from = Math.min(all.size(), (num - 1) * size), to = Math.min(all.size(), from + size), pages = (all.size() + size - 1) / size;
                JsonArray page = new JsonArray();
                for (int k = from; k < to; k++) page.add(all.get(k));
                return ok(J.o("status", "0", "appSettings", page, "page", J.o("pageNum", num, "pageSize", size, "startRow", from + 1, "endRow", to,
                        "totalCount", all.size(), "totalPages", pages, "firstPage", num == 1, "lastPage", num >= pages,
                        "hasPreviousPage", num > 1, "hasNextPage", num < pages)));
            }
            case "account/authentication:login": {
                JsonObject in = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                Backend.Session s = backend.login(J.s(in, "userName"), J.s(in, "loginPassword"));
                if (s == null) return ok(J.o("status", "0", "loginAuthenticated", false));
                Reply r = ok(J.o("status", "0", "loginAuthenticated", true, "lastLoginDatetime", backend.loginTime()));
                r.headers.put("Set-Session", s.id);
                r.headers.put("Account-Id", J.s(backend.user, "accountId"));
                return r;
            }
            case "maintenance": {
                JsonObject now = maintenance != null ? maintenance : maintenanceNotice;
                return now == null ? new Reply(404, new JsonObject()) : ok(now);
            }
            case "noticeupdate.txt": {
                String t = noticeUpdate;
                if (t == null) return new Reply(404, new JsonObject());
                return ok(J.o("Android", J.o("update_yyyyMMddHHmm", t), "iPhone", J.o("update_yyyyMMddHHmm", t)));
            }
            default:
                break;
        }
        Backend.Session s = backend.session(auth);
        if (s == null) return new Reply(401, J.o("status", "3"));
        if (path.equals("account/authentication:logout")) {
            backend.sessions.remove(s.id);
            return ok(J.o("status", "0"));
        }
        if (seg.length == 5 && path.startsWith("information/") && (seg[4].equals("price_hashes") || seg[4].equals("candle_hashes"))) {
            if (s.ticket == null || !s.ticket.equals(ex.getRequestHeaders().getFirst("ticket"))) throw backend.err(400, "ETKT0001");
            return ok(J.o("hashValue", seg[4].equals("price_hashes") ? backend.priceHash(s) : backend.chartHash(s), "realTimeType", J.s(backend.user, "realTimeType")));
        }
        if (seg.length == 7 && path.startsWith("information/system/bulletin_types/")) {
            String today = LocalDate.now(backend.mk.clock.withZone(Market.JST)).toString();
            for (JsonObject b : J.objs(backend.seed, "bulletins")) {
                if (J.s(b, "type").equals(seg[3]) && J.s(b, "subType").equals(seg[5]) && J.s(b, "from").compareTo(today) <= 0 && J.s(b, "to").compareTo(today) >= 0) {
                    return ok(J.o("bulletinTitle", J.s(b, "title"), "bulletinBody", J.s(b, "body")));
                }
            }
            return new Reply(404, new JsonObject());
        }
        if (seg.length == 5 && path.startsWith("information/chart/rics/") && seg[4].startsWith("candles")) {
            if (!backend.chartHashValid(s, ex.getRequestHeaders().getFirst("hash_token"))) throw backend.err(400, "ETKT0001");
            Market.Ins ins = backend.mk.byRic.get(seg[3]);
            if (ins == null) ins = backend.mk.byCode.get(seg[3]);
            String interval = q.getOrDefault("interval", "");
            if (ins == null) throw backend.err(404, "ENOT0001");
            if (Market.intervalMinutes(interval) < 0) throw backend.err(400, "ENOT0002");
            Long begin = null;
            if (seg[4].equals("candles")) {
                String b = q.get("begin_datetime");
                if (b == null) throw backend.err(400, "ENOT0002");
                begin = ZonedDateTime.of(LocalDateTime.parse(b, Market.CANDLE_TIME), Market.NY).toEpochSecond() / 60;
            }
            return ok(J.o("candles", backend.mk.candles(ins, interval, begin, Math.min(2000, parseInt(q.get("count"), 2000)))));
        }
        return new Reply(404, J.o("status", "1"));
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private Reply graphql(HttpExchange ex, String body) {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String query = J.s(req, "query"), hash = J.s(J.obj(J.obj(req, "extensions"), "persistedQuery"), "sha256Hash");
        if (query == null) {
            query = hash == null ? null : persisted.get(hash);
            if (query == null) {
                JsonArray errors = new JsonArray();
                errors.add(J.o("message", "PersistedQueryNotFound", "extensions", J.o("code", "PERSISTED_QUERY_NOT_FOUND")));
                return ok(J.o("errors", errors));
            }
        } else if (hash != null) {
            persisted.put(hash, query);
        }
        Backend.Session s = backend.session(ex.getRequestHeaders().getFirst("Authorization"));
        if (s == null) {
            JsonArray errors = new JsonArray();
            errors.add(J.o("message", "Unauthorized", "extensions", J.o("statusCode", "401")));
            return new Reply(401, J.o("errors", errors));
        }
        JsonElement vars = req.get("variables");
        if (vars != null && vars.isJsonPrimitive()) vars = JsonParser.parseString(vars.getAsString());
        Gql doc = documents.computeIfAbsent(query, Gql::new);
        return ok(doc.execute(J.s(req, "operationName"), vars != null && vars.isJsonObject() ? vars.getAsJsonObject() : new JsonObject(),
                (f, args) -> resolvers.resolve(f, args, s, ex.getRequestHeaders()::getFirst)));
    }

    /** The price host: quotes for the requested ids, live on ar/, 15 minutes late on ad/. */
    private Reply prices(String auth, boolean delayed, String body) {
        if (auth == null || !auth.startsWith("Hash ") || !backend.priceHashValid(auth.substring(5).trim())) return new Reply(401, new JsonObject());
        List<String> ids = J.strs(JsonParser.parseString(body).getAsJsonObject(), "securityId");
        JsonArray out = new JsonArray();
        for (String id : ids) {
            String ric = id.startsWith("/") ? id.substring(1) : id;
            Market.Ins ins = backend.mk.byRic.get(ric);
            if (ins == null) continue;
            Market.Quote qt = backend.mk.quote(ins, delayed ? 15 : 0);
            ZonedDateTime t = Market.time(qt.minute, java.time.ZoneOffset.UTC);
            out.add(J.o("id", id, "close", number(qt.last), "lastdayPrice", number(qt.prev), "lastdayDiff", number(qt.change),
                    "lastdayRatio", number(qt.pct), "tick", qt.tick,
                    "closetime", J.o("date", J.o("year", t.getYear(), "month", t.getMonthValue(), "day", t.getDayOfMonth()),
                            "time", J.o("hour", t.getHour(), "minute", t.getMinute(), "second", 0, "microsecond", 0))));
            PriceHostQuote.add(out.get(out.size() - 1).getAsJsonObject(), ins, qt, backend.mk.today(Market.NY));
        }
        return ok(J.o("price", out));
    }

    private static JsonObject number(BigDecimal x) {
        return J.o("negative", x.signum() < 0, "precision", x.scale(), "value", x.abs().unscaledValue().longValueExact());
    }

    /** Push registration: form "token=...&device_type=android[&device_id=...]" gives back the device id. */
    private Reply pushToken(String auth, String body) {
        if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).isBlank()) return new Reply(401, new JsonObject());
        Map<String, String> form = new HashMap<>();
        for (String kv : body.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) form.put(decode(kv.substring(0, e)), decode(kv.substring(e + 1)));
        }
        String token = form.get("token");
        if (token == null || token.isBlank()) return new Reply(400, new JsonObject());
        String id = form.getOrDefault("device_id", backend.devices.getOrDefault(token, backend.hmac(token, form.get("device_type"))));
        backend.devices.put(token, id);
        return ok(J.o("device_id", id));
    }
}
