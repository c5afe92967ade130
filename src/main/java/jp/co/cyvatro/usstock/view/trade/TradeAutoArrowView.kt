/*
 * Marks three arrow images selected or unselected together, based on one bit test on the trade
 * type bound through the tradeType attribute. Every constructor inflates view_trade_auto_arrow
 * into this view. setViewState looks the arrows up again on each call. A null tradeType from
 * binding leaves the arrows as they were.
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

class TradeAutoArrowView : LinearLayout{
    companion object {
        @BindingAdapter("tradeType")
        @JvmStatic
        fun bindTradeType(view: TradeAutoArrowView, tradeType : Int?) {
            tradeType?.let {
                view.setViewState(it)
            }
        }
    }
    /**
     * The layout is attached to this view, so this reference is the view itself.
     */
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
            R.layout.view_trade_auto_arrow,
            this
        )
    }
    /**
     * BitFlags.hasBits(tradeType, 4) gives one flag that is applied to all three arrows; an arrow
     * missing from the layout is skipped.
     */
    fun setViewState(tradeType : Int) {
        val arrowIv1 = inflatedView?.findViewById<ImageView>(R.id.arrow1Iv)
        val arrowIv2 = inflatedView?.findViewById<ImageView>(R.id.arrow2Iv)
        val arrowIv3 = inflatedView?.findViewById<ImageView>(R.id.arrow3Iv)
        val hasBit = BitFlags.hasBits(tradeType, 4)
        arrowIv1?.isSelected = hasBit
        arrowIv2?.isSelected = hasBit
        arrowIv3?.isSelected = hasBit
    }
}
