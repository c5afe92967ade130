/*
 * Spreads the completeState part of a ScreenState across bindable fields for an ETF information
 * view. applyFormatted sets both texts objects, swaps both lists wholesale and overwrites the
 * caption, which until then shows DateUtil.toDashedFormat()'s result. loadData does nothing, so
 * the fields hold whatever ScreenState was applied last.
 */
package jp.co.cyvatro.usstock.etf.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.detail.state.ScreenState
import jp.co.cyvatro.usstock.stockinformationetf.model.BrandBean
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfRateDetailBean
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfRateItemBean
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfUnitTexts
import jp.co.cyvatro.usstock.util.DateUtil

class EtfInfoViewModel(application: Application) : BaseViewModel2(application) {
    val items: ObservableArrayList<EtfRateItemBean> = ObservableArrayList()
    val subItems: ObservableArrayList<BrandBean> = ObservableArrayList()
    val caption = MutableLiveData(DateUtil.toDashedFormat())
    val summary = MutableLiveData(EtfUnitTexts())
    val details = MutableLiveData(EtfRateDetailBean())

    fun applyFormatted(stockETFFormatted: ScreenState) {
        val cell = stockETFFormatted.completeState
        this.summary.value = cell.ledger
        this.details.value = cell.ticket
        // Both lists are cleared first, so each call leaves only the new orderItems and fills,
        // never a merge with earlier ones.
        this.items.clear()
        this.items.addAll(cell.orderItems)
        this.caption.value = cell.code
        this.subItems.clear()
        this.subItems.addAll(cell.fills)
    }

    override fun loadData() {}
}
