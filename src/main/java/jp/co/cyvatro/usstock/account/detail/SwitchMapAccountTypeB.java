/*
 * Maps each CashAccountCurrency constant, by ordinal, to a case number in one of two lookup
 * tables, built once when the class loads. The two tables give the same four constants different
 * numbers, and a constant missing from a table reads 0.
 */
package jp.co.cyvatro.usstock.account.detail;

import jp.co.cyvatro.usstock.enums.CashAccountCurrency;

/**
 * Case indices for switches over {@link AccountCurrency}.
 */
public final class SwitchMapAccountTypeB {
    public static final int[] ACCOUNT_CURRENCY = new int[CashAccountCurrency.values().length];
    public static final int[] ACCOUNT_CURRENCY_2;

    static {
        ACCOUNT_CURRENCY[CashAccountCurrency.GENERAL_JAPAN.ordinal()] = 1;
        ACCOUNT_CURRENCY[CashAccountCurrency.JRNISA_JAPAN.ordinal()] = 2;
        ACCOUNT_CURRENCY[CashAccountCurrency.GENERAL_USD.ordinal()] = 3;
        ACCOUNT_CURRENCY[CashAccountCurrency.JRNISA_USD.ordinal()] = 4;
        ACCOUNT_CURRENCY_2 = new int[CashAccountCurrency.values().length];
        // For example, GENERAL_USD reads 3 in the first table but 2 in this one.
        ACCOUNT_CURRENCY_2[CashAccountCurrency.GENERAL_JAPAN.ordinal()] = 1;
        ACCOUNT_CURRENCY_2[CashAccountCurrency.GENERAL_USD.ordinal()] = 2;
        ACCOUNT_CURRENCY_2[CashAccountCurrency.JRNISA_JAPAN.ordinal()] = 3;
        ACCOUNT_CURRENCY_2[CashAccountCurrency.JRNISA_USD.ordinal()] = 4;
    }
}
