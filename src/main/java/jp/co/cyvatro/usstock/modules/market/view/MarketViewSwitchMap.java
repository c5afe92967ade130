package jp.co.cyvatro.usstock.modules.market.view;

import jp.co.cyvatro.usstock.enums.ActionResult;

/**
 * Case indices for switches over {@link ActionResult}.
 */
public final class MarketViewSwitchMap {
    /**
     * One slot per ActionResult constant, filled by ordinal, so reordering the enum keeps these
     * values.
     */
    public static final int[] LOAD_RESULT = new int[ActionResult.values().length];

    static {
        LOAD_RESULT[ActionResult.SUCCESS.ordinal()] = 1;
        LOAD_RESULT[ActionResult.FAILED.ordinal()] = 2;
        LOAD_RESULT[ActionResult.IS_CAN_SCROLL.ordinal()] = 3;
    }

}
