package jp.co.cyvatro.usstock.util

/**
 * The trade flow's cached orders, held in StockScreenState's panels: the confirm result (the panel the
 * confirm screens bind) and the placed order (the panel the complete screen binds).
 */
object TradeCache {
    fun getTradeConfirm() = StockScreenState.detailPanel

    fun getTradeOrder() = StockScreenState.chartPanel
}
