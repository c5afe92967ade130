// Stand-in for the app's backend: the server's state (sessions, watchlist, orders) and the rules that derive cash, positions and fills from it.
package stubserver;

import static java.math.BigDecimal.ZERO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps the whole server state in memory (sessions, watchlist, orders) and recomputes cash,
 * positions, buying power and NISA room on every call from the seeded user data plus the filled
 * orders, so nothing derived is stored. Session ids are random UUIDs whose expiry slides forward
 * on each authorised call, while tickets and price and chart hashes are HMAC-SHA256 values over
 * the seed secret, cut to their first 16 bytes in hex. An order passes through parseOrder and
 * validate before submit or revise stores it, and both then call advance. advance replays prices
 * minute by minute from each working order's last checked minute, going back at most 10080
 * minutes, to trigger stops, fill or expire orders. Filled orders feed a ledger whose entries have
 * a value date two New York business days after the fill, and a sale cuts a position's USD and yen
 * cost by the share sold. orderJson renders placed orders and previews, with the USD amounts from
 * amt and their yen values.
 */
final class Backend {
    static final String YEN = "YEN_SETTLEMENT";

    /** An error the app reads: HTTP-like status and a code of the message catalogue. */
    static final class Err extends RuntimeException {
        final int status;
        final String code;

        Err(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class Session {
        final String id;
        String ticket;
        long expires;

        Session(String id) {
            this.id = id;
        }
    }

    static final class Order {
        String no, code, side, account, kind, limit, term, settle, status = "ORDERING";
        BigDecimal qty, price, stop, fillPrice, fillRate;
        long input, checked, expiry, fillMin, endMin;
        int rev = 1;
        boolean triggered;

        boolean buy() {
            return "BUY".equals(side);
        }

        boolean working() {
            return "ORDERING".equals(status);
        }

        String subNo() {
            return no + "-" + rev;
        }

        Order copy() {
            Order o = new Order();
            o.no = no;
            o.code = code;
            o.side = side;
            o.account = account;
            o.kind = kind;
            o.limit = limit;
            o.term = term;
            o.settle = settle;
            o.qty = qty;
            o.price = price;
            o.stop = stop;
            o.input = input;
            return o;
        }
    }

    /** Amounts of one trade in USD, with the rate that turns them into yen. */
    static final class Amt {
        BigDecimal gross, comm, ctax, local, localNet, net, rate;
        boolean yen;

        BigDecimal jpy(BigDecimal usd) {
            return usd.multiply(rate).setScale(0, RoundingMode.HALF_UP);
        }

        /** Net amount in the settlement currency. */
        BigDecimal settled() {
            return yen ? jpy(net) : net;
        }
    }

    static final class Pos {
        String account, code;
        BigDecimal qty = ZERO, usd = ZERO, jpy = ZERO;
    }

    private static final class Entry {
        final String cur;
        final BigDecimal amount;
        final LocalDate value;

        Entry(String cur, BigDecimal amount, LocalDate value) {
            this.cur = cur;
            this.amount = amount;
            this.value = value;
        }
    }

    final JsonObject seed, user, fees, rules, messages;
    final Market mk;
    final Map<String, Session> sessions = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<JsonObject> watch = new ArrayList<>();
    final Map<String, JsonElement> processed = new HashMap<>();
    final Map<String, String> devices = new HashMap<>();
    private final Mac mac;
    private int nextOrderNo, tickets;
    private String lastLogin;

    Backend(JsonObject seed, Clock clock) {
        this.seed = seed;
        user = J.obj(seed, "user");
        fees = J.obj(seed, "fees");
        rules = J.obj(seed, "orderRules");
        messages = J.obj(J.obj(seed, "messages"), "list");
        mk = new Market(seed, clock);
        nextOrderNo = J.i(seed, "nextOrderNo", 1);
        int n = 1;
        for (String code : J.strs(user, "watchlist")) watch.add(J.o("securitiesCode", code, "displayNumber", n++));
        try {
            mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(J.s(seed, "secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Err err(int status, String code) {
        String m = J.s(messages, code);
        return new Err(status, code, m == null ? code : m);
    }

    /** A token made from its inputs and the server's secret. */
    String hmac(String... parts) {
        return HexFormat.of().formatHex(mac.doFinal(String.join("|", parts).getBytes(StandardCharsets.UTF_8)), 0, 16);
    }

    static String iso(long minute, ZoneId zone) {
        return Market.time(minute, zone).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    BigDecimal bd(JsonObject o, String k) {
        return J.d(o, k);
    }

    // ---- sessions and tokens ----

    Session login(String userName, String password) {
        if (userName == null || !userName.equals(J.s(user, "userName")) || !J.s(user, "loginPassword").equals(password)) return null;
        Session s = new Session(UUID.randomUUID().toString());
        sessions.put(s.id, s);
        touch(s);
        return s;
    }

    /** The previous login time, then this one is remembered. */
    String loginTime() {
        String prev = lastLogin;
        lastLogin = iso(mk.now(), Market.JST);
        return prev != null ? prev : lastLogin;
    }

    private void touch(Session s) {
        s.expires = mk.clock.millis() + J.i(seed, "sessionTimeoutSeconds", 1800) * 1000L;
    }

    /** The live session of an "Authorization: Bearer ..." header, kept alive by the call; null when missing or expired. */
    Session session(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        Session s = sessions.get(authorization.substring(7).trim());
        if (s == null) return null;
        if (s.expires < mk.clock.millis()) {
            sessions.remove(s.id);
            return null;
        }
        touch(s);
        return s;
    }

    String newTicket(Session s) {
        return s.ticket = hmac(s.id, "ticket", String.valueOf(++tickets));
    }

    String priceHash(Session s) {
        return hmac(s.ticket, "price", J.s(user, "realTimeType"));
    }

    String chartHash(Session s) {
        return hmac(s.ticket, "chart");
    }

    String indexHash(Session s, String code, boolean chart) {
        return hmac(s.ticket, chart ? "indexchart" : "index", code);
    }

    /** Whether a price-host "Hash" was handed out to a live session (stock or index prices). */
    boolean priceHashValid(String h) {
        long now = mk.clock.millis();
        for (Session s : sessions.values()) {
            if (s.ticket == null || s.expires < now) continue;
            if (h.equals(priceHash(s))) return true;
            for (Market.Ins i : mk.indicators) if (h.equals(indexHash(s, i.code, false))) return true;
        }
        return false;
    }

    boolean chartHashValid(Session s, String h) {
        if (s.ticket == null || h == null) return false;
        if (h.equals(chartHash(s))) return true;
        for (Market.Ins i : mk.indicators) if (h.equals(indexHash(s, i.code, true))) return true;
        return false;
    }

    // ---- reference data ----

    JsonObject market(Market.Ins ins) {
        JsonObject m = J.obj(J.obj(seed, "markets"), ins.s("market"));
        return J.o("countryCode", "US", "marketCode", ins.s("market"), "marketName", J.s(m, "marketName"),
                "marketShortName", J.s(m, "marketShortName"), "timeZone", J.s(m, "timeZone"));
    }

    JsonObject securities(Market.Ins ins) {
        return J.o("countryCode", "US", "productCode", "FOREIGN_STOCK", "securitiesCode", ins.code, "securitiesName", ins.s("name"),
                "securitiesShortName", ins.s("shortName"), "ric", ins.ric);
    }

    static String status(Market.Ins ins) {
        String s = ins.s("status");
        return s == null ? "TRADABLE" : s;
    }

    BigDecimal rate() {
        return mk.px(mk.indicator("USDJPY"), mk.now());
    }

    BigDecimal rateAt(long minute) {
        return mk.px(mk.indicator("USDJPY"), minute);
    }

    List<String> accounts() {
        return J.strs(user, "accounts");
    }

    static String currency(String settle) {
        return YEN.equals(settle) ? "JPY" : "USD";
    }

    static String qty(BigDecimal q) {
        return q == null ? null : q.stripTrailingZeros().toPlainString();
    }

    static BigDecimal usd(BigDecimal x) {
        return x.setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal pct(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? ZERO.setScale(2) : part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, RoundingMode.HALF_UP);
    }

    // ---- money ----

    Amt amt(String side, BigDecimal qty, BigDecimal price, String settle, BigDecimal mid) {
        Amt a = new Amt();
        boolean buy = "BUY".equals(side);
        a.yen = YEN.equals(settle);
        a.gross = usd(qty.multiply(price));
        a.comm = usd(a.gross.multiply(bd(fees, "commissionRate")).max(bd(fees, "commissionMin")).min(bd(fees, "commissionMax")));
        a.ctax = usd(a.comm.multiply(bd(fees, "ctaxRate")));
        a.local = buy ? usd(ZERO) : usd(a.gross.multiply(bd(fees, "localChargeRate")));
        a.localNet = a.gross.subtract(a.local);
        a.net = buy ? a.gross.add(a.comm).add(a.ctax) : a.localNet.subtract(a.comm).subtract(a.ctax);
        BigDecimal spread = a.yen ? bd(fees, "fxSpread") : ZERO;
        a.rate = buy ? mid.add(spread) : mid.subtract(spread);
        return a;
    }

    /** The price an order is expected to trade at: its limit, else its stop or the last price. */
    BigDecimal estimate(Order o) {
        BigDecimal last = mk.px(mk.stock(o.code), mk.now());
        if (o.price != null) return o.price;
        return o.stop != null && o.buy() ? o.stop.max(last) : last;
    }

    Amt amtOf(Order o) {
        return o.fillPrice != null ? amt(o.side, o.qty, o.fillPrice, o.settle, o.fillRate) : amt(o.side, o.qty, estimate(o), o.settle, rate());
    }

    static LocalDate valueDate(long minute) {
        return Market.addBusinessDays(Market.time(minute, Market.NY).toLocalDate(), 2);
    }

    private List<Entry> ledger() {
        List<Entry> l = new ArrayList<>();
        JsonObject cash = J.obj(user, "cash");
        for (String cur : cash.keySet()) l.add(new Entry(cur, bd(cash, cur), LocalDate.of(2000, 1, 1)));
        for (Order o : orders) {
            if (o.fillPrice == null) continue;
            BigDecimal v = amtOf(o).settled();
            l.add(new Entry(currency(o.settle), o.buy() ? v.negate() : v, valueDate(o.fillMin)));
        }
        return l;
    }

    /** Cash held on a date: every entry whose value date has come. */
    BigDecimal keep(String cur, LocalDate d) {
        BigDecimal s = ZERO;
        for (Entry e : ledger()) if (e.cur.equals(cur) && !e.value.isAfter(d)) s = s.add(e.amount);
        return s;
    }

    /** Cash that settles on that very date: [receipts, payments]. */
    BigDecimal[] flows(String cur, LocalDate d) {
        BigDecimal in = ZERO, out = ZERO;
        for (Entry e : ledger()) {
            if (!e.cur.equals(cur) || !e.value.equals(d)) continue;
            if (e.amount.signum() > 0) in = in.add(e.amount);
            else out = out.subtract(e.amount);
        }
        return new BigDecimal[] {in, out};
    }

    /** Working buy orders' expected payments in a currency. */
    BigDecimal reserved(String cur, Order except) {
        BigDecimal s = ZERO;
        for (Order o : orders) if (o != except && o.working() && o.buy() && currency(o.settle).equals(cur)) s = s.add(amtOf(o).settled());
        return s;
    }

    /** Buying power on a date: the lowest cash held from then on, less what working buy orders will pay. */
    BigDecimal power(String cur, LocalDate d, Order except) {
        BigDecimal min = keep(cur, d);
        for (Entry e : ledger()) if (e.cur.equals(cur) && e.value.isAfter(d)) min = min.min(keep(cur, e.value));
        return min.subtract(reserved(cur, except));
    }

    /** Holdings: the seeded ones with every fill applied in time order. */
    Map<String, Pos> positions() {
        Map<String, Pos> m = new LinkedHashMap<>();
        for (JsonObject p : J.objs(user, "positions")) {
            Pos x = pos(m, J.s(p, "account"), J.s(p, "code"));
            x.qty = x.qty.add(bd(p, "quantity"));
            BigDecimal usd = usd(bd(p, "quantity").multiply(bd(p, "price")));
            x.usd = x.usd.add(usd);
            x.jpy = x.jpy.add(usd.multiply(bd(p, "rate")).setScale(0, RoundingMode.HALF_UP));
        }
        List<Order> fills = new ArrayList<>();
        for (Order o : orders) if (o.fillPrice != null) fills.add(o);
        fills.sort(Comparator.comparingLong(o -> o.fillMin));
        for (Order o : fills) {
            Pos x = pos(m, o.account, o.code);
            Amt a = amtOf(o);
            if (o.buy()) {
                x.usd = x.usd.add(a.net);
                x.jpy = x.jpy.add(a.jpy(a.net));
                x.qty = x.qty.add(o.qty);
            } else if (x.qty.signum() > 0) {
                BigDecimal keepShare = BigDecimal.ONE.subtract(o.qty.divide(x.qty, 10, RoundingMode.HALF_UP));
                x.usd = usd(x.usd.multiply(keepShare));
                x.jpy = x.jpy.multiply(keepShare).setScale(0, RoundingMode.HALF_UP);
                x.qty = x.qty.subtract(o.qty);
            }
        }
        m.values().removeIf(x -> x.qty.signum() <= 0);
        return m;
    }

    private static Pos pos(Map<String, Pos> m, String account, String code) {
        return m.computeIfAbsent(account + " " + code, k -> {
            Pos p = new Pos();
            p.account = account;
            p.code = code;
            return p;
        });
    }

    /** Quantity locked by working sell orders. */
    BigDecimal selling(String account, String code, Order except) {
        BigDecimal s = ZERO;
        for (Order o : orders) if (o != except && o.working() && !o.buy() && o.code.equals(code) && o.account.equals(account)) s = s.add(o.qty);
        return s;
    }

    BigDecimal sellable(String account, String code, Order except) {
        Pos p = positions().get(account + " " + code);
        return (p == null ? ZERO : p.qty).subtract(selling(account, code, except));
    }

    /** NISA room left this year in yen: the limit less filled and working NISA buys. */
    BigDecimal nisaRemaining(Order except) {
        BigDecimal used = ZERO;
        int year = mk.today(Market.JST).getYear();
        for (Order o : orders) {
            if (o == except || !o.buy() || !"NISA".equals(o.account)) continue;
            boolean counts = o.working() || o.fillPrice != null && Market.time(o.fillMin, Market.JST).getYear() == year;
            if (counts) {
                Amt a = amtOf(o);
                used = used.add(a.jpy(a.net));
            }
        }
        return bd(user, "nisaLimit").subtract(used);
    }

    // ---- orders ----

    List<LocalDate> orderTerms() {
        List<LocalDate> l = new ArrayList<>();
        LocalDate d = mk.today(Market.NY);
        for (int i = 0; i < J.i(rules, "termDays", 10); i++) l.add(d = Market.addBusinessDays(d, 1));
        return l;
    }

    static BigDecimal tick(BigDecimal price) {
        return price.compareTo(BigDecimal.ONE) < 0 ? new BigDecimal("0.0001") : new BigDecimal("0.01");
    }

    /** The allowed limit-price band around the previous close: [min, max]. */
    BigDecimal[] band(Market.Ins ins) {
        BigDecimal prev = mk.quote(ins, 0).prev, w = bd(rules, "bandPercent").movePointLeft(2);
        return new BigDecimal[] {prev.multiply(BigDecimal.ONE.subtract(w)).setScale(2, RoundingMode.UP),
            prev.multiply(BigDecimal.ONE.add(w)).setScale(2, RoundingMode.DOWN)};
    }

    static boolean blocked(String status, boolean buy) {
        return status.equals("DELISTING") || status.equals("BUY_SELL_STOP") || buy && status.equals("BUY_STOP") || !buy && status.equals("SELL_STOP");
    }

    /** The order part of a create or revise input; number fields that are no numbers are refused. */
    Order parseOrder(JsonObject in, Order base) {
        Order o = base == null ? new Order() : base.copy();
        try {
            if (base == null) {
                o.code = J.s(in, "securitiesCode");
                o.side = J.s(in, "buySellCode");
                o.qty = bd(in, "orderQuantity");
                o.limit = J.s(in, "orderLimitCode");
                o.term = J.s(in, "orderTerm");
            }
            if (in.has("orderPriceKindCode")) o.kind = J.s(in, "orderPriceKindCode");
            if (in.has("orderPrice")) o.price = bd(in, "orderPrice");
            if (in.has("stopPrice")) o.stop = bd(in, "stopPrice");
            if (J.s(in, "specificAccountCode") != null) o.account = J.s(in, "specificAccountCode");
            if (J.s(in, "settlementMethodCode") != null) o.settle = J.s(in, "settlementMethodCode");
        } catch (NumberFormatException | IllegalStateException e) {
            throw err(400, "ETRA0003");
        }
        if (o.account == null && !accounts().isEmpty()) o.account = accounts().get(0);
        if (o.settle == null) o.settle = J.strs(rules, "settlements").get(0);
        if (o.limit == null) o.limit = "TODAY_ORDER";
        return o;
    }

    /** Checks an order against the instrument, the rules, buying power, NISA room and sellable quantity. */
    void validate(Order o, Order old) {
        Market.Ins ins = mk.stock(o.code);
        if (ins == null) throw err(404, "ENOT0001");
        if (J.b(user, "tradeRestricted")) throw err(400, "ETRA0010");
        if (!"BUY".equals(o.side) && !"SELL".equals(o.side)) throw err(400, "ETRA0008");
        if (blocked(status(ins), o.buy())) throw err(400, "ETRA0007");
        if (o.qty == null || o.qty.compareTo(bd(rules, "tradeLimitMin")) < 0 || o.qty.compareTo(bd(rules, "tradeLimitMax")) > 0
                || o.qty.remainder(bd(rules, "tradeUnit")).signum() != 0) throw err(400, "ETRA0002");
        if (o.kind == null || !J.strs(rules, "priceKinds").contains(o.kind)) throw err(400, "ETRA0008");
        boolean limit = o.kind.equals("LIMIT") || o.kind.equals("STOP_PRICE_LIMIT"), stop = o.kind.startsWith("STOP");
        if (!limit) o.price = null;
        else {
            BigDecimal[] b = band(ins);
            if (o.price == null || o.price.compareTo(b[0]) < 0 || o.price.compareTo(b[1]) > 0 || o.price.remainder(tick(o.price)).signum() != 0) {
                throw err(400, "ETRA0003");
            }
        }
        if (!stop) o.stop = null;
        else if (o.stop == null || o.stop.signum() <= 0) throw err(400, "ETRA0003");
        if (o.limit.equals("TODAY_ORDER")) o.term = null;
        else if (!o.limit.equals("CARRY_OVER_ORDER") || !orderTerms().stream().map(LocalDate::toString).toList().contains(o.term)) throw err(400, "ETRA0008");
        if (!accounts().contains(o.account) || !J.strs(rules, "settlements").contains(o.settle)) throw err(400, "ETRA0008");
        if (o.buy()) {
            Amt a = amt(o.side, o.qty, estimate(o), o.settle, rate());
            if (a.settled().compareTo(power(currency(o.settle), mk.today(Market.JST), old)) > 0) throw err(400, "ETRA0004");
            if ("NISA".equals(o.account) && a.jpy(a.net).compareTo(nisaRemaining(old)) > 0) throw err(400, "ETRA0009");
        } else if (o.qty.compareTo(sellable(o.account, o.code, old)) > 0) {
            throw err(400, "ETRA0005");
        }
    }

    List<String> warnings(Order o) {
        List<String> w = new ArrayList<>();
        if (amtOf(o).gross.compareTo(bd(rules, "softLimitUsd")) > 0) w.add("ORDER_AMOUNT_SOFT_LIMIT");
        BigDecimal last = mk.px(mk.stock(o.code), mk.now());
        if (o.stop != null && (o.buy() ? last.compareTo(o.stop) >= 0 : last.compareTo(o.stop) <= 0)) w.add("STOP_ORDER_TRIGGERED");
        return w;
    }

    private long expiry(Order o) {
        LocalDate d = o.term != null ? LocalDate.parse(o.term) : Market.time(o.input, Market.NY).toLocalDate();
        return Market.minuteOf(d.plusDays(1), Market.NY);
    }

    Order submit(Order o) {
        validate(o, null);
        o.no = String.valueOf(nextOrderNo++);
        o.input = mk.now();
        o.expiry = expiry(o);
        o.checked = o.input - 1;
        orders.add(o);
        advance();
        return o;
    }

    /** The working order with this sub number; a filled, cancelled or superseded one is refused. */
    Order working(String subNo) {
        for (Order o : orders) if (o.subNo().equals(subNo) && o.working()) return o;
        throw err(400, "ETRA0006");
    }

    Order find(String orderNo) {
        for (Order o : orders) if (o.no.equals(orderNo)) return o;
        throw err(404, "ENOT0001");
    }

    Order revise(JsonObject in) {
        Order old = working(J.s(in, "orderSubNo"));
        Order n = parseOrder(in, old);
        validate(n, old);
        old.kind = n.kind;
        old.price = n.price;
        old.stop = n.stop;
        old.account = n.account;
        old.settle = n.settle;
        old.triggered = false;
        old.rev++;
        old.checked = mk.now() - 1;
        advance();
        return old;
    }

    Order cancel(String subNo) {
        Order o = working(subNo);
        o.status = "CANCELLED";
        o.endMin = mk.now();
        return o;
    }

    /** Runs the order book up to now, minute by minute: stops trigger, marketable orders fill, old ones expire. */
    void advance() {
        long now = mk.now();
        for (Order o : orders) {
            if (!o.working()) continue;
            Market.Ins ins = mk.stock(o.code);
            for (long m = Math.max(o.checked + 1, now - 10080); m <= now; m++) {
                if (m >= o.expiry) {
                    o.status = "EXPIRED";
                    o.endMin = o.expiry;
                    break;
                }
                BigDecimal p = mk.px(ins, m);
                if (o.stop != null && !o.triggered) {
                    if (o.buy() ? p.compareTo(o.stop) < 0 : p.compareTo(o.stop) > 0) continue;
                    o.triggered = true;
                }
                if (o.price == null || (o.buy() ? p.compareTo(o.price) <= 0 : p.compareTo(o.price) >= 0)) {
                    o.fillPrice = p;
                    o.fillMin = m;
                    o.fillRate = rateAt(m);
                    o.status = "COMPLETED";
                    break;
                }
            }
            o.checked = now;
        }
    }

    /** An order as every order selection of the app reads it; a preview (not placed) has no number or status. */
    JsonObject orderJson(Order o) {
        Market.Ins ins = mk.stock(o.code);
        boolean filled = o.fillPrice != null, placed = o.no != null;
        long m = filled ? o.fillMin : placed ? o.input : mk.now();
        Amt a = amtOf(o);
        LocalDate ny = Market.time(m, Market.NY).toLocalDate(), value = Market.addBusinessDays(ny, 2);
        String q = qty(o.qty);
        return J.o("orderNo", o.no, "orderSubNo", placed ? o.subNo() : null, "autoStockOrderType", "NORMAL_ORDER", "buySellCode", o.side,
                "specificAccountCode", o.account, "orderQuantity", q, "executionQuantity", filled ? q : "0", "unexecutedQuantity", filled ? "0" : q,
                "orderPriceKindCode", o.kind, "orderPrice", o.price, "stopPrice", o.stop, "trailingStopAmount", null, "noLimitPrice", null,
                "orderLimitCode", o.limit, "orderTerm", o.term != null ? o.term : Market.time(placed ? o.input : mk.now(), Market.NY).toLocalDate(),
                "settlementMethodCode", o.settle, "settlementCurrencyCode", currency(o.settle), "tradeCurrencyCode", "USD",
                "executionAveragePrice", o.fillPrice, "orderInputDatetime", placed ? iso(o.input, Market.JST) : null,
                "executionDatetime", filled ? iso(o.fillMin, Market.JST) : null, "orderStatus", placed ? o.status : null,
                "expiredDatetime", "EXPIRED".equals(o.status) ? iso(o.endMin, Market.JST) : null,
                "executionStatus", filled ? "FINAL_EXECUTION" : "NON_EXECUTION",
                "workingStatus", Market.time(m, Market.NY).getHour() < 16 ? "BEFORE" : "AFTER",
                "frnTradeDate", ny, "tradeDate", Market.time(m, Market.JST).toLocalDate(), "valueDate", value, "frnValueDate", value,
                "exchangeRate", a.rate, "frnGrossAmount", a.gross, "grossAmount", a.jpy(a.gross),
                "frnCommissionAmount", a.comm, "commissionAmount", a.jpy(a.comm), "frnCommissionCtax", a.ctax, "commissionCtax", a.jpy(a.ctax),
                "frnLocalCharge", a.local, "localCharge", a.jpy(a.local), "frnLocalNetAmount", a.localNet, "localNetAmount", a.jpy(a.localNet),
                "frnNetAmount", a.net, "netAmount", a.jpy(a.net), "executionNetAmount", filled ? a.settled() : null,
                "nisaFixedAmount", "NISA".equals(o.account) && o.buy() ? a.jpy(a.net) : null, "specificTax", "0",
                "listedSecuritiesStatus", status(ins), "market", market(ins), "securities", securities(ins));
    }
}
