/*
 * Lists the exchange markets as GraphQL enum constants, each carrying the exact string the server
 * uses, plus UNKNOWN__ as a catch-all.
 */
package jp.co.cyvatro.usstock.graphql.input

/**
 * 取引所市場
 */
enum class ExchangeMarket(val rawValue: String) {
    /**
     * 未指定
     */
    UNSPECIFIED("UNSPECIFIED"),

    /**
     * 米ＮＹＳＥ
     */
    US_NYSE("US_NYSE"),

    /**
     * 米ＮＹＳＥ　Ａｒｃａ
     */
    US_ARCA("US_ARCA"),

    /**
     * 米ＮＹＳＥ　Ｍｋｔ
     */
    US_AMEX("US_AMEX"),

    /**
     * 米ＮＡＳＤＡＱ
     */
    US_NASDAQ("US_NASDAQ"),

    /**
     * 香港メイン市場
     */
    HK_MAIN("HK_MAIN"),

    /**
     * 香港GEM
     */
    HK_GEM("HK_GEM"),

    /**
     * 韓国KSE
     */
    KR_KSE("KR_KSE"),

    /**
     * 韓国KOSDAQ
     */
    KR_KOSDAQ("KR_KOSDAQ"),

    /**
     * ロシアMICEX
     */
    RU_MICEX("RU_MICEX"),

    /**
     * ベトナムHOSE
     */
    VN_HOSE("VN_HOSE"),

    /**
     * ベトナムHNX
     */
    VN_HNX("VN_HNX"),

    /**
     * インドネシアIDX
     */
    ID_IDX("ID_IDX"),

    /**
     * シンガポールMAIN
     */
    SG_MAIN("SG_MAIN"),

    /**
     * タイSET
     */
    TH_SET("TH_SET"),

    /**
     * マレーシアMAIN
     */
    MY_MAIN("MY_MAIN"),

    /**
     * Target of fromRawValue when a server string matches no other constant, so a value this enum
     * does not list yields a constant instead of throwing.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Scans all constants in declaration order with a case-sensitive match, so "us_nyse"
         * yields UNKNOWN__, not US_NYSE.
         */
        fun fromRawValue(rawValue: String): ExchangeMarket = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
