/*
 * Lists the record categories by their wire strings, each the same as its constant name, and
 * includes UNKNOWN__.
 */
package jp.co.cyvatro.usstock.graphql.input

enum class RecordCategory (val rawValue: kotlin.String) {
    UNSPECIFIED("UNSPECIFIED"),
    TRADE_RECORD("TRADE_RECORD"),
    MONEY_ENTRY_RECORD("MONEY_ENTRY_RECORD"),
    SECURITIES_ENTRY_RECORD("SECURITIES_ENTRY_RECORD"),
      UNKNOWN__("UNKNOWN__");
    companion object {
    }
}
