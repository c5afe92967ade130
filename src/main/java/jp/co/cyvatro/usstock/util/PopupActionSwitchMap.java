/*
 * Maps StockActionPopup.Action ordinals to switch case numbers, filled once when the class is
 * first used.
 */
package jp.co.cyvatro.usstock.util;

import jp.co.cyvatro.usstock.view.pop.StockActionPopup;

/**
 * Case numbers for switches over {@link PopupAction}.
 */
public final class PopupActionSwitchMap {
    /**
     * The array is sized from values(), so any Action without an entry below reads as 0.
     */
    public static final int[] POPUP_ACTION_CASES = new int[StockActionPopup.Action.values().length];

    static {
        POPUP_ACTION_CASES[StockActionPopup.Action.BUY.ordinal()] = 1;
        POPUP_ACTION_CASES[StockActionPopup.Action.SELL.ordinal()] = 2;
        POPUP_ACTION_CASES[StockActionPopup.Action.FAVOURITE.ordinal()] = 3;
    }

}
