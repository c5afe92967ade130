package jp.co.cyvatro.usstock.order.mapper;

import jp.co.cyvatro.usstock.data.network.entity.order.enums.PriceType;

/**
 * Case indices for switches over {@link PriceType}.
 */
public final class SwitchMapPriceType {
    /**
     * Only LIMIT and MARKET are mapped; both stop-price types read 0 here.
     */
    public static final int[] PRICE_TYPE = new int[PriceType.values().length];

    static {
        PRICE_TYPE[PriceType.LIMIT.ordinal()] = 1;
        PRICE_TYPE[PriceType.MARKET.ordinal()] = 2;
    }
}
