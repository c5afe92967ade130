package jp.co.cyvatro.usstock.service.restful;

import jp.co.cyvatro.usstock.util.DateOrder;

/**
 * Case numbers for switches over {@link DateOrder}.
 */
public final class RestfulSortOrderSwitchMap {
    public static final int[] COMPARISON_RESULT_CASES = new int[DateOrder.values().length];

    static {
        // Only ORDERED_ASCENDING gets a case. Every other DateOrder reads as 0.
        COMPARISON_RESULT_CASES[DateOrder.ORDERED_ASCENDING.ordinal()] = 1;
    }
}
