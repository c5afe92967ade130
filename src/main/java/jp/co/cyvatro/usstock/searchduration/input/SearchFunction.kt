/*
 * Search function values, sent by rawValue in GetSearchingDurationRequest.
 */
package jp.co.cyvatro.usstock.searchduration.input

enum class SearchFunction(val rawValue: String) {
    ORDER_HISTORY("ORDER_HISTORY"), EXECUTION_HISTORY("EXECUTION_HISTORY"), UNKNOWN__("UNKNOWN__");

    companion object
}
