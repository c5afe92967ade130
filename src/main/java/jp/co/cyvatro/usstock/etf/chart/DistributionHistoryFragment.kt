/*
 * Shows an ETF's distribution history as a vertical list whose adapter wraps the view model's
 * items list. The list's view model belongs to this fragment, while the header view model is
 * shared through the parent fragment. Each formatted value the header publishes is handed to
 * applyFormatted. The page position is stored in the arguments bundle rather than in a field.
 */
package jp.co.cyvatro.usstock.etf.chart

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.Refreshable
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.RecyclerListBinding3
import jp.co.cyvatro.usstock.modules.stockinformationetf.adapter.DistributionHistoryMultiDetailAdapter
import jp.co.cyvatro.usstock.etf.viewmodel.EtfDistributionViewModel
import jp.co.cyvatro.usstock.etf.viewmodel.EtfStockHeaderViewModel
import jp.co.cyvatro.usstock.wrapcontent.WrapContentItemOwner

class DistributionHistoryFragment : BaseFragment<RecyclerListBinding3, EtfDistributionViewModel>(),
    WrapContentItemOwner, Refreshable {

    override fun getLayoutId(): Int = R.layout.fragment_stock_etf_distribution_history
    override val viewModel: EtfDistributionViewModel by viewModels { ViewModelFactory() }
    // data binding variable id of the view model
    override fun getViewModelId(): Int = 29
    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent get this same
     * instance; requireParentFragment throws if there is no parent.
     */
    private val sharedViewModel: EtfStockHeaderViewModel by viewModels({ requireParentFragment() }, { ViewModelFactory() })
    /**
     * Built once, on first use, over the view model's items list.
     */
    private val adapter: DistributionHistoryMultiDetailAdapter by lazy { DistributionHistoryMultiDetailAdapter(viewModel.items) }

    // Kept in the arguments, so a fragment the system recreates keeps its page.
    override var pageIndex: Int
        get() = arguments?.getInt("distribution_history_page_index") ?: 0
        set(value) { (arguments ?: Bundle().also { arguments = it }).putInt("distribution_history_page_index", value) }

    companion object {
        /**
         * The page index is written after the bundle is set, so a null bundle becomes a new one:
         * newInstance(null, 2) leaves arguments holding only page index 2.
         */
        fun newInstance(bundle: Bundle?, position: Int): DistributionHistoryFragment {
            return DistributionHistoryFragment().also {
                it.arguments = bundle
                // pageIndex is taken from the position argument and kept in the arguments.
                it.pageIndex = position
            }
        }
    }

    override fun refresh(callback: (() -> Unit)?) {

    }

    override fun initViews() {
        sharedViewModel.formatted.observe(this) { viewModel.applyFormatted(it) }
    }

    override fun loadData() {
        binding.recyclerView.apply {
            // views of item type 4 are never kept in the pool
            recycledViewPool.setMaxRecycledViews(4, 0)
            layoutManager = LinearLayoutManager(context)
            // The qualified this picks the fragment's lazy adapter, not the RecyclerView's own
            // adapter property inside apply.
            adapter = this@DistributionHistoryFragment.adapter
        }
    }

    /**
     * Calls the base class first, then records a screen view.
     */
    override fun i0() {
        super.i0()
        TrackingEvent.stockFinanceEvent.trackScreenView()
    }
}
