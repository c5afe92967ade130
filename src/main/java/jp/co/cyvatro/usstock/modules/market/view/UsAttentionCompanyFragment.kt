/*
 * Shows a refreshable, paged list of news items for the US company tab of the market news screen,
 * and opens a detail screen when an item is tapped. The adapter reads the list view model's item
 * list, so each load ends with notifyDataSetChanged. refreshData is the one entry point for the
 * first load, pull-to-refresh, reloads requested by the parent and the "show more" footer. A view
 * model scoped to the parent fragment carries tab positions and a loading flag, and checkHolder's
 * flag decides whether the footer button is visible.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseListQuickAdapter
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.BindingAdapters
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.RefreshListBinding
import jp.co.cyvatro.usstock.enums.MarketInfoPage
import jp.co.cyvatro.usstock.enums.StockInfoPage
import jp.co.cyvatro.usstock.list.base.RefreshListFragment
import jp.co.cyvatro.usstock.binding.model.ExtraState
import jp.co.cyvatro.usstock.history.viewmodel.ItemListViewModel
import jp.co.cyvatro.usstock.history.viewmodel.MarketNewsTabViewModel
import jp.co.cyvatro.usstock.util.defaultStyle
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener
import jp.co.cyvatro.usstock.view.smart.SmartButton
import jp.co.cyvatro.usstock.view.view.ControlledRefresh

class UsAttentionCompanyFragment : RefreshListFragment<RefreshListBinding, ItemListViewModel>() {

    companion object {
        fun newInstance(args: Bundle?): UsAttentionCompanyFragment {
            return UsAttentionCompanyFragment().apply {
                arguments = args
            }
        }
    }

    override val viewModel: ItemListViewModel by viewModels { ViewModelFactory() }

    // The news tab view model is shared with the parent fragment.
    private val newsViewModel by viewModels<MarketNewsTabViewModel>({ requireParentFragment() }) { ViewModelFactory() }
    /**
     * Null until addFooterViews runs from loadData, so callbacks that fire earlier skip it through
     * safe calls.
     */
    private var showMoreButton: SmartButton? = null
    /**
     * Built lazily on first use, when viewModel is available; it is redrawn only by the
     * notifyDataSetChanged calls in refreshData and onActivityResult.
     */
    private val adapter by lazy {
        BaseListQuickAdapter<ExtraState>(
            R.layout.item_list_market_news,
            viewModel.itemState.items,
            75
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_us_attention_company
    }

    override fun getViewModelId(): Int {
        return 129
    }

    override fun initViews() {
        // Reloads only when the parent sets tabLoading to true while the outer tab is the news
        // page and the inner tab is the US company page. The flag is cleared before refreshing so
        // the same request is not handled twice. If the inner tab is elsewhere, the flag stays
        // true for another page to handle. If marketTab is null, no observer is registered.
        newsViewModel.marketTab?.tabLoading?.observe(this, Observer {
            if (it && newsViewModel.marketTab?.tabPosition?.value == MarketInfoPage.PAGE_NEWS.ordinal) {
                if (newsViewModel.tabPosition.value == StockInfoPage.PAGE_US_COMPANY.ordinal) {
                    newsViewModel.marketTab?.tabLoading?.value = false
                    refreshData()
                }
            }
        })
        // The flag is stored in selectAll so that refreshData's onDone can later restore the
        // footer button's visibility from it.
        viewModel.checkHolder.flag.observe(this, Observer {
            viewModel.itemState.selectAll = it
            showMoreButton?.let { it1 -> BindingAdapters.setViewVisible(it1, it) }
        })
    }

    /**
     * The adapter is attached first, then the footers and then the click listener, all on the same
     * lazily built adapter.
     */
    override fun loadData() {
        super.loadData()
        binding.usAttentionRv.defaultStyle(adapter)
        addFooterViews()
        setItemClickListener()
    }

    /**
     * The first load uses the defaults: reset the list and page it.
     */
    override fun onLoaded() {
        super.onLoaded()
        refreshData()
    }

    override fun observeViewModel(): RecyclerView {
        return binding.usAttentionRv
    }

    override fun observeLoginRetry(): ControlledRefresh {
        return binding.usAttentionRefreshLayout
    }

    override fun onRefresh() {
        // Pull-to-refresh resets without paging and reruns initCoroutineFlow once the load
        // finishes.
        refreshData(true, false) {
            initCoroutineFlow()
        }
    }

    override fun i0() {
        super.i0()
        TrackingEvent.newsCompanyBodyEvent.trackScreenView()
    }

    private fun addFooterViews() {
        val inflater = LayoutInflater.from(requireContext())
        val moreView = inflater.inflate(
            R.layout.list_account_cash_position_footer,
            binding.usAttentionRv,
            false
        )
        showMoreButton = moreView?.findViewById(R.id.showMore)
        // The button starts hidden and is shown only through the checkHolder flag or the selectAll
        // check in refreshData.
        showMoreButton?.visibility = View.GONE
        showMoreButton?.setBackgroundResource(R.drawable.selector_load_more)
        showMoreButton?.setOnClickListener(DebouncedClickListener {
            // INVISIBLE keeps the footer's space while the next page loads, and needReset=false
            // appends instead of replacing.
            showMoreButton?.visibility = View.INVISIBLE
            refreshData(needReset = false)
        })
        adapter.addFooterView(moreView)
        // 设置底部的空白页面
        val footerView = inflater.inflate(
            R.layout.layout_recyclerview_footer,
            binding.usAttentionRv,
            false
        )
        adapter.addFooterView(footerView)
    }

    private fun setItemClickListener() {
        adapter.setOnItemClickListener(DebouncedItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            TrackingEvent.breakingNewsEvent.trackScreenView()
            // If the item is not an ExtraState, the article id extra is sent as null.
            val itemData = adapter.getItem(position) as? ExtraState
            val intent = Intent(requireActivity(), MarketNewsDetailActivity::class.java)
            // Expects tabTitles to hold at least two entries.
            intent.putExtra("MARKET_NEWS_DETAIL_TITLE", newsViewModel.tabTitles[1])
            intent.putExtra("MARKET_NEWS_ARTICLE_ID", itemData?.value)
            intent.putExtra("MARKET_NEWS_FROM_TYPE", "MARKET_NEWS_US_COMPANY")
            // Request code 1002 is matched in onActivityResult.
            startActivityForResult(intent, 1002)
        }))
    }

    /**
     * onSuccess refreshes the empty flag, redraws, and scrolls to top only when the page is 1, so
     * appended pages keep their position. onDone re-applies footer visibility from selectAll.
     */
    fun refreshData(needReset: Boolean = true, needPager: Boolean = true, onFinish: (() -> Unit)? = null) {
        viewModel.loadItems(
            needReset, needPager, onFinish,
            onDone = {
                updateEmptyState()
                showMoreButton?.let { BindingAdapters.setViewVisible(it, viewModel.itemState.selectAll) }
            },
            onSuccess = {
                updateEmptyState()
                adapter.notifyDataSetChanged()
                if (1 == viewModel.itemState.page) scrollToTop()
            }
        )
    }

    private fun updateEmptyState() {
        // True for a null or zero-length list, for example after a load that returns no items.
        viewModel.flagHolder.flag.value = viewModel.itemState.items.isNullOrEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the detail screen started with 1002 syncs the selection; a
        // cancelled return leaves the list as it was.
        if (Activity.RESULT_OK == resultCode && 1002 == requestCode) {
            viewModel.syncSelection {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
