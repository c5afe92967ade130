package jp.co.cyvatro.usstock.graphql.input

enum class NisaEventType(
    val rawValue: String,
) {
    UNSPECIFIED("UNSPECIFIED"),
    INITIALIZATION("INITIALIZATION"),
    NISA_ROLL_OVER("NISA_ROLL_OVER"),
    NISA_ACCOUNT_CHANGE("NISA_ACCOUNT_CHANGE"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Parses a raw value into the corresponding instance.
         * If nothing matches, it returns a predefined default value.
         */
        fun fromRawValue(rawValue: String): NisaEventType {
            // Matching is exact and case-sensitive; any string this enum does not list maps to
            // UNKNOWN__ instead of failing.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
