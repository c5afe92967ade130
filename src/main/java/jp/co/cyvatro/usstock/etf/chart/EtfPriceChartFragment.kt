/*
 * Shows the ETF price chart page inside a parent pager fragment and feeds header, polled price and
 * loading state into the order view model. The header model is scoped to the parent fragment and
 * the chart model to the activity, so both are shared with sibling pages and with the single and
 * multi chart screens. initViews wires the observers and chart actions, then loadData sets up
 * clicks, the volume list and the link row. Rotating or dividing the chart copies the shown code
 * into the shared chart setting before opening the next screen; onStop cancels the chart job and
 * onDestroy resets the shared setting.
 */
package jp.co.cyvatro.usstock.etf.chart

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.Refreshable
import jp.co.cyvatro.usstock.base.chart.ChartViewModel
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.polling.HashPolling
import jp.co.cyvatro.usstock.polling.PricePolling
import jp.co.cyvatro.usstock.databinding.StockChartBinding2
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.chart.ashisetting.MultiChartFragment
import jp.co.cyvatro.usstock.chart.ashisetting.SingleChartFragment
import jp.co.cyvatro.usstock.etf.viewmodel.EtfOrderViewModel
import jp.co.cyvatro.usstock.etf.viewmodel.EtfStockHeaderViewModel
import jp.co.cyvatro.usstock.modules.stockinformation.adapter.VolumeAdapter
import jp.co.cyvatro.usstock.financedetail.StockInformationPagerFragment
import jp.co.cyvatro.usstock.wrapcontent.WrapContentItemOwner
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.util.buildLinkView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.view.MaxRecyclerView
import jp.co.cyvatro.usstock.view.view.StockChartView

class EtfPriceChartFragment : BaseFragment<StockChartBinding2, EtfOrderViewModel>(), WrapContentItemOwner, Refreshable {

    override val viewModel by viewModels<EtfOrderViewModel> { ViewModelFactory() }
    /**
     * Scoped to the parent fragment, so this page reads the same header the parent holds.
     */
    private val headerModel by viewModels<EtfStockHeaderViewModel>(ownerProducer = { requireParentFragment() }) { ViewModelFactory() }
    /**
     * Activity scope lets the single and multi chart screens opened later see the same setting.
     */
    val chartModel by activityViewModels<ChartViewModel> { ViewModelFactory() }

    /**
     * Set through setPosition by the factory and returned as pageIndex.
     */
    private var position: Int = 0

    /** ボリュームのAdapter */
    private val volumeAdapter by lazy { VolumeAdapter(R.layout.item_list_volume, viewModel.quote) }

    override fun getLayoutId(): Int = R.layout.fragment_stock_etf_etf_price_chart

    override fun getViewModelId(): Int = 1


    override fun initViews() {
        headerModel.formatted.observe(this) { state ->
            viewModel.applyFormatted(state)
        }
        val header = headerModel.header
        // Exchange is null when the header is missing.
        viewModel.setInputText(header?.exchange)

        // LiveData hands its current value to a new active observer, so the shared value is
        // cleared first to keep a price left by an earlier screen out of applyPrice.
        PricePolling.priceLiveData.value = null
        PricePolling.priceLiveData.observe(this) {
            viewModel.applyPrice(it)
        }
        binding.mChartView.isAshiUnitOnly = false
        binding.mChartView.actions = object : StockChartView.Actions {
            override fun onRotated() {
                // Returns early while isRotationDone is false.
                if (isRotationDone().not()) {
                    return
                }
                // The code is copied before navigating so the new chart screen opens on the symbol
                // shown here.
                chartModel.setting.code = binding.mChartView.chartManager.sourceData.code
                (parentFragment as BaseFragment<*, *>).showFragmentByActivity(SingleChartFragment.newInstance(headerModel.header), TransitionType.NONE)
            }

            override fun onDivided() {
                if (isRotationDone().not()) {
                    return
                }
                chartModel.setting.code = binding.mChartView.chartManager.sourceData.code
                (parentFragment as BaseFragment<*, *>).showFragmentByActivity(MultiChartFragment.newInstance(headerModel.header), TransitionType.NONE)
            }
        }
        // With a null header the chart is not bound and the loading and volume observers are not
        // registered.
        headerModel.header?.let {
            chartModel.setting.applyHeader(it)
            binding.mChartView.bindChartModel(chartModel, parentFragment as StockInformationPagerFragment<*>)
            // True expands plusContentLl and sets the up arrow; false collapses it and sets the
            // down arrow.
            viewModel.loading.observe(this) { loading ->
                if (loading) {
                    binding.plusContentLl.isVisible = true
                    view?.findViewById<ImageView>(ViewIds.arrowButtonIv)?.setImageResource(R.drawable.icon_arrow_up)
                } else {
                    binding.plusContentLl.isVisible = false
                    binding.mIcon.setImageResource(R.drawable.icon_arrow_down)
                }
            }
            HashPolling.getStatusLiveData().observe(this) { res ->
                view?.findViewById<LinearLayout>(ViewIds.volumeLl)?.isVisible = res != null && res.isSuccess && res.successData == false
            }
        }
    }

    override fun loadData() {
        setupArrowAndLinkClicks()

        // Skipped when the view or the list is not found.
        view?.findViewById<MaxRecyclerView>(ViewIds.volumeRv)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = volumeAdapter
        }
        binding.mToolbar.unitStv.isVisible = true
        binding.mToolbar.unitValue.isVisible = true
        setupLinkText()
    }

    override fun onResume() {
        super.onResume()
        TrackingEvent.stockPriceEvent.trackScreenView()
    }

    override fun onStop() {
        super.onStop()
        // Stops the chart's running job while the page is not visible.
        chartModel.cancelJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity-shared setting that applyHeader filled, so the next user of the
        // ChartViewModel does not inherit it.
        chartModel.setting.resetSettings()
    }

    override val pageIndex: Int get() {
        return position
    }

    /**
     * Nothing is reloaded here and the completion callback is not invoked.
     */
    override fun refresh(completion: (() -> Unit)?) {
        // 更新処理なし
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    private fun setupLinkText() {
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_pc)
        binding.linkStv.buildLinkView(
            getString(R.string.txt_etf_chart_link_text),
            bitmap
        )
    }

    private fun setupArrowAndLinkClicks() {
        // ▲▼ボタン押下時の処理
        view?.findViewById<ImageView>(ViewIds.arrowButtonIv)?.setOnClickListener {
            // Flipping loading drives the observer in initViews to expand or collapse the extra
            // content.
            viewModel.loading.value = viewModel.loading.value?.not()!!
        }

        // Debounced so rapid taps open only one web view.
        binding.linkStv.setOnClickListener(DebouncedClickListener {
            AppNavigator.openWebView(requireContext(), "https://search.broker.example/v2/popwin/info/trading/pop_hitokabu_fs_etf.html")
        })
    }

    companion object Factory {

        /**
         * The bundle becomes the fragment arguments, while position is held only in a field.
         */
        fun newInstance(bundle: Bundle?, position: Int): EtfPriceChartFragment {
            val fragment = EtfPriceChartFragment()
            fragment.arguments = bundle
            fragment.setPosition(position)
            return fragment
        }
    }
}
