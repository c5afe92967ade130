/*
 * Maps four OrderPriceType constants by ordinal to case numbers, so a switch can tell limit,
 * stop-limit, stop-market and market apart.
 */
package jp.co.cyvatro.usstock.order.viewmodel;

import jp.co.cyvatro.usstock.graphql.input.OrderPriceType;

/**
 * Case indices for switches over {@link PriceType}.
 */
public final class SwitchMapPriceCondition {
    public static final int[] PRICE_TYPE = new int[OrderPriceType.values().length];

    static {
        PRICE_TYPE[OrderPriceType.LIMIT.ordinal()] = 1;
        PRICE_TYPE[OrderPriceType.STOP_PRICE_LIMIT.ordinal()] = 2;
        PRICE_TYPE[OrderPriceType.STOP_PRICE_MARKET.ordinal()] = 3;
        // MARKET is 4 here, whereas SwitchMapPriceType's table gives it 2.
        PRICE_TYPE[OrderPriceType.MARKET.ordinal()] = 4;
    }
}
