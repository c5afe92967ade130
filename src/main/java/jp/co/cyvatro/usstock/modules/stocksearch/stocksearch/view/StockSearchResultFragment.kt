/*
 * Shows brand search results and a search bar for a query passed in through the fragment
 * arguments. onBeforeInit copies that text into the fragment's StockSearchFilterViewModel, whose
 * brandList backs the result adapter. Its loading and loaded LiveData drive the list's header and
 * footer and the closing of the search. A tapped result is pushed into an activity-scoped
 * BrandDetailViewModel, and unless that model is already selected, its header is also loaded.
 * Going inactive or reopening search cancels the pending load job.
 */
package jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.BaseHeaderFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.databinding.RecyclerListBinding
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.adapter.StockSearchResultAdapter
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean
import jp.co.cyvatro.usstock.stocksearch.binding.SearchCallbacks
import jp.co.cyvatro.usstock.stocksearch.viewmodel.BrandDetailViewModel
import jp.co.cyvatro.usstock.stocksearch.viewmodel.StockSearchFilterViewModel
import jp.co.cyvatro.usstock.util.Cancelable
import jp.co.cyvatro.usstock.util.KeyboardUtils
import jp.co.cyvatro.usstock.util.account.buildStockPop
import jp.co.cyvatro.usstock.util.account.resetTop
import jp.co.cyvatro.usstock.util.bindHeaderFooter
import jp.co.cyvatro.usstock.view.BaseHeader
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener

@Cancelable
class StockSearchResultFragment : BaseHeaderFragment<RecyclerListBinding, StockSearchFilterViewModel>(),
    SearchCallbacks {

    companion object {
        /**
         * The bundle key has to match the one read back in onBeforeInit.
         */
        fun newInstance(searchText: String): StockSearchResultFragment {
            return StockSearchResultFragment().apply {
                arguments = Bundle().apply {
                    putString("STOCK_SEARCH_TEXT_KEY", searchText)
                }
            }
        }
    }

    override val viewModel: StockSearchFilterViewModel by viewModels { ViewModelFactory() }
    /**
     * Scoped to the activity, so the selected brand and isSelected are shared with other fragments
     * of the same activity.
     */
    private val suggestViewModel by activityViewModels<BrandDetailViewModel> { ViewModelFactory() }

    /**
     * Built lazily because it needs viewModel and binding. Its lambda scrolls the list back to the
     * top and hands viewModel.filterEnabled to the adapter.
     */
    private val resultAdapter by lazy {
        StockSearchResultAdapter(R.layout.item_list_stock_search, viewModel.brandList) {
            binding.recyclerView.resetTop()
            viewModel.filterEnabled
        }
    }

    private var containerId2 = R.id.stockSearchResultSuggestFragmentContainer

    override fun getContainerId() = containerId2

    override fun getLayoutId() = R.layout.fragment_stock_search_result

    override fun getViewModelId() = 111


    override fun onBeforeInit() {
        super.onBeforeInit()
        // If there are no arguments or no such key, searchText is set to null.
        viewModel.searchText.value = arguments?.getString("STOCK_SEARCH_TEXT_KEY")
    }

    override fun initViews() {
        // Every change in loading state rebuilds the adapter's header and footer.
        viewModel.loadingLiveData.observe(this, Observer {
            resultAdapter.resetHeaderAndFooter()
        })
        // A finished load hides the keyboard and refreshes this fragment through closeSearch.
        viewModel.loaded.observe(this, Observer {
            closeSearch()
        })
    }

    override fun loadData() {
        initHeader()
        initSearchInput()
        initResultList()
    }

    override fun refreshFragment(baseFragment: BaseFragment<*, *>) {
        super.refreshFragment(baseFragment)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindSearchInput(
        baseFragment: BaseFragment<*, *>, editText: EditText,
        searchText: MutableLiveData<String>
    ) = super.bindSearchInput(baseFragment, editText, searchText)

    override fun showSearchFragment(baseFragment: BaseFragment<*, *>, searchText: MutableLiveData<String>) {
        super.showSearchFragment(baseFragment, searchText)
    }

    override fun onQueryChanged(s: String?) {
        viewModel.searchBrands(s)
    }

    /**
     * When going inactive, the load job is cancelled and also cleared, so any later check sees no
     * pending load.
     */
    override fun setActive(active: Boolean) {
        super.setActive(active)
        if (!active) {
            viewModel.loadJob?.cancel()
            viewModel.loadJob = null
        }
    }

    private fun closeSearch() {
        KeyboardUtils.hideKeyboard(requireContext(), requireView())
        refreshFragment(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSearchInput() {
        with(binding.footer) {
            bindSearchInput(
                this@StockSearchResultFragment, searchEdt, viewModel.searchText
            )
            // Tapping the search bar drops any running load and empties the query. It then reopens
            // the search fragment and shows the keyboard.
            searchLayout.setOnClickListener {
                viewModel.loadJob?.cancel()
                viewModel.searchText.value = ""
                showSearchFragment(this@StockSearchResultFragment, viewModel.searchText)
                KeyboardUtils.showKeyboard(requireActivity(), searchEdt)
            }
        }
    }

    private fun initResultList() = with(binding.recyclerView) {
        itemAnimator = null
        val itemClickListener = DebouncedItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, pos ->
            val bean = resultAdapter.data[pos] as StockSearchBrandBean
            suggestViewModel.brandLiveData.value = bean
            if (!suggestViewModel.isSelected) {
                // A bean with no header leaves the listener at this point, so the keyboard-hiding
                // line below does not run for it.
                val header = bean.header ?: return@OnItemClickListener
                viewModel.loadStockHeader(header, this@StockSearchResultFragment)
            }
            KeyboardUtils.hideKeyboard(requireContext(), requireView())
        })
        resultAdapter.setOnItemClickListener(itemClickListener)
        bindHeaderFooter(
            resultAdapter, headerLayoutRes = R.layout.layout_stock_search_suggest_header,
            emptyLayoutRes = R.layout.layout_empty
        )
        // Registered before the empty view is used, so its height can be fixed once the list has a
        // real size.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        resultAdapter.emptyView.findViewById<TextView>(R.id.emptyTv)?.text = getString(R.string.txt_search_result_empty)
        // The header stays visible together with the empty view, while the footer is hidden when
        // the list is empty.
        resultAdapter.setHeaderFooterEmpty(true, false)
        resultAdapter.resetHeaderAndFooter(false)
        // The stock popup is only built when no brand is already selected. Its callbacks cancel
        // viewModel.job and close the search.
        if (!suggestViewModel.isSelected) {
            buildStockPop(viewModel, { viewModel.job?.cancel() }, { closeSearch() }) {
                resultAdapter.getItem(it)
            }
        }
    }

    // Sizes the empty view to fill the list area below the header once the list is laid out.
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val layoutParams = resultAdapter.emptyView.layoutParams
            // Fills the space under the header. For example, a 1200 px list with a 150 px header
            // dimension gives the empty view a height of 1050 px.
            layoutParams.height =
                (binding.recyclerView.height - resources.getDimension(R.dimen.stock_search_result_header_height)).toInt()
            resultAdapter.emptyView.layoutParams = layoutParams
            // The listener removes itself, so the height is set only after the first layout pass.
            binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    private fun initHeader() {
        headerView?.setTitle(getString(R.string.stock_search_title))
        headerView?.setOnClickListener { closeSearch() }
        // The second flag is true only when no brand is selected, and the callback closes the
        // search.
        headerView?.configure(false, !suggestViewModel.isSelected) { closeSearch() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
