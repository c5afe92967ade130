/*
 * Holds a title and a rate, and exposes the position only as text.
 */
package jp.co.cyvatro.usstock.stockinformationetf.model

data class BrandBean(val title: String, val rate: String, private val position: Int) {
    val positionText: String
        get() = position.toString()
}
