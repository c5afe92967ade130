/*
 * Binds the rows of a popup list, most of the work happening in onBindViewHolder. Each row's title
 * gets its text size from a dimension resource. The check mark is shown only for a selected item.
 * The button is shown only for an item that is both selected and enabled. Tapping a row's button
 * calls the callback's onCancel, but only when that row's position equals selectedPosition.
 * convert passes the item to the row's data binding.
 */
package jp.co.cyvatro.usstock.view.pop.adapter

import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.databinding.ObservableArrayList

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseListAdapter
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.pop.BrandComparePopup
import jp.co.cyvatro.usstock.view.pop.item.BasePopItem
import jp.co.cyvatro.usstock.view.smart.SmartButton
import jp.co.cyvatro.usstock.view.smart.SmartTextView

open class BasePopAdapter<T : BasePopItem>(val data: ObservableArrayList<T>,
    layoutId: Int = R.layout.item_list_base_pop) :
    BaseListAdapter<T>(layoutId, data) {
    var callback: BrandComparePopup.CompareCallback? = null
    /**
     * Starts at 1, so until it is reassigned only the button of the row at position 1 triggers
     * onCancel.
     */
    var selectedPosition = 1

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val line = holder.getView<View>(R.id.itemTitle) as? SmartTextView
        val tik = holder.getView<View>(R.id.itemCorrectMark) as? ImageView
        val item = holder.getView<View>(R.id.itemButton) as? SmartButton
        line?.let {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.context.resources.getDimension(R.dimen
                .price_chart_label_text_size))
        }
        val data = data[position]
        // position is captured when the row is bound, while selectedPosition is read when the
        // click happens; on a mismatch the click does nothing.
        item?.setOnClickListener(DebouncedClickListener {
            if (position == selectedPosition) {
                callback?.onCancel()
            }
        })
        line?.isSelected = data.isSelected
        if (data.isSelected) {
            tik?.visibility = View.VISIBLE
            // A selected but disabled item shows the check mark and hides the button.
            item?.visibility = if (data.isEnabled) View.VISIBLE else View.GONE
        } else {
            tik?.visibility = View.GONE
            item?.visibility = View.GONE
        }
    }

    override fun convert(helper: ListViewHolder?, item: T?) {
        if (helper != null) {
            // 85 is the binding variable id of the item
            helper.getBinding().setVariable(85, item)
            // Applies the binding at once, so a recycled row shows the new item without waiting
            // for the next frame.
            helper.getBinding().executePendingBindings()
        }
    }
}
