/*
 * Sends the order held in the confirm cache, together with the user's password, through
 * OrderSubmitService. submitOrder reads each field of the cached order and fills gaps: UNKNOWN__
 * for missing enum codes and an empty string for missing text. It then passes the fields in a
 * fixed positional order. On success it clears progressState.loading, and the result's error is
 * returned as the block's value to launchHandled.
 */
package jp.co.cyvatro.usstock.order.viewmodel

import android.app.Application
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.order.mapper.OrderSubmitService
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.trade.binding.priceinput.TradeViewModel
import jp.co.cyvatro.usstock.util.SingleLiveEvent
import jp.co.cyvatro.usstock.util.TradeCache
import jp.co.cyvatro.usstock.util.loading.LoadingMode
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

class OrderSubmitViewModel(application: Application) : TradeViewModel(application) {

    override fun initialize() = Unit

    val progressState by lazy { SubmitState() }
    private val submitService by lazy { OrderSubmitService() }

    class SubmitState {
        val loading = SingleLiveEvent<Boolean>()
    }

    fun submitOrder(password: String) {
        launchHandled(loadingMode = LoadingMode.HAVEDIM) {
            // The non-null assertion requires a confirmed order in TradeCache before this runs;
            // otherwise a NullPointerException is thrown inside the launched block.
            val orderInfo = TradeCache.getTradeConfirm().order.value!!
            val marketCode = orderInfo.market?.fragments?.marketFragment?.marketCode ?: ExchangeMarket.UNKNOWN__
            val securitiesCode = orderInfo.securities?.fragments?.securitiesFragment?.securitiesCode ?: ""
            val buySellCode = orderInfo.buySellCode ?: BuySellType.UNKNOWN__
            val orderQuantity = orderInfo.orderQuantity ?: ""
            val orderPriceKindCode = orderInfo.orderPriceKindCode ?: OrderPriceType.UNKNOWN__
            // Unlike the fields around them, orderPrice, stopPrice and orderTerm have no fallback
            // and are passed on as they are, null included.
            val orderPrice = orderInfo.orderPrice
            val stopPrice = orderInfo.stopPrice
            val orderLimitCode = orderInfo.orderLimitCode ?: OrderTerm.UNKNOWN__
            val orderTerm = orderInfo.orderTerm
            val specificAccountCode = orderInfo.specificAccountCode ?: AccountType2.UNKNOWN__
            val settlementMethodCode = orderInfo.settlementMethodCode ?: SettlementType.UNKNOWN__
            val noLimitPrice = orderInfo.noLimitPrice ?: ""
            val orderSubNo = orderInfo.orderSubNo ?: ""
            // The country code sent with the order is the constant StockConstants.market, not a
            // field of the cached order.
            val zCode = StockConstants.market
            /** 国コード */
            val countryCode = zCode
            // Arguments are positional, so their order has to match the parameter order of submit;
            // swapping two String arguments such as orderQuantity and noLimitPrice would still
            // compile.
            val result = submitService.submit(countryCode,
                                              marketCode,
                                              securitiesCode,
                                              buySellCode,
                                              orderQuantity,
                                              orderPriceKindCode,
                                              orderPrice,
                                              stopPrice,
                                              orderLimitCode,
                                              orderTerm,
                                              specificAccountCode,
                                              settlementMethodCode,
                                              noLimitPrice,
                                              orderSubNo,
                                              password)
            if (result.successData != null) {
                progressState.loading.clear()
            }
            result.error
        }
    }
}
