/*
 * Polls the server's candle hash, stores each result in AppCacheStore.indexHash, and tells chart
 * handlers to refresh when the hash or its real-time type changes. ChartHashPolling is a lazily
 * created singleton reached through getInstance. poll feeds each successful response to
 * updateHash, which compares it against the previously cached value. The updateCount and
 * forceRefresh fields let the first successful poll after cancelPolling report a change
 * unconditionally when refresh(true) was called.
 */
package jp.co.cyvatro.usstock.polling

import jp.co.cyvatro.usstock.repository2.RestfulRepository
import jp.co.cyvatro.usstock.service.lifecycle.LifecycleManager
import jp.co.cyvatro.usstock.service.lifecycle.chart.ChartDataHandler
import jp.co.cyvatro.usstock.service.lifecycle.multichart.MultiChartDataHandler
import jp.co.cyvatro.usstock.service.restful.response.HashResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppSettings
import kotlinx.coroutines.CoroutineScope
import app.util2.Logger

class ChartHashPolling
    : PollingTask() {
    companion object {
        // 未生成なら生成する
        @get:JvmName("createdInstance")
        private var instance: ChartHashPolling? = null
            get() {
                if (field == null) {
                    field = ChartHashPolling()
                }
                return field
            }

        @Synchronized
        fun getInstance(): ChartHashPolling {
            // requireNotNull cannot fail because the getter above creates the instance when it is
            // missing.
            return requireNotNull(instance)
        }
    }

    private val tag = "ChartHashPolling"

    override fun isAutoRestart(): Boolean = AppSettings.autoRefresh


    // チャートのハッシュが変わったとき
    private fun notifyHashUpdated() {
        Logger.error(tag, "chart hash updated")

        // Only handlers of the two chart handler types react; all other handlers are skipped.
        LifecycleManager.getInstance().handlers.forEach {
            if(it is ChartDataHandler) {
                it.refreshCacheState()
            }

            if(it is MultiChartDataHandler) {
                it.refreshCharts()
            }
        }
    }

    private var updateCount = 0
    private var forceRefresh = false

    // The force flag is not cleared here, but it only has an effect while updateCount is 0.
    fun refresh(force: Boolean) {
        this.forceRefresh = force
        startPolling(true)
    }


    override suspend fun poll(scope: CoroutineScope) {
        val result = RestfulRepository.fetchCandleHash()
        if(result != null && result.success) {
            result.getSuccessData()?.let {
                updateHash(it)
                // Counted after updateHash, so the first successful poll still sees 0 in
                // isHashChanged.
                updateCount++
            }
        }
    }


    override fun getName(): String {
        return tag
    }

    override fun cancelPolling(message:String?) {
        super.cancelPolling(message)
        // Resetting the count re-arms the forced notification for the next run.
        updateCount = 0
    }

    override fun release() {
        super.release()

        AppCacheStore.resetIndexCaches()
    }

    private  fun isHashChanged(old: HashResponse?, new: HashResponse?):Boolean {
        // Forces a notification on the first successful poll after refresh(true), even if the hash
        // is unchanged.
        if(updateCount == 0 && forceRefresh)
            return true

        val newHash = new?.hashValue

        val oldHash = old?.hashValue
        // A null or blank new hash never counts as a change. Otherwise the same hash "a" with a
        // different realTimeType still returns true.
        return if(newHash == null || newHash.isBlank()) {
            false
        } else newHash != oldHash || new?.realTimeType != old?.realTimeType
    }

    private fun updateHash(new: HashResponse) {
        // The new value is stored even when it does not count as a change, so a blank hash
        // replaces the cached one.
        val old= AppCacheStore.indexHash
        AppCacheStore.indexHash = new
        if(isHashChanged(old, new)) {
            notifyHashUpdated()
        }
    }
}
