package jp.co.cyvatro.usstock.util;

import jp.co.cyvatro.usstock.service.lifecycle.refresh.QuoteType;

/**
 * Case numbers for switches over {@link QuoteType}.
 */
public final class UtilRefreshSwitchMap {
    /**
     * Entries are keyed by ordinal() at class load, so this table follows any reordering of
     * QuoteType.
     */
    public static final int[] QUOTE_TYPE_PRIMARY_CASES = new int[QuoteType.values().length];
    public static final int[] QUOTE_TYPE_SECONDARY_CASES;

    static {
        QUOTE_TYPE_PRIMARY_CASES[QuoteType.STOCK.ordinal()] = 1;
        QUOTE_TYPE_PRIMARY_CASES[QuoteType.INDEX.ordinal()] = 2;
        QUOTE_TYPE_PRIMARY_CASES[QuoteType.INDEX_DELAY.ordinal()] = 3;
        // Holds exactly the same numbering as the primary table.
        QUOTE_TYPE_SECONDARY_CASES = new int[QuoteType.values().length];
        QUOTE_TYPE_SECONDARY_CASES[QuoteType.STOCK.ordinal()] = 1;
        QUOTE_TYPE_SECONDARY_CASES[QuoteType.INDEX.ordinal()] = 2;
        QUOTE_TYPE_SECONDARY_CASES[QuoteType.INDEX_DELAY.ordinal()] = 3;
    }
}
