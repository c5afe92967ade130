/*
 * Binds each BrandBean row through data binding and stripes the row's labels container by list
 * position. The base binding runs first in onBindViewHolder, and the stripe colour is applied
 * after it.
 */
package jp.co.cyvatro.usstock.modules.stockinformationetf.adapter

import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.ObservableArrayList

import jp.co.cyvatro.fstock.BR
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseListAdapter
import jp.co.cyvatro.usstock.stockinformationetf.model.BrandBean

open class BrandDetailAdapter(layoutResId: Int, data: ObservableArrayList<BrandBean>) :
        BaseListAdapter<BrandBean>(layoutResId, data) {
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val labelsContainer = holder.getView<View>(R.id.labelsContainer) as? RelativeLayout
        // If the view is missing or is not a RelativeLayout, the safe cast gives null and the row
        // keeps its layout background.
        if (labelsContainer != null) {
            // alternate the row background
            if (position % 2 == 0) {
                // Even positions (0, 2, 4) take the single colour and odd positions take the
                // double colour, so neighbouring rows always differ.
                labelsContainer.setBackgroundResource(R.color.list_item_single_bg_horizontal)
            } else {
                labelsContainer.setBackgroundResource(R.color.list_item_double_bg_horizontal)
            }
        }
    }

    override fun convert(helper: ListViewHolder?, item: BrandBean?) {
        if (helper != null) {
            helper.getBinding().setVariable(BR.brandBean, item)
            helper.getBinding().executePendingBindings()
        }

    }
}
