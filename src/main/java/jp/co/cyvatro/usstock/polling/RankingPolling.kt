/*
 * Polls prices for a list of instrument codes and publishes them as a map keyed by code.
 * updateCodes() rebuilds the deduplicated code list from ChartDetailState items, then restarts
 * polling. Each poll() fetches prices with the cached STOCK hash and maps every price to a
 * NewsDetailState. The result is posted to the shared rankingLiveData.
 */
package jp.co.cyvatro.usstock.polling

import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.binding.model.ChartDetailState
import jp.co.cyvatro.usstock.binding.model.NewsDetailState
import jp.co.cyvatro.usstock.price.fetch.PriceFetcher
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.removeLeadingSlash
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import kotlinx.coroutines.CoroutineScope

class RankingPolling : PollingTask() {
    private var running: Boolean = false
    private val tag: String = RankingPolling::class.java.simpleName

    override fun isEnabled(): Boolean = AppSettings.autoRefresh

    override fun isRetryOnError(): Boolean = running

    override fun getName(): String = tag

    override fun getIntervalMs(): Long = AppSettings.autoRefreshInterval * 1000L

    /**
     * Filled only by updateCodes() and read by poll(); it holds no duplicates and no delisted
     * codes.
     */
    private val codes = ArrayList<String>()

    override fun release() {
        super.release()
        // Resets observers to an empty map instead of null.
        rankingLiveData.value = HashMap()
    }

    override suspend fun poll(scope: CoroutineScope) {
        if (codes.isEmpty()) return
        // Without a cached STOCK hash the poll is skipped silently.
        val hashKey = AppCacheStore.getScreenDelayedHash(ScreenType.STOCK) ?: return
        val res = PriceFetcher.fetchPrices(codes,hashKey, ScreenType.STOCK)
        if (res.success) {
            val d = res.getSuccessData()?.price
            if (d.isNullOrEmpty()) return
            val map: HashMap<String, NewsDetailState> = HashMap()
            for (p in d) {
                val s = NewsDetailState()
                // The key is the id without its leading slash. Entries without an id are dropped,
                // and for a repeated id the last entry wins.
                s.id = p.id?.removeLeadingSlash()
                s.isUp = p.isUp
                s.close = p.close?.text().toStringOrDefault()
                s.plValue = p.plValue
                s.plRate = p.plRate
                s.id?.let { map.put(it, s) }
            }
            rankingLiveData.postValue(map)
        } else {
            // Failures that carry no error object end the poll silently.
            res.error?.let { throw it }
        }
    }

    fun updateCodes(list: List<ChartDetailState>, postNow: Boolean) {
        // An empty input leaves the current codes and schedule untouched.
        if (list.isEmpty()) return
        this.codes.clear()
        for (c in list) {
            val code = c.ric
            if (code != null
                && !this.codes.contains(code)
                && !PriceFormatter.isDelisting(c.tradingStatus)
            ) {
                this.codes.add(code)
            }
        }
        // When every item is filtered out, the list has already been cleared, so later polls
        // return early without a request.
        if (codes.isEmpty()) return
        // Cancels the current polling, then reschedules immediately through postPoll(true) or
        // startPolling(true) depending on postNow.
        cancelPolling()
        if (postNow) {
            postPoll(true)
        } else {
            startPolling(true)
        }
    }

    companion object {
        private var cached: RankingPolling? = null
            get() {
                if (field == null) {
                    field = RankingPolling()
                }
                return field
            }

        @Synchronized
        fun getInstance(): RankingPolling = requireNotNull(cached)

        val rankingLiveData = MutableLiveData<HashMap<String, NewsDetailState>>()
    }
}
