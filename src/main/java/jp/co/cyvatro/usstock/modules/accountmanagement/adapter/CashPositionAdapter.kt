/*
 * Fills an AccountInfoBinding row for each SecuritiesBalanceBean and colours the last price by its
 * tick direction. The row shows either the plain amount fields or the frn-prefixed ones, depending
 * on moneyType. The account label depends on each item's specificAccountCode together with
 * jrNisaOpened. Convert reads both flags only while binding, so the two setters change their flag
 * and redraw every row with notifyDataSetChanged.
 */
package jp.co.cyvatro.usstock.modules.accountmanagement.adapter

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseArrayListAdapter
import jp.co.cyvatro.usstock.account.beans.SecuritiesBalanceBean
import jp.co.cyvatro.usstock.databinding.AccountInfoBinding
import jp.co.cyvatro.usstock.graphql.input.PriceMoveDirection
import jp.co.cyvatro.usstock.util.account.toStringOrDefault

class CashPositionAdapter(
    private var moneyType: Boolean,
    layoutId: Int,
    data: List<SecuritiesBalanceBean>,
    private var jrNisaOpened: Boolean,
) : BaseArrayListAdapter<SecuritiesBalanceBean>(layoutId, data) {

    fun setJrNisaOpened(isJrNisaOpened: Boolean) {
        this.jrNisaOpened = isJrNisaOpened
        notifyDataSetChanged()
    }

    fun setMoneyType(moneyType: Boolean) {
        this.moneyType = moneyType
        notifyDataSetChanged()
    }

    override fun convert(holder: ListViewHolder?, item: SecuritiesBalanceBean?) {
        // The holder is marked not recyclable before the early returns below, so this also happens
        // for rows that are then skipped.
        holder?.setIsRecyclable(false)
        val binding = holder?.getBinding() ?: return
        // Rows with another binding type or a null item keep whatever they showed before.
        if (binding !is AccountInfoBinding || item == null) return

        binding.accountLabelTv.text =
            jp.co.cyvatro.usstock.util.AccountManagementCommonUtil.getAccountLabel(
                item.specificAccountCode,
                jrNisaOpened,
            )
        jp.co.cyvatro.usstock.util.AccountManagementCommonUtil.applyPadding(binding.accountLabelTv)
        binding.securitiesNameTv.text = item.securitiesName
        binding.securitiesCodeTv.text = item.securitiesCode.toStringOrDefault()
        binding.securitiesQuantityTv.text = item.securitiesQuantity

        // Both branches below overwrite this value, so 0 never reaches the text colour calls.
        var colorValue = 0
        // A true value selects the plain fields with the _jpy acquisition price label. A false
        // value selects the frn fields with the _usa label.
        if (moneyType) {
            binding.evaluationAmountTv.text = item.evaluationAmount
            binding.evaluationProfitLossTv.text = item.evaluationProfitLoss
            binding.acquisitionPriceTagTv.text =
                mContext.getString(R.string.txt_account_acquisition_price_jpy)
            binding.acquisitionPriceTv.text = item.acquisitionPrice
            binding.evaluationProfitLossPercentTv.setValueText(item.evaluationProfitLossPercent)
            colorValue = item.directionColor
        } else {
            binding.evaluationAmountTv.text = item.frnEvaluationAmount
            binding.evaluationProfitLossTv.text = item.frnEvaluationProfitLoss
            binding.acquisitionPriceTagTv.text =
                mContext.getString(R.string.txt_account_acquisition_price_usa)
            binding.acquisitionPriceTv.text = item.frnAcquisitionPrice
            binding.evaluationProfitLossPercentTv.setValueText(item.frnEvaluationProfitLossPercent)
            colorValue = item.frnDirectionColor
        }

        // The same direction colour goes to the profit/loss text and to both the value and unit
        // parts of the percentage view.
        binding.evaluationProfitLossTv.setTextColor(colorValue)
        binding.evaluationProfitLossPercentTv.setValueTextColor(colorValue)
        binding.evaluationProfitLossPercentTv.setUnitTextColor(colorValue)
        binding.lastPriceTv.text = item.lastPrice
        // The tickArrow string is compared with the rawValue strings: UP gives hex_FF0055, DOWN
        // gives hex_12DDD6, and any other value gives hex_F4EEE1. The resource id is resolved to a
        // colour int before it is set.
        mContext.getColor(
            when (item.tickArrow) {
                PriceMoveDirection.UP.rawValue -> {
                    R.color.hex_FF0055
                }
                PriceMoveDirection.DOWN.rawValue -> {
                    R.color.hex_12DDD6
                }
                else -> {
                    R.color.hex_F4EEE1
                }
            },
        ).let { binding.lastPriceTv.setTextColor(it) }
    }
}
