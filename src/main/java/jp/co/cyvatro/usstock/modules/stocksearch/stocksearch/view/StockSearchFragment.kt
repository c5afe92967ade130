/*
 * Shows the stock search screen: a history list of brands under a header of shortcut buttons, a
 * search bar that opens a suggestion fragment, and child fragments for search results and web
 * pages. loadData copies the selection flag from the arguments into the activity-scoped
 * BrandDetailViewModel before building the header, input and list, because each of those steps
 * branches on isSelected. Tapping a history item writes the brand into brandLiveData; in selection
 * mode the observer posts it on the event bus and finishes the activity, otherwise the tap also
 * starts a stock header load. The fragment-scoped BrandSearchViewModel holds the brand list, the
 * search text and the cancellable loadJob that several handlers cancel before starting new work.
 */
package jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.BaseHeaderFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.ExternalLinks
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.RecyclerBinding
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.stocksearch.binding.SearchCallbacks
import jp.co.cyvatro.usstock.stocksearch.viewmodel.BrandDetailViewModel
import jp.co.cyvatro.usstock.stocksearch.viewmodel.BrandSearchViewModel
import jp.co.cyvatro.usstock.modules.menu.view.WebViewFragment
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.adapter.StockSearchBrandAdapter
import jp.co.cyvatro.usstock.util.KeyboardUtils
import jp.co.cyvatro.usstock.util.account.buildStockPop
import jp.co.cyvatro.usstock.util.account.resetTop
import jp.co.cyvatro.usstock.util.bindHeaderFooter
import jp.co.cyvatro.usstock.view.alert.AlertBuilder
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener

class StockSearchFragment : BaseHeaderFragment<RecyclerBinding, BrandSearchViewModel>(),
    SearchCallbacks {

    /**
     * Built lazily over the view model's brandList; the item callback scrolls the history list
     * back to the top through resetTop and returns false to the adapter.
     */
    private val searchAdapter by lazy {
        StockSearchBrandAdapter(
            R.layout.item_list_stock_search,
            stockSearchViewModel.brandList
        ) {
            binding.brandHistoryListRv.resetTop()
            false
        }
    }
    private val suggestFragmentContainerId = R.id.stockSearchSuggestFragmentContainer

    /**
     * Scoped to this fragment, so the history and search state live only as long as it does, while
     * brandViewModel is scoped to the activity and shares isSelected and brandLiveData with the
     * activity's other fragments.
     */
    private val stockSearchViewModel: BrandSearchViewModel by viewModels(ownerProducer = { this }) {
        ViewModelFactory()
    }
    private val brandViewModel: BrandDetailViewModel by activityViewModels() {
        ViewModelFactory()
    }

    override fun getContainerId(): Int {
        return suggestFragmentContainerId
    }

    override fun getLayoutId() = R.layout.fragment_stock_search

    override val viewModel get() = stockSearchViewModel

    override fun getViewModelId() = 110

    companion object {
        /**
         * The flag is stored under STOCK_SEARCH_KEY and read back in loadData; the default false
         * gives the normal search screen rather than selection mode.
         */
        fun newInstance(stockSearch: Boolean = false): StockSearchFragment {
            val args = Bundle()
            args.putBoolean("STOCK_SEARCH_KEY", stockSearch)
            val fragment = StockSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun finishFragment() {
        // In selection mode inside StockSearchBrandActivity, closing ends the whole activity
        // instead of removing only this fragment.
        if (brandViewModel.isSelected && requireActivity() is StockSearchBrandActivity) {
            requireActivity().finish()
        } else {
            super.finishFragment()
        }
    }

    /**
     * 隐藏键盘副栈
     */
    private fun hideKeyboardAndPop() {
        // The keyboard is hidden before the refresh so it does not stay open over the screen that
        // follows.
        KeyboardUtils.hideKeyboard(requireContext(), requireView())
        refreshFragment(this@StockSearchFragment)
    }

    /**
     * 初始化Header
     */
    private fun setupHeader() {
        headerView?.setTitle(getString(R.string.stock_search_title))
        headerView?.setOnClickListener {
            hideKeyboardAndPop()
        }
        val isSelected = brandViewModel.isSelected
        // The first argument is true in selection mode and null otherwise, and the second is its
        // inverse.
        headerView?.configure(
            if (isSelected) true else null, !isSelected
        ) {
            hideKeyboardAndPop()
        }
    }

    /**
     * 初始化输入框
     */
    private fun setupSearchInput() {
        bindSearchInput(

            this,
            binding.stockInput.searchEdt,
            stockSearchViewModel.searchText,
        )
        // Cancels any pending header load and clears the query before showing the suggestion
        // fragment, so it opens empty; the keyboard is shown only after the fragment is requested.
        binding.stockInput.searchLayout.setOnClickListener {
            stockSearchViewModel.loadJob?.cancel()
            stockSearchViewModel.searchText.value = ""
            showSearchFragment(this, stockSearchViewModel.searchText)
            KeyboardUtils.showKeyboard(requireActivity(), binding.stockInput.searchEdt)
        }
    }

    /**
     * 初始化列表
     */
    private fun setupSearchList() {
        searchAdapter.setOnItemClickListener(DebouncedItemClickListener { _, _, position ->
            searchAdapter.data[position].let {
                brandViewModel.brandLiveData.value = it
                // Only in normal mode, and only for items with a header; the previous load is
                // cancelled so only the latest tap's load runs.
                if (!brandViewModel.isSelected) {
                    it.header?.let { h ->
                        stockSearchViewModel.loadJob?.cancel()
                        stockSearchViewModel.loadStockHeader(h, this)
                    }

                }
            }
        })
        binding.brandHistoryListRv.bindHeaderFooter(
            searchAdapter, headerLayoutRes = R.layout.layout_stock_search_header,
            emptyLayoutRes = R.layout.layout_empty
        )
        // Sizes the empty view once after the first layout pass; see layoutListener.
        binding.brandHistoryListRv.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        searchAdapter.emptyView.findViewById<TextView>(R.id.emptyTv)?.text =
            getString(R.string.txt_search_empty)
        val headerLayout = searchAdapter.headerLayout
        bindHeaderButtons(headerLayout)
        searchAdapter.setHeaderFooterEmpty(true, false)
        searchAdapter.resetHeaderAndFooter(false)
        // The history pop menu exists only in normal mode; its first action cancels the header
        // load and its second hides the keyboard and refreshes.
        if (!brandViewModel.isSelected) {
            binding.brandHistoryListRv.buildStockPop(stockSearchViewModel, firstAction =
            {
                stockSearchViewModel.loadJob?.cancel()
            }, secondAction = {
                hideKeyboardAndPop()
            }, searchItem = {
                searchAdapter.getItem(it)
            })
        }
    }

    override fun initViews() {
        //觸發結果回調調用
        brandViewModel.brandLiveData.observe(this@StockSearchFragment) {
            // Needed because the reset to null at the end of this observer fires the observer
            // again; the early return stops that second pass.
            it ?: return@observe
            if (brandViewModel.isSelected) {
                LiveEventBus.get<Any>("CHART_COMPARE_SELECTED").post(it)
                requireActivity().finish()
            }
            // Clearing the value stops LiveData from replaying the same brand to the observer when
            // it becomes active again.
            brandViewModel.brandLiveData.value = null
        }
        // Every loading state change rebuilds the header and footer.
        stockSearchViewModel.loadingLiveData.observe(this) {
            searchAdapter.resetHeaderAndFooter()
        }
        // An INSERT_BRAND event from elsewhere reloads the history so the new brand appears.
        LiveEventBus.get<Any>("INSERT_BRAND").observe(this@StockSearchFragment) {
            stockSearchViewModel.reloadBrands()
        }

        stockSearchViewModel.loaded.observe(this@StockSearchFragment) {
            hideKeyboardAndPop()
        }

    }

    override fun loadData() {
        // Without arguments, isSelected keeps whatever value the shared activity view model
        // already holds; it must be set before the setup calls below.
        arguments?.let {
            val isSelected = it.getBoolean("STOCK_SEARCH_KEY")
            brandViewModel.isSelected = isSelected
        }
        setupHeader()
        setupSearchInput()
        setupSearchList()
    }

    /**
     * Setting animationType to NONE makes the children close without a transition; web pages are
     * reset with initCoroutineFlow while result fragments are finished.
     */
    fun closeChildFragments() {
        childFragmentManager.fragments.forEach {
            if (it is WebViewFragment) {
                it.animationType = TransitionType.NONE
                it.initCoroutineFlow()
            }
            if (it is StockSearchResultFragment) {
                it.animationType = TransitionType.NONE
                it.finishFragment()
            }
        }
    }

    /**
     * The explicit super<SearchCallbacks> selects the interface's implementation over
     * BaseHeaderFragment's, here and in the two overrides below.
     */
    override fun refreshFragment(baseFragment: BaseFragment<*, *>) {
        super<SearchCallbacks>.refreshFragment(baseFragment)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindSearchInput(
        baseFragment: BaseFragment<*, *>, editText: EditText, searchText: MutableLiveData<String>
    ) {
        super<SearchCallbacks>.bindSearchInput(baseFragment, editText, searchText)
    }

    override fun showSearchFragment(baseFragment: BaseFragment<*, *>, searchText: MutableLiveData<String>) {
        super<SearchCallbacks>.showSearchFragment(baseFragment, searchText)
    }

    private fun bindHeaderButtons(view: ViewGroup) {
        // The shortcut row is hidden in selection mode, where picking a brand is the only purpose.
        view.findViewById<LinearLayout>(R.id.webToLL)?.visibility =
            if (brandViewModel.isSelected) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.deleteFl)?.setOnClickListener(DebouncedClickListener {
            showClearHistoryDialog()
        })

        view.findViewById<View>(R.id.themeLl)?.setOnClickListener(DebouncedClickListener {
            //テーマ
            TrackingEvent.themeListEvent.trackScreenView()
            // The theme page opens only after the token arrives, passed as the hash_usa query
            // parameter.
            stockSearchViewModel.fetchThemeToken { themeToken ->
                openWebPage(
                    "${ExternalLinks.noticeUrl}?hash_usa=$themeToken",
                    getString(R.string.txt_search_theme_full),
                    true
                )
            }
        })
        view.findViewById<View>(R.id.screenLl)?.setOnClickListener(DebouncedClickListener {
            //スクリーナー
            TrackingEvent.screenerTopEvent.trackScreenView()
            // Same pattern as the theme button, with the screener token passed as the token
            // parameter.
            stockSearchViewModel.fetchScreenerToken { screenerToken ->
                openWebPage(
                    "${ExternalLinks.helpUrl}?token=$screenerToken",
                    getString(R.string.txt_search_screener),
                    true
                )
            }
        })
    }

    private fun showClearHistoryDialog() {
        AlertBuilder(requireActivity()).apply {
            // Asks the user to confirm deleting all search history.
            setMessage("検索履歴をすべて削除しますか？")
            setButtons(
                App.scope.getString(R.string.cancel),
                App.scope.getString(R.string.base_clear)
            ) {
                // Clears the stored brands, then rebuilds the header and footer so the list shows
                // its empty state.
                stockSearchViewModel.clearBrands()
                searchAdapter.resetHeaderAndFooter(false)
            }
        }.show()
    }

    private fun openWebPage(url: String, title: String, showHeader: Boolean) {
        showChildFragment(
            WebViewFragment.newInstance(
                url,
                title,
                showHeader
            ),
            container = R.id.fragmentBaseSubFragmentFl
        )
    }

    override fun onQueryChanged(keyword: String?) {
        // A null or empty keyword opens nothing; a keyword such as "AAPL" opens a result fragment
        // in the sub-fragment container.
        if (keyword.isNullOrEmpty()) return
        showChildFragment(
            StockSearchResultFragment.newInstance(keyword),
            container = R.id.fragmentBaseSubFragmentFl
        )
    }

    override fun setActive(isActive: Boolean) {
        super.setActive(isActive)
        // When the screen goes inactive the header load is cancelled and dropped, so it cannot
        // finish behind a hidden screen and later cancel calls do nothing.
        if (!isActive) {
            stockSearchViewModel.loadJob?.cancel()
            stockSearchViewModel.loadJob = null
        }
    }

    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The empty view fills the space below the header, for example a 1600 px list with a
            // 400 px header gives a 1200 px empty view.
            val layoutParams = searchAdapter.emptyView.layoutParams as ViewGroup.LayoutParams
            layoutParams.height =
                binding.brandHistoryListRv.height - searchAdapter.headerLayout.height
            searchAdapter.emptyView.layoutParams = layoutParams
            // The listener removes itself so the height is set only once, not on every layout
            // pass.
            binding.brandHistoryListRv.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
