/*
 * Maps execution states to the strings the server uses; fromRawValue returns the constant whose
 * rawValue matches exactly and UNKNOWN__ for any other string.
 */
package jp.co.cyvatro.usstock.graphql.input

/**
 * 約定ステータス
 */
enum class ExecutionStatus(val rawValue: String) {
    /**
     * 未指定
     */
    UNSPECIFIED("UNSPECIFIED"),

    /**
     * 非約定
     */
    NON_EXECUTION("NON_EXECUTION"),

    /**
     * 一部約定
     */
    PARTIAL_EXECUTION("PARTIAL_EXECUTION"),

    /**
     * 全場出来
     */
    FINAL_EXECUTION("FINAL_EXECUTION"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): ExecutionStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
