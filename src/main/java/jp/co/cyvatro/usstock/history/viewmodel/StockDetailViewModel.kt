/*
 * Holds the LiveData state of a stock detail screen: header, quote texts, row texts and loading
 * flags. updatePrice merges a Price into the quote and row texts through PriceMapper. refresh
 * starts two independent coroutines that fetch the indicator price hash and chart hash for the
 * header's stock code. It stores both in AppCacheStore and signals success through completed and
 * refreshing. headerData and shouldUpdateFinance must be set before refresh does anything.
 */
package jp.co.cyvatro.usstock.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.i.a.price.PriceMapper
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.HeaderRequest
import jp.co.cyvatro.usstock.service.modules.heracross.base.Price
import jp.co.cyvatro.usstock.stock.remote.StockDataSource
import jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts
import jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import kotlinx.coroutines.Job

/**
 * ##### 商品詳情資訊 主要資料模型
 *
 * */

class StockDetailViewModel(application: Application) : BaseViewModel2(application) {

    val quoteData = MutableLiveData(FinanceDetailTexts())
    val stockInfoData = MutableLiveData(FinanceRowTexts())
    val messageData = MutableLiveData<String>()

    var isFirstLoad = true

    // stock详情信息
    val headerData = MutableLiveData(StockHeader())
    // 狀態入口
    val lifecycleObserver = HeaderRequest()

    val loading = MutableLiveData(false)

    // Whether the index has minute charts (MAJOR_INDEX_DETAIL_MINUTE_ENABLE).
    var minuteEnabled = false

    val refreshing = MutableLiveData<Boolean>()

    val completed = MutableLiveData<Boolean>()

    /**
     * Reads headerData at call time, so call it after the header is set; a null header leaves both
     * url and tag null.
     */
    fun bindHeader() {
        lifecycleObserver.url = headerData.value?.currency
        lifecycleObserver.tag = headerData.value?.stockCode
    }

    fun updatePrice(price: Price?) {
        val tool = PriceMapper.buildRateResult(
            stockInfoData.value,
            quoteData.value,
            null,
            price
        )
        // When buildRateResult returns null, both LiveData keep their previous values and
        // observers are not notified.
        if (tool != null) {
            stockInfoData.value = tool.items
            quoteData.value = tool.chartState
        }
    }

    override fun firstLoad() {

    }

    private var summaryJob: Job? = null

    /**
     * Stays null until set; while null, refresh returns at once. Its value is passed to the cache
     * as isIndexDelay.
     */
    var shouldUpdateFinance: Boolean? = null

    fun refresh(
        refresh: Boolean,
        callback: (() -> Unit)?) {
        // On either early return no job starts and callback is never invoked.
        val updateFinance = shouldUpdateFinance ?: return
        val stockCode = headerData.value?.stockCode ?: return
        // job is held by the base view model
        job?.cancel()
        // Cancelling first keeps one price fetch running; showLoading follows the refresh flag.
        job = launchHandled(showLoading = refresh, onComplete = callback) {
            val (success, error) = StockDataSource.fetchIndicatorPriceHash(stockCode).let { it.successData to it.error }

            if (success != null) {
                AppCacheStore.instance.putDelayedIndicatorValue(
                    value = success.getIndicatorHash?.hashValue,
                    isIndexDelay = updateFinance,
                    indicatorCode = stockCode
                )
                // Only set on success; on failure the error is returned to launchHandled instead.
                completed.value = true
            }
            
            return@launchHandled error
        }

        summaryJob?.cancel()
        // Runs beside the price fetch without loading or callback, so callback may fire before
        // chart data is cached.
        summaryJob = launchHandled(showLoading = false) {
            val (success, error) = StockDataSource.fetchIndicatorChartHash(stockCode).let { it.successData to it.error }
            if (success != null) {
                AppCacheStore.instance.putIndicatorValue(
                    value = success.getIndicatorChartHash?.hashValue,
                    isIndexDelay = updateFinance,
                    indicatorCode = stockCode
                )
                // Set true only when the chart hash fetch succeeds.
                refreshing.value = true
            }
            return@launchHandled error
        }

    }
}
