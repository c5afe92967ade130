/*
 * Lists stock search results through data binding and keeps the RecyclerView in step with an
 * observable list. A callback registered at construction forwards each list change to the matching
 * notify call, getItemView keeps each row's binding on its root view, and convert binds the bean.
 * resetHeaderAndFooter builds or clears a count header and an over-limit footer, asking
 * overLimitProvider whether the results passed the cap.
 */
package jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter

import jp.co.cyvatro.fstock.BR
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.base.BaseListAdapter
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean

open class StockSearchResultAdapter(
        layoutResId: Int,
        data: ObservableArrayList<StockSearchBrandBean>,
        val overLimitProvider: (() -> Boolean)?
) : BaseQuickAdapter<StockSearchBrandBean, BaseListAdapter.ListViewHolder>(layoutResId, data) {



    init {
        // Registered once at construction, so later edits to the list reach the view without the
        // caller sending notifications.
        data.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<StockSearchBrandBean>>() {
            override fun onChanged(sender: ObservableList<StockSearchBrandBean>?) {
                notifyDataSetChanged()
            }

            override fun onItemRangeInserted(sender: ObservableList<StockSearchBrandBean>?, positionStart: Int, itemCount: Int) {
                notifyItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeRemoved(sender: ObservableList<StockSearchBrandBean>?, positionStart: Int, itemCount: Int) {
                // When a removal leaves the list empty, a full refresh is sent in place of the
                // range removal.
                if (sender!!.isEmpty()) {
                    notifyDataSetChanged()
                } else {
                    notifyItemRangeRemoved(positionStart, itemCount)
                }
            }

            override fun onItemRangeMoved(sender: ObservableList<StockSearchBrandBean>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                // Only a single move from fromPosition to toPosition is reported; itemCount is not
                // passed on.
                notifyItemMoved(fromPosition, toPosition)
            }

            override fun onItemRangeChanged(sender: ObservableList<StockSearchBrandBean>?, positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(positionStart, itemCount)
            }
        })
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val bindingView = binding.root
            bindingView.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return bindingView
        }
        return super.getItemView(layoutResId, parent)
    }

    override fun convert(helper: BaseListAdapter.ListViewHolder?, bean: StockSearchBrandBean?) {
        if (helper != null) {
            helper.getBinding().setVariable(BR.stockSearchBrandBean, bean)
            helper.getBinding().executePendingBindings()
        }
    }

    open fun resetHeaderAndFooter(showSearchResult: Boolean = true) {
        if (showSearchResult) {
            // The header is inflated only while none is attached, so repeated calls update one
            // header instead of stacking copies. It is inflated with no parent, using the App
            // instance as the context.
            if (headerLayoutCount == 0) {
                val headerView = LayoutInflater.from(App.instance()).inflate(R.layout.layout_stock_search_suggest_header, null, false)
                addHeaderView(headerView)
            }
            emptyView?.visibility = View.VISIBLE
            // A missing provider counts as not over the limit. For example, 12 results under the
            // cap give the text argument "12", while an over-limit result gives "50+" whatever the
            // list size.
            val isOverMax = overLimitProvider?.invoke() ?: false
            val paramString = if (isOverMax) {
                // max is 50
                "50+"
            } else {
                data.size.toString()
            }
            val string = App.instance().resources.getString(R.string.txt_search_result, paramString)
            headerLayout?.findViewById<TextView>(R.id.stockSearchHeaderStv)?.text = string
            if (isOverMax) {
                // The footer follows the same add-once rule and is removed whenever the result
                // count is back under the limit.
                if (footerLayoutCount == 0) {
                    val footerView = LayoutInflater.from(App.instance()).inflate(R.layout.layout_stock_search_suggest_footer, null, false)
                    addFooterView(footerView)
                }
            } else {
                removeAllFooterView()
            }
        } else {
            // Hiding results clears the header and footer and hides the empty view, so the next
            // showing call inflates them anew.
            removeAllHeaderView()
            removeAllFooterView()
            emptyView?.visibility = View.GONE
        }
    }
}
