/*
 * One labelled row whose label, value and unit default to "-" and whose default value color is
 * read through App.scope on every construction.
 */
package jp.co.cyvatro.usstock.order.detail

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App

data class OrderInquiryDetailItem(
    // ラベル名
    val labelKey: String? = "-",
    // 値
    var labelValue: String? = "-",
    // 単位
    var unit: String? = "-",

    var viewType: Int = 0,

    val labelValueColor: Int =
        App.scope.getColor(R.color.hex_D8D7E1),

    val typeFaceName: String = "isJapanese"
)
