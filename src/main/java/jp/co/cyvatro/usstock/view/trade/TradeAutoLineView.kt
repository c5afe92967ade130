/*
 * Draws a coloured line and an optional title image for a trade, choosing the buy or sell
 * drawables from BitFlags.hasBits(tradeType, 4). Binding passes tradeType and showTitle to
 * updateLine. updateLine finds both images in the view_trade_confirm_line_text layout, which every
 * constructor inflates into this view. A null tradeType skips the update entirely, so title
 * visibility is left unchanged as well.
 */
package jp.co.cyvatro.usstock.view.trade

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.order.choices.BitFlags

class TradeAutoLineView : LinearLayout {
    companion object {
        /**
         * requireAll keeps its default, so binding calls this only when both attributes are set,
         * though either can still hold a null value.
         */
        @BindingAdapter("tradeType", "showTitle")
        @JvmStatic
        fun bindTradeType(view: TradeAutoLineView, tradeType : Int?, showTitle : Boolean?) {
            tradeType?.let {
                view.updateLine(it, showTitle)
            }
        }
    }
    private var inflatedView : View? = null
    constructor(context: Context?) : super(context, null) {
        inflateLayout(context, null)
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0) {
        inflateLayout(context, attrs)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        inflateLayout(context, attrs)
    }
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflateLayout(context, attrs)
    }
    fun inflateLayout(context: Context?, set: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        inflatedView = inflater.inflate(
            R.layout.view_trade_confirm_line_text,
            this
        )
    }
    /**
     * Only an explicit true shows the title; null or false removes it from the layout. When the
     * bit test is true the buy line and title are used; any other trade type gets the sell ones.
     */
    fun updateLine(tradeType : Int, showTitle : Boolean?) {
        val lineView = inflatedView?.findViewById<ImageView>(R.id.lineView)
        val titleView = inflatedView?.findViewById<ImageView>(R.id.titleLineView)
        titleView?.visibility = if (showTitle == true) View.VISIBLE else View.GONE
        if (BitFlags.hasBits(tradeType, 4)) {
            lineView?.setBackgroundResource(R.drawable.buy_line)
            titleView?.setImageResource(R.drawable.update_buy)
        } else {
            lineView?.setBackgroundResource(R.drawable.sell_line)
            titleView?.setImageResource(R.drawable.update_sell)
        }
    }
}
