/*
 * Backs an edit screen for a stock list: initData loads the list and a memo text from
 * StockListRepository into items and memo. updateItem sends one item's fields to the repository
 * and copies the returned values into the entry at the given position. Both run inside
 * launchHandled, return the response's error to it, and signal observers through dataChanged.
 */
package jp.co.cyvatro.usstock.stocklist.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.stocklist.StockListRepository
import jp.co.cyvatro.usstock.util.ToastHelper
import jp.co.cyvatro.usstock.util.account.clearValue
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import jp.co.cyvatro.usstock.util.loading.ResultAction

class EditViewModel(application: Application) : BaseViewModel2(application) {

    private val service: StockListRepository by lazy {
        StockListRepository()
    }

    val items: MutableList<StockQuoteState> = mutableListOf()

    val dataChanged = MutableLiveData<Boolean>()

    val loading = MutableLiveData(false)

    val memo: Memo by lazy {
        Memo()
    }

    override fun initData() {
        loadItems()
    }

    fun updateItem(item: StockQuoteState?, position: Int) {
        launchHandled {
            // When item is null, every argument is null, but the request is still sent.
            val response = service.updatePortfolio(item?.price, item?.sector, item?.market, item?.status,item?.iconRes)
            // Only the upper bound is checked: with 3 items, position 3 skips the update, while
            // position 2 updates the last entry.
            response.data?.takeIf { items.size > position }?.also { data ->
                val updatedItem = items[position]
                updatedItem.volume = data.volume
                updatedItem.footer = data.footer
                updatedItem.subtitle = data.subtitle
                updatedItem.enabled = false
                dataChanged.clearValue()
                ToastHelper.showShort("編集内容の反映が完了いたしました。")
            }
            response.error
        }
    }

    fun loadItems() {
        // A failed load clears dataChanged just as a success does, and returns
        // ResultAction.CONTINUING to the launcher.
        launchHandled(onError = { dataChanged.clearValue(); ResultAction.CONTINUING }) {
            val response = service.loadStockList(useWs = true)
            response.data?.also { data ->
                memo.text = data.market ?: ""
                // Stocks are appended rather than replacing the list, so every call adds to what
                // items already holds.
                items.addAll(data.stocks)
                dataChanged.clearValue()
            }
            // the block returns the response's error for the launcher to handle
            response.error
        }
    }

    inner class Memo {
        var text = ""
    }
}
