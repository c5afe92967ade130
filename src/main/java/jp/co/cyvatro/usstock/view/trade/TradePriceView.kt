/*
 * Shows an order's price type and a secondary price line inside this LinearLayout, rebuilding its
 * children on every update. The data-binding adapter passes the six bound attributes to
 * updatePrice, turning a missing revise flag into false. updatePrice inflates either an empty
 * layout or the price layout. It then picks the main label and a sub line whose text depends on
 * the price type. valueView and subValueView are reassigned only when the full price layout is
 * inflated.
 */
package jp.co.cyvatro.usstock.view.trade

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.util.account.TradeCodeMapper
import jp.co.cyvatro.usstock.util.account.html
import jp.co.cyvatro.usstock.view.smart.SmartTextView

/**
 * 価格種別＋補助情報（以下発注/指値ドルなど）を表示するカスタムビュー。
 */
class TradePriceView : LinearLayout {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Because inflate is given this view as parent, it returns this view itself, so findViewById
     * below searches the newly attached children.
     */
    var inflated: View? = null
    private var valueView: SmartTextView? = null
    private var subValueView: SmartTextView? = null

    fun updatePrice(
        priceType: OrderPriceType?,
        orderPrice: String?,
        stopPrice: String?,
        side: BuySellType?,
        currency: CurrencyCode?,
        isReorder: Boolean
    ) {
        // Null, UNSPECIFIED and UNKNOWN__ all get the empty layout; the two text-view fields keep
        // their references from the last full inflate.
        if (priceType == null || priceType == OrderPriceType.UNSPECIFIED || priceType == OrderPriceType.UNKNOWN__) {
            this.removeAllViews()
            LayoutInflater.from(context).inflate(R.layout.view_trade_price_empty, this)
            return
        }

        // Children are cleared first because inflating with a parent attaches to this view, so
        // repeated bindings would otherwise stack layouts.
        this.removeAllViews()
        inflated = LayoutInflater.from(context).inflate(R.layout.view_trade_price, this)

        valueView = inflated?.findViewById(R.id.tradeValueTv)
        subValueView = inflated?.findViewById(R.id.tradeSubValueTv)

        // A reorder uses toPriceTypeLabel with true, and any other order uses toPriceDisplayName.
        val priceLabel = if (isReorder) {
            TradeCodeMapper.toPriceTypeLabel(priceType, true)
        } else {
            TradeCodeMapper.toPriceDisplayName(priceType)
        }
        valueView?.text = priceLabel

        // SELL reads "at or below" and BUY reads "at or above"; any other side, including null,
        // inserts an empty string into the stop sentence.
        val buyOrSell = when (side) {
            BuySellType.SELL -> "以下で"
            BuySellType.BUY -> "以上で"
            else -> ""
        }

        // Both lines start visible so that each branch below only has to hide what it does not
        // need.
        valueView?.visibility = View.VISIBLE
        subValueView?.visibility = View.VISIBLE

        val htmlSub = when (priceType) {
            // LIMIT hides the label and pulls the sub line up by zeroing its top margin;
            // orderPrice "12.5" shows as "12.5 USD".
            OrderPriceType.LIMIT -> {
                valueView?.visibility = View.GONE
                subValueView?.layoutParams?.let {
                    (it as ViewGroup.MarginLayoutParams).topMargin = 0
                }
                "${orderPrice} USD"
            }
            OrderPriceType.MARKET -> {
                // MARKET では補助行不要（非表示）
                subValueView?.visibility = View.GONE
                ""
            }
            // For example, stopPrice "100" with SELL gives "現在値 100 USD 以下で、成行で発注".
            OrderPriceType.STOP_PRICE_MARKET ->
                "現在値 ${stopPrice} USD ${buyOrSell}、成行で発注"
            OrderPriceType.STOP_PRICE_LIMIT ->
                "現在値 ${stopPrice} USD ${buyOrSell}、指値 ${orderPrice} USD で発注"
            else -> ""
        }

        // Every branch's string, including the empty ones, goes through the html extension and is
        // then set as a Spanned.
        val spanned: Spanned = htmlSub.html()
        subValueView?.text = spanned
    }

    companion object {
        /** TradePriceView 用の BindingAdapter */
        @JvmStatic
        @BindingAdapter(
            value = [
                "orderPriceKindCode",
                "orderPrice",
                "stopPrice",
                "buySell",
                "settlementCurrencyCode",
                "revise"
            ],
            requireAll = false
        )
        fun bindTradePrice(
            view: TradePriceView,
            priceType: OrderPriceType?,
            orderPrice: String?,
            stopPrice: String?,
            side: BuySellType?,
            currency: CurrencyCode?,
            revise: Boolean?
        ) {
            // A null revise, for example when the attribute is not bound, is treated as false, so
            // the non-reorder label is used.
            view.updatePrice(priceType, orderPrice, stopPrice, side, currency, revise ?: false)
        }
    }
}
