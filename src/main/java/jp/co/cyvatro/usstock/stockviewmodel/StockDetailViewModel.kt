/*
 * Loads stock detail for the stock described by the inherited header data. It then pushes the
 * result into both the header LiveData and the page-state LiveData. Each refresh cancels the job
 * left by the previous one before launching a new load. The detail repository is created lazily on
 * the first refresh.
 */
package jp.co.cyvatro.usstock.stockviewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.detail.state.PageState
import jp.co.cyvatro.usstock.detail.state.StockDetailRepository
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

class StockDetailViewModel(application: Application) : StockHeaderViewModel(application) {
    private val info by lazy { StockDetailRepository() }
    val service = MutableLiveData<PageState>()

    override fun refresh(
        force: Boolean,
        onFinish: (() -> Unit)?,
        onCallback: (() -> Unit)?,
    ) {
        val header = headerData.value
        // If there is no header, the request still runs, with an empty code, the UNSPECIFIED
        // market and an empty currency.
        val code = header?.stockCode.orEmpty()
        val exchangeType = header?.market?.type ?: ExchangeMarket.UNSPECIFIED
        val currency = header?.currency
        job?.cancel()
        job = launchHandled(
            onComplete = onFinish,
            showLoading = force,
        ) {
            val result = info.loadStockDetail(code, exchangeType, currency.orEmpty())
            result.successData?.let {
                // Merges the loaded header state into the existing header in place, then reassigns
                // it so observers are notified; a null header stays null.
                headerData.value = headerData.value?.apply {
                    copyFrom(it.timeState.headerState)
                }
                service.value = it
            }
            onCallback?.invoke()
            // The block ends with the error, handing it to launchHandled; on failure neither
            // LiveData changes, but onCallback still runs.
            result.error
        }
    }

    override fun initialize() {}
}
