/*
 * A mutable date-selector item whose year and monthDay default to "-" and which starts unselected.
 */
package jp.co.cyvatro.usstock.account.beans

data class BuyingPowerDateSelectorBean(
    var year: String? = "-",
    var monthDay: String? = "-",
    var selected: Boolean = false
)
