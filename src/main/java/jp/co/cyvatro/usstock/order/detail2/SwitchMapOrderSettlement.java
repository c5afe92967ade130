/*
 * Builds ordinal-indexed case tables for OrderType, SettlementType and AccountType2, filled once
 * by the static initializer in the order the final fields are declared. The five SettlementType
 * tables hold identical numbers, FOREIGN_SETTLEMENT 1 and YEN_SETTLEMENT 2, but they are separate
 * arrays, so a write to one does not change the others. Any constant that is not set reads 0.
 */
package jp.co.cyvatro.usstock.order.detail2;

import jp.co.cyvatro.usstock.graphql.input.AccountType2;
import jp.co.cyvatro.usstock.graphql.input.OrderType;
import jp.co.cyvatro.usstock.graphql.input.SettlementType;

/**
 * Case indices for switches over order kind, settlement type and account category.
 */
public final class SwitchMapOrderSettlement {
    /**
     * Only NORMAL_ORDER (1) and RESERVE_ORDER (2) are set; any other OrderType constant reads 0.
     */
    public static final int[] ORDER_KIND = new int[OrderType.values().length];
    public static final int[] SETTLEMENT_TYPE;
    public static final int[] SETTLEMENT_TYPE_2;
    public static final int[] SETTLEMENT_TYPE_3;
    public static final int[] SETTLEMENT_TYPE_4;
    public static final int[] SETTLEMENT_TYPE_5;
    public static final int[] ACCOUNT_CATEGORY;

    static {
        ORDER_KIND[OrderType.NORMAL_ORDER.ordinal()] = 1;
        ORDER_KIND[OrderType.RESERVE_ORDER.ordinal()] = 2;
        // Each array is sized from its own enum's values(), so every ordinal of that enum is a
        // valid index.
        SETTLEMENT_TYPE = new int[SettlementType.values().length];
        SETTLEMENT_TYPE[SettlementType.FOREIGN_SETTLEMENT.ordinal()] = 1;
        SETTLEMENT_TYPE[SettlementType.YEN_SETTLEMENT.ordinal()] = 2;
        SETTLEMENT_TYPE_2 = new int[SettlementType.values().length];
        SETTLEMENT_TYPE_2[SettlementType.FOREIGN_SETTLEMENT.ordinal()] = 1;
        SETTLEMENT_TYPE_2[SettlementType.YEN_SETTLEMENT.ordinal()] = 2;
        SETTLEMENT_TYPE_3 = new int[SettlementType.values().length];
        SETTLEMENT_TYPE_3[SettlementType.FOREIGN_SETTLEMENT.ordinal()] = 1;
        SETTLEMENT_TYPE_3[SettlementType.YEN_SETTLEMENT.ordinal()] = 2;
        SETTLEMENT_TYPE_4 = new int[SettlementType.values().length];
        SETTLEMENT_TYPE_4[SettlementType.FOREIGN_SETTLEMENT.ordinal()] = 1;
        SETTLEMENT_TYPE_4[SettlementType.YEN_SETTLEMENT.ordinal()] = 2;
        SETTLEMENT_TYPE_5 = new int[SettlementType.values().length];
        SETTLEMENT_TYPE_5[SettlementType.FOREIGN_SETTLEMENT.ordinal()] = 1;
        SETTLEMENT_TYPE_5[SettlementType.YEN_SETTLEMENT.ordinal()] = 2;
        // For example, AccountType2.NISA reads 4 here, wherever NISA sits in the enum's
        // declaration order.
        ACCOUNT_CATEGORY = new int[AccountType2.values().length];
        ACCOUNT_CATEGORY[AccountType2.JR_NISA.ordinal()] = 1;
        ACCOUNT_CATEGORY[AccountType2.JR_SPECIFIC.ordinal()] = 2;
        ACCOUNT_CATEGORY[AccountType2.JR_GENERAL.ordinal()] = 3;
        ACCOUNT_CATEGORY[AccountType2.NISA.ordinal()] = 4;
    }
}
