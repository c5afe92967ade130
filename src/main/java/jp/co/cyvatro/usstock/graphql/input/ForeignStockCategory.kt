/*
 * Names the foreign stock categories, a total across foreign markets plus one per country, each
 * paired with the string the server uses.
 */
package jp.co.cyvatro.usstock.graphql.input

/**
 * 海外株式カテゴリ
 */
enum class ForeignStockCategory(val rawValue: String) {
    /**
     * 未指定
     */
    UNSPECIFIED("UNSPECIFIED"),

    /**
     * 海外トータル
     */
    SUMMARY_FOREIGN("SUMMARY_FOREIGN"),

    /**
     * 米国
     */
    FOREIGN_US("FOREIGN_US"),

    /**
     * 中国
     */
    FOREIGN_CN("FOREIGN_CN"),

    /**
     * 韓国
     */
    FOREIGN_KR("FOREIGN_KR"),

    /**
     * ロシア
     */
    FOREIGN_RU("FOREIGN_RU"),

    /**
     * ベトナム
     */
    FOREIGN_VN("FOREIGN_VN"),

    /**
     * インドネシア
     */
    FOREIGN_ID("FOREIGN_ID"),

    /**
     * シンガポール
     */
    FOREIGN_SG("FOREIGN_SG"),

    /**
     * タイ
     */
    FOREIGN_TH("FOREIGN_TH"),

    /**
     * マレーシア
     */
    FOREIGN_MY("FOREIGN_MY"),

    UNKNOWN__("UNKNOWN__");

    /**
     * This companion declares no members, unlike the other enums here, which define fromRawValue
     * in theirs.
     */
    companion object
}
