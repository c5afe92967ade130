/*
 * Hosts a three-tab ETF pager with price chart, information and distribution history tabs, and
 * forwards quote data to them. Quote service updates from this fragment's own view model are
 * copied into a shared header view model held in this fragment's store, which child tabs resolve
 * through their parent. Each update also drives the loading flag. Tab fragments and titles are
 * built in matching order, and chartView depends on the first tab being the price chart.
 */
package jp.co.cyvatro.usstock.etf.chart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.financedetail.StockInformationPagerFragment
import jp.co.cyvatro.usstock.etf.viewmodel.EtfQuoteViewModel
import jp.co.cyvatro.usstock.etf.viewmodel.EtfStockHeaderViewModel
import jp.co.cyvatro.usstock.util.Cancelable
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.view.StockChartView

@Cancelable
class EtfTabsFragment : StockInformationPagerFragment<EtfQuoteViewModel>() {

  companion object {
      fun newInstance(header: StockHeader?): EtfTabsFragment {
          val fragment = EtfTabsFragment()
          val bundle = Bundle()
          // The header is stored only when it is non-null, but an arguments bundle is always
          // attached.
          header?.let {
              bundle.putSerializable("HEADER_KEY", it)
          }
          fragment.arguments = bundle
          return fragment
      }
  }

  // ETF screen ViewModel
  private val chartViewModel: EtfQuoteViewModel by createViewModelLazy(EtfQuoteViewModel::class, {
    viewModelStore
  }) { ViewModelFactory() }

  // ETF shared screen ViewModel
  private val sharedViewModel: EtfStockHeaderViewModel by createViewModelLazy(EtfStockHeaderViewModel::class, {
    viewModelStore
  }) { ViewModelFactory() }

  override val viewModel: EtfQuoteViewModel get() {
    return chartViewModel
  }

  override fun initViews() {
    super.initViews()
    // Each service emission becomes the shared formatted value, and its loaded flag becomes the
    // loading state.
    viewModel.service.observe(this, Observer {
      sharedViewModel.formatted.value = it
      viewModel.loading.value = it.loaded
    })
    // Null headers are ignored, so the shared header keeps its last non-null value.
    viewModel.headerData.observe(this, Observer { stockHeader ->
        if (stockHeader == null) return@Observer
        sharedViewModel.header = stockHeader
    })
  }

    override fun buildFragments(): ArrayList<Fragment> {
        val fragments = ArrayList<Fragment>()
        // This order sets the tab positions 0, 1 and 2, and it must match getIndicatorTitles and
        // the index 0 lookup in chartView.
        fragments.add(EtfPriceChartFragment.newInstance(null, 0))
        fragments.add(EtfInformationFragment.newInstance(null, 1))
        fragments.add(DistributionHistoryFragment.newInstance(null, 2))
        return fragments
    }

    override fun getIndicatorTitles(): List<String> {
        return arrayOf(getString(R.string.txt_etf_tab_price_chart), getString(R.string.txt_etf_tab_information), getString(R.string.txt_etf_tab_distribution)).asList()
    }

    override val chartView: StockChartView? get() {
        // Any failure, such as no fragment at index 0 or a fragment of another type, yields null
        // instead of throwing; a missing view or a non-chart view also gives null.
        return try {
            val fragment = stockInformationPagerAdapter.fragments[0] as EtfPriceChartFragment
            fragment.view?.findViewById<View>(ViewIds.chartScv) as? StockChartView
        } catch (e: Exception) {
            null
        }
    }

    private var _viewCache: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        // Views are looked up once and cached by id. When the root view or the id is missing, the
        // method returns null without caching anything, so a later call tries again.
        if (_viewCache == null) {
            _viewCache = HashMap()
        }
        var v = _viewCache?.get(id)
        if (v == null) {
            v = view?.findViewById(id) ?: return null
            _viewCache?.put(id, v)
        }
        return v
    }

    override fun clearFindViewByIdCache() {
        _viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the view is destroyed stops cached views from the old hierarchy being
        // returned for a new one.
        clearFindViewByIdCache()
    }
}
