/*
 * Shows a paged list of orders, with a search header (date range and keyword) above it and a "show
 * more" button below it. initViews registers LiveData observers. They redraw the list, show or
 * hide the footer button and empty text, and copy the total count and dates into the header.
 * initRecyclerView builds the header, the footer and the click handlers. A search, a pull to
 * refresh or a tap on the footer button calls into the view model, and the loading observer then
 * redraws the screen.
 */
package jp.co.cyvatro.usstock.orderinquiry.detail

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseHeaderFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.databinding.OrderHistoryBinding
import jp.co.cyvatro.usstock.modules.orderinquiry.adapter.OrderInquiryAdapter
import jp.co.cyvatro.usstock.order.inquiry.detail.OrderListViewModel
import jp.co.cyvatro.usstock.util.AccountManagementCommonUtil
import jp.co.cyvatro.usstock.util.bindHeaderFooter
import jp.co.cyvatro.usstock.view.BaseHeader
import jp.co.cyvatro.usstock.view.accountmanagement.HistoryConditionView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener

class OrderInquiryFragment : BaseHeaderFragment<OrderHistoryBinding, OrderListViewModel>(){
    /**
     * Taken from the adapter's header layout in initRecyclerView and null until then, so every
     * access uses a safe call.
     */
    private var historyConditionView: HistoryConditionView? = null
    /**
     * The button inside the footer. It is hidden when tapped, and the loading observer shows it
     * again.
     */
    private var loadMoreButton: View? = null
    private var marginBottomView: View? = null

    /**
     * Lazy, and built on the view model's own orders list, so notifyDataSetChanged after the view
     * model changes that list is what updates the rows.
     */
    private val orderInquiryAdapter by lazy {
        OrderInquiryAdapter(R.layout.item_list_order_inquiry, viewModel.orders)
    }

    companion object {
        fun newInstance() = OrderInquiryFragment()
    }

    override val viewModel by viewModels<OrderListViewModel> { ViewModelFactory() }

    override fun getLayoutId(): Int = R.layout.fragment_order_inquriy

    override fun getViewModelId(): Int = 82

    /**
     * Closes any open date picker before the base class finishes the fragment.
     */
    override fun finishFragment() {
        clearSearchCondition()
        super.finishFragment()
    }

    override fun initViews() {
        viewModel.loadingLiveData.observe(this, Observer {
            // Scrolls back to the top only while page is 1, as after a new search or refresh. When
            // later pages are appended, the scroll position is kept.
            if (viewModel.page == 1) binding.orderHistoryRv.scrollToPosition(0)
        })
        viewModel.orderLoaded.observe(this, Observer {
            // Only ever makes the list visible; nothing here hides it again.
            if(it == true) binding.orderHistoryRv.visibility = View.VISIBLE
        })
        viewModel.loading.observe(this, Observer {
            // Focus is read before the redraw, because notifyDataSetChanged can rebind the header
            // and take focus from its edit text.
            val hasFocus = historyConditionView?.editText?.hasFocus()
            val recycler = binding.orderHistoryRv
            recycler.isVerticalScrollBarEnabled = viewModel.orders.isNotEmpty()
            orderInquiryAdapter.notifyDataSetChanged()
            // A true value shows the footer button and anything else hides it. updateEmptyView,
            // which runs next, may hide it again when the list is empty.
            if (it == true) showLoadMoreButton() else hideLoadMoreButton()
            updateEmptyView()
            // give the search field its focus back if it had it before the update
            historyConditionView?.editText?.apply {
                // post waits for the pending layout pass to finish, so the refocus is not undone
                // by the rebind.
                post {
                    if (hasFocus == true) {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        requestFocus()
                    }
                }
            }
        })
        viewModel.totalCount.observe(this, Observer {
            it?.let {
                // The total count fills the header's bottom text and is also given to the header
                // as previewYears.
                historyConditionView?.dateBottomText = getString(R.string.txt_account_order_history, it.toString())
                historyConditionView?.previewYears = it
            }
        })
        viewModel.fromMillis.observe(this, Observer {
            it?.let {
                historyConditionView?.fromDate = it
            }
        })
        viewModel.toMillis.observe(this, Observer {
            it?.let {
                historyConditionView?.toDate = it
            }
        })
    }


    override fun loadData() {
        initHeader()
        initRecyclerView()
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.refresh(true)
    }

    private fun clearSearchCondition() {
        (historyConditionView as? HistoryConditionView)?.dismissDatePicker()
    }

    private fun initHeader() {
        // The !! throws if the layout has no header with this id.
        val headerBh = requireView().findViewById<BaseHeader>(ViewIds.headerBh)!!
        headerBh.setTitle(getString(R.string.tab_order_inquiry))
        headerBh.findViewById<ImageView>(ViewIds.backIv)!!.visibility = View.GONE
        headerBh.findViewById<ImageView>(ViewIds.attentionEmergencyIv)!!.visibility = View.GONE
        headerBh.headerCallback = this
        headerBh.hideSubTitle()
    }

    private fun initRecyclerView() {
        binding.orderHistoryRv.apply {
            isVerticalScrollBarEnabled = false
            // Adds the search header layout to the adapter. The header's HistoryConditionView is
            // read from it on the next line, so this step must come first.
            bindHeaderFooter(orderInquiryAdapter, LinearLayoutManager(context), R.layout.layout_search_from_to_data_header)
            historyConditionView = orderInquiryAdapter.headerLayout.findViewById<HistoryConditionView>(R.id.searchHcv)
            // Replaces the layout manager that bindHeaderFooter set. The focus-keeping manager is
            // given the header's edit text.
            layoutManager = AccountManagementCommonUtil.getFixedLinearLayoutManager(requireActivity(), this, historyConditionView?.editText)
            historyConditionView?.dateTitleText = getString(R.string.txt_order_inquiry_date_title)
            // Fills the text from the current total once at setup; the totalCount observer keeps
            // it updated afterwards.
            historyConditionView?.dateBottomText = getString(R.string.txt_account_order_history, viewModel.totalCount.value.toString())
            historyConditionView?.onSearchClickListener = (object : HistoryConditionView.OnSearchClickListener {
                override fun onSearch(fromDateLong: Long, toDateLong: Long, keyWord: String) {
                    viewModel.setDateRange(fromDateLong, toDateLong, keyWord)

                }
            })
            orderInquiryAdapter.onItemClickListener = DebouncedItemClickListener { _, _, position ->
                if (orderInquiryAdapter.data.isNotEmpty()) {
                    orderInquiryAdapter.getItem(position)?.let {
                        this@OrderInquiryFragment.showChildFragment(OrderInquiryDetailFragment.newInstance(
                                it.orderNo,
                                it.securitiesCode,
                                it.marketCode,
                                it.ric,
                                it.listedSecuritiesStatus
                        ))

                    }
                }
            }
            // Inflated without a parent and handed to the adapter as its footer.
            val loadMoreView = layoutInflater.inflate(R.layout.order_inquiry_loadmore_footer, null)
            marginBottomView = loadMoreView?.findViewById(R.id.marginBottomView)
            loadMoreButton = loadMoreView?.findViewById<Button>(R.id.showMore)
            loadMoreButton?.setBackgroundResource(R.drawable.selector_account_order_history_item)
            loadMoreButton?.setOnClickListener(DebouncedClickListener {
                // INVISIBLE keeps the button's space, so the footer does not collapse while the
                // next page loads.
                loadMoreButton?.visibility = View.INVISIBLE
                viewModel.loadNextPage()
            })
            orderInquiryAdapter.addFooterView(loadMoreView)
            hideLoadMoreButton()
        }
        binding.refreshLayout.apply {
            setOnRefreshListener(OnRefreshListener {
                // The callback calls finishRefresh to end the pull-down animation once the view
                // model reports that the refresh is done.
                viewModel.refresh(false) {
                    finishRefresh()
                }
            })
            // Dragging the refresh layout closes the date picker, just as leaving the fragment
            // does.
            moving = {
                clearSearchCondition()
            }
        }
    }

    private fun hideLoadMoreButton() {
        loadMoreButton?.visibility = View.GONE
    }

    private fun showLoadMoreButton() {
        loadMoreButton?.visibility = View.VISIBLE
    }

    /**
     * Example: orders empty, orderLoaded true and endReached true gives visible empty text, a
     * hidden button and no bottom margin. Empty orders still waiting for more give a visible
     * margin and no empty text. Any non-empty list gives the same result.
     */
    private fun updateEmptyView() {
        var emptyViewVisibility = View.GONE
        if (viewModel.orders.size == 0 && viewModel.orderLoaded.value == true) {
            if (viewModel.loadingLiveData.value == true || viewModel.endReached) {
                emptyViewVisibility = View.VISIBLE
                hideLoadMoreButton()
                marginBottomView?.visibility = View.GONE
            } else {
                marginBottomView?.visibility = View.VISIBLE
            }
        } else {
            marginBottomView?.visibility = View.VISIBLE
        }
        binding.emptyTv.visibility = emptyViewVisibility
    }

}
