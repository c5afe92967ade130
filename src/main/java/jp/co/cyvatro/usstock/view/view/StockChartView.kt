package jp.co.cyvatro.usstock.view.view

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioGroup
import com.renlazo.chart.chart.ui.core.ChartScrollFrame
import com.renlazo.chart.chart.ui.model.BrandMarketType
import com.renlazo.chart.chart.ui.model.ChartData
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.base.chart.entity.technical.FxChartSetting
import jp.co.cyvatro.usstock.chart.ashisetting.TechnicalSettingFragment
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchBrandActivity
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.view.pop.BrandComparePopup
import jp.co.cyvatro.usstock.view.pop.MainChartSettingPopup
import jp.co.cyvatro.usstock.view.smart.SmartCheckBox

class StockChartView {
    internal object ChartHeightAdjuster : (ChartScrollFrame) -> Unit {
        override fun invoke(csf: ChartScrollFrame) = adjustHeight(csf)
        private fun adjustHeight(csf: ChartScrollFrame) {
            // layoutParams is reassigned rather than only mutated, because setting it requests a
            // new layout with the new height.
            val lp = csf.layoutParams
            lp.height = ChartConstants.heightFromWidth()
            csf.layoutParams = lp
        }
    }

    internal class CompareSelectListener(private val chartView: StockChartView) : BrandComparePopup.CompareCallback {
        override fun onCancel() {
            StockSearchBrandActivity.start(chartView.context)
        }

        /**
         * A null or blank code, or one not found in compareItems, removes COMPARISON from the main
         * technicals. A match copies its market, code, name and type into the settings and puts
         * COMPARISON first.
         */
        override fun onSelected(code: String?) {
            chartView.chartModel.compareCode().setValue(code)
            AppSettings.setCompareIndex(code)
            val source = FxChartSetting(chartView.chartManager.settingKey())
            val selectedChartData = if (!code.isNullOrBlank()) {
                chartView.comparePop.compareItems().firstOrNull { code == it.chartData?.code }
            } else null
            if (null == selectedChartData) {
                source.mainTechnicals = source.mainTechnicals.filter {
                    (it != ChartItemType.COMPARISON)
                }.toMutableList()
            } else {
                selectedChartData.chartData?.let { chartData: ChartData ->
                    source.comparisonTargetMarket = chartData.market
                    source.comparisonTargetCode = chartData.code
                    source.comparisonTargetName = selectedChartData.name
                    selectedChartData.marketType?.let { marketType: BrandMarketType ->
                        source.comparisonTargetType = marketType
                    }
                }
                // A tag of true on the custom-line control triggers one performClick, and then the
                // control is disabled.
                chartView.priceChartCustomLine.let { lineChart ->
                    if (true == lineChart.tag) {
                        lineChart.performClick()
                        lineChart.setTargetEnable(false)
                    }
                }
                val temp = mutableListOf(ChartItemType.COMPARISON)
                temp.addAll(source.mainTechnicals)
                source.mainTechnicals = temp
            }
            chartView.apply {
                // The line control and technical button stay enabled only while comparison is off.
                priceChartCustomLine.isEnabled = !source.isComparisonEnabled
                technicalButton.isEnabled = !source.isComparisonEnabled
                chartManager.applySetting(source)
                updateMinuteLabel()
            }
            // The selected record is cleared after every compare change, including removal.
            chartView.chartManager.onRecordSelected2(null)
        }
    }

    internal object TextViewStyler : (SmartCheckBox) -> Unit {
        override fun invoke(textView: SmartCheckBox) = styleTextView(textView)
        fun styleTextView(textView: SmartCheckBox) {
            textView.apply {
                gravity = Gravity.CENTER
                background = null
                // Width 0 with weight 1 splits the RadioGroup width equally among the checkboxes.
                // A height of -1 is MATCH_PARENT.
                layoutParams = RadioGroup.LayoutParams(
                    0,
                    -1,
                    1.0f
                )
                setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    12f
                )
            }
        }
    }

    internal class PopupDismissListener(private val view: View) : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            (view as ArrowButton).toggle(false)
        }
    }

    internal object PositiveValueCheck : (Double?) -> Boolean {
        override fun invoke(value: Double?): Boolean = isPositive(value)
        /**
         * Null is treated as 0.0, so null, zero and negative values give false. NaN also gives
         * false, because any comparison with NaN is false.
         */
        private fun isPositive(value: Double?): Boolean = 0.0 < (value ?: 0.0)
    }

    internal class TechnicalsListener(private val chartView: StockChartView) : MainChartSettingPopup.ChartSettingListener {
        override fun onSettingsReset() {
            chartView.bindToLifecycle(TechnicalSettingFragment.newInstance(null), TransitionType.VERTICAL)
        }

        override fun onChartItemsChanged(mainItems: List<ChartItemType>, subItems: List<ChartItem>) {
            chartView.chartView.setting.mainTechnicals = mainItems.toMutableList()
            // A separate copy is taken, so later changes to the caller's list do not reach the
            // chart manager.
            val subItemsCopy = subItems.toList().toMutableList()
            val config = chartView.chartView.config
            // Sub-chart rates are recomputed only when the number of sub-charts changes. The same
            // count keeps the current rates.
            if (chartView.chartView.setting.subTechnicals.toList().size != subItemsCopy.size) {
                ChartConstants.applySubChartRates(config, subItemsCopy.size, chartView.portrait)
            }
            chartView.chartView.config = config
            chartView.chartManager.updateSubTechnicals(subItemsCopy)
            chartView.chartView.redraw()
        }

        override fun onTurningPointToggled(selected: Boolean) {
            chartView.chartManager.setTurningPointEnabled(selected)
        }

        override fun onVolumeToggled(selected: Boolean) {
            chartView.chartManager.setVolumeEnabled(selected)
        }
    }

    internal class ChartRangeClickListener(
        private val range: Int,
        private val chartView: StockChartView,
        styler: (Any?) -> Unit,
        group: RadioGroup
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // The range is converted into a progress value scaled to the seek bar's max.
            chartView.chartModel.setProgress(
                chartView.chartModel.toProgress(range, chartView.ashiUnitSeekBar.max),
                true
            )
        }
    }

    internal class ChartRefreshTask(private val chartView: StockChartView) : Runnable {
        override fun run() {
            // The chart param is updated before the label, the ashi type and the chart are
            // changed.
            val newTechnicalSetting = chartView.chartModel.ashiSelection().selectedUnit()
            chartView.chartManager.chartParam().apply {
                this.setChartType(newTechnicalSetting)
                chartView.chartManager.updateChartParam(this)
            }
            chartView.updateMinuteLabel()

            chartView.setCurrentAshiType(newTechnicalSetting)

            chartView.chartManager.changeAshiType(newTechnicalSetting)

            // The unit is saved under a key chosen by ashiUnitOnly, so the two chart modes keep
            // separate settings.
            FxChartSetting(
                if (chartView.ashiUnitOnly) {
                    "FxChartSettingMainChart"
                } else {
                    "FxChartSettingOrderChartId"
                }
            ).write { it.setAshiTypeUnit(newTechnicalSetting) }
            // The last-updated time is reset to 0 after every unit change.
            chartView.chartModel.setLastUpdated(0L)
        }
    }
}
