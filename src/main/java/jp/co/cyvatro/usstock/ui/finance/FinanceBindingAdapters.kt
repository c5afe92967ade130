/*
 * Data-binding adapters for finance views. bindListItem normalizes a value string and picks its
 * text and colour, using PriceFormatter for numbers and percents. bindAshiUnit shows the chart
 * unit label followed by 足 on an ArrowButton.
 */
package jp.co.cyvatro.usstock.ui.finance

import android.annotation.SuppressLint
import androidx.databinding.BindingAdapter
import app.ext.isNumeric
import com.renlazo.chart.chart.ui.model.AshiTypeUnit
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import jp.co.cyvatro.usstock.view.view.ArrowButton

object FinanceBindingAdapters {
    @BindingAdapter(value = ["listitem"])
    @JvmStatic
    @SuppressLint("SetTextI18n")
    fun bindListItem(textView: SmartTextView, value: String?) {
        value?.let {
            var valueLocal = value.replace(",", "")
            var symbol = ""
            // The leading sign is held apart so the digits alone are checked and formatted; e.g.
            // "-1,234.5%" gives symbol "-" and "1234.5%".
            if (valueLocal.startsWith("+") || valueLocal.startsWith("-")) {
                symbol = valueLocal.substring(0, 1)
                valueLocal = valueLocal.substring(1, valueLocal.length)
            }

            if (valueLocal.contains("%")) {
                // Only the last character is dropped, so a % anywhere else leaves a non-numeric
                // string and the raw value is shown.
                val newNumStr = valueLocal.substring(0, valueLocal.length - 1)
                if (!newNumStr.isNumeric()) {
                    textView.setTextColor(App.scope.getColor(R.color.list_item_finance_normal_color))
                    textView.text = value
                } else {
                    // Only percent values get a colour taken from the signed number; plain numbers
                    // keep the normal colour.
                    textView.setTextColor(PriceFormatter.changeColor(symbol + newNumStr))
                    var valueStr = PriceFormatter.formatPreservingScale(newNumStr)
                    // The sign is restored only when formatting produced text, but the % is
                    // appended even to an empty result.
                    if (valueStr != "") {
                        valueStr = symbol + valueStr
                    }
                    valueStr += "%"
                    textView.text = valueStr
                }
            } else if (valueLocal.isNumeric()) {
                textView.setTextColor(App.scope.getColor(R.color.list_item_finance_normal_color))
                var valueStr = PriceFormatter.formatPreservingScale(valueLocal)
                if (valueStr != "") {
                    valueStr = symbol + valueStr
                }
                textView.text = valueStr
            } else {
                textView.setTextColor(App.scope.getColor(R.color.list_item_finance_normal_color))
                textView.text = value
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["ashiUnit"])
    fun bindAshiUnit(view: ArrowButton, ashiTypeUnit: AshiTypeUnit?) {
        // A null unit leaves the button text unchanged.
        ashiTypeUnit?.let {
            val valueAddLabel = ChartConstants.getUnitLabel(it) + "足"
            view.setText(valueAddLabel)
        }
    }
}
