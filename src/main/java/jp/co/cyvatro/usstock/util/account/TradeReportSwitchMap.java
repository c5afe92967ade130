package jp.co.cyvatro.usstock.util.account;

import jp.co.cyvatro.usstock.domain.data.trade.model.type.OrderCondition;
import jp.co.cyvatro.usstock.domain.data.trade.model.type.PriceDirection;
import jp.co.cyvatro.usstock.domain.data.trade.model.type.ReportScope;

/**
 * Case numbers for switches over {@link ReportScope}, {@link OrderCondition} and {@link PriceDirection}.
 */
public final class TradeReportSwitchMap {
    /**
     * Each table is sized from its own enum's values(). Constants without an entry read as 0.
     */
    public static final int[] REPORT_SCOPE_CASES = new int[ReportScope.values().length];
    public static final int[] ORDER_CONDITION_CASES;
    public static final int[] PRICE_DIRECTION_CASES;

    static {
        REPORT_SCOPE_CASES[ReportScope.CONSOLIDATED.ordinal()] = 1;
        REPORT_SCOPE_CASES[ReportScope.SINGLE.ordinal()] = 2;
        // Only UNSPECIFIED is mapped. Every other OrderCondition reads as 0.
        ORDER_CONDITION_CASES = new int[OrderCondition.values().length];
        ORDER_CONDITION_CASES[OrderCondition.UNSPECIFIED.ordinal()] = 1;
        PRICE_DIRECTION_CASES = new int[PriceDirection.values().length];
        PRICE_DIRECTION_CASES[PriceDirection.UP.ordinal()] = 1;
        PRICE_DIRECTION_CASES[PriceDirection.DOWN.ordinal()] = 2;
    }
}
