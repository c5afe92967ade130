/*
 * Shows financial figures as a list comparing two adjacent entries of the view model's items,
 * picked with a multi-page indicator and back/forward arrows. Stock data arrives from a view model
 * scoped to the parent fragment. Each update is handed to this fragment's own view model, and then
 * the indicator is moved to the last pair of actual results. Every indicator change goes through
 * updateNavigation, which sets the arrow states and divider colours and asks the view model to
 * build rows. Views are looked up through a per-view cache that is emptied when the view is
 * destroyed.
 */
package jp.co.cyvatro.usstock.financedetail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.Refreshable
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.MultiIndicatorBinding
import jp.co.cyvatro.usstock.enums.EstimateType
import jp.co.cyvatro.usstock.modules.stockinformation.adapter.FinanceMultiDetailAdapter
import jp.co.cyvatro.usstock.stockviewmodel.FinancialViewModel
import jp.co.cyvatro.usstock.stockviewmodel.StockHeaderViewModel2
import jp.co.cyvatro.usstock.view.view.MultiIndicator
import jp.co.cyvatro.usstock.wrapcontent.WrapContentItemOwner

class FinanceDetailFragment :
    BaseFragment<MultiIndicatorBinding, FinancialViewModel>(),
    WrapContentItemOwner, Refreshable {

    // Kept in the arguments, so a fragment the system recreates keeps its page.
    override var pageIndex: Int
        get() = arguments?.getInt("finance_detail_page_index") ?: 0
        set(value) { (arguments ?: Bundle().also { arguments = it }).putInt("finance_detail_page_index", value) }
    /**
     * Created lazily by findCachedView. It maps a view id to the view found for it and is emptied
     * in onDestroyView, so entries from a destroyed hierarchy are not reused.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun getFullContainer(): View? {
        return WrapContentItemOwner.WrapContentItemOwnerDefaults.getFullContainer(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_stock_finance_detail

    // data binding variable id of the view model
    override fun getViewModelId() = 36

    private val viewModelLazy: Lazy<FinancialViewModel> =
        createViewModelLazy(
            FinancialViewModel::class,
            { this.viewModelStore },
            { ViewModelFactory() }
        )

    override val viewModel: FinancialViewModel get() = viewModelLazy.value


    /**
     * Scoped to the parent fragment's view model store, so it is the same instance as anything
     * else using that store. The first access throws if this fragment has no parent.
     */
    private val shareModel: Lazy<StockHeaderViewModel2> =
        createViewModelLazy(
            StockHeaderViewModel2::class,
            { this.requireParentFragment().viewModelStore },
            { ViewModelFactory() })

    private fun getShareModel(): StockHeaderViewModel2 {
        return shareModel.value
    }

    /**
     * Built once, on first use, from the view model's rowItems. initCoroutineFlow returns this
     * same instance every time.
     */
    private val finance: Lazy<FinanceMultiDetailAdapter> =
        lazy { FinanceMultiDetailAdapter(viewModel.rowItems) }

    private fun initCoroutineFlow(): FinanceMultiDetailAdapter {
        return finance.value
    }

    override fun initViews() {
        // Each new stock value goes to this fragment's view model first. After that, the indicator
        // is reset and repositioned.
        getShareModel().stockFormattedLiveData.observe(this,
            Observer {
                viewModel.updateStockData(it)
                observeLoginRetry()
            }
        )
    }

    override fun loadData() {
        binding.recyclerView.apply {
            // items of view type 3 are never kept for reuse
            recycledViewPool.setMaxRecycledViews(3, 0)
            layoutManager = LinearLayoutManager(context)
            adapter = initCoroutineFlow()
        }
        observeLoginRetry()
        setupArrowButtons()


        viewModel.setColumns(null, null)
    }


    private fun observeLoginRetry() {
        binding.indicator.apply {
            // Restarts at index 0 and is reconfigured for the current item count. Assigning
            // onItemChange replaces the previous listener, so repeated calls keep only one.
            currentIndex = 0
            configure(viewModel.items.size, 2)
            onItemChange = {
                updateNavigation(it)
            }
        }
        // last pair of adjacent actual results
        var initialPage = 0
        // Keeps the last index i where items i and i+1 are both ACTUAL. For example, the types
        // ACTUAL, ACTUAL, ACTUAL, other give 1. With fewer than two items the range is empty and
        // the page stays 0.
        for (it in 0..(viewModel.items.size - 2)) {
            if (viewModel.items[it]?.type == EstimateType.ACTUAL && viewModel.items[it + 1]?.type == EstimateType.ACTUAL) {
                initialPage = it
            }
        }

        binding.indicator.moveTo(initialPage, false)
        // With fewer than two items, updateNavigation is called directly with [0, 1]. Both arrows
        // are then disabled and the indicator is hidden. buildRows is skipped because items.size
        // is not above 1.
        if (viewModel.items.size < 2) {
            updateNavigation(arrayListOf(0, 1))
        }

    }

    private fun setupArrowButtons() {
        binding.arrowImage.apply {
            this.setOnClickListener {
                // Forward moves only while the next index is below items.size. The indicator is
                // fetched through the view cache.
                val nextItem = (findCachedView(ViewIds.financeDetailIndicator) as MultiIndicator).currentIndex + 1
                if (nextItem < viewModel.items.size) {
                    (findCachedView(ViewIds.financeDetailIndicator) as MultiIndicator).moveTo(
                        nextItem, false
                    )
                }
            }
        }
        binding.iconImage.apply {
            this.setOnClickListener {
                val previousItem = (findCachedView(ViewIds.financeDetailIndicator) as MultiIndicator).currentIndex - 1
                // Back stops at index 0.
                if (previousItem >= 0) {
                    (findCachedView(ViewIds.financeDetailIndicator) as MultiIndicator).moveTo(
                        previousItem, false
                    )
                }
            }
        }

    }

    private fun updateNavigation(selection: ArrayList<Int>) {
        // The arrows and the indicator are active only when there is more than one item.
        val isMultiplePages = viewModel.items.size > 1

        (findCachedView(ViewIds.backIv) as ImageView).run {
            // Back is disabled once the selection includes index 0. Forward, below, is disabled
            // once it includes the last index.
            this.setEnabled(!selection.contains(0) && isMultiplePages)
        }

        (findCachedView(ViewIds.forwardIv) as ImageView).run {

            this.setEnabled(!selection.contains(viewModel.items.size - 1) && isMultiplePages)
        }
        binding.indicator.visibility = if (isMultiplePages) View.VISIBLE else View.INVISIBLE
        // Divider colours follow index parity: even indices use the left background and odd ones
        // the right. A selection of [2, 3] therefore gives left, then right.
        selection.first().also { leftIndex ->
            binding.firstDivider.setBackgroundResource(
                if (leftIndex % 2 == 0) {
                    R.color.list_item_finance_left_bg
                } else {
                    R.color.list_item_finance_right_bg
                }
            )
        }
        selection.last().also { rightIndex ->
            binding.secondDivider.setBackgroundResource(
                if (rightIndex % 2 == 0) {
                    R.color.list_item_finance_left_bg
                } else {
                    R.color.list_item_finance_right_bg
                }
            )
        }
        viewModel.apply {
            // Rows are built only when the last selected index is inside items and at least two
            // indices are selected. For example, with four items, [2, 3] builds rows from items[2]
            // and items[3].
            if (items.size > selection.last() && selection.size >= 2) {
                buildRows(
                    items[selection.first()],
                    items[selection.last()]
            )
            }
        }

    }


    override fun i0() {
        super.i0()
        TrackingEvent.stockFinanceEvent.trackScreenView()
    }

    override fun refresh(callback: (() -> Unit)?) {
    }

    companion object {
        fun newInstance(bundle: Bundle?, page: Int): FinanceDetailFragment {
            return FinanceDetailFragment().apply {
                // Arguments are assigned before pageIndex, because the setter writes into whatever
                // arguments are current. A null bundle makes the setter create a new one.
                arguments = bundle
                pageIndex = page
            }
        }
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    /**
     * Finds a view by id in the current view and stores the result. While there is no view it
     * returns null without caching. A null result is looked up again on the next call, because
     * null entries count as misses.
     */
    fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also {
            viewCache = it
        }
        var cachedView = cache[id]
        if (cachedView == null) {
            val root = view ?: return null
            cachedView = root.findViewById<View>(id)
            cache[id] = cachedView
        }
        return cachedView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is gone, so later lookups search the new hierarchy instead of
        // returning detached views.
        clearCache()
    }

}
