/*
 * Data-binding adapters that style trade-screen views from a trade state bit mask tested with
 * BitFlags.hasBits. They set NISA visibility, the order button's background, label and enabled
 * state, a background picked by the order kind, and the account badge padding. All are @JvmStatic
 * so generated binding code can call them. A null state leaves the view unchanged, except in
 * setButtonByTradeState, which still applies its fallbacks.
 */
package jp.co.cyvatro.usstock.trade.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.renlazo.chart.util.DisplayUtil
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.util.account.toOrderSide

object TradeBindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["accountIsNisa", "buySellState", "jrNisaAccountLimit"], requireAll = false)
    fun setNisaVisibility(view: View, tradeState: Int?, orderSide: Int, jrNisaAccountLimit: Boolean) {
        tradeState?.let {
            it.run {
                view.visibility = if (
                        (orderSide.toOrderSide() != BuySellType.UNKNOWN__)
                        && (orderSide.toOrderSide() != BuySellType.SELL)
                        && BitFlags.hasBits(this, 512)
                        && jrNisaAccountLimit) View.VISIBLE else View.GONE
            }
        }
    }


    /**
     * オーダーボタン制御
     */
    @JvmStatic
    @BindingAdapter(value = ["cancelTradeState", "passWordInput", "confirmOmission"], requireAll = false)
    fun setButtonByTradeState(button: Button, tradeState: Int?, passWordInput: Boolean?, confirmOmission: Boolean?) {
        // With a null state, the drawable stays 0, so setBackgroundResource(0) removes the
        // background and the button keeps its current text.
        var drawableId = 0
        var btnTxt = button.text
        tradeState?.let {
            // The first matching bit wins. For example, a state with both 4 and 8 gets the order
            // drawable, and a state with none of 4, 8 or 16 also falls back to it.
            drawableId = when {
                BitFlags.hasBits(it, 4) -> R.drawable.selector_post_btn_order
                BitFlags.hasBits(it, 8) -> R.drawable.selector_post_btn_revise
                BitFlags.hasBits(it, 16) -> R.drawable.selector_post_btn_regular
                else -> R.drawable.selector_post_btn_order
            }
            // If confirmOmission is true, the label follows bit 128, then bit 64, else it stays
            // unchanged. If false, both the drawable and the label are replaced by the confirm
            // versions. If null, neither is touched.
            confirmOmission?.let { s ->
                btnTxt = if (s) {
                    when {
                        //注文発注
                        BitFlags.hasBits(it, 128) -> "注文発注"
                        //注文訂正
                        BitFlags.hasBits(it, 64) -> "注文訂正"
                        else -> btnTxt
                    }
                } else {
                    drawableId = R.drawable.selector_post_btn_confirm
                    "確認する"
                }
            }
        }
        with(button) {
            setBackgroundResource(drawableId)
            text = btnTxt
            // A null passWordInput disables the button just as false does.
            isEnabled = (passWordInput != null) && passWordInput
        }
    }


    @JvmStatic
    @BindingAdapter("buyOrSellByTradeState")
    fun setBuyOrSellBackground(view: View, tradeState: Int?) {
        tradeState?.let {
            // This uses the same bit priority as the button adapter, but a null state leaves the
            // background as it was.
            val drawableId = when {
                BitFlags.hasBits(it, 4) -> R.drawable.selector_post_btn_order
                BitFlags.hasBits(it, 8) -> R.drawable.selector_post_btn_revise
                BitFlags.hasBits(it, 16) -> R.drawable.selector_post_btn_regular
                else -> R.drawable.selector_post_btn_order
            }
            view.setBackgroundResource(drawableId)
        }
    }


    /**
     * 口座区分バッジ
     */
    @JvmStatic
    @BindingAdapter(value = ["setSpecificAccount"])
    fun setSpecificAccountText(textView: TextView, s: String?) {
        // Null or blank text leaves both the padding and the text unchanged.
        if (!s.isNullOrBlank()) {
            // Wide padding is 9dp horizontal and 2dp vertical. The other case is 2dp horizontal
            // and 1dp vertical.
            val wide = DisplayUtil.dpToPx(9)
            val medium = DisplayUtil.dpToPx(2)
            val narrow = DisplayUtil.dpToPx(1)
            //「-」または2文字の区分は余白を広く取る
            if (s != "-" && s.length != 2) {
                textView.setPadding(medium, narrow, medium, narrow)
            } else {
                textView.setPadding(wide, medium, wide, medium)
            }
            textView.text = s
        }
    }
}
