/*
 * Shows a paged list of past orders with a search header for a date range and keyword, a "show
 * more" footer, and a footer that links to a help page. initViews registers LiveData observers on
 * OrderListViewModel. setupRecyclerView, run from loadData, creates the header, the layout
 * manager, pull-to-refresh and the show-more footer; until it runs, the views those observers
 * touch are null, so the observers reach them through safe calls. Each loadingMore emission
 * redraws the list, attaches the years footer once orders exist, toggles the footers and the empty
 * panel, and restores focus to the search field. A ToggleViewModel shared through the parent
 * fragment lets other screens trigger a refetch.
 */
package jp.co.cyvatro.usstock.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.FragmentAccountOrderHistoryBinding
import jp.co.cyvatro.usstock.account.detail.OrderListViewModel
import jp.co.cyvatro.usstock.account.detail.ToggleViewModel
import jp.co.cyvatro.usstock.modules.accountmanagement.adapter.OrderHistoryAdapter
import jp.co.cyvatro.usstock.util.AccountManagementCommonUtil
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.util.bindHeaderFooter
import jp.co.cyvatro.usstock.view.accountmanagement.HistoryConditionView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener

class OrderHistoryFragment : BaseAccountFragment<FragmentAccountOrderHistoryBinding, OrderListViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_account_order_history
    override fun getViewModelId(): Int = 78
    /**
     * The base class receives the same OrderListViewModel instance as historyViewModel, so the
     * base class and this fragment work on one shared state.
     */
    override val viewModel: OrderListViewModel get() = historyViewModel
    private var footerView: View? = null
    private var placeHoldView: View? = null
    private var historyConditionView: HistoryConditionView? = null
    private var showAllHistoryTextView: TextView? = null
    private var moreYearsFooterView: View? = null
    private val historyViewModel by viewModels<OrderListViewModel> { ViewModelFactory() }
    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent see the same
     * refreshSignal and tabIndex; requireParentFragment throws if this fragment has no parent
     * fragment.
     */
    private val sharedViewModel by viewModels<ToggleViewModel>(ownerProducer = { requireParentFragment() }) { ViewModelFactory() }
    /**
     * Built lazily on first use and given historyViewModel.orders, the same list whose emptiness
     * the observers and updateEmptyState check.
     */
    private val historyAdapter: OrderHistoryAdapter by lazy {
        OrderHistoryAdapter(R.layout.item_list_account_order_history, historyViewModel.orders)

    }

    companion object factory {
        fun newInstance(arguments: Bundle?) = OrderHistoryFragment().apply {
            this.arguments = arguments
        }
    }

    override fun finishFragment() {
        // Closes any open date picker before the base class finishes the fragment.
        initCoroutineFlow()
        super.finishFragment()
    }

    override fun initViews() {
        sharedViewModel.refreshSignal.observe(this, Observer {
            // Refetches only when the signal is true and the shared tab index is 2; a true signal
            // with any other tab index does nothing here.
            if (it == true && sharedViewModel.tabIndex.value == 2)
                historyViewModel.fetchOrders(true)
        })

        historyViewModel.loadingLiveData.observe(this, Observer {
            // Jumps to the top only when a load starts for page 1, so loading later pages keeps
            // the current scroll position.
            if (it == true && historyViewModel.page == 1) {
                binding.orderHistoryRv.scrollToPosition(0)
            }
        })

        historyViewModel.loading2.observe(this, Observer {
            if (it == true) {
                binding.orderHistoryRv.visibility = View.VISIBLE
            }
        })
        historyViewModel.loadingMore.observe(this, Observer {
            // Captured before notifyDataSetChanged rebinds the header. It is null when the header
            // does not exist yet, and in that case the check below skips restoring focus.
            val isFocused = historyConditionView?.editText?.hasFocus()
            binding.orderHistoryRv.isVerticalScrollBarEnabled = historyViewModel.orders.isNotEmpty()
            historyAdapter.notifyDataSetChanged()
            // Adds the years footer once orders exist; the guard inside prevents adding it twice.
            observeViewModel()
            if (it == true) {
                showFooterAndHidePlaceHold()
            } else {
                hideFooterAndPlaceHold()
            }
            // Runs after the footer toggles so that an empty result can hide both footers again.
            updateEmptyState()
            // Give the search field its focus back if it had it before the list was refreshed
            historyConditionView?.editText?.let { editText ->
                editText.post {
                    if (isFocused == true) {
                        editText.isFocusable = true
                        editText.isFocusableInTouchMode = true
                        editText.requestFocus()
                    }
                }
            }

        })

        historyViewModel.count.observe(this, Observer {
            // Null counts are ignored, which keeps the header's previous text and years.
            if (it == null) return@Observer
            historyConditionView?.dateBottomText = (
                getString(
                    R.string.txt_account_order_history,
                    it.toString()
                )
            )
            historyConditionView?.previewYears = it
            val moreText = AccountManagementCommonUtil.underline(
                getString(
                    R.string.txt_account_order_history_more,
                    historyViewModel.count.value?.toString() ?: "-"
                )
            )
            binding.showAllHistoryTv.text = moreText
            // Updates both the copy in the fragment layout and the copy in the years footer; the
            // footer copy is null until that footer has been inflated.
            showAllHistoryTextView?.text = moreText

        })
        historyViewModel.startTime.observe(this, Observer {
            if (it == null) return@Observer
            historyConditionView?.fromDate = it
        })
        historyViewModel.endTime.observe(this, Observer {
            if (it == null) return@Observer
            historyConditionView?.toDate = it
        })
    }

    override fun loadData() {
        setupRecyclerView()
        setupItemClick()
    }

    override fun initCoroutineFlow() {
        historyConditionView?.dismissDatePicker()
    }

    override fun i0() {
        super.i0()
        TrackingEvent.helpEvent.trackScreenView()
    }

    override fun setActive(active: Boolean) {
        super.setActive(active)
        if (!active) {
            // When the fragment becomes inactive, the view model's cancelJob2 is called.
            historyViewModel.cancelJob2()
        }
    }

    private fun observeViewModel() {
        // Proceeds only when orders exist and the adapter's footer layout does not already contain
        // showAllHistoryTv.
        if (historyViewModel.orders.isNotEmpty() && historyAdapter.footerLayout?.findViewById<View>(
                R.id.showAllHistoryTv
            ) == null
        ) {
            // The footer is inflated once and then reused, so after updateEmptyState removes it
            // the same instance is added back.
            if (moreYearsFooterView == null) {
                moreYearsFooterView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_more_years_footer, binding.orderHistoryRv, false)
                showAllHistoryTextView =
                    moreYearsFooterView?.findViewById(R.id.showAllHistoryTv)
                showAllHistoryTextView?.let { textView ->
                    val moreText = AccountManagementCommonUtil.underline(
                        getString(
                            R.string.txt_account_order_history_more,
                            historyViewModel.count.value?.toString() ?: "-"
                        )
                    )
                    textView.text = moreText
                }
                setupFaqLink(showAllHistoryTextView)
                // The placeholder lives inside the years footer, so before that footer is inflated
                // a show-more click cannot show it.
                placeHoldView = moreYearsFooterView?.findViewById(R.id.placeHoldView)
            }
            historyAdapter.addFooterView(moreYearsFooterView)
        }
    }

    private fun setupRecyclerView() {
        with(binding.orderHistoryRv) {
            isVerticalScrollBarEnabled = false
            // The header must be bound before searchHcv is looked up in it on the next statement.
            bindHeaderFooter(
                historyAdapter,
                headerLayoutRes = R.layout.layout_search_from_to_data_header
            )
            historyConditionView =
                historyAdapter.headerLayout.findViewById<HistoryConditionView>(R.id.searchHcv)
            layoutManager = AccountManagementCommonUtil.getFixedLinearLayoutManager(
                requireActivity(),
                this,
                historyConditionView?.editText
            )
            historyConditionView?.dateTitleText = getString(R.string.txt_account_domestic_trade_date)
            historyConditionView?.dateBottomText = (
                getString(
                    R.string.txt_account_order_history,
                    historyViewModel.count.value?.toString() ?: "-"
                )
            )
            historyConditionView?.onSearchClickListener = (object :
                HistoryConditionView.OnSearchClickListener {
                override fun onSearch(fromTime: Long, toTime: Long, keyWord: String) {
                    historyViewModel.searchPeriod(fromTime, toTime, keyWord)
                }
            })
            binding.refreshView.setOnRefreshListener {
                // Pull-to-refresh reloads with false and stops the refresh animation in the
                // completion callback.
                historyViewModel.loadOrders(false) {
                    binding.refreshView.finishRefresh()
                }
            }
            // Dragging the refresh view closes any open date picker.
            binding.refreshView.moving = {
                initCoroutineFlow()
            }
            footerView =
                layoutInflater.inflate(R.layout.list_account_cash_position_footer, null)
            footerView?.findViewById<Button>(R.id.showMore)?.apply {
                this.setBackgroundResource(R.drawable.selector_account_order_history_item)
                this.setOnClickListener(DebouncedClickListener {
                    // Shows the placeholder and hides the button while the next page loads; the
                    // next loadingMore emission sets both visibilities again.
                    placeHoldView?.visibility = View.VISIBLE
                    footerView?.visibility = View.GONE
                    historyViewModel.loadMore(true)
                })
            }
            // Index 0 places the show-more footer before the years footer, which is appended later
            // without an index.
            historyAdapter.addFooterView(footerView, 0)
            // Stays hidden until a loadingMore emission of true shows it.
            footerView?.visibility = View.GONE
        }
    }

    private fun setupItemClick() {
        historyAdapter.setOnItemClickListener(DebouncedItemClickListener { adapter, parent, position ->
            if (historyAdapter.data.isNotEmpty()) {
                val data = historyAdapter.getItem(position)
                historyViewModel.showStockHeader(data?.securitiesCode, this)
            }
        })
        setupFaqLink(binding.showAllHistoryTv)
    }

    private fun hideFooterAndPlaceHold() {
        footerView?.visibility = View.GONE
        placeHoldView?.visibility = View.GONE
    }

    private fun showFooterAndHidePlaceHold() {
        footerView?.visibility = View.VISIBLE
        placeHoldView?.visibility = View.GONE
    }

    private fun updateEmptyState() {
        binding.emptyLil.run {
            // Example: with no orders, loading2 true, loadingLiveData false and continuing true,
            // the panel is shown; if loading2 is not true, it stays hidden even with no orders.
            val showEmpty = historyViewModel.orders.isEmpty()
                    && historyViewModel.loading2.value == true && (historyViewModel.loadingLiveData.value == true || historyViewModel.continuing)
            if (showEmpty) {
                if (moreYearsFooterView != null) {
                    // The years footer is removed so it does not appear alongside the empty panel;
                    // observeViewModel adds it back once orders return.
                    historyAdapter.removeFooterView(moreYearsFooterView)
                }
                hideFooterAndPlaceHold()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    // Opens the FAQ page about the order history period when the view is tapped
    private fun setupFaqLink(view: View?) {
        view?.setOnClickListener(DebouncedClickListener {
            AppNavigator.openWebView(requireActivity(), "https://faq.securities.example/sp/faq_detail.html?id=12742")
        })
    }
}
