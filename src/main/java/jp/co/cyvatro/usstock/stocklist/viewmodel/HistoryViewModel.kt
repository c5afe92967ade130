/*
 * Holds a history list: initData loads stocks from StockListRepository into items, and saveItems
 * sends the whole list back through updatePortfolios. Outcomes reach the screen through LiveData:
 * dataChanged after a load, finished after a save, and dismiss when loading fails.
 */
package jp.co.cyvatro.usstock.stocklist.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.stocklist.StockListRepository
import jp.co.cyvatro.usstock.util.account.clearValue
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import jp.co.cyvatro.usstock.util.loading.ResultAction

class HistoryViewModel(application: Application) : BaseViewModel2(application) {

    private val service: StockListRepository by lazy {
        StockListRepository()
    }

    val items: MutableList<StockQuoteState> = mutableListOf()

    val loading = MutableLiveData(false)

    val finished = MutableLiveData<Boolean>()

    val dataChanged = MutableLiveData<Boolean>()

    val dismiss = MutableLiveData(false)

    /**
     * -1 means no row is selected; nothing in this class reads or changes it.
     */
    var selectedPosition: Int = -1


    fun loadItems() {
        // A load error sets dismiss to true and returns ResultAction.CONTINUING, so dataChanged is
        // not touched.
        launchHandled(onError = { dismiss.value = true; ResultAction.CONTINUING }) {
            val response = service.loadStockList()
            response.data?.also { data ->
                items.addAll(data.stocks)
                dataChanged.clearValue()
            }
            // the block returns the response's error for the launcher to handle
            response.error
        }
    }

    fun saveItems() {
        launchHandled {
            val response = service.updatePortfolios(items)
            // finished is cleared only when the save returns data; the error goes back to
            // launchHandled.
            response.data?.also { data -> finished.clearValue() }
            response.error
        }
    }

    override fun initData() {
        loadItems()
    }


}
