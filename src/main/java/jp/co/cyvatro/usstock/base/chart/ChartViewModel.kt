/*
 * Holds the chart screen's state: the selected candle interval, the slider that picks it, the
 * labels around the chart and the index items for the popup. On construction, loadUnits reads the
 * saved setting for chartId, selects its unit and builds one label per interval from
 * CandleIntervalRegistry. toProgress and toIndex convert between an interval index and a slider
 * pixel position, with two steps per label gap (stepCount). selectIndex publishes the chosen
 * interval through selectedUnit.
 */
package jp.co.cyvatro.usstock.base.chart

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.model.AshiTypeUnit
import com.renlazo.chart.chart.ui.model.ChartSource
import com.renlazo.chart.chart.ui.model.SourceType
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.base.chart.entity.technical.FxChartSetting
import jp.co.cyvatro.usstock.base.chart.util.CandleIntervalRegistry
import jp.co.cyvatro.usstock.item.loader.PriceRepository
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.AppUtils
import jp.co.cyvatro.usstock.view.pop.item.MajorIndexItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

open class ChartViewModel(application: Application) : BaseViewModel2(application) {
    /**
     * This getter has no backing field, so a subclass override already returns its own id while
     * the base init block runs.
     */
    open val chartId: String
        get() {
            return "MainChart"
        }
    var time = 0L
    val setting: ChartSeriesInfo = ChartSeriesInfo.create()
    private val dataSource: PriceRepository by lazy { PriceRepository() }
    val maxIndex = CandleIntervalRegistry.getAllIntervals().size - 1
    var index = 0
        private set
    val position: MutableLiveData<Int> = MutableLiveData()
    val offset = MutableLiveData(0)
    val range = MutableLiveData(0)
    val currentUnit: MutableLiveData<AshiTypeUnit> = MutableLiveData()
    val symbol = MutableLiveData(AppSettings.compareIndex)
    val brand = MutableLiveData(AppSettings.compareBrand)
    val selectedUnit = MutableLiveData<AshiTypeUnit>()
    val leftLabel = MutableLiveData<String>()
    val rightLabel = MutableLiveData<String>()
    val centerLabel = MutableLiveData<String>()
    val bottomLabel = MutableLiveData<String>()
    val statusLabel = MutableLiveData<String>()
    val topLabel = MutableLiveData<String>()
    val midLabel = MutableLiveData<String>()
    var unitLabels = ArrayList<String>()
        private set
    override fun initData() {
    }

    /**
     * This block runs after the properties declared above are initialized, so loadUnits can fill
     * unitLabels and index.
     */
    init {
        loadUnits()
    }
    open fun loadUnits() {
        val currentSelectUnit = createFxSetting(chartId).ashiTypeUnit
        selectUnit(currentSelectUnit)
        selectedUnit.value = currentSelectUnit
        unitLabels = ArrayList<String>()
        CandleIntervalRegistry.getAllIntervals().forEach {
            unitLabels.add(ChartConstants.getUnitLabel(it))
        }
    }

    fun syncChartUnit() {
        viewModelScope.launch(Dispatchers.IO) {
            val chartSetting = createFxSetting(chartId)
            // Posts only when the saved unit differs from the one in setting; postValue is needed
            // because this runs on an IO thread.
            if(setting.chartType == chartSetting.ashiTypeUnit) return@launch
            currentUnit.postValue(chartSetting.ashiTypeUnit)
        }
    }
    // Each unit label takes two steps on the slider track.
    val stepCount: Int
        get() {
            return (unitLabels.size - 1) * 2
        }

    fun createFxSetting(chartId: String): FxChartSetting {
        return FxChartSetting("FxChartSetting$chartId")
    }
    fun buildPopItems(): List<MajorIndexItem> {
        val items = dataSource.getEntries()?.map {
            return@map MajorIndexItem("", false).also { item ->
                item.bindFrom(it)
            }
        }?.toList() ?: return ArrayList()
        items.forEachIndexed { index, majorIndexItem ->
            val code = if(index % 2 == 0) "AUDJPY" else "USDJPY"
            majorIndexItem.chartData = ChartSource(SourceType.STOCK, code, "SBI", index % 2 == 0)
        }
        // Marks the first item whose chart code equals the current symbol; if none matches, no
        // item is selected.
        val selectCode = symbol.value
        val selected = items.find {
            it.chartData?.code == selectCode
        }
        selected?.isSelected = true
        return items
    }
    fun selectUnit(ashiTypeUnit: AshiTypeUnit) {
        index = CandleIntervalRegistry.getAllIntervals().indexOf(ashiTypeUnit)
        // An unknown unit falls back to the index of the default granularity and precision, but
        // setting.chartType still takes the unit that was passed in.
        if (-1 == index) {
            val defaultUnit = AshiTypeUnit(ChartStyle.granularity, ChartStyle.precision)
            index = CandleIntervalRegistry.getAllIntervals().indexOf(defaultUnit)
        }
        setting.chartType = ashiTypeUnit
    }

    fun toProgress(index: Int, maxPixel: Int): Int {
        return when {
            index == 0 -> {
                0
            }
            index >= unitLabels.size - 1 -> {
                maxPixel
            }
            else -> {
                // Example: five labels give stepCount 8; with maxPixel 800 each step is 100
                // pixels, so index 2 maps to (1*2+2)*100 = 400.
                val unit: Double = maxPixel * 1.0 / stepCount
                AppUtils.instance.roundToInt(((index - 1) * 2 + 1 + 1) * unit)
            }
        }
    }

    fun updatePosition(pos: Int, startLeft: Boolean) {
        position.value = pos

        if(startLeft) this.time = 0L else this.time = 0L
    }
    fun selectIndex(it: Int) {
        index = it
        // Throws if the index is outside 0..maxIndex.
        selectedUnit.value = CandleIntervalRegistry.getAllIntervals()[index]
    }
    fun toIndex(pos: Int, maxPixel: Int): Int {
        // Divides pos by the pixel width of one step; with five labels, maxPixel 800 and pos 400,
        // this gives 4.
        val unit = pos * 1.0 / (maxPixel * 1.0 / stepCount)
        return when {
            unit <= 1 -> {
                0
            }
            unit > stepCount - 1 -> {
                unitLabels.size - 1
            }
            else -> {
                // Counts the steps of two that fit after the first step: for 4, endv goes 3, 1,
                // -1, giving index 2, which matches toProgress.
                var index = 0
                var endv = unit - 1
                while (endv > 0) {
                    index++
                    endv -= 2
                }
                index
            }
        }
    }

    companion object
}
