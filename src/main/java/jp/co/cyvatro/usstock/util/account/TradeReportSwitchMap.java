/*
 * Holds three ordinal-to-case tables, each sized from its own enum (ConsolidationType,
 * CurrencyCode and PriceMoveDirection), and any constant left unlisted reads as 0.
 */
package jp.co.cyvatro.usstock.util.account;

import jp.co.cyvatro.usstock.graphql.input.CurrencyCode;
import jp.co.cyvatro.usstock.graphql.input.PriceMoveDirection;
import jp.co.cyvatro.usstock.graphql.input.ConsolidationType;

/**
 * Case numbers for switches over {@link ReportScope}, {@link OrderCondition} and {@link PriceDirection}.
 */
public final class TradeReportSwitchMap {
    public static final int[] REPORT_SCOPE_CASES = new int[ConsolidationType.values().length];
    public static final int[] ORDER_CONDITION_CASES;
    public static final int[] PRICE_DIRECTION_CASES;

    static {
        REPORT_SCOPE_CASES[ConsolidationType.CONSOLIDATED.ordinal()] = 1;
        REPORT_SCOPE_CASES[ConsolidationType.SINGLE.ordinal()] = 2;
        // Only CurrencyCode.UNSPECIFIED gets case 1, so every other CurrencyCode constant reads as
        // 0 and matches no numbered case.
        ORDER_CONDITION_CASES = new int[CurrencyCode.values().length];
        ORDER_CONDITION_CASES[CurrencyCode.UNSPECIFIED.ordinal()] = 1;
        // Any PriceMoveDirection constant other than UP and DOWN reads as 0.
        PRICE_DIRECTION_CASES = new int[PriceMoveDirection.values().length];
        PRICE_DIRECTION_CASES[PriceMoveDirection.UP.ordinal()] = 1;
        PRICE_DIRECTION_CASES[PriceMoveDirection.DOWN.ordinal()] = 2;
    }
}
