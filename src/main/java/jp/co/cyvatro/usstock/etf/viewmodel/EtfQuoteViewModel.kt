/*
 * Loads a stock's detail for an ETF screen by the stock code, market and currency held in
 * headerData. It then merges the returned header state into headerData and publishes the whole
 * ScreenState on service.
 */
package jp.co.cyvatro.usstock.etf.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.detail.state.ScreenState
import jp.co.cyvatro.usstock.detail.state.StockDetailRepository
import jp.co.cyvatro.usstock.stockviewmodel.StockHeaderViewModel
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

class EtfQuoteViewModel(application: Application) : StockHeaderViewModel(application) {
    private val service2: StockDetailRepository by lazy { StockDetailRepository() }
    val service = MutableLiveData<ScreenState>()

    override fun refresh(
        showProgress: Boolean,
        onStart: (() -> Unit)?,
        onError: (() -> Unit)?,
    ) {
        // Missing header values fall back to an empty code, ExchangeMarket.UNSPECIFIED and, at the
        // request, an empty currency.
        val stockCode = headerData.value?.stockCode ?: ""
        val market = headerData.value?.market?.type ?: ExchangeMarket.UNSPECIFIED
        val currency = headerData.value?.currency
        // Cancelling the previous job stops an older, slower request from overwriting the state of
        // the newest one.
        job?.cancel()
        job = launchHandled(
            onStart = onStart,
            showLoading = showProgress,
        ) {
            val result = service2.loadStockDetailState(stockCode, market, currency ?: "")
            // The header is updated in place and then reassigned so observers see the change.
            // Without successData, headerData and service stay untouched.
            result.successData?.also { entity ->
                this@EtfQuoteViewModel.headerData.value?.also { header ->
                    header.copyFrom(entity.detailState.headerState)
                }.also { headerData.value = it }
                service.value = entity
            }
            onError?.invoke()
            // The result's error is the block's outcome.
            result.error
        }
    }

    override fun loadData() {}
}
