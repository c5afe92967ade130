package jp.co.cyvatro.usstock.graphql.input

/**
 * rawValue always equals the constant name, and UNKNOWN__ covers strings not listed.
 */
enum class PortfolioColumn(val rawValue: String) {
    /**
     * 無指定。
     */
    UNSPECIFIED("UNSPECIFIED"),
    /**
     * 売買区分。
     */
    BUY_SELL("BUY_SELL"),
    /**
     * 約定。
     */
    EXEC("EXEC"),
    /**
     * 保有数量。
     */
    POSS_CNT("POSS_CNT"),
    /**
     * 保有残高。
     */
    POSS_BAL("POSS_BAL"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object
}
