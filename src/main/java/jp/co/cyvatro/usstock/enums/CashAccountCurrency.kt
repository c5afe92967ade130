/*
 * Combinations of cash account (JRNISA or general) with currency (USD or Japan).
 */
package jp.co.cyvatro.usstock.enums

enum class CashAccountCurrency {
    JRNISA_USD,
    JRNISA_JAPAN,
    GENERAL_USD,
    GENERAL_JAPAN
}
