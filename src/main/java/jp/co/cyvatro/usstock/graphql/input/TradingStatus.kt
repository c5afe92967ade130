/*
 * Maps trading states, from tradable through buy or sell stops to delisted, to the strings the
 * server uses.
 */
package jp.co.cyvatro.usstock.graphql.input

/**
 * 取引ステータス
 */
enum class TradingStatus(val rawValue: String) {
    /**
     * 未指定
     */
    UNSPECIFIED("UNSPECIFIED"),

    /**
     * 売買可
     */
    TRADABLE("TRADABLE"),

    /**
     * 買停止
     */
    BUY_STOP("BUY_STOP"),

    /**
     * 売停止
     */
    SELL_STOP("SELL_STOP"),

    /**
     * 買・売停止
     */
    BUY_SELL_STOP("BUY_SELL_STOP"),

    /**
     * 上場廃止銘柄
     */
    DELISTING("DELISTING"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * An exact, case-sensitive match picks the constant; any other string falls back to
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): TradingStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
