/*
 * Fetches a financial-news hash string from the watchlist repository when initial data loads and
 * publishes it to observers through the holder's LiveData.
 */
package jp.co.cyvatro.usstock.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.item.loader.WatchlistRepository
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

class MessageViewModel(application: Application) : BaseViewModel2(application) {
    private val repository by lazy { WatchlistRepository() }

    val holder by lazy { MessageHolder() }

    override fun loadInitialData() {
        loadMessage()
    }

    fun loadMessage() {
        launchHandled {
            val res = repository.fetchFinancialNewsHash()

            // When there is no success data, message keeps its previous value.
            res.successData?.let {
                holder.message.value = it
            }

            res.error
        }
    }

    class MessageHolder {
        val message = MutableLiveData<String>()
    }
}
