/*
 * Holds the screen state for cancelling a stock order: the order and security codes set by
 * selectOrder and selectSecurities, the password input with its enabled flag, and one-shot success
 * and failure events. loadInitialData fetches cancel data through OrderMapper, and cancelOrder
 * submits through OrderSubmitService's cancelOrder. Both run inside launchHandled with a dimmed
 * loading mode, and each block ends by returning the result's error. Both read the current
 * password LiveData value, so input must be set before they are called. State holders are created
 * lazily on first access.
 */
package jp.co.cyvatro.usstock.order.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.order.mapper.OrderMapper
import jp.co.cyvatro.usstock.order.mapper.OrderSubmitService
import jp.co.cyvatro.usstock.trade.binding.priceinput.TradeViewModel
import jp.co.cyvatro.usstock.util.SingleLiveEvent
import jp.co.cyvatro.usstock.util.loading.LoadingMode
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

class OrderEntryViewModel(application: Application) : TradeViewModel(application) {
    /**
     * Inner and lazy so it reads accountCode and isTradePasswordSaved from the parent when first used,
     * not at construction.
     */
    val inputState by lazy { InputState() }
    inner class InputState {
        val passwordInput = MutableLiveData<String>(accountCode)
        /**
         * Maps to true once passwordInput holds a non-empty string; an empty seed gives false.
         */
        val passwordValid: LiveData<Boolean> = Transformations.map(passwordInput) {
            it.isNotEmpty()
        }
        val enabled = MutableLiveData<Boolean>(isTradePasswordSaved())
    }

    private val orderInput by lazy { OrderInput() }
    class OrderInput {
        var orderSubNo: String = ""
        var securitiesCode: String = ""
    }

    val eventState by lazy { Events() }
    class Events {
        val successEvent = SingleLiveEvent<Boolean>()
        val failureEvent = SingleLiveEvent<Boolean>()
    }

    private val primaryRepository by lazy {
        OrderMapper()
    }
    private val secondaryRepository by lazy {
        OrderSubmitService()
    }

    // 値が未設定のときは null のまま通知する
    fun toggleEnabled() {
        inputState.enabled.postValue(inputState.enabled.value?.not())
    }

    fun cancelOrder(
        orderSubNo: String?) {
        launchHandled(loadingMode = LoadingMode.HAVEDIM) {
            // With no order number, the block returns null before reading the password or sending
            // any request.
            val orderSubNoCache = orderSubNo ?: return@launchHandled null
            // An unset password is sent as an empty string; the call is not skipped.
            val transactionPassword = inputState.passwordInput.value ?: ""
            val result = secondaryRepository.cancelOrder(
                orderSubNo = orderSubNoCache,
                transactionPassword = transactionPassword
            )
            val stockLedger = result.successData
            // Only a present successData clears successEvent; result.error, which may be null, is
            // the block's result either way.
            if (stockLedger != null) {
                eventState.successEvent.clear()
            }
            return@launchHandled result.error
        }
    }

    fun selectOrder(orderSubNoBo: String) {
        orderInput.orderSubNo = orderSubNoBo
    }

    fun selectSecurities(securitiesCode: String) {
        orderInput.securitiesCode = securitiesCode
    }

    override fun loadInitialData() {
        launchHandled(loadingMode = LoadingMode.HAVEDIM) {
            // These stay empty strings unless selectOrder and selectSecurities ran first; nothing
            // here checks them before the fetch.
            val orderSubNo = orderInput.orderSubNo
            val market = StockConstants.market
            val securitiesCode = orderInput.securitiesCode
            val transactionPassword = inputState.passwordInput.value ?: ""
            val result = primaryRepository.fetchOrderCancellingInitialData(
                orderSubNo = orderSubNo,
                market = market,
                securitiesCode = securitiesCode,
                transactionPassword = transactionPassword
            )
            val order = result.successData
            // Only a present successData clears failureEvent.
            if (order != null) {
                eventState.failureEvent.clear()
            }
            return@launchHandled result.error
        }
    }
}
