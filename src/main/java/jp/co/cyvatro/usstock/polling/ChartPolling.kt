/*
 * Fetches chart data for one chart series and publishes the non-empty results through the shared
 * companion liveData as an entity/data pair. ChartPolling is a lazily created singleton. Before
 * polling starts, startPolling checks that a screen hash is cached for the series' source. It
 * records the series, hash type and alwaysRefresh flag only when alwaysRefresh is true, then
 * either polls at once or begins the cycle. Each poll reads the current hash from AppCacheStore,
 * updates the entity's time from the response, and throws on failure.
 */
package jp.co.cyvatro.usstock.polling

import androidx.lifecycle.MutableLiveData
import com.renlazo.chart.chart.ui.model.ChartData
import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.restful.ChartFetcher
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppSettings
import kotlinx.coroutines.CoroutineScope
import app.util2.Logger

open class ChartPolling
    : PollingTask() {
    companion object {
        // 未生成なら生成する
        @get:JvmName("createdInstance")
        private var instance: ChartPolling? = null
            get() {
                if (field == null) {
                    field = ChartPolling()
                }
                return field
            }

        /**
         * Shared by every caller, and cleared to null on release.
         */
        val liveData: MutableLiveData<Pair<ChartSeriesInfo, ChartData?>>  = MutableLiveData()

        @Synchronized
        fun getInstance(): ChartPolling {
            return requireNotNull(instance)
        }
    }

    // Follows the alwaysRefresh value recorded by the last accepted startPolling call.
    override fun isRetryOnError(): Boolean = alwaysRefresh

    override fun getDetail(): String? {
        return chartEntity?.let{
            "${it.chartType.text} ${it.source.code}"
        }?: ""
    }
    private val tag = "ChartPolling"

    override fun getName(): String = tag

    override fun getIntervalMs(): Long {
        // The setting is in seconds, so a value of 30 gives 30000 ms.
        return AppSettings.autoRefreshInterval * 1000L
    }

    override fun release() {
        super.release()
        // setValue runs on the calling thread, and LiveData requires that thread to be the main
        // thread.
        liveData.value = null
    }

    override fun isAutoRestart(): Boolean = AppSettings.autoRefresh

    var chartEntity: ChartSeriesInfo? = null

    var hashType: ScreenType? = null
        private set

    fun startPolling(param: ChartSeriesInfo, hashType: ScreenType?, alwaysRefresh: Boolean, force:Boolean) {

        if (hashType == null) {
            Logger.error(getName(), "illegal hashType")
            return
        }

        // A missing cached hash for this source rejects the request before any state is changed.
        val chartHash = AppCacheStore.getScreenHash(hashType, param.source.code)
        if (chartHash == null) {
            Logger.error(getName(), "illegal chartHash")
            return
        }
        // When alwaysRefresh is false, the request is validated but dropped, so the previous
        // entity and hashType stay in place.
        if (!alwaysRefresh) {
            return
        }
        this.chartEntity = param
        this.hashType = hashType
        this.alwaysRefresh = alwaysRefresh

        // When force is true, the request goes through postPoll instead of restarting the polling
        // cycle.
        if (force)
            postPoll(true)
        else
            this.startPolling(true)
    }

    private var alwaysRefresh  = false

    override suspend fun poll(scope: CoroutineScope) {
        // With no entity set, poll does nothing.
        getInstance().chartEntity?.let {entity ->
            val chartHash = AppCacheStore.getScreenHash(hashType, entity.source.code)
            val result = ChartFetcher.fetchChart(entity, chartHash)
            if (result.success) {
                result.data?.also { data ->

                    data.currentDate?.let {
                        entity.updateTime(it)
                    }

                    // Empty results are not posted, so observers keep the last chart they
                    // received.
                    if (data.size > 0) {
                        liveData.postValue(Pair(entity, data))
                    }

                }
            }
            else throw result.error ?: Exception("")
        }
    }
}
