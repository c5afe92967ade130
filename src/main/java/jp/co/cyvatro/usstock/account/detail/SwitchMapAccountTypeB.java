package jp.co.cyvatro.usstock.account.detail;

import jp.co.cyvatro.usstock.model.AccountCurrency;

/**
 * Case indices for switches over {@link AccountCurrency}.
 */
public final class SwitchMapAccountTypeB {
    /**
     * Each array keeps its own numbering, so one constant can read different values in the two
     * arrays. For example, GENERAL_USD is 3 here and 2 below.
     */
    public static final int[] ACCOUNT_CURRENCY = new int[AccountCurrency.values().length];
    public static final int[] ACCOUNT_CURRENCY_2;

    static {
        ACCOUNT_CURRENCY[AccountCurrency.GENERAL_JAPAN.ordinal()] = 1;
        ACCOUNT_CURRENCY[AccountCurrency.JRNISA_JAPAN.ordinal()] = 2;
        ACCOUNT_CURRENCY[AccountCurrency.GENERAL_USD.ordinal()] = 3;
        ACCOUNT_CURRENCY[AccountCurrency.JRNISA_USD.ordinal()] = 4;
        ACCOUNT_CURRENCY_2 = new int[AccountCurrency.values().length];
        ACCOUNT_CURRENCY_2[AccountCurrency.GENERAL_JAPAN.ordinal()] = 1;
        ACCOUNT_CURRENCY_2[AccountCurrency.GENERAL_USD.ordinal()] = 2;
        ACCOUNT_CURRENCY_2[AccountCurrency.JRNISA_JAPAN.ordinal()] = 3;
        ACCOUNT_CURRENCY_2[AccountCurrency.JRNISA_USD.ordinal()] = 4;
    }
}
