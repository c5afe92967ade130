package jp.co.cyvatro.usstock.modules.watchlist.view;

import jp.co.cyvatro.usstock.view.pop.WatchlistEditPopup;

/**
 * Case indices for switches over {@link WatchlistEditPopup.EditAction}.
 */
public final class WatchlistViewSwitchMap {
    /**
     * Only EDIT and DEL are mapped; any other WatchlistEditPopup.EditAction constant reads 0.
     */
    public static final int[] POPUP_ACTION = new int[WatchlistEditPopup.EditAction.values().length];

    static {
        POPUP_ACTION[WatchlistEditPopup.EditAction.EDIT.ordinal()] = 1;
        POPUP_ACTION[WatchlistEditPopup.EditAction.DEL.ordinal()] = 2;
    }
}
