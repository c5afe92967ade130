/*
 * Shows stock search suggestions for a query held in a shared MutableLiveData and runs the search
 * in StockSearchPagingViewModel once the text has stayed unchanged for 500 ms. newInstance
 * supplies searchText, and loadData sets the flag that the observer in initViews reads to decide
 * whether to skip a first value it replays. Tapping a result publishes it through the
 * activity-scoped BrandDetailViewModel and may load its header. A completed load, or a tap on the
 * frame, hides the keyboard and closes the fragment, while d0 and setActive clear pending searches
 * and jobs.
 */
package jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view

import android.os.Handler
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.databinding.RecyclerBinding2
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.adapter.StockSearchResultAdapter
import jp.co.cyvatro.usstock.stocksearch.viewmodel.BrandDetailViewModel
import jp.co.cyvatro.usstock.stocksearch.viewmodel.StockSearchPagingViewModel
import jp.co.cyvatro.usstock.util.Cancelable
import jp.co.cyvatro.usstock.util.KeyboardUtils
import jp.co.cyvatro.usstock.util.account.buildStockPop
import jp.co.cyvatro.usstock.util.account.resetTop
import jp.co.cyvatro.usstock.util.bindHeaderFooter
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener

@Cancelable
class StockSearchSuggestFragment :
        BaseFragment<RecyclerBinding2, StockSearchPagingViewModel>() {
    /**
     * Set by newInstance and shared with the caller, so it must be assigned before initViews or
     * loadData reads it, or the lateinit access throws.
     */
    lateinit var searchText: MutableLiveData<String>

    // When the search text already had a value, its first emission is skipped
    private var initialSearchPending = false
    override fun getLayoutId(): Int {
        return R.layout.fragment_stock_search_suggest
    }

    // Data binding variable id of the view model
    override fun getViewModelId(): Int {
        return 112
    }

    override val viewModel: StockSearchPagingViewModel
        get() = stockSearchViewModel


    private val stockSearchViewModel by viewModels<StockSearchPagingViewModel> { ViewModelFactory() }
    private val brandViewModel by activityViewModels<BrandDetailViewModel> { ViewModelFactory() }

    /**
     * Built on first use; the trailing lambda scrolls the list back to the top and hands the view
     * model's exhausted value to the adapter.
     */
    private val resultAdapter: StockSearchResultAdapter by lazy {
        StockSearchResultAdapter(
                R.layout.item_list_stock_search,
                stockSearchViewModel.brandList
        ) {
            binding.searchListRv.resetTop()
            stockSearchViewModel.exhausted
        }
    }

    /**
     * Tied to the looper of the thread that creates the fragment; used only to delay and cancel
     * searchRunnable.
     */
    private val handler2 = Handler()

    /**
     * Reads the text when it runs rather than when it is posted, so the latest value is the one
     * searched.
     */
    private val searchRunnable = Runnable {
        stockSearchViewModel.search(searchText.value)
    }

    override fun initViews() {
        searchText.observe(this) {
            if (!initialSearchPending) {
                initialSearchPending = true
                return@observe
            }
            // Each change drops the pending search, so only text left unchanged for 500 ms reaches
            // the view model; typing A and then AB 200 ms later runs one search, for AB.
            handler2.removeCallbacks(searchRunnable)
            // Clearing the text stops any running search and empties the results at once, with no
            // delay.
            if (it.isNullOrEmpty()) {
                stockSearchViewModel.searchJob?.cancel()
                stockSearchViewModel.reset()
                resultAdapter.resetHeaderAndFooter(false)
            } else
                handler2.postDelayed(searchRunnable, 500)
        }
        stockSearchViewModel.loadingLiveData.observe(this) {
            resultAdapter.resetHeaderAndFooter()
        }
        stockSearchViewModel.loaded.observe(this) {
            KeyboardUtils.hideKeyboard(requireContext(), requireView())
            finishFragment()
        }
    }

    override fun loadData() {
        initialSearchPending = searchText.value == null
        setupViews()

    }

    private fun setupViews() {
        binding.frameLayout.setOnClickListener(DebouncedClickListener {
            KeyboardUtils.hideKeyboard(requireContext(), requireView())
            finishFragment()
        })

        resultAdapter.setOnItemClickListener(DebouncedItemClickListener { _, _, position ->
            val stockBrand = resultAdapter.data[position]

            brandViewModel.brandLiveData.value = stockBrand
            if (!brandViewModel.isSelected)
                // A null header returns from the listener, so in that case the keyboard is not
                // hidden.
                stockSearchViewModel.loadStockHeader(stockBrand.header ?: return@DebouncedItemClickListener, requireActivity())
            KeyboardUtils.hideKeyboard(requireContext(), requireView())

        })

        binding.searchListRv.bindHeaderFooter(mAdapter = resultAdapter,
                headerLayoutRes = R.layout.layout_stock_search_suggest_header,
                footerLayoutRes = R.layout.layout_stock_search_suggest_footer)
        resultAdapter.setHeaderFooterEmpty(false, false)
        resultAdapter.resetHeaderAndFooter(false)
        // The popup is attached only while no brand is selected; its lambdas cancel the view
        // model's job, close the fragment and look up an adapter item by position.
        if (!brandViewModel.isSelected)
            binding.searchListRv.buildStockPop(stockSearchViewModel,
                    { stockSearchViewModel.job?.cancel() },
                    { finishFragment() },
                    { position -> resultAdapter.getItem(position) })


    }

    override fun d0() {
        super.d0()
        // Stops observing the shared text and removes any delayed search before the view model's
        // brand list, which was handed to the adapter, is cleared.
        searchText.removeObservers(this)
        handler2.removeCallbacks(searchRunnable)
        stockSearchViewModel.brandList.clear()
    }

    override fun setActive(active: Boolean) {
        super.setActive(active)
        if (!active) {
            // When the fragment becomes inactive, the load is cancelled and its reference is set
            // to null.
            stockSearchViewModel.loadJob?.cancel()
            stockSearchViewModel.loadJob = null
        }
    }

    companion object {
        fun newInstance(searchText: MutableLiveData<String>): StockSearchSuggestFragment =
                StockSearchSuggestFragment().also {
                    it.searchText = searchText
                }
    }
}
