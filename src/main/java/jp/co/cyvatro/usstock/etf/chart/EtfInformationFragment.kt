/*
 * Shows an ETF's return figures and holdings breakdown as one tab of a pager. Formatted data
 * arrives through a header view model resolved in the parent fragment's store. It is handed to
 * this fragment's own view model through applyFormatted, and the two adapters read that view
 * model's items and subItems lists. initViews wires the observers, while loadData attaches the
 * grid and linear lists and switches which header fields are visible. The tab position is kept
 * both in a field and in the arguments bundle.
 */
package jp.co.cyvatro.usstock.etf.chart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.Refreshable
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.AutoSizeListBinding
import jp.co.cyvatro.usstock.wrapcontent.WrapContentItemOwner
import jp.co.cyvatro.usstock.modules.stockinformationetf.adapter.BrandDetailAdapter
import jp.co.cyvatro.usstock.modules.stockinformationetf.adapter.RateDetailAdapter
import jp.co.cyvatro.usstock.etf.viewmodel.EtfInfoViewModel
import jp.co.cyvatro.usstock.etf.viewmodel.EtfStockHeaderViewModel

class EtfInformationFragment : BaseFragment<AutoSizeListBinding, EtfInfoViewModel>(), WrapContentItemOwner, Refreshable {

  private var tabIndex: Int = 0

  companion object {
      /**
       * tabIndex is also kept in the arguments, so an instance the system recreates keeps it.
       */
      fun newInstance(bundle: Bundle?, index: Int) = EtfInformationFragment().apply {
          // Arguments must be assigned before setTabIndex, because setTabIndex writes into them
          // and the reverse order would replace the bundle and lose the index. With
          // newInstance(null, 1), setTabIndex creates a fresh bundle holding 1.
          arguments = bundle
          setTabIndex(index)
      }
  }

  // ETF information ViewModel
  private val infoViewModel: EtfInfoViewModel by createViewModelLazy(EtfInfoViewModel::class, {
    viewModelStore
  }) { ViewModelFactory() }

  // ETF shared screen ViewModel
  private val sharedViewModel: EtfStockHeaderViewModel by createViewModelLazy(EtfStockHeaderViewModel::class, {
    // Resolved in the parent fragment's store, the same store EtfTabsFragment uses for its own
    // copy when it is the parent, so a tab hosted there reads the instance the pager writes to.
    requireParentFragment().viewModelStore
  }) { ViewModelFactory() }

  // リターンのリスト
  private val rateAdapter: RateDetailAdapter by lazy { RateDetailAdapter(R.layout.item_list_rate_detail, viewModel.items) }

  // 構成銘柄内訳のリスト
  private val brandAdapter: BrandDetailAdapter by lazy { BrandDetailAdapter(R.layout.item_list_brand_detail, viewModel.subItems) }

    override fun initViews() {
        // Every formatted value published by the shared view model is forwarded into this
        // fragment's view model, which fills the lists the adapters display.
        sharedViewModel.formatted.observe(
            this,
            {
                viewModel.applyFormatted(it)
            }
        )

        viewModel.caption.observe(
            this,
            {
                // Both date labels show the same caption; a null caption is formatted as an empty
                // string rather than the text null.
                binding.riseDateStv.text = getString(R.string.txt_rate_update_date, it ?: "")
                binding.securityDateStv.text = getString(R.string.txt_brand_update_date, it ?: "")
            }
        )
    }

  override fun loadData() {
    with(binding.detailListView) {
      // Returns are laid out two per row, while the holdings list below uses a single column.
      layoutManager = GridLayoutManager(context, 2)
      adapter = rateAdapter
    }
    with(binding.listView) {
      layoutManager = LinearLayoutManager(context)
      adapter = brandAdapter
    }
      binding.headerBinding.run {
          // This screen hides the unit fields of the shared header layout and shows the dividend
          // fields instead.
          unitStv.visibility = View.GONE
          unitValue.visibility = View.GONE
          dividendStv.visibility = View.VISIBLE
          dividendValue.visibility = View.VISIBLE
      }
  }

    override fun i0() {
        super.i0()
        TrackingEvent.etfInfoEvent.trackScreenView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_stock_etf_etf_information
    }

    // data binding variable id
    override fun getViewModelId(): Int {
        return 58
    }

    override val viewModel: EtfInfoViewModel get() {
        return infoViewModel
    }

    override val pageIndex: Int get() {
        // Falls back to the field when there are no arguments or the key is absent; for example,
        // arguments without the key and a tabIndex of 1 yield 1.
        return arguments?.getInt("etf_information_tab_index", tabIndex) ?: tabIndex
    }

    /**
     * Writes the index to both places and creates an arguments bundle when none exists yet.
     */
    open fun setTabIndex(index: Int) {
        this.tabIndex = index
        (arguments ?: Bundle().also { arguments = it }).putInt("etf_information_tab_index", index)
    }

    override fun refresh(callback: (() -> Unit)?) {

    }

    private var _viewCache: HashMap<Int, View?>? = null

    override fun clearFindViewByIdCache() {
        _viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared once the view is gone, so entries from the destroyed hierarchy are
        // not kept.
        clearFindViewByIdCache()
    }
}
