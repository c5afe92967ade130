/*
 * Keeps one chart poller per chart id in a companion map and publishes each successful fetch
 * through a per-id LiveData kept in a second map. Each value is a pair of series info and chart
 * data. poll fetches with the screen hash for the entity's source and throws on failure, so
 * PollingTask's error branch handles it. updateAll restarts the registered pollers that have
 * matching series info, and clearAll cancels them and empties both maps.
 */
package jp.co.cyvatro.usstock.polling

import androidx.lifecycle.MutableLiveData
import com.renlazo.chart.chart.ui.model.ChartData
import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.restful.ChartFetcher
import jp.co.cyvatro.usstock.util.AppCacheStore
import kotlinx.coroutines.CoroutineScope

class MultiChartPolling(private var chartId: String) :
    ChartPolling() {

    private var pollingName = "MultiChartPolling"

    override fun getName(): String = pollingName

    override fun getDetail(): String? {
        return super.getDetail() + "chartId:$chartId"
    }

    override suspend fun poll(scope: CoroutineScope) {
        // With no entity yet, poll returns normally and PollingTask schedules the next attempt.
        val chartEntity = this.chartEntity ?: return
        val settingValue =
            AppCacheStore.getScreenHash(hashType, chartEntity.source.code)
        val chartApiResult = ChartFetcher.fetchChart(chartEntity, settingValue)
        if (!chartApiResult.success) {
            throw chartApiResult.error ?: Exception("")
        }
        // The LiveData for an id is created on its first successful fetch, so anyone looking up
        // that id earlier finds no entry.
        val liveData = liveDataMap[chartId] ?: MutableLiveData<Pair<ChartSeriesInfo, ChartData?>>()
        if (!liveDataMap.containsKey(chartId)) {
            liveDataMap[chartId] = liveData
        }

        chartApiResult.data?.let { info ->
            info.currentDate?.let {
                chartEntity.updateTime(it)
            }
        }

        liveData?.postValue(Pair(chartEntity, chartApiResult.getSuccessData()))
    }

    companion object {

        private val instances = HashMap<String, MultiChartPolling>()
        private val liveDataMap = HashMap<String, MutableLiveData<Pair<ChartSeriesInfo, ChartData?>>>()

        fun getLiveDataMap(): HashMap<String, MutableLiveData<Pair<ChartSeriesInfo, ChartData?>>> {
            return liveDataMap
        }

        fun getInstances(): HashMap<String, MultiChartPolling> {
            return instances
        }

        fun getOrCreate(id: String): ChartPolling {
            // A repeated id returns the same instance, so each id has at most one poller.
            return instances[id] ?: MultiChartPolling(id).also {
                instances[id] = it
            }
        }

        fun cancelAll() {
            instances.values.forEach { it.cancelPolling() }
        }

        fun updateAll(isAuto: Boolean, currentScreen: ScreenType?, isReload: Boolean, csds: HashMap<String, ChartSeriesInfo>) {
            if (currentScreen != null) {
                instances.forEach {
                    // return@forEach skips only this id. Pollers with no entry in csds keep their
                    // current state.
                    val info = csds[it.key] ?: return@forEach
                    it.value.startPolling(info, currentScreen, isAuto, isReload)
                }
            }
        }

        fun clearAll() {
            cancelAll()
            // After clearing, getOrCreate builds fresh pollers, and the old LiveData objects no
            // longer receive data.
            instances.clear()
            liveDataMap.clear()
        }

    }

}
