/*
 * Binds one order-inquiry list row: convert copies the item's display strings into an
 * AccountFieldsBinding and colours the order-type label with a background picked by
 * resolveOrderBackground from the order's listing status, order type and buy/sell code.
 */
package jp.co.cyvatro.usstock.modules.orderinquiry.adapter

import android.annotation.SuppressLint

import java.util.ArrayList

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseArrayListAdapter
import jp.co.cyvatro.usstock.order.detail.OrderInquiryItem
import jp.co.cyvatro.usstock.databinding.AccountFieldsBinding
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.OrderType
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.toStringOrDefault

class OrderInquiryAdapter(
        layout: Int,
        data: ArrayList<OrderInquiryItem>)
    : BaseArrayListAdapter<OrderInquiryItem>(layout, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: ListViewHolder?, item: OrderInquiryItem?) {

        // Marking the holder non-recyclable keeps RecyclerView from handing this row's views to
        // another position.
        helper?.setIsRecyclable(false)
        // A null holder, or a binding of any other type, leaves the row unbound.
        val binding = helper?.getBinding() as? AccountFieldsBinding ?: return
        // A null item skips every assignment below.
        item?.run {
            val backgroundRes = resolveOrderBackground(autoStockOrderType, buySellCode, listedSecuritiesStatus)
            binding.orderTypeTv.text = orderTypeString
            binding.orderTypeTv.setBackgroundResource(backgroundRes)
            binding.orderStatusTv.text = orderStatusString
            binding.orderTimeTv.text = orderInputDatetime
            binding.orderNameTv.text = securitiesName
            // Only the security code goes through toStringOrDefault; the other fields are assigned
            // as they are.
            binding.orderLabelTv.text = securitiesCode.toStringOrDefault()
            binding.orderQuantityTv.text = orderQuantity
            binding.orderPriceTv.text = orderPrice
            binding.orderUnexecutionQuantityTv.text = unexecutedQuantity
            binding.orderExecutionAveragePriceTv.text = executionAveragePrice

        }

    }

    // 売買区分で背景色切り替え
    private fun resolveOrderBackground(
            autoStockOrderType: String?,
            buySellCode: String?,
            listedSecuritiesStatus: String?
    ): Int {

        // Branches are tested top to bottom and the first match wins, so a delisted order gets the
        // same shape as the no-information case even when it is a reserve or buy/sell order.
        return when {
            PriceFormatter.isDelisting(listedSecuritiesStatus) -> R.drawable.shape_363848_1_unselected // 上場廃止の記載がある場合　背景グレー
            // Tested before the buy/sell code, so a reserve sell order gets this shape, not the
            // sell shape.
            OrderType.RESERVE_ORDER.rawValue == autoStockOrderType -> R.drawable.shape_d63c15_1
            buySellCode == BuySellType.SELL.rawValue -> R.drawable.shape_06807b_1 // 売
            buySellCode == BuySellType.BUY.rawValue -> R.drawable.shape_d41353_1 // 買
            else -> R.drawable.shape_363848_1_unselected // 情報なし
        }
    }

}
