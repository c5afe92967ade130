package jp.co.cyvatro.usstock.service.restful.dialog;

import jp.co.cyvatro.usstock.network.ApiErrorType;

/**
 * Case numbers for switches over {@link ApiErrorType}.
 */
public final class RestfulFeedbackSwitchMap {
    /**
     * Sized from values(), so ApiErrorType constants other than DIALOG and TOAST read as 0.
     */
    public static final int[] MESSAGE_DISPLAY_TYPE_CASES = new int[ApiErrorType.values().length];

    static {
        MESSAGE_DISPLAY_TYPE_CASES[ApiErrorType.DIALOG.ordinal()] = 1;
        MESSAGE_DISPLAY_TYPE_CASES[ApiErrorType.TOAST.ordinal()] = 2;
    }
}
