/*
 * Maps each ScreenType ordinal to a switch case number in two tables, both filled once by the
 * static block when the class is first used.
 */
package jp.co.cyvatro.usstock.service.lifecycle.refresh.mode;

import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType;

/**
 * Case numbers for switches over {@link QuoteType}.
 */
public final class LifecycleRefreshSwitchMap {
    public static final int[] QUOTE_TYPE_DELAY_FIRST = new int[ScreenType.values().length];
    public static final int[] QUOTE_TYPE_STOCK_FIRST;

    static {
        QUOTE_TYPE_DELAY_FIRST[ScreenType.INDEX_DELAY.ordinal()] = 1;
        QUOTE_TYPE_DELAY_FIRST[ScreenType.INDEX.ordinal()] = 2;
        QUOTE_TYPE_DELAY_FIRST[ScreenType.STOCK.ordinal()] = 3;
        // This table numbers the same three constants in reverse, so STOCK is case 1 here but case
        // 3 in the table above.
        QUOTE_TYPE_STOCK_FIRST = new int[ScreenType.values().length];
        QUOTE_TYPE_STOCK_FIRST[ScreenType.STOCK.ordinal()] = 1;
        QUOTE_TYPE_STOCK_FIRST[ScreenType.INDEX.ordinal()] = 2;
        QUOTE_TYPE_STOCK_FIRST[ScreenType.INDEX_DELAY.ordinal()] = 3;
    }
}
