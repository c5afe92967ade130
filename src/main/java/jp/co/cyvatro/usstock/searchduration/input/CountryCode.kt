/*
 * Country codes with their wire strings, plus UNKNOWN__ as a fallback.
 */
package jp.co.cyvatro.usstock.searchduration.input

enum class CountryCode(val rawValue: String) {
    US("US"), HK("HK"), KR("KR"), RU("RU"), VN("VN"), ID("ID"), SG("SG"), TH("TH"), MY("MY"), JP("JP"), DE("DE"), GB("GB"), CN("CN"), UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * A linear search; any unmatched string, such as "FR", yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): CountryCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
