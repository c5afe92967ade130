/*
 * Turns on uniform text auto-sizing once the view first gets a size, and fixes the text to one
 * ellipsized line. The current text size becomes the upper bound and a dimension resource becomes
 * the lower bound. Later size changes leave the setup alone because the range is no longer unset.
 */
package jp.co.cyvatro.usstock.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.core.widget.TextViewCompat
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.view.smart.SmartTextView

class AutoSizeTextView : SmartTextView {

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    @SuppressLint("RestrictedApi", "WrongConstant")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // textSize is in pixels, so both bounds and the unit argument 0
        // (TypedValue.COMPLEX_UNIT_PX) are pixels.
        val maxTextSize = textSize
        // -1 means no auto-size range has been configured yet
        if (autoSizeMaxTextSize == -1 && autoSizeMinTextSize == -1) {
            val minTextSize = resources.getDimension(R.dimen.minTextSize).toInt()
            val maxSize = maxTextSize.toInt()
            // The range must have max greater than min, or the call throws. So equal bounds are
            // widened by one pixel: min 12 and max 12 become 11 to 12, in steps of 1.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this, if (minTextSize == maxSize) (minTextSize - 1) else minTextSize,
                maxSize, 1, 0
            )
            ellipsize = TextUtils.TruncateAt.END
            this.maxLines = 1
        }
    }
}
