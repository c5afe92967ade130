/*
 * Turns an integer status bit set into a colored order title bar. The layout is inflated into this
 * LinearLayout at construction. setStatus, called directly or through the titleStatus data-binding
 * attribute, picks a title, a subtitle and a background color from the bits and writes the text to
 * the title TextView.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.order.choices.BitFlags

class OrderInfoTitleView : LinearLayout {
    constructor(context: Context) : super(context) {
        inflateLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        inflateLayout(context, attrs)
    }

    companion object {

        @JvmStatic
        @BindingAdapter("titleStatus")
        fun setTitleStatus(view: OrderInfoTitleView, status: Int) {
            view.setStatus(status)
        }
    }

    private fun inflateLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_trade_order_info, this, true)
    }

    // status bits: 4 buy, 8 sell, 16 recurring; 32 cancel, 64 modify, 128/256 input
    fun setStatus(status: Int) {
        // The title and the background color test bits 4, 8 and 16 in the same order, so the first
        // bit found decides both; a status with bits 4 and 8 gets the buy title on the buy
        // background.
        val title = if (BitFlags.hasBits(status, 4)) {
            "買付"
        } else if (BitFlags.hasBits(status, 8)) {
            "売却"
        } else if (BitFlags.hasBits(status, 16)) {
            "定期"
        } else {
            ""
        }
        // The subtitle is chosen separately from the title, so a status with bits 4 and 32 (value
        // 36) shows the buy title followed by the cancel subtitle. With none of bits 32, 64, 128
        // or 256 set, the subtitle is empty.
        val subTitle = if (BitFlags.hasBits(status, 32)) {
            "（注文取消）"
        } else if (BitFlags.hasBits(status, 64)) {
            "（注文訂正）"
        } else if (BitFlags.hasBits(status, 128) || BitFlags.hasBits(status, 256)) {
            "（注文入力）"
        } else {
            ""
        }

        val bgColor = if (BitFlags.hasBits(status, 4)) {
            ContextCompat.getColor(context, R.color.hex_D41353)
        } else if (BitFlags.hasBits(status, 8)) {
            ContextCompat.getColor(context, R.color.hex_06807B)
        } else if (BitFlags.hasBits(status, 16)) {
            ContextCompat.getColor(context, R.color.hex_D63C15)
        } else {
            Color.WHITE
        }
        setBackgroundColor(bgColor)
        // Throws if the inflated layout has no TextView with this id.
        val textView = findViewById<TextView>(ViewIds.titleTv)!!
        textView.text = "$title$subTitle"
    }
}
