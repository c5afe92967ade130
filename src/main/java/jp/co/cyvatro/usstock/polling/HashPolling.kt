/*
 * Polls the price hash while the user is logged in, stores each response in AppCacheStore and
 * forces a running PricePolling to fetch again when the hash changes. Each response's delay flag
 * is kept in AppCacheStore.booleanHolder and posted to a LiveData shared by the whole class. The
 * task is a lazily created singleton reached through getSharedInstance.
 */
package jp.co.cyvatro.usstock.polling

import androidx.lifecycle.MutableLiveData
import app.util2.Logger
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.repository2.RestfulRepository
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.restful.response.HashResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import kotlinx.coroutines.CoroutineScope

class HashPolling : PollingTask() {
    private var pollingName = "HashPolling"
    private var delayed = false
    override fun isEnabled(): Boolean {
        return AppCacheStore.isLoginAuthenticated()
    }

    override fun getName(): String = pollingName

    /**
     * In PollingTask this only decides whether logPolling writes to the log.
     */
    override fun isAutoStart(): Boolean = delayed

    override fun release() {
        super.release()
        // This uses setValue rather than postValue, so release must run on the main thread.
        // Observers then see null instead of the last status.
        statusLiveData.value = null
        AppCacheStore.resetStockCaches()
    }

    fun onHashUpdated() {
        Logger.error("PricePolling", "hash updated")
        val pricePoll = PricePolling.getInstance()
        // A stopped PricePolling stays stopped. startPolling(true) cancels its pending poll and
        // polls again at once.
        if (pricePoll.isPolling()) {
            pricePoll.startPolling(true)
        }
    }

    override suspend fun poll(scope: CoroutineScope) {
        val result = RestfulRepository.fetchPriceHash()
        // A failed fetch returns normally, so PollingTask counts it as a success and schedules the
        // next poll after the interval.
        if (result.success) {
            result.getSuccessData()?.let { response ->
                checkHash(response)
                val status = ApiResult(response.isDelay())
                AppCacheStore.booleanHolder = status
                statusLiveData.postValue(status)
            }
        }
    }

    private fun checkHash(response: HashResponse) {
        val current = AppCacheStore.getScreenDelayedHash(ScreenType.STOCK)
        val updated = response.hashValue
        // The response is stored before onHashUpdated runs. A null or empty hash is stored too but
        // never triggers a refetch.
        AppCacheStore.stockHash = response
        if (!updated.isNullOrEmpty() && updated != current) {
            onHashUpdated()
        }
    }

    companion object {
        private var instance: HashPolling? = null
        private val statusLiveData = MutableLiveData<ApiResult<Boolean>>(ApiResult(false))

        private fun ensureInstance(): HashPolling? {
            if (instance == null) {
                instance = HashPolling()
            }
            return instance
        }

        @Synchronized fun getSharedInstance() = requireNotNull(ensureInstance())

        fun getStatusLiveData() = statusLiveData
    }
}
