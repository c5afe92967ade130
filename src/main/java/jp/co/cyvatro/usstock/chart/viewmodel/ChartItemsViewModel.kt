/*
 * Supplies the chart picker screen with two observable lists, main chart types and sub-chart
 * indicator items, both filled from ChartConstants when initData runs.
 */
package jp.co.cyvatro.usstock.chart.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.base.chart.ChartConstants

class ChartItemsViewModel(application: Application): BaseViewModel2(application) {
    public val chartTypes= ObservableArrayList<NamedItem>()
    public val indicatorItems = ObservableArrayList<ChartItem>()

    /**
     * Appends without clearing, so each extra call adds the same items again.
     */
    private fun loadItems() {
        chartTypes.addAll(ChartConstants.getMainChartItems())
        val items = ChartConstants.getSubChartItems()
        indicatorItems.addAll(items)
    }

    override fun initData() {
        loadItems()
    }
}
