/*
 * Renders a single line of text that shrinks from a maximum pixel size toward a minimum until it
 * fits a maximum width; if it still does not fit, the text is cut off with an ellipsis at the end.
 * The three limits come from styled attributes. The data-binding adapter passes bound text through
 * setAutoText.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import app.util2.DeviceInfo
import java.math.BigDecimal
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.AppStyleables
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import kotlin.jvm.JvmStatic

class AutoSizeTextByMaxWidth : SmartTextView {

    private var maxWidth: Float = 0f
    private var maxTextSize: Float = 0f
    private var minTextSize: Float = 0f

    /**
     * Without attributes, all three limits stay at 0f.
     */
    constructor(context: Context) : super(context) {
        applyAttributes()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(attrs)
    }


    companion object {

    @JvmStatic
    @BindingAdapter("myAutoText")
    fun AutoSizeTextByMaxWidth.setMyAutoText(myAutoText: String) {
        setAutoText(myAutoText)
    }
    }

    private fun applyAttributes(attr: AttributeSet? = null) {
        if (attr != null) {
            val array =
                context.obtainStyledAttributes(attr, AppStyleables.AutoSizeTextByMaxWidth)

            maxTextSize = array.getDimension(0, context.resources.getDimension(R.dimen.base_ts_12pt))
            minTextSize = array.getDimension(2, context.resources.getDimension(R.dimen.minTextSize))
            maxWidth = array.getDimension(1, context.resources.getDimension(R.dimen.dimens_38dp))
            array.recycle()
        }
    }

    /**
     * Each call replaces the layout params with a new wrap-content, match-parent LinearLayout set,
     * which drops any fixed width set by an earlier call.
     */
    fun setAutoText(pText: String) {

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

        var tempTextSize = maxTextSize
        // The size drops by 1px on each pass. Example: max 14, min 12, and text too wide at every
        // size: 14 and 13 shrink, and at 12 the comparison is equal (not -1), so the width is
        // fixed to maxWidth and size 12 is kept.
        while (measureTextWidth(pText, tempTextSize) > maxWidth) {
            if (BigDecimal(minTextSize.toString()).compareTo(BigDecimal(tempTextSize.toString())) != -1) {
                layoutParams.width = maxWidth.toInt()
                break
            }
            tempTextSize--
        }
        this.layoutParams = layoutParams
        this.ellipsize = (TextUtils.TruncateAt.END)
        this.maxLines = (1)
        this.gravity =  (Gravity.CENTER_VERTICAL)
        this.text = pText
        // tempTextSize is in pixels, so it is applied as a pixel size.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempTextSize)
    }

    /**
     * Measures with a fresh TextPaint that carries only the size and anti-aliasing, not this
     * view's typeface or bold setting.
     */
    private fun measureTextWidth(s: String, f: Float): Float {
        val textPaint = TextPaint()
        textPaint.textSize = f
        textPaint.isAntiAlias = true
        val rect = Rect()
        textPaint.getTextBounds(s, 0, s.length, rect)
        return textPaint.measureText(s)
    }
}
