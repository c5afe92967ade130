/*
 * Holds three observable finance panels for a stock page. Each starts from a freshly constructed
 * default object, so observers see a value before any data arrives. updatePanels later replaces
 * all three from one page state.
 */
package jp.co.cyvatro.usstock.stockviewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.detail.state.PageState
import jp.co.cyvatro.usstock.stockmodel.FinanceRatioValues
import jp.co.cyvatro.usstock.stockmodel.FinanceSummaryValues
import jp.co.cyvatro.usstock.stockmodel.FinanceValuePair

class StockDataViewModel(application: Application) : BaseViewModel2(application) {

    val detailLiveData = MutableLiveData(FinanceRatioValues())
    val extraLiveData = MutableLiveData(FinanceSummaryValues())
    val summaryLiveData = MutableLiveData(FinanceValuePair())

    /**
     * Copies quote, trade and board from the page state's panelState into the three panels in one
     * call. Setting value directly means it must run on the main thread.
     */
    fun updatePanels(stockFormatted: PageState) {
        stockFormatted.panelState.apply {
            detailLiveData.value = quote
            extraLiveData.value = trade
            summaryLiveData.value = board
        }
    }

    override fun initialize() {}
}
