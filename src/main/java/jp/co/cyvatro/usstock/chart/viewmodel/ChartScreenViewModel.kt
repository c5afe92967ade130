/*
 * Backs the multi-chart screen on top of the stock header model: it holds four-entry view id lists
 * and, on initData, clears the header and then publishes the first four candle intervals as
 * chartItems.
 */
package jp.co.cyvatro.usstock.chart.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.renlazo.chart.chart.ui.model.AshiTypeUnit
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.chart.DividedSettingParams
import jp.co.cyvatro.usstock.base.chart.entity.technical.FxChartDividedSetting
import jp.co.cyvatro.usstock.base.chart.util.CandleIntervalRegistry

class ChartScreenViewModel(application: Application) : StockHeaderViewModel(application) {

    public val minuteVisible = MutableLiveData<Boolean>(true)

    /**
     * Each of these id lists holds four entries, ordered by the digit at the end of the id name.
     */
    public val minuteDisableIds = arrayListOf<Int>(
        R.id.minuteDisableStv1,
        R.id.minuteDisableStv2, R.id.minuteDisableStv3,
        R.id.minuteDisableStv4
    )

    public val optionIds = arrayListOf<Int>(
        R.id.tvOptionOne, R.id.tvOptionTwo,
        R.id.tvOptionThree, R.id.tvOptionFour
    )

    public val containerIds = arrayListOf<Int>(
        R.id.chartContainerRl1, R.id.chartContainerRl2,
        R.id.chartContainerRl3, R.id.chartContainerRl4
    )

    public val chartViewIds = arrayListOf<Int>(
        R.id.chartViewCsf1, R.id.chartViewCsf2,
        R.id.chartViewCsf3, R.id.chartViewCsf4
    )

    private val pageIndex = MutableLiveData<Int>()
    val chartItems = MutableLiveData<ArrayList<AshiTypeUnit>>()

    /**
     * Builds a fresh FxChartDividedSetting for the index on every call and returns its items.
     */
    fun getDividedSetting(screenIndex: Int): DividedSettingParams {
        return FxChartDividedSetting(screenIndex).items
    }

    override fun initData() {
        super.initData()
        val data=ArrayList<AshiTypeUnit>()
        // subList(0, 4) throws if the registry has fewer than four intervals; the elements are
        // copied into a new list.
        data.addAll(CandleIntervalRegistry.getAllIntervals().subList(0, 4))
        chartItems.value = data
    }

    init {
        pageIndex.value = 0
    }

}
