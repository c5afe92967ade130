/*
 * Maps ScreenType ordinals to switch case numbers in two tables that the static block fills with
 * the same numbering: STOCK 1, INDEX 2, INDEX_DELAY 3.
 */
package jp.co.cyvatro.usstock.util;

import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType;

/**
 * Case numbers for switches over {@link QuoteType}.
 */
public final class UtilRefreshSwitchMap {
    public static final int[] QUOTE_TYPE_PRIMARY_CASES = new int[ScreenType.values().length];
    public static final int[] QUOTE_TYPE_SECONDARY_CASES;

    static {
        QUOTE_TYPE_PRIMARY_CASES[ScreenType.STOCK.ordinal()] = 1;
        QUOTE_TYPE_PRIMARY_CASES[ScreenType.INDEX.ordinal()] = 2;
        QUOTE_TYPE_PRIMARY_CASES[ScreenType.INDEX_DELAY.ordinal()] = 3;
        // The field is a blank final, so it is assigned here, and the writes below need the array
        // allocated first.
        QUOTE_TYPE_SECONDARY_CASES = new int[ScreenType.values().length];
        QUOTE_TYPE_SECONDARY_CASES[ScreenType.STOCK.ordinal()] = 1;
        QUOTE_TYPE_SECONDARY_CASES[ScreenType.INDEX.ordinal()] = 2;
        QUOTE_TYPE_SECONDARY_CASES[ScreenType.INDEX_DELAY.ordinal()] = 3;
    }
}
