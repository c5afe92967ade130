/*
 * Shows the headline tab of market news as a pull-to-refresh list, fetching pages through a
 * fragment-scoped MarketListViewModel and opening an article detail screen when an item is tapped.
 * MarketNewsTabViewModel is shared with the parent fragment, and its tab-loading flag starts a
 * reload only while both the market tab and the inner news tab point at the headline page. The
 * no-argument loadData() attaches the adapter, builds the footer and sets up item taps. The
 * three-argument loadData() fetches a page, and its callbacks update the empty state, the
 * show-more button and the scroll position.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseListQuickAdapter
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.BindingAdapters
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.RefreshRecyclerBinding
import jp.co.cyvatro.usstock.enums.MarketInfoPage
import jp.co.cyvatro.usstock.enums.StockInfoPage
import jp.co.cyvatro.usstock.list.base.RefreshListFragment
import jp.co.cyvatro.usstock.binding.model.ExtraState
import jp.co.cyvatro.usstock.history.viewmodel.MarketListViewModel
import jp.co.cyvatro.usstock.history.viewmodel.MarketNewsTabViewModel
import jp.co.cyvatro.usstock.util.defaultStyle
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener
import jp.co.cyvatro.usstock.view.smart.SmartButton
import jp.co.cyvatro.usstock.view.view.ControlledRefresh

class MarketHeadLineFragment :
    RefreshListFragment<RefreshRecyclerBinding, MarketListViewModel>() {

    companion object {
        fun newInstance(args: Bundle?) = MarketHeadLineFragment().apply { arguments = args }
    }

    private val marketViewModel: MarketListViewModel by viewModels { ViewModelFactory() }
    /**
     * Scoped to the parent fragment, so this tab reads and resets the same tab state that the
     * parent and sibling tabs use.
     */
    private val headLineViewModel: MarketNewsTabViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    }) { ViewModelFactory() }
    override val viewModel get() = marketViewModel
    override fun observeViewModel(): RecyclerView = binding.headLineRv
    override fun observeLoginRetry(): ControlledRefresh = binding.headlineRefreshLayout

    override fun getLayoutId() = R.layout.fragment_market_head_line

    // Data binding variable id of the view model
    override fun getViewModelId() = 41
    /**
     * The first load clears any existing items and shows the loading indicator.
     */
    override fun onLoaded() {
        super.onLoaded()
        loadData(true, true)
    }

    // 75 is the data binding variable id of the list item
    private val adapter by lazy {
        // Bound to viewModel.listState.items, so the adapter renders the list the view model
        // fills, and notifyDataSetChanged is needed after each load.
        BaseListQuickAdapter<ExtraState>(
            R.layout.item_list_market_news, viewModel.listState.items, 75
        )
    }
    var placeHolderView: View? = null
        private set
    var showMoreButton: SmartButton? = null
        private set
    private var providerTextView: TextView? = null

    override fun initViews() {
        // The flag works as a one-shot request: false values are ignored, and a matching true
        // value is reset to false before loading so the same request is not handled twice.
        headLineViewModel.marketTab?.tabLoading?.observe(this) { loading ->
            if (!loading) return@observe
            if (headLineViewModel.marketTab?.tabPosition?.value != MarketInfoPage.PAGE_NEWS.ordinal) return@observe
            if (headLineViewModel.tabPosition.value != StockInfoPage.PAGE_HEAD_LINE.ordinal) return@observe
            headLineViewModel.marketTab?.tabLoading?.value = false
            loadData(true, true)
        }
        // The flag says whether more pages exist; showMoreButton is null until setupFooter runs,
        // so an early value only updates hasMore.
        viewModel.flagState.flag.observe(this) {
            viewModel.listState.hasMore = it
            showMoreButton?.let { button -> BindingAdapters.setViewVisible(button, it) }
        }
    }

    override fun loadData() {
        super.loadData()
        // The footer views stay null until setupFooter runs, and the null-safe calls elsewhere
        // skip them until then.
        binding.headLineRv.defaultStyle(adapter)
        setupFooter()
        setupItemClick()
    }

    override fun onRefresh() {
        // Reloads from a cleared list without the loading indicator and calls initCoroutineFlow
        // once the load completes.
        loadData(true, false){ initCoroutineFlow() }
    }

    /**
     * Pull-to-refresh and tab reloads pass clear = true; the show-more button passes clear =
     * false.
     */
    fun loadData(clear: Boolean = true, showLoading: Boolean = true, onComplete:(()->Unit)? = null) {
        viewModel.loadList(clear, showLoading, onComplete, {
            updateEmptyState()
            showMoreButton?.let { BindingAdapters.setViewVisible(it, viewModel.listState.hasMore) }
        }) {
            updateEmptyState()
            adapter.notifyDataSetChanged()
            // Example: after the first page loads, page is 1 and the list jumps to the top; after
            // show-more loads page 2, the scroll position is kept.
            if (1 == viewModel.listState.page)
                scrollToTop()
        }
    }

    private fun setupFooter() {
        // Inflated with attachToRoot false because the adapter owns the footer through
        // addFooterView.
        val footer: View? = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_market_headline_footer, binding.headLineRv, false)
        showMoreButton = footer?.findViewById(R.id.showMore)
        // Starts hidden; the flag observer and the load callbacks show it only when hasMore is
        // true.
        showMoreButton?.visibility = View.GONE
        showMoreButton?.setBackgroundResource(R.drawable.selector_load_more)
        showMoreButton?.setOnClickListener(DebouncedClickListener {
            // The placeholder stands in for the button while the next page loads; updateEmptyState
            // hides it again when the load callback runs.
            showMoreButton?.visibility = View.GONE
            placeHolderView?.visibility = View.VISIBLE
            loadData(false, true)
        })
        providerTextView = footer?.findViewById(R.id.providerTv)
        providerTextView?.visibility = View.GONE
        adapter.addFooterView(footer)
        placeHolderView = footer?.findViewById(R.id.placeHoldView)
    }

    private fun setupItemClick() {
        // Each tap records a tracking event and opens the detail screen with the first tab title
        // and the item value as the article id; if the item is not an ExtraState, the id extra is
        // null.
        adapter.onItemClickListener = DebouncedItemClickListener(BaseQuickAdapter.OnItemClickListener { quickAdapter, _, position ->
            TrackingEvent.newsCompanyListEvent.trackScreenView()
            val item = quickAdapter.getItem(position) as? ExtraState
            val intent = Intent(requireActivity(), MarketNewsDetailActivity::class.java)
            intent.putExtra("MARKET_NEWS_DETAIL_TITLE", headLineViewModel.tabTitles[0] as String)
            intent.putExtra("MARKET_NEWS_ARTICLE_ID", item?.value)
            intent.putExtra("MARKET_NEWS_FROM_TYPE", "MARKET_NEWS_HEADLINE")
            // Request code 1001 is the one onActivityResult checks before refreshing the list.
            startActivityForResult(intent, 1001)
        })
    }

    /**
     * Example: with no items, loadingState.flag becomes true and the provider text is hidden; with
     * items, the flag is false and the text is shown. Either way, the placeholder is hidden.
     */
    private fun updateEmptyState() {
        val empty = viewModel.listState.items.isNullOrEmpty()
        viewModel.loadingState.flag.value = empty
        providerTextView?.let { BindingAdapters.setViewVisible(it, !empty) }
        placeHolderView?.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result from the detail screen refreshes the list; any other result
        // leaves it unchanged.
        if (Activity.RESULT_OK == resultCode && 1001 == requestCode) {
            viewModel.observeRanking {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun i0() {
        // Adds the headline-body screen-view event after the base behavior.
        super.i0()
        TrackingEvent.newsHeadlineBodyEvent.trackScreenView()
    }
}
