/*
 * Shows a technical indicator settings screen with two lists: an upper list of chart types and a
 * lower list of indicator items. Both lists come from the view model and use the same row layout.
 * When data loads, the fragment sets the header, then gives each list a vertical layout and a
 * click listener wrapped in DebouncedItemClickListener. A tap looks up the row, maps it through
 * createIndicatorFragment to a ChartSettingFragment for one indicator class, and opens it as a
 * child fragment. Rows with no mapping do nothing, and exceptions while opening are only logged.
 */
package jp.co.cyvatro.usstock.chart.ashisetting.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseHeaderFragment
import jp.co.cyvatro.usstock.base.BaseNoChildClickAdapter
import jp.co.cyvatro.usstock.base.chart.entity.technical.indicator.CciFragment
import jp.co.cyvatro.usstock.base.chart.entity.technical.indicator.DmiAdxFragment
import jp.co.cyvatro.usstock.base.chart.entity.technical.indicator.MacdFragment
import jp.co.cyvatro.usstock.base.chart.entity.technical.indicator.MomentumFragment
import jp.co.cyvatro.usstock.base.chart.entity.technical.indicator.MovingAverageDifferenceFragment
import jp.co.cyvatro.usstock.base.chart.entity.technical.indicator.ObvFragment
import jp.co.cyvatro.usstock.base.chart.entity.technical.indicator.PsychologicalFragment
import jp.co.cyvatro.usstock.base.chart.entity.technical.indicator.RciFragment
import jp.co.cyvatro.usstock.base.chart.entity.technical.indicator.RocFragment
import jp.co.cyvatro.usstock.base.chart.entity.technical.indicator.RsiFragment
import jp.co.cyvatro.usstock.base.chart.entity.technical.indicator.StochasticsFragment
import jp.co.cyvatro.usstock.base.chart.entity.technical.indicator.VolumeFragment
import jp.co.cyvatro.usstock.base.chart.entity.technical.indicator.WmsrTechnicalSetting
import jp.co.cyvatro.usstock.base.chart.entity.technical.overlay.BollingerBandIndicator
import jp.co.cyvatro.usstock.base.chart.entity.technical.overlay.EmaIndicator
import jp.co.cyvatro.usstock.base.chart.entity.technical.overlay.EnvelopeIndicator
import jp.co.cyvatro.usstock.base.chart.entity.technical.overlay.IchimokuIndicator
import jp.co.cyvatro.usstock.base.chart.entity.technical.overlay.SmaIndicator
import jp.co.cyvatro.usstock.base.chart.entity.technical.overlay.WmaIndicator
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.chart.ashisetting.ChartSettingFragment
import jp.co.cyvatro.usstock.databinding.RecyclerListBinding2
import jp.co.cyvatro.usstock.chart.viewmodel.ChartItemsViewModel
import jp.co.cyvatro.usstock.util.Cancelable
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener

@Cancelable
class TechnicalSettingFragment : BaseHeaderFragment<RecyclerListBinding2, ChartItemsViewModel>() {
    /**
     * Created through ViewModelFactory and scoped to this fragment, so both adapters read their
     * lists from this one instance.
     */
    override val viewModel: ChartItemsViewModel by viewModels { ViewModelFactory() }

    // 17: data binding variable id of the list item
    private val mainAdapter by lazy {
        BaseNoChildClickAdapter<NamedItem>(
            R.layout.item_list_chart_technical,
            viewModel.chartTypes, 17
        )
    }

    /**
     * Same row layout and binding id as mainAdapter, but typed to ChartItem and fed from
     * viewModel.indicatorItems.
     */
    private val subAdapter by lazy {
        BaseNoChildClickAdapter<ChartItem>(
            R.layout.item_list_chart_technical,
            viewModel.indicatorItems, 17
        )
    }

    /**
     * Must run once the fragment's view exists, because setupRecyclerViews is handed
     * requireView(), which throws IllegalStateException before the view is created.
     */
    override fun loadData() {
        headerView?.setCloseMode(true)
        headerView?.setTitle("テクニカル設定")
        setupRecyclerViews(requireView())
    }

    /**
     * Both RecyclerView ids must exist in the inflated layout; a missing one makes the !! throw a
     * NullPointerException before any adapter is attached.
     */
    fun setupRecyclerViews(contentView: View) {
        val mainRecyclerView = contentView.findViewById<RecyclerView>(R.id.mainTechnicalsRv)!!
        val subRecyclerView = contentView.findViewById<RecyclerView>(R.id.subTechnicalsRv)!!
        setupRecyclerView(mainRecyclerView, mainAdapter)
        setupRecyclerView(subRecyclerView, subAdapter)
        mainAdapter.setOnItemClickListener(
            DebouncedItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
                try {
                    // position indexes the adapter's current data list directly; an out-of-range
                    // position throws IndexOutOfBoundsException, which the catch below turns into
                    // a log entry.
                    val namedItem = mainAdapter.data[position]
                    val chartFragment: ChartSettingFragment<*>? =
                        createIndicatorFragment(namedItem)
                    // null means createIndicatorFragment has no branch for this row, so the tap is
                    // ignored without any log.
                    if (chartFragment != null) {
                        showChildFragment(chartFragment)
                    }
                } catch (e: Exception) {
                    Logger.error(
                        "usstock_error",
                        "show technical fragment failed ${e.message}"
                    )
                }
            })
        )
        // Same flow as the upper list; a ChartItem row is passed where a NamedItem is expected, so
        // ChartItem is a NamedItem subtype.
        subAdapter.setOnItemClickListener(DebouncedItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            try {
                val namedItem = subAdapter.data[position]
                val chartFragment: ChartSettingFragment<*>? =
                    createIndicatorFragment(namedItem)
                if (chartFragment != null) {
                    showChildFragment(chartFragment)
                }
            } catch (e: Exception) {
                Logger.error(
                    "usstock_error",
                    "show technical fragment failed ${e.message}"
                )
            }
        })
        )
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun createIndicatorFragment(
        it: NamedItem,
        chartId: String = "MainChart"
    ): ChartSettingFragment<*>? {
        return when (it) {
            // Only this branch writes the type argument out; the others let it be inferred from
            // the class passed in.
            ChartItemType.SMA -> {
                ChartSettingFragment.newInstance<SmaIndicator>(SmaIndicator::class.java)
            }
            ChartItemType.BOLLINGER_BAND -> {
                ChartSettingFragment.newInstance(BollingerBandIndicator::class.java)
            }
            ChartItemType.ICHIMOKU -> {
                ChartSettingFragment.newInstance(IchimokuIndicator::class.java)
            }
            ChartItemType.ENV -> {
                ChartSettingFragment.newInstance(EnvelopeIndicator::class.java)
            }
            ChartItemType.EMA -> {
                ChartSettingFragment.newInstance(EmaIndicator::class.java)
            }
            ChartItemType.WMA -> {
                ChartSettingFragment.newInstance(WmaIndicator::class.java)
            }
            // From here the constants come from ChartItem rather than ChartItemType; since
            // matching is by equality, a row from either list can hit any branch.
            ChartItem.VOLUME -> {
                ChartSettingFragment.newInstance(VolumeFragment::class.java)
            }
            ChartItem.OBV -> {
                ChartSettingFragment.newInstance(ObvFragment::class.java)
            }
            ChartItem.MACD -> {
                ChartSettingFragment.newInstance(MacdFragment::class.java)
            }
            ChartItem.STOCHASTICS -> {
                ChartSettingFragment.newInstance(StochasticsFragment::class.java)
            }
            ChartItem.MOMENTUM -> {
                ChartSettingFragment.newInstance(MomentumFragment::class.java)
            }
            ChartItem.RSI -> {
                ChartSettingFragment.newInstance(RsiFragment::class.java)
            }
            ChartItem.ROC -> {
                ChartSettingFragment.newInstance(RocFragment::class.java)
            }
            ChartItem.CCI -> {
                ChartSettingFragment.newInstance(CciFragment::class.java)
            }
            ChartItem.DMI_ADX -> {
                ChartSettingFragment.newInstance(DmiAdxFragment::class.java)
            }
            ChartItem.WMSR -> {
                ChartSettingFragment.newInstance(WmsrTechnicalSetting::class.java)
            }
            ChartItem.MOVING_AVERAGE_DIFFERENCE -> {
                ChartSettingFragment.newInstance(MovingAverageDifferenceFragment::class.java)
            }
            ChartItem.PSYCHOLOGICAL -> {
                ChartSettingFragment.newInstance(PsychologicalFragment::class.java)
            }
            ChartItem.RCI -> {
                ChartSettingFragment.newInstance(RciFragment::class.java)
            }
            else -> null
        }
    }

    /**
     * The out projection lets both the NamedItem and the ChartItem adapter be passed. Each list
     * gets its own LinearLayoutManager, which is vertical by default, because a RecyclerView
     * cannot share a layout manager with another.
     */
    fun setupRecyclerView(
        recyclerView: RecyclerView,
        bAdapter: BaseNoChildClickAdapter<out NamedItem>
    ) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = bAdapter
    }

    /**
     * All view setup happens in loadData, where the view and both adapters are wired together.
     */
    override fun initViews() {
        // no-op
    }

    /**
     * This layout must contain mainTechnicalsRv and subTechnicalsRv, which setupRecyclerViews
     * looks up by id.
     */
    override fun getLayoutId(): Int = R.layout.fragment_chart_technical_indicators_setting

    // data binding variable id of the view model
    override fun getViewModelId(): Int = 90

    companion object {
        /**
         * Attaches the given bundle as the fragment's arguments, so passing null leaves it with no
         * arguments.
         */
        fun newInstance(bundle: Bundle?): TechnicalSettingFragment {
            val fragment = TechnicalSettingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
