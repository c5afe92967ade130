/*
 * Lays out a flat list of finance detail beans as top headers (type 1), second headers (type 2)
 * and detail rows (type 3), each on its own data-binding layout. getItemView inflates through
 * DataBindingUtil and keeps the binding on the root view's tag. convert binds the bean, aligns the
 * two value columns by list position, and sets a bottom margin from the next item's type, which
 * adds spacing where a group ends.
 */
package jp.co.cyvatro.usstock.modules.stockinformation.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableArrayList
import app.util2.DeviceInfo
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.MultiListViewHolder
import jp.co.cyvatro.usstock.stockmodel.FinanceDetailBean
import jp.co.cyvatro.usstock.util.account.init

class FinanceMultiDetailAdapter(data: ObservableArrayList<FinanceDetailBean>) : BaseMultiItemQuickAdapter<FinanceDetailBean, MultiListViewHolder>(data) {
    init {
        addItemType(1, R.layout.item_list_finance_detail_top_header)
        addItemType(2, R.layout.item_list_finance_detail_second_header)
        addItemType(3, R.layout.item_list_finance_detail)
        data.init(this)
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        // inflate returns null for a layout without data binding, and the base inflation is used
        // then.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        return if (binding != null) {
            val view = binding.root
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            view
        } else super.getItemView(layoutResId, parent)
    }

    override fun convert(helper: MultiListViewHolder?, item: FinanceDetailBean?) {
        // Uses indexOf instead of the holder position: equal beans resolve to the first match, and
        // a bean not in the list gives -1.
        val position = data.indexOf(item)
        if (item != null && helper != null) {
            helper.getBinding().setVariable(35, item)
            helper.getBinding().executePendingBindings()
            listOf(helper.getView<View>(R.id.currentValueStv) as? TextView, helper.getView<View>(R.id.appointValue) as? TextView).forEach {
                it?.let {
                    // Positions 0, 1 and 2 are centred, and so is -1; position 3 and later are
                    // end-aligned.
                    it.gravity = if (position <= 2) {
                        Gravity.CENTER
                    } else {
                        Gravity.END or Gravity.CENTER_VERTICAL
                    }
                }
            }
            when (item.itemType) {
                // second header
                2 -> {
                    // The last item gets 12dp. Otherwise the margin is 8dp only when a top header
                    // follows: for types [1,2,1], position 1 gets 8dp.
                    val bottomMargin = if (position == data.size - 1) DeviceInfo.dpToPx(12) else {
                        if (data[position + 1].itemType == 1) DeviceInfo.dpToPx(8) else 0
                    }
                    addBottomMargin(helper, bottomMargin)
                }
                // detail row
                3 -> {
                    val bottomMargin = if (position == data.size - 1) DeviceInfo.dpToPx(12) else {
                        // A run of detail rows gets 8dp on its last row: for types [3,3,2],
                        // position 0 gets 0 and position 1 gets 8dp.
                        if (data[position + 1].itemType != 3) DeviceInfo.dpToPx(8) else 0
                    }
                    addBottomMargin(helper, bottomMargin)
                }
            }
        }
    }

    /**
     * Gives the same bottom margin to each direct child that has ConstraintLayout params and
     * leaves other children alone. Because every bind sets the margin, even to 0, a recycled row
     * does not keep an old gap. Any exception is swallowed.
     */
    private fun addBottomMargin(viewHolder: MultiListViewHolder, bottomMargin: Int) {
        try {
            (viewHolder.getView<View>(R.id.financeDetailContainer) as? ViewGroup)?.let {
                val childCount = it.childCount
                for (i in 0 until childCount) {
                    val innerChild = it.getChildAt(i)
                    val layoutParams = innerChild.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        layoutParams.bottomMargin = bottomMargin
                        innerChild.layoutParams = layoutParams
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
