/*
 * Open base for chart screens that show a stock header: initData blanks the shared polled price
 * and the current header's price fields, then turns on loading.
 */
package jp.co.cyvatro.usstock.chart.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.polling.PricePolling
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.HeaderRequest
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

open class StockHeaderViewModel(application: Application) : BaseViewModel2(application) {
    public var listener: ScreenType? = null

    val headerData = MutableLiveData<StockHeader>()

    val lifecycleState = HeaderRequest()

    override fun initData() {
        PricePolling.priceLiveData.value = null
        val headerMessage = headerData.value
        headerMessage?.let {
            headerMessage.plValue = null
            headerMessage.plRate = null
            headerMessage.priceChange = null
            headerMessage.price = null
            headerMessage.date = null
            headerMessage.fullSub = null
        }
        // The fields were nulled on the existing object; setting that same instance again still
        // notifies LiveData observers, so views redraw the blanked header, and with no header yet
        // it stays null.
        headerData.value = headerMessage
        loadingLiveData.value = true
    }
}
