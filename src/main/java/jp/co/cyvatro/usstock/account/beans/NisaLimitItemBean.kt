/*
 * Display strings for year and status default to a dash; unit stays null unless set.
 */
package jp.co.cyvatro.usstock.account.beans

data class NisaLimitItemBean(
    var yearDescription: String? = "-",
    var statusDescription: String? = "-",
    var unit: String? = null,
)
