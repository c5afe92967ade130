/*
 * Holds a stock header and a LiveData of ScreenState for observers; nothing in this class loads or
 * sets either, and loadData does nothing.
 */
package jp.co.cyvatro.usstock.etf.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.detail.state.ScreenState
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

class EtfStockHeaderViewModel(application: Application) : BaseViewModel2(application) {
    var header: StockHeader? = null
    val formatted: MutableLiveData<ScreenState> = MutableLiveData()

    override fun loadData() {}
}
