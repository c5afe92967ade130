package jp.co.cyvatro.usstock.order.viewmodel;

import jp.co.cyvatro.usstock.data.network.entity.order.enums.PriceType;

/**
 * Case indices for switches over {@link PriceType}.
 */
public final class SwitchMapPriceCondition {
    /**
     * Four PriceType constants get 1 to 4 in this order; any further constant reads 0.
     */
    public static final int[] PRICE_TYPE = new int[PriceType.values().length];

    static {
        PRICE_TYPE[PriceType.LIMIT.ordinal()] = 1;
        PRICE_TYPE[PriceType.STOP_PRICE_LIMIT.ordinal()] = 2;
        PRICE_TYPE[PriceType.STOP_PRICE_MARKET.ordinal()] = 3;
        PRICE_TYPE[PriceType.MARKET.ordinal()] = 4;
    }
}
