/*
 * Polls the price of one instrument and publishes it through two shared LiveData objects: a
 * StockHeader built from the first returned price, and the raw Price. start() checks and stores
 * the HeaderRequest and ScreenType, then hands scheduling to PollingTask through postPoll or
 * startPolling. Each poll() resolves a hash key, either cached in AppCacheStore or, for index
 * screens, fetched and cached. It then calls PriceFetcher and posts the results. Polling is
 * enabled only while the login is authenticated, and the interval is read from AppSettings on
 * every call.
 */
package jp.co.cyvatro.usstock.polling

import androidx.lifecycle.MutableLiveData
import app.util2.Logger
import jp.co.cyvatro.usstock.network.graphql.ErrorMapper
import jp.co.cyvatro.usstock.price.fetch.PriceFetcher
import jp.co.cyvatro.usstock.price.fetch.ApiError
import jp.co.cyvatro.usstock.stock.remote.StockDataSource
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.HeaderRequest
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.modules.heracross.base.Price
import jp.co.cyvatro.usstock.service.restful.dialog.DialogHelper
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.ForegroundTracker
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import kotlinx.coroutines.CoroutineScope

class PricePolling : PollingTask() {
    private var ric: HeaderRequest? = null
    private var hashType: ScreenType? = null
    private var running: Boolean = false
    private val tag = "PricePolling"


    override fun isEnabled(): Boolean = AppCacheStore.isLoginAuthenticated()

    override fun isRetryOnError(): Boolean = running

    override fun getName(): String = tag

    /**
     * The setting is in seconds, so a value of 5 gives 5000 ms.
     */
    override fun getIntervalMs(): Long = AppSettings.autoRefreshInterval * 1000L

    override fun release() {
        super.release()
        // release() and cancelPolling() use value, not postValue, so LiveData requires them to be
        // called on the main thread.
        headerLiveData.value = null
        priceLiveData.value = null
    }

    override fun isAutoRestart(): Boolean = AppSettings.autoRefresh

    override fun cancelPolling(key: String?) {
        super.cancelPolling(key)
        // Only the header is cleared here; priceLiveData keeps its last value until release().
        headerLiveData.value = null
    }

    fun start(ric: HeaderRequest?, hashType: ScreenType? = ScreenType.STOCK, running: Boolean = false) {
        // Rejects both a null request and a null or blank url, and keeps the previous ric and
        // hashType unchanged.
        if (ric?.url.isNullOrBlank() == true) {
            Logger.error(getName(), "ric：" + ric?.url + " illegal")
            return
        }
        if (hashType == null) {
            Logger.error(getName(), "hashType：" + hashType + " illegal")
            return
        }
        this.ric = ric
        this.hashType = hashType
        // When running is true the poll is scheduled with postPoll(true), otherwise with
        // startPolling(true).
        if (running) postPoll(true)
        else startPolling(true)
    }

    override suspend fun poll(scope: CoroutineScope) {
        // If hashType, the hash key or the url is null, the poll ends without posting anything and
        // without throwing.
        hashType?.let { ht ->
            resolveHashKey(ht, ric?.tag)?.let { hashKey ->
                getInstance().ric?.url?.let { url ->
                    val result = PriceFetcher.fetchPrices(
                        codes = listOf(url),
                        hash = hashKey,
                        mode = ht
                    )
                    // A failed fetch is rethrown to the caller of poll(); a missing error becomes
                    // ApiError.UnknownError.
                    if (result.success) {
                        // Only the first price entry is used. An empty or null list posts nothing.
                        result.getSuccessData()?.price?.firstOrNull()?.let { p ->
                            val last = p.close?.text()
                            val change = p.plValue
                            val changePer = p.plRate
                            val fullPrice = p.lastdayPrice?.text()
                            val date = p.plDate
                            val isUp = p.isUp

                            val mHeader = StockHeader()
                            mHeader.price = last
                            mHeader.plValue = change
                            mHeader.plRate = changePer
                            // The previous day's price text is stored in priceChange, and isUp is
                            // stored in fullSub.
                            mHeader.priceChange = fullPrice
                            mHeader.date = date
                            mHeader.fullSub = isUp
                            // postValue is used because poll() runs in a coroutine that may be off
                            // the main thread.
                            headerLiveData.postValue(mHeader)
                            priceLiveData.postValue(p)
                        }
                    } else {
                        throw result.error ?: ApiError.UnknownError
                    }
                }
            }
        }
    }

    // Uses the cached hash value; for index screens a missing one is fetched and cached.
    private suspend fun resolveHashKey(screenType: ScreenType, ric: String?): String? {
        var key = AppCacheStore.getScreenDelayedHash(screenType, ric)
        // Non-index screens never fetch, so a cache miss returns null and poll() skips the
        // request.
        if (screenType.isIndex() && key == null) {
            ric?.let { r ->
                val result = StockDataSource.fetchIndicatorPriceHash(r)
                // Only ScreenType.INDEX is flagged as true when the value is cached; other
                // index-type screens are stored with false.
                val isIndex = screenType == ScreenType.INDEX
                result.getSuccessData()?.let { d ->
                    key = d.getIndicatorHash?.hashValue
                    AppCacheStore.putDelayedIndicatorValue(key, isIndex, r)
                }
                // Errors are shown as a dialog only when a current activity exists; a key from
                // success data is still returned.
                ErrorMapper.toApiError(result.errors)?.let { ae ->
                    ForegroundTracker.getCurrentFragmentActivity()?.let { a -> DialogHelper.showAppErrorDialog(ae, a) }
                }
            }
        }
        return key
    }

    companion object {
        private var cached: PricePolling? = null
            get() {
                // The instance is created lazily on first access, so requireNotNull in
                // getInstance() never fails.
                if (field == null) {
                    field = PricePolling()
                }
                return field
            }

        @Synchronized
        fun getInstance(): PricePolling = requireNotNull(cached)

        /**
         * These are held in the companion, so every observer shares them, whatever instance posts
         * to them.
         */
        val headerLiveData: MutableLiveData<StockHeader> = MutableLiveData()

        val priceLiveData: MutableLiveData<Price> = MutableLiveData()
    }
}
