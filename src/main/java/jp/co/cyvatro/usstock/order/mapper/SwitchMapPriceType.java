/*
 * Maps OrderPriceType by ordinal to case numbers, with LIMIT 1 and MARKET 2; other constants, such
 * as the stop-price ones, read 0.
 */
package jp.co.cyvatro.usstock.order.mapper;

import jp.co.cyvatro.usstock.graphql.input.OrderPriceType;

/**
 * Case indices for switches over {@link PriceType}.
 */
public final class SwitchMapPriceType {
    public static final int[] PRICE_TYPE = new int[OrderPriceType.values().length];

    static {
        PRICE_TYPE[OrderPriceType.LIMIT.ordinal()] = 1;
        PRICE_TYPE[OrderPriceType.MARKET.ordinal()] = 2;
    }
}
