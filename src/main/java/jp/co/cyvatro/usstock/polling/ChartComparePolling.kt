/*
 * Fetches chart data for the chart entity held by the base ChartPolling and publishes it, paired
 * with that entity, through a LiveData in the companion. Like the other polling tasks, it is built
 * as a lazily created singleton.
 */
package jp.co.cyvatro.usstock.polling

import androidx.lifecycle.MutableLiveData
import com.renlazo.chart.chart.ui.model.ChartData
import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.service.restful.ChartFetcher
import jp.co.cyvatro.usstock.util.AppCacheStore
import kotlinx.coroutines.CoroutineScope

class ChartComparePolling : ChartPolling() {

    private val tag2 = "ChartComparePolling"

    companion object {
        private var instance2: ChartComparePolling? = null
        private val chartLiveData = MutableLiveData<Pair<ChartSeriesInfo, ChartData?>>()

        fun getLiveData(): MutableLiveData<Pair<ChartSeriesInfo, ChartData?>> {
            return chartLiveData
        }

        @Synchronized
        fun getInstance(): ChartComparePolling {
            return requireNotNull(createInstance())
        }

        private fun createInstance(): ChartComparePolling? {
            if (instance2 == null) {
                instance2 = ChartComparePolling()
            }
            return instance2
        }
    }

    override fun getName(): String {
        return tag2
    }

    override fun release() {
        super.release()
        chartLiveData.value = null
    }

    override suspend fun poll(coroutineScope: CoroutineScope) {
        // Does nothing when chartEntity is null; inside run, this is the entity, used both for the
        // request and as the first half of the posted pair.
        chartEntity?.run {
            val hashKey = AppCacheStore.getScreenHash(hashType)

            val response = ChartFetcher.fetchChart(this, hashKey)
            if (!response.success) {
                // A failed response is rethrown, with a generic exception when no error is set, so
                // nothing is posted on failure.
                throw response.error ?: Exception("")
            }
            response.data?.currentDate?.let {
                updateTime(it)
            }

            chartLiveData.postValue(Pair(this, (response.getSuccessData())))
        }
    }
}
