/*
 * Keeps an editable list of MarketInfoState entries that initData loads from PriceRepository and
 * saveEdit writes back as a copy.
 */
package jp.co.cyvatro.usstock.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ext.replaceAll
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.item.loader.PriceRepository
import jp.co.cyvatro.usstock.binding.model.MarketInfoState
import jp.co.cyvatro.usstock.util.account.clearValue

class StockListViewModel(application: Application) : BaseViewModel2(application) {
    override fun initData() {
        // When entries are stored, items are replaced and refreshed is cleared; on null, items
        // keep their earlier contents and empty still reflects them.
        repo.getEntries()?.let {
            items.replaceAll(it)
            refreshed.clearValue()
        }
        empty.value = items == null || items.isEmpty()
    }

    private val repo by lazy { PriceRepository() }

    var selectedId: Int? = null

    val items = mutableListOf<MarketInfoState>()

    val loading = MutableLiveData(false)

    var position: Int = -1

    val refreshed = MutableLiveData<Boolean>()

    val empty = MutableLiveData(false)

    fun saveEdit() {
        repo.saveEntries(items.toList())
    }
}
