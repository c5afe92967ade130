package jp.co.cyvatro.usstock.graphql.input

enum class NisaAccountType(
    val rawValue: String,
) {
    UNSPECIFIED("UNSPECIFIED"),
    NISA("NISA"),
    TSUMITATE_NISA("TSUMITATE_NISA"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Parses a raw value into the corresponding instance.
         * If nothing matches, it returns a predefined default value.
         */
        fun fromRawValue(rawValue: String): NisaAccountType {
            // Unlisted or differently cased strings fall back to UNKNOWN__, so parsing never
            // throws.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
