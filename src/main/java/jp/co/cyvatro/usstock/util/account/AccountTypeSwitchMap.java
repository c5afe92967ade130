/*
 * Maps AccountType ordinals to switch case numbers in two tables that the static block fills
 * identically, numbering six constants from GENERAL 1 to JR_SPECIFIC 6.
 */
package jp.co.cyvatro.usstock.util.account;

import jp.co.cyvatro.usstock.enums.AccountType;

/**
 * Case numbers for switches over {@link AccountType}.
 */
public final class AccountTypeSwitchMap {
    /**
     * SPECIFIC_MANAGED gets no entry in either table, so it reads as 0 and matches no numbered
     * case.
     */
    public static final int[] ACCOUNT_TYPE_PRIMARY_CASES = new int[AccountType.values().length];
    public static final int[] ACCOUNT_TYPE_SECONDARY_CASES;

    static {
        ACCOUNT_TYPE_PRIMARY_CASES[AccountType.GENERAL.ordinal()] = 1;
        ACCOUNT_TYPE_PRIMARY_CASES[AccountType.NISA.ordinal()] = 2;
        ACCOUNT_TYPE_PRIMARY_CASES[AccountType.SPECIFIC.ordinal()] = 3;
        ACCOUNT_TYPE_PRIMARY_CASES[AccountType.JR_GENERAL.ordinal()] = 4;
        ACCOUNT_TYPE_PRIMARY_CASES[AccountType.JR_NISA.ordinal()] = 5;
        ACCOUNT_TYPE_PRIMARY_CASES[AccountType.JR_SPECIFIC.ordinal()] = 6;
        // Unlike the first table in AccountTypeOrderSideSwitchMap, neither table here numbers
        // SPECIFIC_MANAGED, so JR_GENERAL is case 4 rather than 5.
        ACCOUNT_TYPE_SECONDARY_CASES = new int[AccountType.values().length];
        ACCOUNT_TYPE_SECONDARY_CASES[AccountType.GENERAL.ordinal()] = 1;
        ACCOUNT_TYPE_SECONDARY_CASES[AccountType.NISA.ordinal()] = 2;
        ACCOUNT_TYPE_SECONDARY_CASES[AccountType.SPECIFIC.ordinal()] = 3;
        ACCOUNT_TYPE_SECONDARY_CASES[AccountType.JR_GENERAL.ordinal()] = 4;
        ACCOUNT_TYPE_SECONDARY_CASES[AccountType.JR_NISA.ordinal()] = 5;
        ACCOUNT_TYPE_SECONDARY_CASES[AccountType.JR_SPECIFIC.ordinal()] = 6;
    }
}
