/*
 * Submits the pending order held in the shared StockScreenState detail panel, adding a password
 * supplied by the screen, while a dimmed loading overlay runs. Results reach the screen through a
 * SingleLiveEvent in PasswordState. That state is created lazily, as is the submit service.
 */
package jp.co.cyvatro.usstock.order.viewmodel

import android.app.Application
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.order.mapper.OrderSubmitService
import jp.co.cyvatro.usstock.trade.binding.priceinput.TradeViewModel
import jp.co.cyvatro.usstock.util.SingleLiveEvent
import jp.co.cyvatro.usstock.util.StockScreenState
import jp.co.cyvatro.usstock.util.loading.LoadingMode
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

class PasswordChangeViewModel(application: Application) : TradeViewModel(application) {
    private val stateHolder: PasswordState by lazy { PasswordState() }
    private val service: OrderSubmitService by lazy { OrderSubmitService() }

    fun getState(): PasswordState = stateHolder

    override fun initialize() {}
    fun changePassword(password: String) {
        launchHandled(loadingMode = LoadingMode.HAVEDIM) {
            // With no order in the shared panel, the block returns null at once and nothing is
            // submitted.
            val data = StockScreenState.detailPanel.order.value ?: return@launchHandled null
            val result = service.submitOrder(
                StockConstants.market,
                data.noLimitPrice,
                data.orderPrice,
                data.orderPriceKindCode,
                data.orderQuantity.orEmpty(),
                data.orderSubNo,
                data.stopPrice,
                data.trailingStopAmount,
                password
            )
            // Only a non-null successData clears the result event. result.error is returned to
            // launchHandled in every case.
            when {
                result.successData != null -> getState().result.clear()
            }
            return@launchHandled result.error
        }
    }

    class PasswordState {
        val result = SingleLiveEvent<Boolean>()
    }
}
