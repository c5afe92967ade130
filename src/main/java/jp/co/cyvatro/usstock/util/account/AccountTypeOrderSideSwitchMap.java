/*
 * Holds three ordinal-to-case tables: two number AccountType constants in different orders, and
 * one numbers BuySellType. The static block fills them once, and any constant it skips reads as 0.
 */
package jp.co.cyvatro.usstock.util.account;

import jp.co.cyvatro.usstock.enums.AccountType;
import jp.co.cyvatro.usstock.graphql.input.BuySellType;

/**
 * Case numbers for switches over {@link AccountType} and {@link TradeSide}.
 */
public final class AccountTypeOrderSideSwitchMap {
    public static final int[] ACCOUNT_TYPE_CASES = new int[AccountType.values().length];
    public static final int[] ACCOUNT_TYPE_MANAGED_LAST_CASES;
    public static final int[] TRADE_SIDE_CASES;

    static {
        ACCOUNT_TYPE_CASES[AccountType.GENERAL.ordinal()] = 1;
        ACCOUNT_TYPE_CASES[AccountType.NISA.ordinal()] = 2;
        ACCOUNT_TYPE_CASES[AccountType.SPECIFIC.ordinal()] = 3;
        // SPECIFIC_MANAGED sits between SPECIFIC and JR_GENERAL in this table, so JR_GENERAL is
        // case 5.
        ACCOUNT_TYPE_CASES[AccountType.SPECIFIC_MANAGED.ordinal()] = 4;
        ACCOUNT_TYPE_CASES[AccountType.JR_GENERAL.ordinal()] = 5;
        ACCOUNT_TYPE_CASES[AccountType.JR_NISA.ordinal()] = 6;
        ACCOUNT_TYPE_CASES[AccountType.JR_SPECIFIC.ordinal()] = 7;
        ACCOUNT_TYPE_MANAGED_LAST_CASES = new int[AccountType.values().length];
        ACCOUNT_TYPE_MANAGED_LAST_CASES[AccountType.GENERAL.ordinal()] = 1;
        ACCOUNT_TYPE_MANAGED_LAST_CASES[AccountType.NISA.ordinal()] = 2;
        ACCOUNT_TYPE_MANAGED_LAST_CASES[AccountType.SPECIFIC.ordinal()] = 3;
        ACCOUNT_TYPE_MANAGED_LAST_CASES[AccountType.JR_GENERAL.ordinal()] = 4;
        ACCOUNT_TYPE_MANAGED_LAST_CASES[AccountType.JR_NISA.ordinal()] = 5;
        ACCOUNT_TYPE_MANAGED_LAST_CASES[AccountType.JR_SPECIFIC.ordinal()] = 6;
        // Here SPECIFIC_MANAGED comes last as 7, which moves JR_GENERAL from 5 to 4 and
        // JR_SPECIFIC from 7 to 6, so a switch must read the table whose numbering matches its
        // case labels.
        ACCOUNT_TYPE_MANAGED_LAST_CASES[AccountType.SPECIFIC_MANAGED.ordinal()] = 7;
        // This array is sized from BuySellType, not AccountType, and BuySellType constants other
        // than BUY and SELL read as 0.
        TRADE_SIDE_CASES = new int[BuySellType.values().length];
        TRADE_SIDE_CASES[BuySellType.BUY.ordinal()] = 1;
        TRADE_SIDE_CASES[BuySellType.SELL.ordinal()] = 2;
    }
}
