package jp.co.cyvatro.usstock.service.restful.dialog;

import jp.co.cyvatro.usstock.domain.MessageDisplayType;

/**
 * Case numbers for switches over {@link MessageDisplayType}.
 */
public final class RestfulFeedbackSwitchMap {
    /**
     * Sized from values(), so MessageDisplayType constants other than DIALOG and TOAST read as 0.
     */
    public static final int[] MESSAGE_DISPLAY_TYPE_CASES = new int[MessageDisplayType.values().length];

    static {
        MESSAGE_DISPLAY_TYPE_CASES[MessageDisplayType.DIALOG.ordinal()] = 1;
        MESSAGE_DISPLAY_TYPE_CASES[MessageDisplayType.TOAST.ordinal()] = 2;
    }
}
