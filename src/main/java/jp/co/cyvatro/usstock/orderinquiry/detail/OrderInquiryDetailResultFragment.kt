/*
 * Shows the order inquiry detail rows as a list inside a parent fragment, reading everything from
 * the OrderInquiryViewModel it shares with that parent. onViewCreated attaches the adapter, then
 * registers observers once the fragment resumes. The progress stream decides when the list
 * refreshes and whether the list or the empty text shows, and isYenSettlement sets the list's
 * bottom margin and the exchange tips text.
 */
package jp.co.cyvatro.usstock.orderinquiry.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.DensityUtils
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.SummaryBinding
import jp.co.cyvatro.usstock.modules.orderinquiry.adapter.OrderInquiryDetailResultAdapter
import jp.co.cyvatro.usstock.order.inquiry.detail.OrderInquiryViewModel

/**
 * 注文照会詳細の結果一覧
 */
class OrderInquiryDetailResultFragment : BaseFragment<SummaryBinding, OrderInquiryViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_order_inquiry_detail_result
    override fun getViewModelId(): Int = 80

    // 親フラグメントと同じ ViewModel を共有する
    override val viewModel by viewModels<OrderInquiryViewModel>({ requireParentFragment() }) { ViewModelFactory() }

    /**
     * Built on first use in initViews, and given viewModel.detailItems; later changes reach the
     * screen only through notifyDataSetChanged in the progress observer.
     */
    private val adapter by lazy {
        OrderInquiryDetailResultAdapter(
            R.layout.item_list_order_inquiry_detail,
            viewModel.detailItems
        )
    }

    companion object {
        /**
         * A null bundle leaves the fragment with null arguments.
         */
        fun newInstance(bundle: Bundle?): OrderInquiryDetailResultFragment {
            val fragment = OrderInquiryDetailResultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A clickable root consumes touches, so taps on empty areas do not fall through to views
        // beneath.
        view.isClickable = true
        view.isFocusable = true
        initViews()
        // Observers are added only after the fragment first reaches RESUMED, and they are bound to
        // viewLifecycleOwner.
        lifecycleScope.launchWhenResumed {
            observeViewModel()
        }
        // If a bind action is set, loading waits until it runs the callback. Otherwise data
        // loads at once.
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
    }

    private fun initAdapter() {
        binding.orderInquiryResultRv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OrderInquiryDetailResultFragment.adapter
        }
    }

    fun observeViewModel() {
        viewModel.progress.observe(viewLifecycleOwner) { isProgress ->
            if (true == isProgress) {
                // Runs only when progress emits true. With 0 detail items the list hides and
                // emptyTv shows; with 3 items it is the reverse.
                if (viewModel.detailItems.size > 0) {
                    binding.orderInquiryResultRv.visibility = View.VISIBLE
                    binding.emptyTv.visibility = View.GONE
                } else {
                    binding.orderInquiryResultRv.visibility = View.GONE
                    binding.emptyTv.visibility = View.VISIBLE
                }
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.isYenSettlement.observe(viewLifecycleOwner) { isYenSettlement ->
            val margin = binding.orderInquiryResultRv.layoutParams as? ViewGroup.MarginLayoutParams
            // If the layout params are not MarginLayoutParams, nothing changes, not even the tips
            // text. True gives a 0 dp bottom margin with the tips shown; false or null gives 20 dp
            // and hides them.
            margin?.let {
                if (true == isYenSettlement) {
                    it.bottomMargin = DensityUtils.dpToPx(0)
                    binding.exchangeTipsTv.visibility = View.VISIBLE
                } else {
                    it.bottomMargin = DensityUtils.dpToPx(20)
                    binding.exchangeTipsTv.visibility = View.GONE
                }
                // Setting the params back makes the list lay out again with the new margin.
                binding.orderInquiryResultRv.layoutParams = margin
            }
        }
    }

    /**
     * Runs the base behaviour first, then records a screen view through executionHistoryEvent.
     */
    override fun i0() {
        super.i0()
        TrackingEvent.executionHistoryEvent.trackScreenView()
    }
}
