/*
 * Adds RecyclerView helpers: a deferred scroll to the first row and a long-press stock action
 * popup. With a BaseQuickAdapter, one popup reference is shared by the scroll and long-press
 * listeners; scrolling dismisses the popup, and while it is open a touch listener swallows the
 * list's touches until dismissal removes it.
 */
package jp.co.cyvatro.usstock.util.account

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean
import jp.co.cyvatro.usstock.util.OrderPopupHelper
import jp.co.cyvatro.usstock.view.pop.StockActionPopup

fun RecyclerView.resetTop() {
    post { scrollToPosition(0) }
}

@SuppressLint("ClickableViewAccessibility")
fun RecyclerView.buildStockPop(
    viewModel: BaseViewModel2, firstAction: (() -> Unit)?,
    secondAction: (() -> Unit)?, searchItem: (i: Int) -> StockSearchBrandBean?
) {
    // Shared by both listeners so that a scroll can dismiss the last popup shown.
    var popup: StockActionPopup? = null
    (adapter as? BaseQuickAdapter<*, *>)?.apply {
        this@buildStockPop.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                popup?.dismiss()
            }
        })
        setOnItemLongClickListener { adapter, view, position ->
            val brand = searchItem(position)
            // Returning false when any field is missing leaves the long press unconsumed.
            if (brand?.header?.stockCode != null
                && brand.header?.market?.type != null
                && brand.header?.currency != null
            ) {
                val lc = IntArray(2) { -1 }
                this@buildStockPop.getLocationOnScreen(lc)

                val lhead = IntArray(2) { -1 }
                adapter.headerLayout.getLocationOnScreen(lhead)
                // The anchor top is pushed below the header's bottom edge: list top 200, header
                // top 150 and header height 250 give after = 400, so lc[1] becomes 400.
                val after = adapter.headerLayout.height + lhead[1]
                if (lc[1] < after) {
                    lc[1] = after
                }

                val lp = IntArray(2) { -1 }
                view.getLocationOnScreen(lp)

                popup = OrderPopupHelper.showPopup(
                    context, viewModel,
                    view, lc, lp, brand.header!!.stockCode!!, brand.header!!.market!!.type!!,
                    brand.header!!.currency!!, firstAction, secondAction
                )
                popup?.setOnDismissListener {
                    this@buildStockPop.setOnTouchListener(null)
                }
                this@buildStockPop.setOnTouchListener(ConsumeTouchListener)
                return@setOnItemLongClickListener true
            }
            false
        }
    }
}
