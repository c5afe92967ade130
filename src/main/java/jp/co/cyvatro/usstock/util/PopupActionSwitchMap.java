package jp.co.cyvatro.usstock.util;

import jp.co.cyvatro.usstock.view.pop.action.PopupAction;

/**
 * Case numbers for switches over {@link PopupAction}.
 */
public final class PopupActionSwitchMap {
    /**
     * Case numbers start at 1. Any PopupAction without an entry keeps the default 0.
     */
    public static final int[] POPUP_ACTION_CASES = new int[PopupAction.values().length];

    static {
        POPUP_ACTION_CASES[PopupAction.BUY.ordinal()] = 1;
        POPUP_ACTION_CASES[PopupAction.SELL.ordinal()] = 2;
        POPUP_ACTION_CASES[PopupAction.FAVOURITE.ordinal()] = 3;
    }

}
