/*
 * Polls prices for a shared list of symbols on a timer and publishes them in the companion
 * LiveData as a map keyed by symbol id. The base PollingTask calls poll() every getIntervalMs()
 * while autoRefresh is on. start() restarts that loop, removeAllSymbols() stops it, and release()
 * clears the published map.
 */
package jp.co.cyvatro.usstock.polling

import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.binding.model.NewsDetailState
import jp.co.cyvatro.usstock.price.fetch.PriceFetcher
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.modules.heracross.base.Price
import jp.co.cyvatro.usstock.service.modules.heracross.response.HeracrossPriceResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.account.removeLeadingSlash
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import kotlinx.coroutines.CoroutineScope

class WatchListPolling : PollingTask() {

    private var running = false

    override fun isEnabled(): Boolean = AppSettings.autoRefresh
    override fun isRetryOnError(): Boolean = running
    /**
     * Callers can change the list through the getter. Each poll() sends its current contents, and
     * when the list is empty every poll returns at once.
     */
    var symbols: MutableList<String> = ArrayList()
        private set

    /**
     * Adds each symbol followed by a space, so symbols A and B give the base detail plus "ric:A B
     * ".
     */
    override fun getDetail(): String? {
            val sb = StringBuilder()
            for (symbol in symbols) {
                sb.append(symbol + " ")
            }
            return super.getDetail() + "ric:" + sb;
        }

    override fun getName(): String = tag
    private var tag: String = WatchListPolling::class.java.simpleName
    /**
     * The setting is in seconds, so a value of 5 becomes 5000 ms.
     */
    override fun getIntervalMs(): Long = AppSettings.autoRefreshInterval * 1000L

    override fun release() {
        super.release()

        // This uses setValue, so release() must run on the main thread. Afterwards observers see
        // an empty map instead of the old prices.
        prices.value = HashMap()
    }

    fun start() {
        // Cancelling first means a second start() does not leave an earlier loop running.
        cancelPolling()
        startPolling(true)
    }

    fun removeAllSymbols() {
        symbols.clear()
        // The last posted prices stay until release() clears them.
        cancelPolling()
    }

    override suspend fun poll(scope: CoroutineScope) {
        if (symbols.isEmpty()) return

        // If no delayed hash is cached for the stock screen, the cycle is skipped without error.
        val screenValue = AppCacheStore.getScreenDelayedHash(ScreenType.STOCK) ?: return

        val result = PriceFetcher.fetchPrices(symbols, screenValue, ScreenType.STOCK)
        if (result.success) {
            val response = result.getSuccessData() as HeracrossPriceResponse?
            val responseAssets: MutableList<Price>? =
                response?.price

            // A missing or empty price list leaves the previously posted map in place.
            if (responseAssets.isNullOrEmpty()) return

            val newsPrices: HashMap<String, NewsDetailState> = HashMap()
            for (price in responseAssets) {
                val p = NewsDetailState()
                p.id = price.id?.removeLeadingSlash()
                p.isUp = price.isUp
                p.close = price.close?.text().toStringOrDefault()
                p.plValue = price.plValue
                p.plRate = price.plRate
                // Prices with no id are dropped, and a repeated id overwrites the earlier entry.
                val code = p.id ?: continue
                newsPrices[code] = p
            }

            // postValue is used because poll runs in a coroutine and may be off the main thread.
            prices.postValue(newsPrices)
        } else {
            // The rethrown error leaves poll() to its caller. A failed result with a null error
            // ends the cycle quietly.
            result.error?.let { throw it }
        }
    }

    companion object {
        /**
         * This lives in the companion, so every instance shares it and it outlasts release().
         */
        val prices = MutableLiveData<HashMap<String,NewsDetailState>>()

        private var instance: WatchListPolling? = null

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun getInstance(): WatchListPolling = requireNotNull(createIfAbsent())

        private fun createIfAbsent(): WatchListPolling? {
            if (instance == null)
                instance = WatchListPolling()

            return instance
        }
    }
}
