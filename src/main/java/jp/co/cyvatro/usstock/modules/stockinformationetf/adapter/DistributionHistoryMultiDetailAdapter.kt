/*
 * Shows distribution history as four row kinds (year titles, normal titles, body rows and totals),
 * each with its own data-binding layout chosen by item type number. Each row is inflated with its
 * binding kept on the root view. convert then binds the bean and shades body and total rows.
 */
package jp.co.cyvatro.usstock.modules.stockinformationetf.adapter

import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

import jp.co.cyvatro.fstock.BR
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.MultiListViewHolder
import jp.co.cyvatro.usstock.stockinformationetf.model.DistributionHistoryBean
import jp.co.cyvatro.usstock.util.account.init

class DistributionHistoryMultiDetailAdapter(data: ObservableArrayList<DistributionHistoryBean>) : BaseMultiItemQuickAdapter<DistributionHistoryBean, MultiListViewHolder>(data) {

    init {
        addItemType(1, R.layout.item_list_distribution_history_year_title)
        addItemType(2, R.layout.item_list_distribution_history_normal_title)
        addItemType(3, R.layout.item_list_distribution_history_base)
        addItemType(4, R.layout.item_list_distribution_history_total)
        data.init(this)
    }

    override fun convert(helper: MultiListViewHolder?, item: DistributionHistoryBean?) {
        if (item != null && helper != null) {
            helper.getBinding().setVariable(BR.distributionHistoryBean, item)
            helper.getBinding().executePendingBindings()
            // Title rows (types 1 and 2) keep their layout's own background. Body and total rows
            // switch between two colours by isDarkItem, set on every bind so that a recycled view
            // never keeps the previous item's shade.
            when (item.itemType) {
                // body and total rows
                3, 4 -> {
                    helper.getView<View>(R.id.container).setBackgroundResource(if (item.isDarkItem) R.color.hex_101227 else R.color.hex_12152E)
                }
            }
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        // The binding is stored on the root view under the databinding support tag, so it travels
        // with the view. A layout that yields no binding falls back to the base adapter's plain
        // inflation.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val bindingView = binding.root
            bindingView.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return bindingView
        }
        return super.getItemView(layoutResId, parent)
    }


}
