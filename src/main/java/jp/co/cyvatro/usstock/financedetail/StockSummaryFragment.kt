/*
 * A page that shows stock summary panels. It observes header state held by a view model scoped to
 * its parent fragment and passes each value to its own StockDataViewModel through updatePanels.
 * The tab index given to newInstance is kept both in a field and in the arguments bundle, and
 * pageIndex reads the bundle first. The framework restores arguments when it re-creates the
 * fragment, so the index survives even though the field resets. The view cache is cleared whenever
 * the view is destroyed.
 */
package jp.co.cyvatro.usstock.financedetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.Refreshable
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.PriceDetailBinding2
import jp.co.cyvatro.usstock.stockviewmodel.StockDataViewModel
import jp.co.cyvatro.usstock.stockviewmodel.StockHeaderViewModel2
import jp.co.cyvatro.usstock.wrapcontent.WrapContentItemOwner

class StockSummaryFragment : BaseFragment<PriceDetailBinding2, StockDataViewModel>(), WrapContentItemOwner, Refreshable {

    override fun getLayoutId(): Int
        = R.layout.fragment_stock_stock_summary
    override fun getViewModelId(): Int
        = 113

    companion object {
        private const val KEY_TAB_INDEX = "stock_summary_tab_index"

        fun newInstance(bundle: Bundle?, tabIndex: Int): StockSummaryFragment {
            val fragment = StockSummaryFragment()
            // Arguments are a copy of the bundle, or empty when it is null.
            fragment.setArguments(bundle?.let { Bundle(it) } ?: Bundle())
            // Must run after setArguments; otherwise putInt would find null arguments and the
            // index would live only in the field.
            fragment.setTabIndex(tabIndex)
            return fragment
        }
    }

    private val stockDataViewModel by viewModels<StockDataViewModel> { ViewModelFactory() }

    // Shares the header state held by the enclosing tab fragment.
    private val sharedViewModel by viewModels<StockHeaderViewModel2>({ requireParentFragment() }) { ViewModelFactory() }

    override val viewModel: StockDataViewModel get() = stockDataViewModel

    override fun refresh(callback: (() -> Unit)?) {}
    override fun loadData() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is gone so that views from the old hierarchy are not kept for the
        // next one.
        clearCache()
    }
    private var tabIndex: Int = 0
    fun setTabIndex(index: Int) {
        this.tabIndex = index
        arguments?.putInt(KEY_TAB_INDEX, index)
    }

    /**
     * For example, newInstance(null, 1) stores 1 under KEY_TAB_INDEX, so this returns 1. When the
     * key is absent, the field value is the default.
     */
    override val pageIndex: Int
        get() = arguments?.getInt(KEY_TAB_INDEX, tabIndex) ?: tabIndex
    override fun i0() {
        super.i0()
        TrackingEvent.stockSearchTopEvent.trackScreenView()
    }

    override fun initViews() {
        // The sharedViewModel delegate uses requireParentFragment, so this must run only while the
        // fragment is attached to a parent fragment; otherwise it throws.
        sharedViewModel.stockFormattedLiveData.observe(this, Observer { stockHeader ->
            viewModel.updatePanels(stockHeader)
        })
    }

    private var viewCache: HashMap<Int, View>? = null

    override fun clearCache() {
        viewCache?.clear()
    }

}
