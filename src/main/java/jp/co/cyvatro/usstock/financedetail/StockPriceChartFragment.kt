/*
 * Shows a stock's price chart with a collapsible extra panel, a volume list and a link row, all
 * fed by three view models. The header view model is shared with the parent fragment and supplies
 * the header and formatted stock data. Polled quotes flow into this fragment's own view model, and
 * the activity-wide chart view model carries settings to the multi and single chart screens.
 * initViews registers the observers and binds the chart, and loadData then wires clicks, the
 * volume list and the link text. Views looked up by id are cached until the view is destroyed.
 */
package jp.co.cyvatro.usstock.financedetail

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.Refreshable
import jp.co.cyvatro.usstock.base.chart.ChartViewModel
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.network.graphql.ErrorMapper
import jp.co.cyvatro.usstock.polling.HashPolling
import jp.co.cyvatro.usstock.polling.PricePolling
import jp.co.cyvatro.usstock.databinding.StockChartBinding4
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.chart.ashisetting.MultiChartFragment
import jp.co.cyvatro.usstock.chart.ashisetting.SingleChartFragment
import jp.co.cyvatro.usstock.stockviewmodel.StockHeaderViewModel2
import jp.co.cyvatro.usstock.stockviewmodel.StockInfoViewModel
import jp.co.cyvatro.usstock.wrapcontent.WrapContentItemOwner
import jp.co.cyvatro.usstock.modules.stockinformation.adapter.VolumeAdapter

import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.util.buildLinkView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.view.MaxRecyclerView
import jp.co.cyvatro.usstock.view.view.StockChartView

/**
 * 価格・出来高チャートのfragment
 *
 */
class StockPriceChartFragment : BaseFragment<StockChartBinding4, StockInfoViewModel>(),
    WrapContentItemOwner, Refreshable {
    companion object {
        /**
         * The bundle becomes the arguments even when null, and the position is kept so pageIndex
         * can report it.
         */
        fun newInstance(bundle: Bundle?, position: Int) = StockPriceChartFragment().apply {
            arguments = bundle
            setPosition(position)
        }
    }

    /**
     * Created on first lookup and cleared in onDestroyView, so views from a destroyed hierarchy
     * are not handed back.
     */
    private var viewCache: HashMap<Int, View>? = null

    private val stockViewModel by viewModels<StockInfoViewModel> { ViewModelFactory() }

    /**
     * Owned by the parent fragment, so sibling pages share the same header state, and
     * requireParentFragment throws if there is no parent.
     */
    private val headerViewModel by viewModels<StockHeaderViewModel2>({ requireParentFragment() }) { ViewModelFactory() }

    /**
     * Scoped to the activity, so the source written before opening the multi or single chart
     * screen is still there when that screen reads the setting.
     */
    private val chartViewModel by activityViewModels<ChartViewModel> { ViewModelFactory() }

    /**
     * Created on first access in loadData and backed by the view model's items list.
     */
    private val volumeAdapter by lazy {
        VolumeAdapter(
            R.layout.item_list_volume,
            viewModel.items
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_stock_price_chart

    override fun getViewModelId(): Int = 90

    override val viewModel get() = stockViewModel

    override fun initViews() {
        // ヘッダー情報からチャートの設定を行う
        headerViewModel.stockFormattedLiveData.observe(this, Observer {
            // A missing header, market or code yields null here, and null is passed on unchanged.
            val code =
                ErrorMapper.getTimeZones().getOrDefault(headerViewModel.headerData?.market?.code, null)
            viewModel.applyStockFormatted(it, code)
        })

        viewModel.updatePriceText(headerViewModel.headerData?.exchange)
        // LiveData replays its latest value to a new observer, so clearing it first keeps a quote
        // left over from earlier use out of updateQuote.
        PricePolling.priceLiveData.value = null
        PricePolling.priceLiveData.observe(this, Observer {
            val timeZone =
                ErrorMapper.getTimeZones().getOrDefault(headerViewModel.headerData?.market?.code, null)
            viewModel.updateQuote(it, timeZone)
        })

        binding.chartView.isAshiUnitOnly = false
        // Both actions copy the chart's current source into the shared setting before opening the
        // other screen, and both do nothing until isRotationDone reports true.
        binding.chartView.actions = object : StockChartView.Actions {
            override fun onDivided() {
                if (isRotationDone().not()) return
                chartViewModel.setting.source = binding.chartView.chartManager.currentSource()
                (this@StockPriceChartFragment.parentFragment as BaseFragment<*, *>).showFragmentByActivity(
                    MultiChartFragment.newInstance(
                        headerViewModel.headerData
                    ),
                    TransitionType.NONE
                )
            }

            override fun onRotated() {
                if (isRotationDone().not()) return
                chartViewModel.setting.source = binding.chartView.chartManager.currentSource()
                (this@StockPriceChartFragment.parentFragment as BaseFragment<*, *>).showFragmentByActivity(
                    SingleChartFragment.newInstance(
                        headerViewModel.headerData
                    ),
                    TransitionType.NONE
                )
            }
        }

        // チャート表示
        headerViewModel.headerData?.let { header ->
            chartViewModel.setting.applyHeader(header)
            // The parent must be a StockInformationPagerFragment, or this cast throws. If
            // headerData is null, none of this block runs, so the chart, panel toggle and volume
            // observers are never set.
            binding.chartView.bindChartModel(chartViewModel, this@StockPriceChartFragment.parentFragment as StockInformationPagerFragment<*>)
            viewModel.selected.observe(this, Observer {
                // True shows the extra panel with an up arrow, and false hides it with a down
                // arrow.
                if (it) {
                    binding.plusContentLl.visibility = View.VISIBLE
                    binding.imageView.setImageResource(R.drawable.icon_arrow_up)
                } else {
                    binding.plusContentLl.visibility = View.GONE
                    binding.imageView.setImageResource(R.drawable.icon_arrow_down)
                }
            })

            HashPolling.getStatusLiveData().observe(this, Observer {
                if (it == null) {
                    this@StockPriceChartFragment.findViewCached<LinearLayout>(ViewIds.volumeLl)
                        ?.visibility = View.GONE
                } else {
                    // The volume row is visible only when the status succeeded and successData is
                    // false. Any other combination, or a null status, hides it.
                    val isVisible =
                        if (it.isSuccess && it.successData == false) View.VISIBLE else View.GONE
                    this@StockPriceChartFragment.findViewCached<LinearLayout>(ViewIds.volumeLl)
                        ?.visibility = isVisible
                }
            })
        }
    }

    override fun loadData() {
        setupClickListeners()

        // Returns null and skips setup if the fragment has no view or no view with this id.
        findViewCached<MaxRecyclerView>(ViewIds.volumeRv)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = volumeAdapter
        }

        setupLinkText()
    }

    private fun setupLinkText() {
        // リンクテキスト設定
        val pc = BitmapFactory.decodeResource(resources, R.drawable.icon_pc)
        (binding.linkStv.buildLinkView(
            getString(R.string.txt_chart_link_text), // linkテキストとして表示したいテキスト
            pc
        ))
    }

    private fun setupClickListeners() {
        // Flipping selected lets the observer from initViews update the panel and arrow.
        binding.imageView.setOnClickListener { viewModel.selected.value = !viewModel.selected.value!! }
        // Debounced so quick repeated taps do not open the web view more than once.
        binding.linkStv.setOnClickListener(DebouncedClickListener {
            AppNavigator.openWebView(
                requireContext(),
                "https://search.example/v2/popwin/info/trading/pop_hitokabu_fs.html"
            )
        })
    }

    override fun d0() {
        // The reset runs after the superclass step, and because the setting is activity-scoped it
        // also affects other screens sharing it.
        super.d0()
        // ViewModel初期化
        chartViewModel.setting.resetSettings()
    }

    private var position: Int = 0

    fun setPosition(position: Int) {
        this.position = position
    }

    override val pageIndex get() = position

    override fun i0() {
        // Records the screen view first, then cancels the chart view model's job.
        super.i0()
        TrackingEvent.stockPriceEvent.trackScreenView()
        chartViewModel.cancelJob()
    }

    /**
     * 情報更新処理
     */
    override fun refresh(callback: (() -> Unit)?) {
        // nothing to do
    }

    // fragment lifecycle handle
    /**
     * キャッシュクリア処理
     */
    override fun clearCache() {
        // Safe to call before any lookup, since a null cache is skipped.
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * On a miss, the lambda looks the id up in the current view. If the view or id is absent, the
     * function returns null without storing anything, so a later call retries. Found views stay
     * cached until clearCache.
     */
    fun <T : View> findViewCached(id: Int): T? =
        (viewCache ?: HashMap<Int, View>().also { viewCache = it })
            .getOrPut(id) {
                this.view?.findViewById(id) ?: return null
            } as? T
}
