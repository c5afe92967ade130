/*
 * Keeps price, chart and volume data for an ETF order view in bindable fields and refreshes them
 * from either a full ScreenState via applyFormatted or a single Price via applyPrice. Both paths
 * route the volume list through replaceItems, so quote never stays empty and falls back to
 * StockInfoViewModel.defaultItems. The user's entry is kept in emptyMark on the items texts and is
 * carried across applyFormatted.
 */
package jp.co.cyvatro.usstock.etf.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.i.a.price.PriceMapper
import jp.co.cyvatro.usstock.detail.state.ScreenState
import jp.co.cyvatro.usstock.service.modules.heracross.base.Price
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfUnitTexts
import jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts
import jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts
import jp.co.cyvatro.usstock.stockmodel.VolumeBean
import jp.co.cyvatro.usstock.stockviewmodel.StockInfoViewModel
import jp.co.cyvatro.usstock.util.account.stripFormat
import jp.co.cyvatro.usstock.util.account.toStringOrDefault

class EtfOrderViewModel(application: Application) : BaseViewModel2(application) {
    val quote: ObservableArrayList<VolumeBean>
    val loading = MutableLiveData(false)
    val info = MutableLiveData(FinanceRowTexts())
    val chart = MutableLiveData(FinanceDetailTexts())
    val items = MutableLiveData(EtfUnitTexts())

    init {
        quote = ObservableArrayList()
        quote.addAll(StockInfoViewModel.defaultItems)
    }

    fun applyPrice(price: Price?) {
        // buildRateResult receives the current info and chart; when it returns null, nothing is
        // updated.
        val cell = PriceMapper.buildRateResult(info.value, chart.value, null, price)
        if (cell != null) {
            info.value = cell.items
            // also runs before the assignment, so copyFrom reads the chart still shown and carries
            // its values into the new state.
            chart.value = cell.chartState.also { it.copyFrom(chart.value) }
            replaceItems(cell.priceState)
        }
    }

    fun setInputText(input: String?) {
        val nonNullInput = input.toStringOrDefault().stripFormat()
        // Reassigning the same object notifies observers; if items holds null, the entry is
        // dropped and the value stays null.
        items.value = items.value?.also { it.emptyMark = nonNullInput }
    }

    fun applyFormatted(stockETFFormatted: ScreenState) {
        val detail = stockETFFormatted.detailState
        info.value = detail.items
        chart.value = detail.chartState
        replaceItems(detail.priceState)
        items.value = stockETFFormatted.completeState.ledger.also {
            // Carry the value entered so far over to the new texts.
            items.value?.emptyMark
                ?.also { s: String -> it.emptyMark = s }
        }
    }

    private fun replaceItems(list: List<VolumeBean>) {
        quote.clear()
        if (list.isEmpty()) {
            quote.addAll(StockInfoViewModel.defaultItems)
        } else {
            quote.addAll(list)
        }
    }

    override fun loadData() {}
}
