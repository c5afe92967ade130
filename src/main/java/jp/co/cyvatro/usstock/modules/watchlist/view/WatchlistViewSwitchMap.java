package jp.co.cyvatro.usstock.modules.watchlist.view;

import jp.co.cyvatro.usstock.view.pop.ActionPopup;

/**
 * Case indices for switches over {@link ActionPopup.Action}.
 */
public final class WatchlistViewSwitchMap {
    /**
     * Only EDIT and DEL are mapped; any other ActionPopup.Action constant reads 0.
     */
    public static final int[] POPUP_ACTION = new int[ActionPopup.Action.values().length];

    static {
        POPUP_ACTION[ActionPopup.Action.EDIT.ordinal()] = 1;
        POPUP_ACTION[ActionPopup.Action.DEL.ordinal()] = 2;
    }
}
