/*
 * Maps order, execution, order-type and buy/sell codes from the GraphQL input enums to localized
 * display strings from App resources. Each code is matched by comparing it with the enum's
 * rawValue in a fixed sequence. Any code that matches nothing yields "-". getExecutionStatusText
 * builds on the private getOrderStatusText and adds a partial-execution suffix.
 */
package jp.co.cyvatro.usstock.util

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.ExecutionStatus
import jp.co.cyvatro.usstock.graphql.input.OrderStatus
import jp.co.cyvatro.usstock.graphql.input.OrderType

/**
 * OrderStatusText
 *
 */
object OrderStatusText {
    /**
     * 約定ステータス 文字列取得
     *
     * @param orderStatusCode OrderStatusCode
     * @param executionStatusCode ExecutionStatusCode
     * @return String
     */
    fun getExecutionStatusText(orderStatusCode: String?, executionStatusCode: String?): String? {
        // An unmatched order status gives "-", so a partial execution on an unknown status yields
        // "-" followed by the partial text.
        var str = getOrderStatusText(orderStatusCode)
        // rawValue is the receiver of ==, so a null executionStatusCode just fails the check and
        // no suffix is added.
        if (ExecutionStatus.PARTIAL_EXECUTION.rawValue == executionStatusCode) {
            str += App.instance().getString(R.string.txt_order_inquiry_execution_status_partial)
        }
        return str
    }

    /**
     * 注文種別 文字列取得
     *
     * @param orderType OrderType
     * @param buySellType 売買区分
     * @return String
     */
    fun getOrderKindText(orderType: String?, buySellType: String?): String {
        // A reserve order takes priority, so its buy/sell type is never looked at.
        return if (OrderType.RESERVE_ORDER.rawValue == orderType) {
            App.instance().getString(R.string.txt_order_inquiry_reserve)
        } else if (buySellType == BuySellType.BUY.rawValue) {
            App.instance().getString(R.string.txt_order_inquiry_buy)
        } else if (buySellType == BuySellType.SELL.rawValue) {
            App.instance().getString(R.string.txt_order_inquiry_sell)
        } else {
            "-"
        }
    }

    /**
     * 注文ステータスフラグ 文字列取得
     *
     * @param orderStatusCode
     * @return
     */
    private fun getOrderStatusText(orderStatusCode: String?): String {
        // Each branch tests one OrderStatus value in turn, and the first match returns; codes
        // outside these seven statuses fall through to "-".
        if (orderStatusCode == OrderStatus.ORDERING.rawValue) {
            return App.instance().getString(R.string.txt_stock_order_status_ordering)
        } else if (orderStatusCode == OrderStatus.CORRECTING.rawValue) {
            return App.instance().getString(R.string.txt_stock_order_status_correcting)
        } else if (orderStatusCode == OrderStatus.CANCELING.rawValue) {
            return App.instance().getString(R.string.txt_stock_order_status_canceling)
        } else if (orderStatusCode == OrderStatus.EXPIRED.rawValue) {
            return App.instance().getString(R.string.txt_stock_order_status_expired)
        } else if (orderStatusCode == OrderStatus.CANCELLED.rawValue) {
            return App.instance().getString(R.string.txt_stock_order_status_cancelled)
        } else if (orderStatusCode == OrderStatus.WAITING.rawValue) {
            return App.instance().getString(R.string.txt_stock_order_status_waiting)
        } else if (orderStatusCode == OrderStatus.COMPLETED.rawValue) {
            return App.instance().getString(R.string.txt_stock_order_status_completed)
        }
        return "-"
    }
}
