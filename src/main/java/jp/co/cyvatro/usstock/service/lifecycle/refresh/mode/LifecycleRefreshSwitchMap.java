package jp.co.cyvatro.usstock.service.lifecycle.refresh.mode;

import jp.co.cyvatro.usstock.service.lifecycle.refresh.QuoteType;

/**
 * Case numbers for switches over {@link QuoteType}.
 */
public final class LifecycleRefreshSwitchMap {
    /**
     * Indexed by ordinal and sized from values(). Any QuoteType constant not assigned below reads
     * as 0, which no case number uses.
     */
    public static final int[] QUOTE_TYPE_DELAY_FIRST = new int[QuoteType.values().length];
    public static final int[] QUOTE_TYPE_STOCK_FIRST;

    static {
        QUOTE_TYPE_DELAY_FIRST[QuoteType.INDEX_DELAY.ordinal()] = 1;
        QUOTE_TYPE_DELAY_FIRST[QuoteType.INDEX.ordinal()] = 2;
        QUOTE_TYPE_DELAY_FIRST[QuoteType.STOCK.ordinal()] = 3;
        // Same constants as above, but numbered with STOCK first.
        QUOTE_TYPE_STOCK_FIRST = new int[QuoteType.values().length];
        QUOTE_TYPE_STOCK_FIRST[QuoteType.STOCK.ordinal()] = 1;
        QUOTE_TYPE_STOCK_FIRST[QuoteType.INDEX.ordinal()] = 2;
        QUOTE_TYPE_STOCK_FIRST[QuoteType.INDEX_DELAY.ordinal()] = 3;
    }
}
