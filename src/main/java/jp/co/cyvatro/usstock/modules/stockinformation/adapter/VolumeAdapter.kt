/*
 * Binds VolumeBean rows through data binding and then colours the label cells of each row. The
 * cells alternate by column, and the even columns also alternate by row.
 */
package jp.co.cyvatro.usstock.modules.stockinformation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseListAdapter
import jp.co.cyvatro.usstock.stockmodel.VolumeBean

open class VolumeAdapter(layoutId: Int, data: ObservableArrayList<VolumeBean>) : BaseListAdapter<VolumeBean>(layoutId, data) {
    override fun convert(helper: ListViewHolder?, item: VolumeBean?) {
        helper?.run {
            getBinding().setVariable(134, item)
            getBinding().executePendingBindings()
        }
    }

    override fun onBindViewHolder(helper: ListViewHolder, position: Int) {
        super.onBindViewHolder(helper, position)
        helper.run {
            (this.getView<View>(R.id.volumeLabelsContainer) as? ViewGroup)?.let {
                val childCount = it.childCount
                // Only TextView children are counted, so other views do not shift the column
                // pattern. Even columns take their colour from row parity: row 1, column 0 gets
                // list_item_single_c_double_r. Odd columns always get list_item_double_c.
                var realIndex = 0
                for (i in 0 until childCount) {
                    val innerChild = it.getChildAt(i)
                    if (innerChild is TextView) {

                        if (realIndex % 2 == 0) {
                            innerChild.setBackgroundResource(
                                if (position % 2 == 0) R.color.list_item_single_c_single_r
                                else R.color.list_item_single_c_double_r
                            )
                        } else innerChild.setBackgroundResource(R.color.list_item_double_c)
                        realIndex++
                    }
                }
            }
        }
    }
}
