// Stand-in for the app's backend: the market, a deterministic price path per instrument, quotes, candles and calendars.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every instrument and indicator has a price for every minute: its reference price moved by a few
 * seeded waves and a small seeded jitter. The simulated market trades around the clock; a trading
 * day is a New York calendar day.
 */
final class Market {
    static final ZoneId NY = ZoneId.of("America/New_York"), JST = ZoneId.of("Asia/Tokyo");
    static final DateTimeFormatter CANDLE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final double[] PERIOD = {129600, 12960, 1117, 97}, AMPLITUDE = {1, .5, .25, .1};

    /** An instrument (stock, ETF) or an indicator (index, rate, commodity), as seeded. */
    static final class Ins {
        final JsonObject j;
        final String code, ric;
        final double base, vol, volume;
        final int decimals;
        final long seed;
        final boolean indicator;

        Ins(JsonObject j, boolean indicator) {
            this.j = j;
            this.indicator = indicator;
            code = J.s(j, "code");
            ric = J.s(j, "ric");
            base = J.d(j, "price").doubleValue();
            vol = J.d(j, "vol").doubleValue();
            volume = j.has("volume") ? J.d(j, "volume").doubleValue() : 0;
            decimals = J.i(j, "decimals", 2);
            seed = mix(ric.hashCode());
        }

        String s(String k) {
            return J.s(j, k);
        }
    }

    /** A quote at one minute: last against the previous New York day's close. */
    static final class Quote {
        BigDecimal last, prev, open, high, low, change, pct, yearHigh, yearLow;
        long minute, volume;
        int tick; // 1 up, 2 down, 0 unchanged against the minute before
    }

    final Clock clock;
    final Map<String, Ins> byCode = new LinkedHashMap<>(), byRic = new HashMap<>();
    final List<Ins> instruments = new ArrayList<>(), indicators = new ArrayList<>();

    Market(JsonObject seed, Clock clock) {
        this.clock = clock;
        for (JsonObject o : J.objs(seed, "instruments")) add(new Ins(o, false), instruments);
        for (JsonObject o : J.objs(seed, "indicators")) add(new Ins(o, true), indicators);
    }

    private void add(Ins ins, List<Ins> list) {
        list.add(ins);
        byCode.putIfAbsent(ins.code, ins);
        byRic.put(ins.ric, ins);
    }

    /** An instrument (not an indicator) by securities code. */
    Ins stock(String code) {
        Ins i = code == null ? null : byCode.get(code);
        return i == null || i.indicator ? null : i;
    }

    Ins indicator(String code) {
        for (Ins i : indicators) if (i.code.equals(code)) return i;
        return null;
    }

    /** The current minute since the epoch. */
    long now() {
        return Math.floorDiv(clock.millis(), 60000);
    }

    static ZonedDateTime time(long minute, ZoneId zone) {
        return Instant.ofEpochSecond(minute * 60).atZone(zone);
    }

    static long minuteOf(LocalDate d, ZoneId zone) {
        return d.atStartOfDay(zone).toEpochSecond() / 60;
    }

    LocalDate today(ZoneId zone) {
        return time(now(), zone).toLocalDate();
    }

    static long mix(long z) {
        z += 0x9E3779B97F4A7C15L;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    /** A seeded number in [-1, 1). */
    static double unit(long h) {
        return (h >>> 11) * 0x1.0p-53 * 2 - 1;
    }

    BigDecimal px(Ins ins, long minute) {
        double x = 0.03 * unit(mix(ins.seed ^ minute));
        for (int k = 0; k < PERIOD.length; k++) {
            x += AMPLITUDE[k] * Math.sin(2 * Math.PI * minute / PERIOD[k] + Math.PI * unit(mix(ins.seed + k)));
        }
        return BigDecimal.valueOf(ins.base * Math.exp(ins.vol * x)).setScale(ins.decimals, RoundingMode.HALF_UP);
    }

    private BigDecimal[] range(Ins ins, long from, long to, int samples) {
        BigDecimal hi = px(ins, to), lo = hi;
        long step = Math.max(1, (to - from) / samples);
        for (long m = from; m < to; m += step) {
            BigDecimal v = px(ins, m);
            hi = hi.max(v);
            lo = lo.min(v);
        }
        return new BigDecimal[] {hi, lo};
    }

    private long volume(Ins ins, long minutes, long h) {
        return Math.round(ins.volume * minutes / 1440 * (1 + 0.3 * unit(mix(ins.seed ^ h))));
    }

    Quote quote(Ins ins, int delayMinutes) {
        Quote q = new Quote();
        long m = now() - delayMinutes;
        long start = minuteOf(time(m, NY).toLocalDate(), NY);
        q.minute = m;
        q.last = px(ins, m);
        q.prev = px(ins, start - 1);
        q.open = px(ins, start);
        BigDecimal[] hl = range(ins, start, m, 48);
        q.high = hl[0];
        q.low = hl[1];
        BigDecimal[] year = range(ins, m - 365L * 1440, m, 365);
        q.yearHigh = year[0];
        q.yearLow = year[1];
        q.change = q.last.subtract(q.prev);
        q.pct = q.change.multiply(BigDecimal.valueOf(100)).divide(q.prev, 2, RoundingMode.HALF_UP);
        int c = q.last.compareTo(px(ins, m - 1));
        q.tick = c > 0 ? 1 : c < 0 ? 2 : 0;
        q.volume = volume(ins, m - start + 1, m);
        return q;
    }

    // ---- candles ----

    static int intervalMinutes(String interval) {
        switch (interval) {
            case "ONE_MINUTE": return 1;
            case "FIVE_MINUTES": return 5;
            case "TEN_MINUTES": return 10;
            case "FIFTEEN_MINUTES": return 15;
            case "HALF_HOUR": return 30;
            case "ONE_HOUR": return 60;
            case "ONE_DAY": case "ONE_WEEK": case "ONE_MONTH": return 0;
            default: return -1;
        }
    }

    private static long floor(String iv, long m) {
        int n = intervalMinutes(iv);
        if (n > 0) return m - Math.floorMod(m, n);
        LocalDate d = time(m, NY).toLocalDate();
        if (iv.equals("ONE_WEEK")) d = d.with(DayOfWeek.MONDAY);
        if (iv.equals("ONE_MONTH")) d = d.withDayOfMonth(1);
        return minuteOf(d, NY);
    }

    private static long step(String iv, long start, int dir) {
        int n = intervalMinutes(iv);
        if (n > 0) return start + (long) dir * n;
        ZonedDateTime t = time(start, NY);
        t = iv.equals("ONE_DAY") ? t.plusDays(dir) : iv.equals("ONE_WEEK") ? t.plusWeeks(dir) : t.plusMonths(dir);
        return t.toEpochSecond() / 60;
    }

    /** Candles newest first: the current one and up to count-1 before it, none starting before begin. */
    JsonArray candles(Ins ins, String iv, Long beginMinute, int count) {
        JsonArray out = new JsonArray();
        long now = now();
        for (long s = floor(iv, now); out.size() < count && (beginMinute == null || s >= beginMinute); s = step(iv, s, -1)) {
            long last = Math.min(step(iv, s, 1), now + 1) - 1;
            BigDecimal[] hl = range(ins, s, last, 48);
            out.add(J.o("open", px(ins, s), "high", hl[0], "low", hl[1], "close", px(ins, last),
                    "volume", String.valueOf(volume(ins, last - s + 1, s)),
                    "startDatetime", time(s, NY).format(CANDLE_TIME)));
        }
        return out;
    }

    // ---- calendar ----

    static boolean businessDay(LocalDate d) {
        return d.getDayOfWeek().getValue() < 6;
    }

    static LocalDate addBusinessDays(LocalDate d, int n) {
        while (n > 0) {
            d = d.plusDays(1);
            if (businessDay(d)) n--;
        }
        return d;
    }
}
