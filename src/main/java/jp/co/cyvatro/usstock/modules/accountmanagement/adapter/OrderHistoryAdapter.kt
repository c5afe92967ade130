/*
 * Fills an AutoFitTextBinding row for each OrderHistoryItemBean and greys out delisted entries.
 * Each of the three private resolvers asks PriceFormatter.isDelisting about listedSecuritiesStatus
 * on its own. A delisted row gets the unselected background and hex_8A8A99 for every text it
 * colours. A listed row gets a background by trade record type and two distinct text colours. The
 * root view is disabled for delisted rows.
 */
package jp.co.cyvatro.usstock.modules.accountmanagement.adapter

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseArrayListAdapter
import jp.co.cyvatro.usstock.account.beans.OrderHistoryItemBean
import jp.co.cyvatro.usstock.databinding.AutoFitTextBinding
import jp.co.cyvatro.usstock.graphql.input.TransactionType
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.toStringOrDefault

class OrderHistoryAdapter(layoutId: Int, data: List<OrderHistoryItemBean>) :
    BaseArrayListAdapter<OrderHistoryItemBean>(layoutId, data) {

    override fun convert(holder: ListViewHolder?, item: OrderHistoryItemBean?) {
        holder?.setIsRecyclable(false)
        val binding = holder?.getBinding() ?: return
        if (binding !is AutoFitTextBinding || item == null) return

        // The isEnabled flag is set on every bind, so a row is enabled again whenever its status
        // is not delisting.
        binding.root.isEnabled = !PriceFormatter.isDelisting(item.listedSecuritiesStatus)
        binding.tradeRecordTypeTv.text = item.tradeRecordTypeString
        binding.orderPriceKindTv.text = item.orderPriceKindString
        binding.securitiesNameTv.text = item.securitiesName
        binding.securitiesCodeTv.text = item.securitiesCode.toStringOrDefault()
        binding.unitText.setValueText(item.amount)
        binding.unitText.setUnitText(item.amountUnit)
        binding.quantityTv.text = item.quantity
        binding.priceTv.text = item.price
        binding.tradeDateTv.text = item.tradeDate
        binding.valueDateTv.text = item.valueDate
        binding.tradeRecordTypeTv.setBackgroundResource(
            resolveBackgroundResource(item.listedSecuritiesStatus, item.tradeRecordTypeCode),
        )

        val statusColor = resolveStatusTextColor(item.listedSecuritiesStatus)
        binding.unitText.setValueTextColor(statusColor)
        binding.unitText.setUnitTextColor(statusColor)
        binding.quantityTv.setTextColor(statusColor)
        binding.priceTv.setTextColor(statusColor)

        val valueTextColor = resolveValueTextColor(item.listedSecuritiesStatus)
        binding.securitiesNameTv.setTextColor(valueTextColor)
        binding.tradeDateTv.setTextColor(valueTextColor)
        binding.valueDateTv.setTextColor(valueTextColor)
    }

    /**
     * Delisting takes precedence over the trade type. Otherwise the code is matched against
     * TransactionType raw values: TRADE_BUY gives shape_d41353_1, TRADE_SELL gives shape_06807b_1
     * and RESERVE_STOCK_ORDER gives shape_d63c15_1. Any other code falls back to the same
     * unselected shape as a delisted row.
     */
    private fun resolveBackgroundResource(listedSecuritiesStatus: String, tradeRecordTypeCode: String): Int {
        return if (PriceFormatter.isDelisting(listedSecuritiesStatus)) {
            R.drawable.shape_363848_1_unselected
        } else {
            when (tradeRecordTypeCode) {
                TransactionType.TRADE_BUY.rawValue -> R.drawable.shape_d41353_1
                TransactionType.TRADE_SELL.rawValue -> R.drawable.shape_06807b_1
                TransactionType.RESERVE_STOCK_ORDER.rawValue -> R.drawable.shape_d63c15_1
                else -> R.drawable.shape_363848_1_unselected
            }
        }
    }

    /**
     * This colour is used for amount, unit, quantity and price: hex_8A8A99 when delisting,
     * otherwise hex_EAE9F2.
     */
    private fun resolveStatusTextColor(listedSecuritiesStatus: String): Int {
        return if (PriceFormatter.isDelisting(listedSecuritiesStatus)) {
            mContext.getColor(R.color.hex_8A8A99)
        } else {
            mContext.getColor(R.color.hex_EAE9F2)
        }
    }

    /**
     * This colour is used for the name, trade date and value date. It shares hex_8A8A99 with
     * resolveStatusTextColor for delisted rows but gives hex_DDDCE6 for listed ones.
     */
    private fun resolveValueTextColor(listedSecuritiesStatus: String): Int {
        return if (PriceFormatter.isDelisting(listedSecuritiesStatus)) {
            mContext.getColor(R.color.hex_8A8A99)
        } else {
            mContext.getColor(R.color.hex_DDDCE6)
        }
    }
}
