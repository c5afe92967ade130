// Stand-in for the app's backend: the price host's quote fields besides the last price (day range, volume,
// the ask/bid board, 52-week range, earnings and dividend figures), worked out as listForeignStockPrices does.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;

final class PriceHostQuote {

    private PriceHostQuote() {}

    /** Adds the fields to one price of the price host's answer. */
    static void add(JsonObject price, Market.Ins ins, Market.Quote q, LocalDate today) {
        BigDecimal t = Backend.tick(q.last), div = J.d(ins.j, "dividend"), eps = J.d(ins.j, "eps");
        JsonArray ask = new JsonArray(), bid = new JsonArray(), askSize = new JsonArray(), bidSize = new JsonArray();
        for (int k = 1; k <= 5; k++) {
            ask.add(number(q.last.add(t.multiply(BigDecimal.valueOf(k)))));
            bid.add(number(q.last.subtract(t.multiply(BigDecimal.valueOf(k)))));
            askSize.add(number(BigDecimal.valueOf(100L * (1 + Math.floorMod(Market.mix(ins.seed ^ q.minute ^ k), 20)))));
            bidSize.add(number(BigDecimal.valueOf(100L * (1 + Math.floorMod(Market.mix(ins.seed ^ q.minute ^ -k), 20)))));
        }
        price.add("ask", ask);
        price.add("bid", bid);
        price.add("askSize", askSize);
        price.add("bidSize", bidSize);
        price.add("open", number(q.open));
        price.add("high", number(q.high));
        price.add("low", number(q.low));
        price.add("volume", number(BigDecimal.valueOf(q.volume)));
        price.add("w52High", number(q.yearHigh));
        price.add("w52Low", number(q.yearLow));
        if (eps != null) {
            price.add("expEps", number(eps));
            price.add("expPer", number(q.last.divide(eps, 2, RoundingMode.HALF_UP)));
        }
        if (div != null) {
            // dividends are paid on the 20th of March, June, September and December
            LocalDate pay = today.withDayOfMonth(20);
            while (pay.getMonthValue() % 3 != 0 || !pay.isAfter(today)) pay = pay.plusMonths(1);
            price.add("expDiv", number(div));
            price.add("expDivYld", number(Backend.pct(div, q.last)));
            price.add("divPayDate", date(pay));
            price.add("exDivDate", date(pay.minusDays(14)));
        }
    }

    private static JsonObject number(BigDecimal x) {
        return J.o("negative", x.signum() < 0, "precision", x.scale(), "value", x.abs().unscaledValue().longValueExact());
    }

    private static JsonObject date(LocalDate d) {
        return J.o("year", d.getYear(), "month", d.getMonthValue(), "day", d.getDayOfMonth());
    }
}
