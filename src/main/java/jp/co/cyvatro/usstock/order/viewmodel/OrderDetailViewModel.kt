/*
 * Drives the order detail screen: it loads a stock header for the cached trade order, sends a
 * cancel request for that order, and picks a subtitle from the account type. Both network calls
 * run through launchHandled with a dimmed loading mode. Each returns the result's error as the
 * block's value and clears a flag in flags.
 */
package jp.co.cyvatro.usstock.order.viewmodel

import android.app.Application
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.detail.state.StockDetailRepository
import jp.co.cyvatro.usstock.stocklist.StockListRepository
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.trade.binding.priceinput.TradeViewModel
import jp.co.cyvatro.usstock.util.SingleLiveEvent
import jp.co.cyvatro.usstock.util.TradeCache
import jp.co.cyvatro.usstock.util.account.toAccountTitle
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.util.loading.LoadingMode
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import kotlinx.coroutines.Job

class OrderDetailViewModel(application: Application) : TradeViewModel(application) {

    /**
     * Created on first access, and HeaderState captures the order number at that moment, so later
     * changes to the cached order are not seen here.
     */
    val headerState by lazy { HeaderState() }
    val flags by lazy { OrderFlags() }

    override fun initialize() = Unit

    /** 注文番号と株式ヘッダ情報 */
    class HeaderState {
        /** 注文番号 */
        val orderNumber = TradeCache.getTradeOrder()
            .order
            .value
            ?.securities
            ?.fragments
            ?.securitiesFragment
            ?.securitiesCode
            ?: ""
        /** 表示するヘッダ情報 */
        var header = StockHeader()
    }

    class OrderFlags {
        val cancelFlag = SingleLiveEvent<Boolean>()
        val reviseFlag = SingleLiveEvent<Boolean>()
    }

    // ---------------------------------------------------------------------------------------------
    //  取消、訂正画面
    // ---------------------------------------------------------------------------------------------

    private val cancelService by lazy { StockListRepository() }
    private val orderService by lazy { StockDetailRepository() }
    private var refreshJob: Job? = null

    /**
     * Sends the cancel request with the cached order's securities code, which is null when no
     * order is cached; cancelFlag is cleared only when the response carries success data.
     */
    fun cancelOrder() {
        launchHandled(loadingMode = LoadingMode.HAVEDIM) {
            val orderInfoFragment = TradeCache.getTradeOrder().order.value
            val securitiesCode = orderInfoFragment?.securities?.fragments?.securitiesFragment?.securitiesCode
            val result = cancelService.createPortfolio(securitiesCode)
            if (result.successData != null) {
                flags.cancelFlag.clear()
            }
            result.error
        }
    }

    fun refreshHeader() {
        // Cancelling the previous job first means only the latest refresh can overwrite the header
        // when calls overlap.
        refreshJob?.cancel()
        refreshJob = launchHandled(loadingMode = LoadingMode.HAVEDIM) {
            val header = orderService.loadStockHeader(headerState.orderNumber)
            // A failed load keeps the previous header, but reviseFlag below is cleared either way.
            header.successData?.let {
                headerState.header = it
            }
            flags.reviseFlag.clear()
            header.error
        }
    }

    // ---------------------------------------------------------------------------------------------
    //  取消、訂正、新規
    // ---------------------------------------------------------------------------------------------

    fun getSubtitle(): String = when {
        // Conditions are tried top to bottom and the first that holds wins; requireAccountType()
        // is called again for each check, and a dash is returned when none holds.
        BitFlags.hasBits(requireAccountType(), 32) -> {
            context.getString(R.string.order_subtitle_cancel)
        }
        BitFlags.hasBits(requireAccountType(), 64) -> {
            context.getString(R.string.order_subtitle_revise)
        }
        BitFlags.hasBits(requireAccountType(), 128) -> {
            TradeCache.getTradeOrder().order.value?.specificAccountCode
                ?.let { toAccountTitle(it) }
                .toStringOrDefault() + context.getString(R.string.order_subtitle_input)
        }
        else -> "-"
    }

    fun setOrderFlag(cancel: Boolean) {
        TradeCache.getTradeOrder().setJrNisaOpen(cancel, false)
    }
}
