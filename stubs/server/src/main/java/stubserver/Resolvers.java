// Stand-in for the app's backend: the GraphQL root fields the app's operations select, answered from the server's state.
package stubserver;

import static java.math.BigDecimal.ZERO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import stubserver.Backend.Order;
import stubserver.Backend.Pos;
import stubserver.Market.Ins;
import stubserver.Market.Quote;

final class Resolvers {
    /** Root fields whose operations send the price ticket from CreateTicket. */
    private static final Set<String> TICKET = Set.of("listForeignStockRankings", "getIndicatorHash", "getIndicatorChartHash",
            "listForeignStockPortfolios", "getEvaluationProfitLossSummary", "listSecuritiesBalances", "getSecuritiesBalance",
            "confirmForeignStockCreatedOrder", "createForeignStockOrder", "confirmForeignStockUpdatedOrder", "updateForeignStockOrder");
    /** Root fields that need the trading password; getForeignStockDeletedOrderInitialization checks it when sent (the cancel screen loads before one is typed, with an empty one). */
    private static final Set<String> PASSWORD = Set.of("confirmForeignStockCreatedOrder", "createForeignStockOrder",
            "confirmForeignStockUpdatedOrder", "updateForeignStockOrder", "deleteForeignStockOrder");
    /** Mutations answered once per request_id; a repeated id gets the first answer again. */
    private static final Set<String> ONCE = Set.of("createForeignStockOrder", "updateForeignStockOrder", "deleteForeignStockOrder",
            "createForeignStockPortfolio");
    private static final String[][] FINANCIALS = {
        {"fvAtca", ".64", "0"}, {"fvXlta", ".96", "0"}, {"fvAtot", "1.6", "0"}, {"fvLtcl", ".4", "0"}, {"fvXltl", ".48", "0"},
        {"fvLtll", ".88", "0"}, {"fvQtle", ".72", "0"}, {"fvRtlr", "1", "0"}, {"fvSopi", "0", "1"}, {"fvEibt", "0", ".95"},
        {"fvNinc", "0", ".74"}, {"fvOtlo", "0", ".96"}, {"fvItli", "-.08", "0"}, {"fvFtlf", "0", "-.37"}};

    private final Backend b;
    private final Market mk;

    Resolvers(Backend b) {
        this.b = b;
        this.mk = b.mk;
    }

    JsonElement resolve(String f, JsonObject args, Backend.Session s, Function<String, String> header) {
        if (TICKET.contains(f) && (s.ticket == null || !s.ticket.equals(header.apply("ticket")))) throw b.err(400, "ETKT0001");
        if (PASSWORD.contains(f) || f.equals("getForeignStockDeletedOrderInitialization") && header.apply("trade_password") != null && !header.apply("trade_password").isEmpty()) {
            checkTradePassword(header.apply("trade_password"));
        }
        String rid = ONCE.contains(f) ? header.apply("request_id") : null;
        if (rid != null && b.processed.containsKey(rid)) return b.processed.get(rid);
        JsonElement r = field(f, args.has("input") ? J.obj(args, "input") : args, s);
        if (rid != null) b.processed.put(rid, r);
        return r;
    }

    private void checkTradePassword(String header) {
        String pw = null;
        try {
            if (header != null) pw = new String(Base64.getMimeDecoder().decode(header.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            pw = null;
        }
        if (!J.s(b.user, "tradePassword").equals(pw)) throw b.err(400, "ETRA0001");
    }

    private JsonElement field(String f, JsonObject in, Backend.Session s) {
        switch (f) {
            // ---- login and settings ----
            case "createForeignStockPriceTicket":
                return J.o("priceTicket", b.newTicket(s), "realTimeType", J.s(b.user, "realTimeType"));
            case "checkTradeRestriction":
                return J.o("restricted", J.b(b.user, "tradeRestricted"));
            case "listCurrencyScales": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : J.objs(b.seed, "currencyScales")) if (J.s(c, "currencyCode").equals(J.s(in, "currencyCode"))) l.add(c);
                return J.o("currencyScales", l);
            }
            case "generateRsw":
                return J.o("rsw", b.hmac(s.id, "rsw", String.valueOf(mk.now())));
            case "getTengun":
                return J.o("tengun", b.hmac(J.s(b.user, "accountId"), "tengun").substring(0, 12), "site", J.s(b.user, "site"));
            case "checkJrNisaOpen":
                return J.o("opened", J.b(b.user, "jrNisaOpened"));
            case "checkMarginAccountOpen":
                return J.o("opened", J.b(b.user, "marginAccountOpened"));
            case "checkJrNisaRestrictedReleaseBefore":
                return J.o("restrictedReleaseBefore", J.b(b.user, "jrNisaRestrictedReleaseBefore"));
            case "getForeignFinancialNewsHash":
            case "getForeignStockThemeKeywordHash":
            case "getForeignStockScreenerHash":
                return J.o("hashValue", b.hmac(J.s(b.user, "accountId"), f, mk.today(Market.JST).toString()));

            // ---- indices and rates ----
            case "listMajorIndicators": {
                List<JsonObject> l = new ArrayList<>();
                String zone = Market.time(mk.now(), Market.NY).format(DateTimeFormatter.ofPattern("zzz", Locale.US));
                for (Ins i : mk.indicators) {
                    l.add(J.o("defaultSelected", J.b(i.j, "default"), "indicatorCode", i.code, "indicatorName", i.s("name"), "indicatorType", i.s("type"),
                            "countryCode", "US", "ric", i.ric, "minuteChartAvailable", J.b(i.j, "minuteChart"), "realTimeType", i.s("realTimeType"),
                            "timeZoneId", Market.NY.getId(), "timeZoneShortName", zone));
                }
                return J.o("majorIndicators", l);
            }
            case "getIndicatorHash":
            case "getIndicatorChartHash": {
                Ins i = mk.indicator(J.s(in, "indicatorCode"));
                if (i == null) throw b.err(404, "ENOT0001");
                boolean real = "REAL".equals(i.s("realTimeType"));
                return J.o("delay", real ? 0 : 15, "delayType", "MINUTES", "realTimeType", i.s("realTimeType"),
                        "hashValue", b.indexHash(s, i.code, f.equals("getIndicatorChartHash")));
            }
            case "getExchangeRate":
                if (!"USDJPY".equals(J.s(in, "currencyPair"))) throw b.err(404, "ENOT0001");
                return J.o("rateDatetime", Backend.iso(mk.now(), Market.JST), "exchangeRate", b.rate());

            // ---- securities, prices, search, ranking ----
            case "getForeignStockSecurities":
                return foreignStock(stock(in));
            case "getForeignStockAttentionSecurities":
                return J.o("attentionSecurities", J.b(stock(in).j, "attention"));
            case "getForeignStockAnnouncementSchedule":
                return J.o("scheduleDatetime", nextQuarterDate(stock(in), 25).atTime(LocalTime.of(16, 5)).atZone(Market.NY)
                        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
            case "listForeignStockPrices": {
                List<JsonObject> l = new ArrayList<>();
                for (String ric : J.strs(in, "rics")) {
                    Ins i = mk.byRic.get(ric);
                    if (i != null) l.add(marketPrice(i));
                }
                return J.o("marketPrices", l);
            }
            case "listForeignStockSecurities": {
                String kw = J.s(in, "searchKeyword") == null ? "" : J.s(in, "searchKeyword").trim().toUpperCase(Locale.ROOT);
                String how = J.s(in, "matchType") == null ? "CONTAINS" : J.s(in, "matchType");
                List<JsonObject> l = new ArrayList<>();
                for (Ins i : mk.instruments) {
                    boolean hit = false;
                    for (String t : new String[] {i.code, i.s("name")}) {
                        t = t.toUpperCase(Locale.ROOT);
                        hit |= how.equals("START_WITH") ? t.startsWith(kw) : how.equals("END_WITH") ? t.endsWith(kw) : t.contains(kw);
                    }
                    if (hit && !kw.isEmpty()) l.add(foreignStock(i));
                }
                return paged("foreignStocks", l, J.obj(in, "page"));
            }
            case "listForeignStockRankings": {
                String type = J.s(in, "securitiesType"), column = J.s(in, "rankingType");
                LocalDate today = mk.today(Market.JST);
                List<Object[]> rows = new ArrayList<>();
                for (Ins i : mk.instruments) {
                    if (type == null || type.equals("UNSPECIFIED") || type.equals(i.s("type"))) {
                        Quote q = mk.quote(i, delay());
                        rows.add(new Object[] {i, q, ranked(column, i, q, today.minusDays(6))});
                    }
                }
                rows.sort((x, y) -> ((BigDecimal) y[2]).compareTo((BigDecimal) x[2]));
                List<JsonObject> l = new ArrayList<>();
                int n = J.i(J.obj(in, "page"), "pageSize", 10);
                for (Object[] r : rows.subList(0, Math.min(n, rows.size()))) {
                    Ins i = (Ins) r[0];
                    l.add(J.o("rankingNo", String.valueOf(l.size() + 1), "listedSecuritiesStatus", Backend.status(i), "securities", b.securities(i),
                            "market", b.market(i), "stockPrice", priceData((Quote) r[1])));
                }
                return J.o("rankingDateFrom", today.minusDays(6), "rankingDateTo", today, "rankings", l);
            }

            // ---- stock and ETF details ----
            case "getForeignStockSecuritiesSummary":
                return summary(stock(in));
            case "listForeignStockFinancialDetails": {
                Ins i = stock(in);
                int year = mk.today(Market.NY).getYear();
                List<JsonObject> actual = new ArrayList<>(), expected = new ArrayList<>();
                for (int y = year - 3; y <= year + 1; y++) (y < year ? actual : expected).add(financials(i, y));
                return J.o("actualFinancialDetails", actual, "expectedFinancialDetails", expected);
            }
            case "getForeignStockEtf": {
                Ins i = etf(in);
                JsonObject e = J.obj(i.j, "etf");
                Quote q = mk.quote(i, delay());
                List<Object[]> div = dividends(i);
                LocalDate navDate = mk.today(Market.NY).minusDays(1);
                return J.o("fundBenchmarkEn", J.s(e, "benchmark"), "latestNetAssetValue", q.prev.multiply(new BigDecimal("0.999")).setScale(2, RoundingMode.HALF_UP),
                        "latestNetAssetValueCurrencyName", "USD", "latestNetAssetValueDate", navDate, "totalNetAsset", J.s(e, "netAssets"),
                        "totalNetAssetCurrencyName", "USD", "totalNetAssetDate", navDate, "assetClass", J.s(e, "assetClass"),
                        "geographicFocus", J.s(e, "geographicFocus"), "dividendTimesPerYear", 4, "latestDividend", div.get(0)[1],
                        "latestDividendCurrencyName", "USD", "latestDividendDate", div.get(0)[0], "launchDate", J.s(e, "launchDate"),
                        "dividendYield", Backend.pct(J.d(i.j, "dividend"), q.last), "totalExpenseRatio", J.s(e, "expenseRatio"),
                        "fundObjective", J.s(e, "objective"));
            }
            case "getForeignStockEtfPercentageChangeInPrice": {
                Ins i = etf(in);
                long now = mk.now();
                BigDecimal last = mk.px(i, now);
                LocalDate today = mk.today(Market.NY), launch = LocalDate.parse(J.s(J.obj(i.j, "etf"), "launchDate"));
                Object[] periods = {"OneMonth", 30, "ThreeMonth", 91, "SixMonth", 182, "NineMonth", 273, "OneYear", 365, "TwoYear", 730,
                    "ThreeYear", 1095, "FiveYear", 1826, "Ytd", today.getDayOfYear() - 1, "Ltd", (int) (today.toEpochDay() - launch.toEpochDay())};
                JsonObject r = J.o("baseDate", today);
                for (int k = 0; k < periods.length; k += 2) {
                    BigDecimal then = mk.px(i, now - (Integer) periods[k + 1] * 1440L);
                    r.addProperty("percentageGrowth" + periods[k], Backend.pct(last.subtract(then), then).toPlainString());
                }
                return r;
            }
            case "listForeignStockTopEtfs": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement h : J.obj(etf(in).j, "etf").getAsJsonArray("holdings")) {
                    Ins held = mk.stock(h.getAsJsonArray().get(0).getAsString());
                    l.add(J.o("etfName", held != null ? held.s("name") : h.getAsJsonArray().get(0).getAsString(),
                            "etfRatio", h.getAsJsonArray().get(1).getAsString(), "rankingNo", String.valueOf(l.size() + 1)));
                }
                return J.o("topEtfs", l);
            }
            case "getForeignStockEtfDividendHistory": {
                List<JsonObject> years = new ArrayList<>();
                BigDecimal total = ZERO;
                for (Object[] d : dividends(etf(in))) {
                    int y = ((LocalDate) d[0]).getYear();
                    if (years.isEmpty() || J.i(years.get(years.size() - 1), "year", 0) != y) {
                        years.add(J.o("year", y, "yearlyTotalDividendAmount", ZERO, "dividends", new ArrayList<>()));
                    }
                    JsonObject yr = years.get(years.size() - 1);
                    yr.getAsJsonArray("dividends").add(J.o("dividendAmount", d[1], "dividendDate", d[0]));
                    yr.addProperty("yearlyTotalDividendAmount", J.d(yr, "yearlyTotalDividendAmount").add((BigDecimal) d[1]).toPlainString());
                    total = total.add((BigDecimal) d[1]);
                }
                return J.o("currencyName", "USD", "totalDividendAmount", total, "yearlyDividends", years);
            }

            // ---- news ----
            case "listHeadlines":
            case "listForeignFamousCompanyNews": {
                boolean head = f.equals("listHeadlines");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject n : news(head, J.s(J.obj(in, "filter"), "category"))) l.add(article(n, head, null));
                return paged(head ? "headlines" : "famousCompanyNews", l, J.obj(in, "page"));
            }
            case "getHeadline":
            case "getForeignFamousCompanyNews": {
                boolean head = f.equals("getHeadline");
                List<JsonObject> l = news(head, J.s(J.obj(in, "filter"), "category"));
                String id = J.s(in, head ? "id" : "articleId");
                for (int k = 0; k < l.size(); k++) {
                    if (!J.s(l.get(k), "id").equals(id)) continue;
                    JsonObject a = article(l.get(k), head, new String[] {k > 0 ? J.s(l.get(k - 1), "id") : null, k + 1 < l.size() ? J.s(l.get(k + 1), "id") : null});
                    return head ? a : J.o("famousCompanyNews", a);
                }
                throw b.err(404, "ENOT0001");
            }

            // ---- watchlist ----
            case "listForeignStockPortfolios": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject w : b.watch) l.add(portfolio(w));
                return J.o("portfolios", l);
            }
            case "createForeignStockPortfolio": {
                Ins i = stock(J.obj(in, "portfolio"));
                for (JsonObject w : b.watch) if (J.s(w, "securitiesCode").equals(i.code)) throw b.err(400, "EPRT0001");
                if (b.watch.size() >= J.i(b.seed, "watchlistMax", 50)) throw b.err(400, "EPRT0002");
                b.watch.add(J.o("securitiesCode", i.code, "displayNumber", b.watch.size() + 1));
                return new JsonObject();
            }
            case "updateForeignStockPortfolios": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject p : J.objs(in, "portfolios")) {
                    String code = stock(p).code;
                    for (JsonObject x : l) if (J.s(x, "securitiesCode").equals(code)) throw b.err(400, "EPRT0001");
                    l.add(entry(p, J.o("securitiesCode", code, "displayNumber", J.i(p, "displayNumber", l.size() + 1))));
                }
                if (l.size() > J.i(b.seed, "watchlistMax", 50)) throw b.err(400, "EPRT0002");
                l.sort((x, y) -> J.i(x, "displayNumber", 0) - J.i(y, "displayNumber", 0));
                b.watch.clear();
                b.watch.addAll(l);
                renumber();
                return new JsonObject();
            }
            case "updateForeignStockPortfolio": {
                JsonObject p = J.obj(in, "portfolio");
                String code = stock(p).code;
                for (JsonObject w : b.watch) {
                    if (!J.s(w, "securitiesCode").equals(code)) continue;
                    entry(p, w);
                    if (J.get(p, "displayNumber") != null) {
                        b.watch.remove(w);
                        b.watch.add(Math.max(0, Math.min(b.watch.size(), J.i(p, "displayNumber", 1) - 1)), w);
                    }
                    renumber();
                    return portfolio(w);
                }
                throw b.err(404, "ENOT0001");
            }

            // ---- order entry ----
            case "getForeignStockCreatedOrderInitialization": {
                Ins i = stock(in);
                boolean buy = !"SELL".equals(J.s(in, "buySellCode"));
                if (J.b(b.user, "tradeRestricted")) throw b.err(400, "ETRA0010");
                if (Backend.blocked(Backend.status(i), buy)) throw b.err(400, "ETRA0007");
                List<JsonObject> sell = new ArrayList<>();
                BigDecimal any = ZERO;
                for (String a : b.accounts()) {
                    BigDecimal q = b.sellable(a, i.code, null);
                    any = any.add(q);
                    sell.add(J.o("specificAccountCode", a, "securitiesQuantity", Backend.qty(q)));
                }
                if (!buy && any.signum() <= 0) throw b.err(400, "ETRA0005");
                BigDecimal[] band = b.band(i);
                LocalDate today = mk.today(Market.JST);
                BigDecimal yen = b.power("JPY", today, null), usd = b.power("USD", today, null);
                return J.o("securities", b.securities(i), "market", b.market(i), "priceRangeNoLimit", false, "priceRangeLimitMin", band[0],
                        "priceRangeLimitMax", band[1], "tickSizes", tickSizes(), "specificAccountCodes", b.accounts(),
                        "settlementMethodCodes", J.strs(b.rules, "settlements"), "orderPriceKindCodes", J.strs(b.rules, "priceKinds"),
                        "orderLimitCodes", List.of("TODAY_ORDER", "CARRY_OVER_ORDER"), "orderTerms", b.orderTerms(),
                        "buyPossibleAmount", J.o("noRestricted", yen, "restricted", yen), "frnBuyPossibleAmount", J.o("noRestricted", usd, "restricted", usd),
                        "nisaLimits", nisaLimits(null), "sellPossibleQuantities", sell);
            }
            case "confirmForeignStockCreatedOrder":
            case "confirmForeignStockUpdatedOrder": {
                JsonObject oi = J.obj(in, "order");
                Order old = f.equals("confirmForeignStockUpdatedOrder") ? b.working(J.s(oi, "orderSubNo")) : null;
                Order o = b.parseOrder(oi, old);
                b.validate(o, old);
                if (old != null) {
                    o.rev = old.rev;
                    o.status = old.status;
                }
                Backend.Amt a = b.amtOf(o);
                return J.o("buyPossibleAmount", b.power(Backend.currency(o.settle), mk.today(Market.JST), old), "estimatePrice", a.settled(),
                        "nisaBuyLimitAmount", b.accounts().contains("NISA") ? b.nisaRemaining(old) : null, "order", b.orderJson(o),
                        "sellPossibleQuantity", o.buy() ? null : Backend.qty(b.sellable(o.account, o.code, old)), "warningStatuses", b.warnings(o));
            }
            case "createForeignStockOrder":
                return J.o("order", b.orderJson(b.submit(b.parseOrder(J.obj(in, "order"), null))));
            case "getForeignStockUpdatedOrderInitialization": {
                Order o = b.working(J.s(in, "orderSubNo"));
                BigDecimal[] band = b.band(mk.stock(o.code));
                return J.o("priceRangeLimitMax", band[1], "priceRangeLimitMin", band[0], "priceRangeNoLimit", false, "tickSizes", tickSizes(),
                        "orderPriceKindCodes", J.strs(b.rules, "priceKinds"), "buyPossibleAmount", b.power(Backend.currency(o.settle), mk.today(Market.JST), o),
                        "nisaLimit", b.accounts().contains("NISA") ? nisaLimits(o).get(0) : null, "order", b.orderJson(o));
            }
            case "updateForeignStockOrder":
                return J.o("order", b.orderJson(b.revise(J.obj(in, "order"))));
            case "getForeignStockDeletedOrderInitialization":
                return J.o("order", b.orderJson(b.working(J.s(in, "orderSubNo"))));
            case "deleteForeignStockOrder":
                return J.o("order", b.orderJson(b.cancel(J.s(in, "orderSubNo"))));

            // ---- order inquiry and history ----
            case "listForeignStockOrders": {
                String kw = J.s(in, "securitiesCode") == null ? "" : J.s(in, "securitiesCode").trim().toUpperCase(Locale.ROOT);
                boolean trade = "FRN_TRADE_DATE".equals(J.s(in, "orderDateType"));
                List<JsonObject> l = new ArrayList<>();
                for (int k = b.orders.size() - 1; k >= 0; k--) {
                    Order o = b.orders.get(k);
                    Ins i = mk.stock(o.code);
                    long m = trade && o.fillPrice != null ? o.fillMin : o.input;
                    LocalDate d = Market.time(m, trade ? Market.NY : Market.JST).toLocalDate();
                    boolean hit = (o.code + " " + i.s("name")).toUpperCase(Locale.ROOT).contains(kw);
                    if (hit && within(d, J.s(in, "orderDateFrom"), J.s(in, "orderDateTo"))) l.add(b.orderJson(o));
                }
                return paged("orderDecodes", l, J.obj(in, "page"));
            }
            case "getForeignStockOrderDetail": {
                Order o = b.find(J.s(in, "orderNo"));
                return J.o("order", b.orderJson(o), "cancelable", o.working(), "correctable", o.working());
            }
            case "getSearchingDuration": {
                int years = J.i(J.obj(b.seed, "searchingDuration"), J.s(in, "searchFunction"), 1);
                LocalDate today = mk.today(Market.JST);
                return J.o("pastYears", years, "searchDateFrom", today.minusYears(years), "searchDateTo", today);
            }
            case "listTradeRecords": {
                List<JsonObject> l = new ArrayList<>();
                boolean valueBase = "VALUE_DATE_BASE".equals(J.s(in, "searchDateType"));
                String type = J.s(in, "tradeHistoryType"), code = J.s(in, "securitiesCode");
                for (int k = b.orders.size() - 1; k >= 0; k--) {
                    Order o = b.orders.get(k);
                    if (o.fillPrice == null || type != null && !type.equals("TRADE_RECORD") || code != null && !code.isBlank() && !code.equals(o.code)) continue;
                    LocalDate trade = Market.time(o.fillMin, Market.JST).toLocalDate(), value = Backend.valueDate(o.fillMin);
                    if (!within(valueBase ? value : trade, J.s(in, "searchDateFrom"), J.s(in, "searchDateTo"))) continue;
                    Ins i = mk.stock(o.code);
                    l.add(J.o("securities", b.securities(i), "tradeRecordTypeCode", o.buy() ? "TRADE_BUY" : "TRADE_SELL", "tradeCurrencyCode", "USD",
                            "listedSecuritiesStatus", Backend.status(i), "orderPriceKindCode", o.kind, "specificAccountCode", o.account,
                            "settlementCurrencyCode", Backend.currency(o.settle), "amount", b.amtOf(o).settled(), "quantity", Backend.qty(o.qty),
                            "price", o.fillPrice, "tradeDate", trade, "valueDate", value));
                }
                return paged("tradeRecords", l, J.obj(in, "page"));
            }

            // ---- balances and cash ----
            case "listSecuritiesBalances": {
                String account = J.s(in, "specificAccountCode");
                List<JsonObject> l = new ArrayList<>();
                for (Pos p : b.positions().values()) {
                    if (account == null || account.equals("UNSPECIFIED") || account.equals(p.account)) l.add(balance(p));
                }
                return paged("securitiesBalances", l, J.obj(in, "page"));
            }
            case "getSecuritiesBalance": {
                Pos p = b.positions().get(J.s(in, "specificAccountCode") + " " + J.s(in, "securitiesCode"));
                if (p == null) throw b.err(404, "ENOT0001");
                return balance(p);
            }
            case "getEvaluationProfitLossSummary": {
                BigDecimal[] all = new BigDecimal[] {ZERO, ZERO, ZERO, ZERO};
                Map<String, BigDecimal[]> by = new java.util.LinkedHashMap<>();
                for (Pos p : b.positions().values()) {
                    BigDecimal[] v = values(p, mk.quote(mk.stock(p.code), delay()));
                    for (BigDecimal[] t : new BigDecimal[][] {all, by.computeIfAbsent(p.account, k -> new BigDecimal[] {ZERO, ZERO, ZERO, ZERO})}) {
                        for (int k = 0; k < 4; k++) t[k] = t[k].add(v[k]);
                    }
                }
                List<JsonObject> accounts = new ArrayList<>();
                for (Map.Entry<String, BigDecimal[]> e : by.entrySet()) {
                    accounts.add(J.o("specificAccountCode", e.getKey(), "countryEvaluationProfitLosses", List.of(country(e.getValue()))));
                }
                return J.o("stock", J.o("securitiesKeepingSummary", J.o("countryEvaluationProfitLosses", List.of(country(all))),
                        "specificAccountSummaries", accounts));
            }
            case "listSettlementRestrictions": {
                List<JsonObject> l = new ArrayList<>();
                LocalDate today = mk.today(Market.JST);
                for (String cur : J.obj(b.user, "cash").keySet()) {
                    BigDecimal low = b.power(cur, today, null).add(b.reserved(cur, null));
                    if (low.signum() < 0) l.add(J.o("currencyCode", cur, "deficitBalanceAmountSummary", low.negate()));
                }
                return J.o("settlementRestricts", List.of(), "deficitBalanceAmountSummarys", l);
            }
            case "listScheduleCashBalances":
                return J.o("autoSweep", J.b(b.user, "autoSweep"), "nisaLimits", nisaLimits(null),
                        "cashBalances", List.of(J.o("accountKind", "GENERAL", "scheduleCashBalances", schedule("JPY", J.i(in, "days", 6)))));
            case "listForeignScheduleCashBalances": {
                String cur = J.s(in, "currencyCode") == null ? "USD" : J.s(in, "currencyCode");
                return J.o("foreignCashBalances", List.of(J.o("accountKind", "GENERAL", "currencyCashBalances",
                        List.of(J.o("currencyCode", cur, "foreignScheduleCashBalances", schedule(cur, J.i(in, "days", 6)))))));
            }
            default:
                throw b.err(400, "ENOT0002");
        }
    }

    // ---- helpers ----

    private int delay() {
        return "REAL".equals(J.s(b.user, "realTimeType")) ? 0 : 15;
    }

    private Ins stock(JsonObject in) {
        Ins i = mk.stock(J.s(in, "securitiesCode"));
        if (i == null) throw b.err(404, "ENOT0001");
        return i;
    }

    private Ins etf(JsonObject in) {
        Ins i = stock(in);
        if (!i.j.has("etf")) throw b.err(404, "ENOT0001");
        return i;
    }

    /** Whether a date is within optional bounds given as yyyy-MM-dd (any separators). */
    private static boolean within(LocalDate d, String from, String to) {
        LocalDate f = day(from), t = day(to);
        return (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    private static LocalDate day(String s) {
        String digits = s == null ? "" : s.replaceAll("\\D", "");
        return digits.length() < 8 ? null : LocalDate.parse(digits.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static JsonObject paged(String key, List<JsonObject> all, JsonObject page) {
        int size = J.i(page, "pageSize", 50), num = Math.max(1, J.i(page, "pageNum", 1));
        if (size <= 0) size = 50;
        int from = (int) Math.min(all.size(), (long) (num - 1) * size), to = Math.min(all.size(), from + size);
        return J.o(key, all.subList(from, to), "page", J.o("hasNextPage", to < all.size(), "pageNum", num, "pageSize", size));
    }

    private static List<JsonObject> tickSizes() {
        return List.of(J.o("basePriceFrom", "0", "basePriceTo", "0.9999", "tickSize", "0.0001"), J.o("basePriceFrom", "1", "basePriceTo", null, "tickSize", "0.01"));
    }

    private List<JsonObject> nisaLimits(Order except) {
        if (!b.accounts().contains("NISA")) return List.of();
        return List.of(J.o("nisaBuyYear", mk.today(Market.JST).getYear(), "nisaBuyLimitAmount", b.nisaRemaining(except), "nisaType", "NISA",
                "accountKind", "GENERAL", "nisaBuyLimitStop", "INITIALIZATION"));
    }

    private JsonObject foreignStock(Ins i) {
        return J.o("market", b.market(i), "securities", b.securities(i), "securitiesType", i.s("type"), "tradeUnit", J.s(b.rules, "tradeUnit"),
                "currencyCode", "USD", "listedSecuritiesStatus", Backend.status(i), "nisaSecurities", J.b(i.j, "nisa"),
                "tradeLimitMax", J.s(b.rules, "tradeLimitMax"), "tradeLimitMin", J.s(b.rules, "tradeLimitMin"));
    }

    private JsonObject priceData(Quote q) {
        return J.o("last", q.last, "lastDatetime", Backend.iso(q.minute, Market.NY), "tickArrow", q.tick == 1 ? "UP" : q.tick == 2 ? "DOWN" : "NONE",
                "change", q.change, "changePercent", q.pct, "open", q.open, "high", q.high, "low", q.low, "prevClose", q.prev,
                "prevCloseDate", Market.time(q.minute, Market.NY).toLocalDate().minusDays(1), "lastToPrevClose", q.change,
                "volume", String.valueOf(q.volume));
    }

    /** A ranking type's column for one stock: orders (BUY_SELL) or fills (EXEC) since [from], accounts holding it (POSS_CNT), held value (POSS_BAL); else % change. */
    private BigDecimal ranked(String column, Ins i, Quote q, LocalDate from) {
        BigDecimal v = ZERO;
        if ("BUY_SELL".equals(column) || "EXEC".equals(column)) {
            boolean exec = "EXEC".equals(column);
            for (Order o : b.orders) {
                if (!o.code.equals(i.code) || exec && o.fillPrice == null) continue;
                if (!Market.time(exec ? o.fillMin : o.input, Market.JST).toLocalDate().isBefore(from)) v = v.add(BigDecimal.ONE);
            }
        } else if ("POSS_CNT".equals(column) || "POSS_BAL".equals(column)) {
            for (Pos p : b.positions().values()) {
                if (p.code.equals(i.code)) v = v.add("POSS_CNT".equals(column) ? BigDecimal.ONE : p.qty.multiply(q.last));
            }
        } else {
            v = q.pct;
        }
        return v;
    }

    private JsonObject marketPrice(Ins i) {
        Quote q = mk.quote(i, delay());
        BigDecimal t = Backend.tick(q.last), div = J.d(i.j, "dividend"), eps = J.d(i.j, "eps");
        List<String> ask = new ArrayList<>(), bid = new ArrayList<>(), askSize = new ArrayList<>(), bidSize = new ArrayList<>();
        for (int k = 1; k <= 5; k++) {
            ask.add(q.last.add(t.multiply(BigDecimal.valueOf(k))).toPlainString());
            bid.add(q.last.subtract(t.multiply(BigDecimal.valueOf(k))).toPlainString());
            askSize.add(String.valueOf(100 * (1 + Math.floorMod(Market.mix(i.seed ^ q.minute ^ k), 20))));
            bidSize.add(String.valueOf(100 * (1 + Math.floorMod(Market.mix(i.seed ^ q.minute ^ -k), 20))));
        }
        LocalDate pay = div == null ? null : nextQuarterDate(i, 20);
        return J.o("ask", ask, "askSize", askSize, "bid", bid, "bidSize", bidSize, "divPayDate", pay, "expDividend", div, "expEps", eps,
                "exDivDate", pay == null ? null : pay.minusDays(14), "minutesOfDelay", delay(),
                "expPer", eps == null ? null : q.last.divide(eps, 2, RoundingMode.HALF_UP), "yearHigh", q.yearHigh, "yearLow", q.yearLow,
                "expDivYield", div == null ? null : Backend.pct(div, q.last), "price", priceData(q));
    }

    /** The next date with that day of month in March, June, September or December (October for earnings). */
    private LocalDate nextQuarterDate(Ins i, int day) {
        LocalDate d = mk.today(Market.NY).withDayOfMonth(day);
        int shift = day == 25 ? 1 : 0; // earnings in Jan/Apr/Jul/Oct, payments in Mar/Jun/Sep/Dec
        while (d.getMonthValue() % 3 != (shift == 1 ? 1 : 0) || !d.isAfter(mk.today(Market.NY))) d = d.plusMonths(1);
        return d;
    }

    /** Quarterly distributions of the last five years, newest first: [date, amount]. */
    private List<Object[]> dividends(Ins i) {
        List<Object[]> l = new ArrayList<>();
        LocalDate d = nextQuarterDate(i, 20).minusMonths(3);
        BigDecimal quarter = J.d(i.j, "dividend").divide(BigDecimal.valueOf(4), 6, RoundingMode.HALF_UP);
        for (int k = 0; k < 20; k++, d = d.minusMonths(3)) {
            double f = 1 + 0.05 * Market.unit(Market.mix(i.seed + d.toEpochDay()));
            l.add(new Object[] {d, quarter.multiply(BigDecimal.valueOf(f)).setScale(4, RoundingMode.HALF_UP)});
        }
        return l;
    }

    /** Revenue of a fiscal year: the seeded one for 2024, moved by a seeded growth each year. */
    private static BigDecimal revenue(Ins i, int year) {
        BigDecimal r = J.d(i.j, "revenue");
        for (int y = Math.min(year, 2024) + 1; y <= Math.max(year, 2024); y++) {
            BigDecimal f = BigDecimal.valueOf(1 + J.d(i.j, "growth").doubleValue() + 0.03 * Market.unit(Market.mix(i.seed + y)));
            r = year > 2024 ? r.multiply(f) : r.divide(f, 6, RoundingMode.HALF_UP);
        }
        return r;
    }

    private JsonObject financials(Ins i, int year) {
        BigDecimal rev = revenue(i, year), margin = J.d(i.j, "margin"), prev = revenue(i, year - 1);
        BigDecimal growth = Backend.pct(rev.subtract(prev), prev);
        JsonObject r = J.o("periodEndDate", LocalDate.of(year, 12, 31), "originalAnnouncementDate", year < mk.today(Market.NY).getYear() ? LocalDate.of(year + 1, 2, 10) : null,
                "consolidatedType", "CONSOLIDATED", "currencyCode", "USD", "updateDatetime", Backend.iso(Market.minuteOf(mk.today(Market.NY), Market.NY), Market.NY));
        BigDecimal otlo = ZERO, itli = ZERO;
        for (String[] row : FINANCIALS) {
            BigDecimal v = rev.multiply(new BigDecimal(row[1]).add(new BigDecimal(row[2]).multiply(margin))).setScale(0, RoundingMode.HALF_UP);
            r.addProperty(row[0] + "Conv", v.toPlainString());
            r.addProperty(row[0] + "GrRate", growth.toPlainString());
            if (!row[2].equals("0")) r.addProperty(row[0] + "PrRate", Backend.pct(v, rev).toPlainString());
            if (row[0].equals("fvOtlo")) otlo = v;
            if (row[0].equals("fvItli")) itli = v;
        }
        r.addProperty("freeCf", otlo.add(itli).toPlainString());
        r.addProperty("freeCfGrRate", growth.toPlainString());
        return r;
    }

    private JsonObject summary(Ins i) {
        JsonObject r = J.obj(i.j, "profile").deepCopy();
        if (J.d(i.j, "revenue") == null) return r;
        JsonObject fin = financials(i, mk.today(Market.NY).getYear() - 1);
        BigDecimal last = mk.quote(i, delay()).last, shares = J.d(i.j, "shares"), eps = J.d(i.j, "eps"), div = J.d(i.j, "dividend");
        BigDecimal net = J.d(fin, "fvNincConv"), equity = J.d(fin, "fvQtleConv"), assets = J.d(fin, "fvAtotConv"), bps = equity.divide(shares, 2, RoundingMode.HALF_UP);
        BigDecimal cap = last.multiply(shares).setScale(0, RoundingMode.HALF_UP), ebitda = J.d(fin, "fvSopiConv").multiply(new BigDecimal("1.2")).setScale(0, RoundingMode.HALF_UP);
        for (Object[] kv : new Object[][] {{"currencyCode", "USD"}, {"ratioMktcap", cap}, {"ratioArev", J.d(fin, "fvRtlrConv")},
            {"ratioEvCura", cap.add(J.d(fin, "fvLtllConv")).divide(ebitda, 2, RoundingMode.HALF_UP)}, {"raitoAniac", net}, {"raitoAebitd", ebitda},
            {"periodEndDate", J.s(fin, "periodEndDate")}, {"consolidatedType", "CONSOLIDATED"}, {"ratioJptoepsr", last.divide(eps, 2, RoundingMode.HALF_UP)},
            {"fyEstimateEpsrep", eps.multiply(new BigDecimal("1.08")).setScale(2, RoundingMode.HALF_UP)}, {"ratioAroepct", Backend.pct(net, equity)},
            {"ratioAroapct", Backend.pct(net, assets)}, {"ratioApricetobk", last.divide(bps, 2, RoundingMode.HALF_UP)}, {"ratioAbvps", bps},
            {"ratioAprcfps", last.multiply(shares).divide(J.d(fin, "fvOtloConv"), 2, RoundingMode.HALF_UP)},
            {"ratioAtotdtoeq", Backend.pct(J.d(fin, "fvLtllConv"), equity)}, {"dpsDividend", div},
            {"fyEstimateDps", div.multiply(new BigDecimal("1.05")).setScale(2, RoundingMode.HALF_UP)}, {"capitalRate", Backend.pct(equity, assets)},
            {"ratioBeta", BigDecimal.valueOf(i.vol * 12).setScale(2, RoundingMode.HALF_UP)},
            {"fyEstimateRoe", Backend.pct(net.multiply(new BigDecimal("1.05")), equity)}}) {
            r.add((String) kv[0], J.v(kv[1]));
        }
        return r;
    }

    private List<JsonObject> news(boolean headlines, String category) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : J.objs(b.seed, headlines ? "headlines" : "companyNews")) {
            if (category == null || category.equals("UNSPECIFIED") || category.equals(J.s(n, "category")) || J.s(n, "category") == null) l.add(n);
        }
        l.sort((x, y) -> J.s(y, "datetime").compareTo(J.s(x, "datetime")));
        return l;
    }

    private static JsonObject article(JsonObject n, boolean headline, String[] prevNext) {
        if (headline) {
            return J.o("id", J.s(n, "id"), "dispDatetime", J.s(n, "datetime"), "title", J.s(n, "title"), "body", J.s(n, "body"),
                    "previousId", prevNext == null ? null : prevNext[0], "nextId", prevNext == null ? null : prevNext[1]);
        }
        return J.o("articleId", J.s(n, "id"), "articleDatetime", J.s(n, "datetime"), "articleTitle", J.s(n, "title"), "articleBody", J.s(n, "body"),
                "previousArticleId", prevNext == null ? null : prevNext[0], "nextArticleId", prevNext == null ? null : prevNext[1]);
    }

    /** Copies a PortfolioInput's quantity, acquisition price and rate onto a watchlist entry; numbers that are no numbers are refused. */
    private JsonObject entry(JsonObject p, JsonObject w) {
        for (String k : new String[] {"securitiesQuantity", "acquisitionPrice", "exchangeRate"}) {
            if (!p.has(k)) continue;
            try {
                BigDecimal v = J.d(p, k);
                w.add(k, J.v(v == null ? null : v.toPlainString()));
            } catch (NumberFormatException e) {
                throw b.err(400, "ETRA0002");
            }
        }
        return w;
    }

    private void renumber() {
        for (int k = 0; k < b.watch.size(); k++) b.watch.get(k).addProperty("displayNumber", k + 1);
    }

    private JsonObject portfolio(JsonObject w) {
        Ins i = mk.stock(J.s(w, "securitiesCode"));
        Quote q = mk.quote(i, delay());
        BigDecimal qty = J.d(w, "securitiesQuantity"), acq = J.d(w, "acquisitionPrice"), rate = J.d(w, "exchangeRate");
        JsonObject ev = null;
        if (qty != null && acq != null) {
            BigDecimal frnEval = Backend.usd(qty.multiply(q.last)), frnAcq = Backend.usd(qty.multiply(acq));
            BigDecimal eval = frnEval.multiply(b.rate()).setScale(0, RoundingMode.HALF_UP);
            BigDecimal jpyAcq = frnAcq.multiply(rate != null ? rate : b.rate()).setScale(0, RoundingMode.HALF_UP);
            ev = evaluation(new BigDecimal[] {frnEval, frnAcq, eval, jpyAcq});
        }
        return J.o("displayNumber", J.i(w, "displayNumber", 0), "listedSecuritiesStatus", Backend.status(i), "securities", b.securities(i),
                "securitiesQuantity", J.s(w, "securitiesQuantity"), "acquisitionPrice", J.s(w, "acquisitionPrice"), "exchangeRate", J.s(w, "exchangeRate"),
                "evaluationProfitLoss", ev, "stockPrice", priceData(q), "market", b.market(i));
    }

    /** [USD value, USD cost, yen value, yen cost] of a holding at the quote. */
    private BigDecimal[] values(Pos p, Quote q) {
        BigDecimal frnEval = Backend.usd(p.qty.multiply(q.last));
        return new BigDecimal[] {frnEval, p.usd, frnEval.multiply(b.rate()).setScale(0, RoundingMode.HALF_UP), p.jpy};
    }

    private static JsonObject evaluation(BigDecimal[] v) {
        BigDecimal frnPl = v[0].subtract(v[1]), pl = v[2].subtract(v[3]);
        return J.o("frnEvaluationAmount", v[0], "evaluationAmount", v[2], "frnEvaluationProfitLoss", frnPl, "evaluationProfitLoss", pl,
                "evaluationProfitLossPercent", Backend.pct(pl, v[3]), "frnEvaluationProfitLossPercent", Backend.pct(frnPl, v[1]));
    }

    private static JsonObject country(BigDecimal[] v) {
        return J.o("countryCode", "US", "sumEvaluationProfitLoss", evaluation(v));
    }

    private JsonObject balance(Pos p) {
        Ins i = mk.stock(p.code);
        Quote q = mk.quote(i, delay());
        return J.o("specificAccountCode", p.account, "securities", b.securities(i), "listedSecuritiesStatus", Backend.status(i), "market", b.market(i),
                "securitiesQuantity", Backend.qty(p.qty), "evaluationProfitLoss", evaluation(values(p, q)), "stockPrice", priceData(q),
                "frnAcquisitionPrice", p.usd.divide(p.qty, 4, RoundingMode.HALF_UP), "acquisitionPrice", p.jpy.divide(p.qty, 2, RoundingMode.HALF_UP),
                "frnAcquisitionAmount", p.usd, "acquisitionAmount", p.jpy, "currencyCode", "USD", "countryCode", "US",
                "sellFixedOrderQuantity", Backend.qty(b.selling(p.account, p.code, null)), "attentionSecurities", J.b(i.j, "attention"));
    }

    /** One row per business day from today: cash held, what settles that day, reservations and buying power. */
    private List<JsonObject> schedule(String cur, int days) {
        List<JsonObject> l = new ArrayList<>();
        LocalDate d = mk.today(Market.JST);
        if (!Market.businessDay(d)) d = Market.addBusinessDays(d, 1);
        BigDecimal reserved = b.reserved(cur, null);
        for (int k = 0; k < days; k++, d = Market.addBusinessDays(d, 1)) {
            BigDecimal keep = b.keep(cur, d), power = b.power(cur, d, null), in = b.flows(cur, d)[0], out = b.flows(cur, d)[1];
            l.add(J.o("businessDate", d, "daysLater", k, "accountCash", keep, "keepCash", keep, "securityCash", "0", "cashReceipt", in,
                    "receiveAmountValue", in, "sellingAmount", in, "paymentAmount", out, "cashPayment", out, "amountPayValue", out, "buyingAmount", out,
                    "fixedOrderAmount", reserved, "unexecPayBgLoss", "0", "fixedDayTradeAmount", "0", "settlementBk", "0", "settleEtBalance", keep,
                    "settleBkBalance", "0", "settleBkBalanceCashHold", "0", "transferEstimatedAmount", keep, "transferPossibleAmount", power.max(ZERO),
                    "needSettlementValue", keep.negate().max(ZERO), "buyPossibleAmount", power, "remainingBuyPossibleAmount", power));
        }
        return l;
    }
}
