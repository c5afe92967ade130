/*
 * Lists the order inquiry summary rows and offers revise and cancel buttons, using the
 * OrderInquiryViewModel shared with the parent fragment. Button taps only call into the view
 * model. The screens open from observers: a true orderEmpty launches the revise activity, and a
 * true inquiryEmpty starts the cancel activity. Other observers refresh the list when progress is
 * true and enable each button from canModify and canCancel.
 */
package jp.co.cyvatro.usstock.orderinquiry.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.RelativeButtonsBinding
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.modules.orderinquiry.adapter.OrderInquiryDetailSummaryAdapter
import jp.co.cyvatro.usstock.modules.trade.view.TradeCancelActivity
import jp.co.cyvatro.usstock.modules.trade.view.TradeReviseActivity
import jp.co.cyvatro.usstock.order.inquiry.detail.OrderInquiryViewModel
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener

/**
 * 注文照会詳細の概要一覧（訂正・取消ボタン付き）
 */
class OrderInquiryDetailSummaryFragment : BaseFragment<RelativeButtonsBinding, OrderInquiryViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_order_inquiry_detail_summary
    override fun getViewModelId(): Int = 80

    // 親フラグメントと同じ ViewModel を共有する
    override val viewModel by viewModels<OrderInquiryViewModel>({ requireParentFragment() }) { ViewModelFactory() }

    /**
     * Built on first use in initViews, and given viewModel.summaryItems; later changes show only
     * after notifyDataSetChanged in the progress observer.
     */
    private val adapter by lazy {
        OrderInquiryDetailSummaryAdapter(
            R.layout.item_list_order_inquiry_detail,
            viewModel.summaryItems
        )
    }

    companion object {
        /**
         * The bundle becomes the arguments as given, so null leaves none.
         */
        fun newInstance(bundle: Bundle?): OrderInquiryDetailSummaryFragment {
            val fragment = OrderInquiryDetailSummaryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A clickable root consumes touches, so taps do not reach views stacked beneath this page.
        view.isClickable = true
        view.isFocusable = true
        initViews()
        // Observers are added only after the fragment first resumes, and they are tied to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        lifecycleScope.launchWhenResumed {
            observeViewModel()
        }
        if (getOnBindAction() != null) {
            getOnBindAction()?.invoke(this) {
                loadData()
            }
        } else {
            loadData()
        }
    }

    // The parent fragment loads the shared view model; the page only shows it.
    override fun loadData() {}

    override fun initViews() {
        initAdapter()
        // Revise calls loadDetailByKey and opens nothing itself. Navigation waits for the
        // orderEmpty observer below.
        binding.orderReviseBtn.setOnClickListener(
            DebouncedClickListener {
                viewModel.loadDetailByKey()
            }
        )
        // Cancel calls loadDetail. The cancel screen opens from the inquiryEmpty observer.
        binding.orderCancelBtn.setOnClickListener(
            DebouncedClickListener {
                viewModel.loadDetail()
            }
        )
    }

    private fun initAdapter() {
        binding.listView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OrderInquiryDetailSummaryFragment.adapter
        }
    }

    fun observeViewModel() {
        viewModel.progress.observe(viewLifecycleOwner) { isProgress ->
            if (true == isProgress) {
                // Only a true progress value refreshes the rows. Null or false leaves the list as
                // it was.
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.canModify.observe(viewLifecycleOwner) { isCanModify ->
            binding.orderReviseBtn.isEnabled = isCanModify
        }
        viewModel.canCancel.observe(viewLifecycleOwner) { isCanCancel ->
            binding.orderCancelBtn.isEnabled = isCanCancel
        }
        // The button row shows only when showActions is true. Null or false hides it.
        viewModel.showActions.observe(viewLifecycleOwner) { isSettlementCode ->
            binding.btnRl.visibility = if (true == isSettlementCode) View.VISIBLE else View.GONE
        }

        viewModel.orderEmpty.observe(viewLifecycleOwner) { empty ->
            // 注文訂正画面に遷移
            if (true == empty) {
                // When settlementCode (the RIC) is null, the revise screen does not open even if
                // orderEmpty is true.
                viewModel.settlementCode?.let {
                    // A null orderKey falls back to the raw value of ExchangeMarket.UNKNOWN__. The
                    // stock code comes from stockHeader and may be null.
                    TradeReviseActivity.launch(
                        requireActivity(),
                        viewModel.orderNumber,
                        viewModel.stockHeader.value?.stockCode,
                        ExchangeMarket.valueOf(viewModel.orderKey ?: ExchangeMarket.UNKNOWN__.rawValue),
                        viewModel.sideFlags,
                        it
                    )
                }
            }
        }
        viewModel.inquiryEmpty.observe(viewLifecycleOwner) { empty ->
            // 注文取消画面に遷移
            if (true == empty) {
                // Unlike the revise path, this launch has no null check, and it passes
                // viewModel.stockCode rather than the header's stock code.
                TradeCancelActivity.start(
                    requireActivity(),
                    viewModel.orderNumber,
                    viewModel.sideFlags,
                    viewModel.stockCode
                )
            }
        }
    }

    /**
     * Runs the base behaviour first, then records a screen view through dividendHistoryEvent.
     */
    override fun i0() {
        super.i0()
        TrackingEvent.dividendHistoryEvent.trackScreenView()
    }
}
