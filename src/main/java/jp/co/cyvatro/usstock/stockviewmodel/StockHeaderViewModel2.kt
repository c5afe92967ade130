/*
 * Logic-free holder for a mutable header reference, which starts null, and a page-state LiveData.
 * That LiveData holds no value until something assigns it.
 */
package jp.co.cyvatro.usstock.stockviewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.detail.state.PageState
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

class StockHeaderViewModel2(application: Application) : BaseViewModel2(application) {
    var headerData: StockHeader? = null
    val stockFormattedLiveData = MutableLiveData<PageState>()

    override fun initialize() {}
}
