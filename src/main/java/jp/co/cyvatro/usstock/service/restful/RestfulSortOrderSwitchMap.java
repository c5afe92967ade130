package jp.co.cyvatro.usstock.service.restful;

import jp.co.cyvatro.usstock.util.ComparisonResult;

/**
 * Case numbers for switches over {@link ComparisonResult}.
 */
public final class RestfulSortOrderSwitchMap {
    public static final int[] COMPARISON_RESULT_CASES = new int[ComparisonResult.values().length];

    static {
        // Only ORDERED_ASCENDING gets a case. Every other ComparisonResult reads as 0.
        COMPARISON_RESULT_CASES[ComparisonResult.ORDERED_ASCENDING.ordinal()] = 1;
    }
}
