/*
 * Data-binding adapter for the "chartItem" attribute that shows a NamedItem's label in a TextView,
 * or empty text when the item is null.
 */
package jp.co.cyvatro.usstock.chart.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.ChartConstants

object ChartItemBindingAdapter {
    @BindingAdapter("chartItem")
    @JvmStatic
    fun bindChartItem(view: TextView, item: NamedItem?) {
        view.text = item?.let { ChartConstants.getItemLabel(it) } ?: ""
    }
}
