/*
 * Shows a stock action popup at an anchor view and turns the chosen action into a request. Buy and
 * sell fetch order initialization data and then open the trade input screen, while favourite
 * creates a portfolio entry. Each request runs through launchHandled on the given view model, and
 * its block ends with the result's error. Before any action is dispatched, a running load job on a
 * BaseViewModel is cancelled.
 */
package jp.co.cyvatro.usstock.util

import android.content.Context
import android.view.View
import jp.co.cyvatro.usstock.base.BaseViewModel
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.modules.trade.view.TradeInputActivity
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.stocklist.StockListRepository
import jp.co.cyvatro.usstock.util.loading.LoadingMode
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import jp.co.cyvatro.usstock.view.pop.StockActionPopup

object OrderPopupHelper {
    val instance: OrderPopupHelper
        get() = this


    fun showPopup(
        context: Context,
        viewModel: BaseViewModel2,
        view: View,
        location: IntArray,
        childLocation: IntArray,
        symbol: String?,
        marketCode: ExchangeMarket,
        ric: String,
        onActionSelected: (() -> Unit)? = null,
        onOrderPlaced: (() -> Unit)? = null
    ): StockActionPopup = StockActionPopup(context).apply {
        showAtAnchor( view, location, childLocation)

        setListener(object : StockActionPopup.ActionListener {
            override fun onAction(action: StockActionPopup.Action?) {
                onActionSelected?.invoke()

                // The job is cancelled and the field cleared, so no stale job reference remains
                // for the next load.
                if (viewModel is BaseViewModel) {
                    viewModel.loadJob?.cancel()
                    viewModel.loadJob = null
                }

                // A null action only runs the callback and the cancel above; actions not listed
                // fall into the empty branch.
                action?.also { action ->
                    when (action) {
                        StockActionPopup.Action.BUY -> {
                            placeOrderByFlag(context, viewModel, symbol, 4, marketCode, ric, onOrderPlaced)
                        }
                        StockActionPopup.Action.SELL -> {
                            placeOrderByFlag(context, viewModel, symbol, 8, marketCode, ric, onOrderPlaced)
                        }
                        StockActionPopup.Action.FAVOURITE -> {
                            addToFavourite(viewModel, symbol)
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    fun placeOrderByFlag(
        context: Context,
        viewModel: BaseViewModel2,
        symbol: String?,
        flag: Int,
        marketCode: ExchangeMarket,
        ric: String,
        onPlaced: (() -> Unit)? = null
    ) {
        // Bit 4 selects a buy order, bit 8 a sell order
        val type = when {
            // BUY is checked first, so a flag that passes both checks becomes a buy; a flag that
            // passes neither returns before any request.
            BitFlags.hasBits(flag, 4) -> BuySellType.BUY
            BitFlags.hasBits(flag, 8) -> BuySellType.SELL
            else -> return
        }

        viewModel.launchHandled(loadingMode = LoadingMode.HAVEDIM) {
            val repo = StockListRepository()
            val result = repo.loadCreatedOrderInitialization(symbol, type)
            // The trade screen opens only when initialization data came back; the caller's flag is
            // passed on with 0x400 added.
            if (result.data != null) {
                onPlaced?.invoke()
                TradeInputActivity.start(context, symbol, marketCode, null, flag or 0x400, ric)
            }
            // The error is the block's last value and so becomes its result for launchHandled.
            result.error
        }
    }

    fun addToFavourite(viewModel: BaseViewModel2, symbol: String?) {
        // No loading mode is passed here, unlike the order path, so launchHandled's default
        // applies.
        viewModel.launchHandled {
            val repo = StockListRepository()
            val result = repo.createPortfolio(symbol)
            if (result.data != null) {
                // The toast appears only when the new watchlist entry came back.
                ToastHelper.showShort("登録銘柄に追加しました。")
            }
            result.error
        }
    }
}
