/*
 * Polls index prices for up to two quote codes on a repeating interval and publishes them as one
 * map in the shared indexData LiveData. updateCodes must run first: it splits the entries into a
 * primary and a secondary symbol list, stores both codes and restarts polling. Each poll picks a
 * path from which codes are non-blank and which lists are non-empty, fetching one list alone or
 * both concurrently through PriceRepository. A failed fetch is rethrown to the PollingTask base,
 * and successful results are merged and posted.
 */
package jp.co.cyvatro.usstock.polling

import androidx.lifecycle.MutableLiveData
import app.ext.replaceAll
import jp.co.cyvatro.usstock.binding.model.MarketInfoState
import jp.co.cyvatro.usstock.binding.model.NewsDetailState
import jp.co.cyvatro.usstock.item.loader.PriceRepository
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.modules.heracross.base.Price
import jp.co.cyvatro.usstock.util.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MajorIndexPolling : PollingTask() {
    private val tag = MajorIndexPolling::class.java.simpleName
    private var started = false

    var primaryCode: String? = null
        private set
    var secondaryCode: String? = null
        private set

    private val service by lazy {
        PriceRepository()
    }

    private val primaryList = mutableListOf<String>()
    private val secondaryList = mutableListOf<String>()

    override fun getName(): String {
        return tag
    }

    /**
     * Multiplying by 1_000 turns the setting into milliseconds, so a setting of 30 gives 30_000.
     */
    override fun getIntervalMs(): Long = AppSettings.autoRefreshInterval * 1_000L

    override fun release() {
        super.release()
        // This uses setValue rather than postValue, so release must be called on the main thread,
        // and observers then see an empty map.
        indexData.value = hashMapOf()
    }

    override fun isEnabled(): Boolean = AppSettings.autoRefresh

    /**
     * Retry follows the started flag last passed to updateCodes, which is false until that first
     * call.
     */
    override fun isRetryOnError(): Boolean = started

    override suspend fun poll(scope: CoroutineScope) {

        var throwable: Throwable?

        if (!primaryCode.isNullOrBlank() && secondaryCode.isNullOrBlank()) {
            if (primaryList.isNotEmpty()) {
                throwable = fetchPrices(primaryCode, primaryList, ScreenType.INDEX)
                if (throwable != null) throw throwable
            }
        }

        if (primaryCode.isNullOrBlank() && !secondaryCode.isNullOrBlank()) {
            if (secondaryList.isNotEmpty()) {
                throwable = fetchPrices(secondaryCode, secondaryList, ScreenType.INDEX_DELAY)
                if (throwable != null) throw throwable
            }
        }

        // Past this point both codes are non-blank, because a blank one ends the poll here, so the
        // single-code paths above never run twice.
        if (primaryCode.isNullOrBlank() || secondaryCode.isNullOrBlank()) return

        // Both fetches run concurrently in the given scope. The primary error is checked first, so
        // if both fail only the primary error is thrown, and on success both price lists are
        // posted together as one map.
        if (primaryList.isNotEmpty() && secondaryList.isNotEmpty()) {
            val response1Deferred = scope.async {
                service.fetchHeracrossPrices(primaryList, primaryCode!!, ScreenType.INDEX)
            }
            val response2Deferred = scope.async {
                service.fetchHeracrossPrices(secondaryList, secondaryCode!!, ScreenType.INDEX_DELAY)
            }

            val response1 = response1Deferred.await()
            val response2 = response2Deferred.await()

            if (response1.success) {
                if (response2.success) {
                    val data1 = response1.getSuccessData()
                    val data2 = response2.getSuccessData()
                    postPrices(data1?.price, data2?.price)
                } else {
                    throwable = response2.error
                    if (throwable != null) throw throwable
                }
            } else {
                throwable = response1.error
                if (throwable != null) throw throwable
            }
        }

        // With both codes set but one list empty, only the non-empty list is fetched; if both
        // lists are empty, nothing is fetched or posted.
        if (primaryList.isNotEmpty() && secondaryList.isEmpty()) {
            throwable = fetchPrices(primaryCode, primaryList, ScreenType.INDEX)
            if (throwable != null) throw throwable
        }

        if (primaryList.isEmpty() && secondaryList.isNotEmpty()) {
            throwable = fetchPrices(secondaryCode, secondaryList, ScreenType.INDEX_DELAY)
            if (throwable != null) throw throwable
        }
    }

    companion object {
        private var cachedInstance: MajorIndexPolling? = null

        /**
         * This lives in the companion, so it is shared across the class and keeps its value
         * regardless of which instance posted it.
         */
        val indexData: MutableLiveData<HashMap<String, NewsDetailState>> = MutableLiveData()

        private fun createIfNeeded(): MajorIndexPolling? {
            if (cachedInstance == null) {
                cachedInstance = MajorIndexPolling()
            }
            return cachedInstance
        }

        /**
         * The getter is synchronized, so concurrent callers all get the same lazily created
         * instance.
         */
        @get:Synchronized
        val instance: MajorIndexPolling
            get() = requireNotNull(createIfNeeded())
    }

    fun updateCodes(
        list: List<MarketInfoState>,
        primaryCode: String?,
        secondaryCode: String?,
        started: Boolean
    ) {
        val quoteList = service.classifyEntries(list, primaryCode, secondaryCode)
        // Entries not classified as realtime leave the lists, the codes and the running poll
        // unchanged.
        if (!quoteList.isRealtime) return
        replaceAll(primaryList, quoteList.realList)
        replaceAll(secondaryList, quoteList.delayList)
        this.primaryCode = primaryCode
        this.secondaryCode = secondaryCode
        this.started = started
        // The running poll is cancelled before restarting with the new lists; started chooses
        // postPoll over startPolling.
        cancelPolling()
        started.let {
            if (it) {
                postPoll(true)
            } else {
                startPolling(true)
            }
        }
    }

    private suspend fun fetchPrices(
        code: String?,
        itemList: List<String>,
        screenType: ScreenType
    ): Throwable? {
        // A blank code skips the fetch and reports no error.
        if (code.isNullOrBlank()) return null
        val response = service.fetchHeracrossPrices(itemList, code, screenType)
        if (response.success) {
            val data = response.getSuccessData()
            postPrices(data?.price)
            return null
        }
        return response.error
    }

    private fun postPrices(vararg priceArrayList: ArrayList<Price>?) {
        val map = hashMapOf<String, NewsDetailState>()
        for (priceArray in priceArrayList) {
            if (priceArray != null) {
                map.putAll(service.toPriceMap(priceArray))
            }
        }
        // An empty result keeps the previous value rather than clearing it, and on duplicate keys
        // the later array wins because putAll overwrites.
        if (map.isEmpty()) return
        indexData.postValue(map)
    }
}
