/*
 * A three-page pager host (price chart, summary, finance detail) that owns the header state its
 * child pages share. It observes StockDetailViewModel and copies each service value into
 * StockHeaderViewModel2.stockFormattedLiveData, which StockSummaryFragment reads through its
 * parent-scoped view model. The active flag of each value also drives loading, and non-null
 * headerData values are copied into the shared model as well. The fragment keeps a lazily built
 * id-to-view cache, which is cleared when the view is destroyed.
 */
package jp.co.cyvatro.usstock.financedetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.stockviewmodel.StockDetailViewModel
import jp.co.cyvatro.usstock.stockviewmodel.StockHeaderViewModel2
import jp.co.cyvatro.usstock.util.Cancelable
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.view.StockChartView

@Cancelable
class StockTabFragment : StockInformationPagerFragment<StockDetailViewModel>() {

    companion object {
        fun newInstance(stockHeader: StockHeader?): StockTabFragment {
            val fragment = StockTabFragment()
            val args = Bundle()
            // A null header leaves the arguments empty rather than storing a null under
            // HEADER_KEY.
            if (stockHeader != null) {
                args.putSerializable("HEADER_KEY", stockHeader)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The list order must match getIndicatorTitles and the indexes passed here. chartView depends
     * on the chart page being at position 0.
     */
    override fun buildFragments(): ArrayList<Fragment> =
        arrayListOf(
            StockPriceChartFragment.newInstance(null, 0),
            StockSummaryFragment.newInstance(null, 1),
            FinanceDetailFragment.newInstance(null, 2)
        )


    override fun getIndicatorTitles(): List<String> {
        return listOf(
            getString(R.string.txt_tab_price_chart),
            getString(R.string.txt_tab_summary),
            getString(R.string.txt_tab_finance_detail)
        )
    }

    override val chartView: StockChartView? get() {
        // The chart lives on the first page; any failure yields no chart.
        return try {
            (stockInformationPagerAdapter.fragments.get(0) as StockPriceChartFragment).findViewCached<View>(ViewIds.chartScv) as StockChartView?
        } catch (ex: Exception) {
            null
        }
    }


    private val stockViewModel by viewModels<StockDetailViewModel> { ViewModelFactory() }

    /**
     * No owner is given, so this model is scoped to this fragment. That is the same instance the
     * child pages obtain through requireParentFragment.
     */
    private val sharedViewModel by viewModels<StockHeaderViewModel2> { ViewModelFactory() }

    override fun initViews() {
        super.initViews()
        stockViewModel.service.observe(this, Observer { stockHeader ->
            sharedViewModel.stockFormattedLiveData.value = stockHeader
            // Loading mirrors the active flag of each emitted header.
            stockViewModel.loading.value = stockHeader.active
        })
        stockViewModel.headerData.observe(this, Observer { stockHeader ->
            stockHeader?.let {
                // Null emissions are ignored, so the shared model keeps the last non-null header.
                sharedViewModel.headerData = it
            }
        })
    }

    override val viewModel: StockDetailViewModel get() = stockViewModel

    private var viewCache: HashMap<Int, View>? = null

    override fun clearCache() {
        viewCache?.clear()
    }

    /**
     * Returns the cached view on a hit. On a miss it searches the current view hierarchy and
     * caches only a found view. Misses are not cached, so a later call retries the lookup, for
     * example once the view exists.
     */
    fun findCachedView(id: Int): View? {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap<Int, View>().also {
                viewCache = it
            }
        }
        return cache.get(id) ?: view?.findViewById<View>(id)?.apply {
            cache[id] = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super.onDestroyView means views from the destroyed hierarchy are never
        // returned for the next one.
        clearCache()
    }

}
