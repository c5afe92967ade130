/*
 * Holds three ordinal-indexed tables mapping CashAccountCurrency constants to case numbers, filled
 * once by the static initializer when the class loads. Each table numbers the constants in its own
 * order, so a number means something only within the table it came from. Slots that are never
 * filled stay 0 and match no case.
 */
package jp.co.cyvatro.usstock.account.ui;

import jp.co.cyvatro.usstock.enums.CashAccountCurrency;

/**
 * Case indices for switches over {@link AccountCurrency}.
 */
public final class SwitchMapAccountTypeA {
    public static final int[] ACCOUNT_CURRENCY = new int[CashAccountCurrency.values().length];
    public static final int[] ACCOUNT_CURRENCY_2;
    public static final int[] ACCOUNT_CURRENCY_3;

    static {
        ACCOUNT_CURRENCY[CashAccountCurrency.JRNISA_USD.ordinal()] = 1;
        ACCOUNT_CURRENCY[CashAccountCurrency.JRNISA_JAPAN.ordinal()] = 2;
        ACCOUNT_CURRENCY[CashAccountCurrency.GENERAL_USD.ordinal()] = 3;
        ACCOUNT_CURRENCY[CashAccountCurrency.GENERAL_JAPAN.ordinal()] = 4;
        // GENERAL_JAPAN gets no entry in this table, so it reads 0, a number none of the filled
        // slots use.
        ACCOUNT_CURRENCY_2 = new int[CashAccountCurrency.values().length];
        ACCOUNT_CURRENCY_2[CashAccountCurrency.JRNISA_JAPAN.ordinal()] = 1;
        ACCOUNT_CURRENCY_2[CashAccountCurrency.JRNISA_USD.ordinal()] = 2;
        ACCOUNT_CURRENCY_2[CashAccountCurrency.GENERAL_USD.ordinal()] = 3;
        ACCOUNT_CURRENCY_3 = new int[CashAccountCurrency.values().length];
        ACCOUNT_CURRENCY_3[CashAccountCurrency.JRNISA_USD.ordinal()] = 1;
        ACCOUNT_CURRENCY_3[CashAccountCurrency.GENERAL_USD.ordinal()] = 2;
        ACCOUNT_CURRENCY_3[CashAccountCurrency.JRNISA_JAPAN.ordinal()] = 3;
        ACCOUNT_CURRENCY_3[CashAccountCurrency.GENERAL_JAPAN.ordinal()] = 4;
    }
}
