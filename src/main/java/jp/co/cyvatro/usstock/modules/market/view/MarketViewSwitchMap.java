package jp.co.cyvatro.usstock.modules.market.view;

import jp.co.cyvatro.usstock.model.LoadResult;

/**
 * Case indices for switches over {@link LoadResult}.
 */
public final class MarketViewSwitchMap {
    /**
     * One slot per LoadResult constant, filled by ordinal, so reordering the enum keeps these
     * values.
     */
    public static final int[] LOAD_RESULT = new int[LoadResult.values().length];

    static {
        LOAD_RESULT[LoadResult.SUCCESS.ordinal()] = 1;
        LOAD_RESULT[LoadResult.FAILED.ordinal()] = 2;
        LOAD_RESULT[LoadResult.IS_CAN_SCROLL.ordinal()] = 3;
    }

}
