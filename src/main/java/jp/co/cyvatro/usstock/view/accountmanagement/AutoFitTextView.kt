/*
 * A text view that lowers its text size one whole pixel at a time until the text fits the
 * available width or hits the minimum. Its height stays fixed to the line height at the maximum
 * size. The bounds come from styled attributes at construction. Each text change resets the size
 * to the maximum, and onMeasure steps down from there.
 */
package jp.co.cyvatro.usstock.view.accountmanagement

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.AppStyleables
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import kotlin.math.ceil

class AutoFitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : SmartTextView(context, attrs, defStyleAttr) {

    private var displayText = ""
    private var minTextSize = 8f
    private var maxTextSize = 14f
    private var availableWidth = 0
    private var measuredTextWidth = 0
    private var textHeight = 0
    private var heightSpec = 0
    private var fontMetrics: Paint.FontMetricsInt? = null

    fun setMaxTextSize(size: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
        maxTextSize = size
    }

    fun setMinTextSize(size: Float) {
        minTextSize = size
    }

    private fun readAttributes(context: Context, set: AttributeSet) {
        val ar = context.obtainStyledAttributes(set, AppStyleables.AutoFitTextView)
        // Attribute index 1 is the minimum and index 0 the maximum; minOf and maxOf keep min no
        // larger than max even if the attributes are swapped.
        val minValue: Float = ar.getDimension(1, context.resources.getDimension(R.dimen.base_ts_8pt))
        val maxValue: Float = ar.getDimension(0, context.resources.getDimension(R.dimen.base_ts_14pt))
        minTextSize = minOf(minValue, maxValue)
        maxTextSize = maxOf(minValue, maxValue)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
        ar.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        availableWidth =
            MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        // The metrics are taken once at the maximum size, so later shrinking or a new maximum does
        // not change the height.
        if (fontMetrics == null) {
            paint.textSize = maxTextSize           // 一番大きいサイズで metrics を設定
            fontMetrics = paint.fontMetricsInt
        }

        textHeight = (fontMetrics?.bottom ?: 0) - (fontMetrics?.top ?: 0)
        // The height is forced to EXACTLY the line height plus padding; the parent's height spec
        // is not used.
        heightSpec = MeasureSpec.makeMeasureSpec(
            textHeight + paddingTop + paddingBottom,
            MeasureSpec.EXACTLY
        )

        displayText = text.toString() // CharSequence to String

        // Both sizes are truncated to int, so a maximum of 14.7 starts the search at 14.
        var trySize = maxTextSize.toInt()
        val minSize = minTextSize.toInt()

        if (trySize >= minSize) {
            while (true) {
                paint.textSize = trySize.toFloat()
                measuredTextWidth = ceil(paint.measureText(displayText).toDouble()).toFloat().toInt()

                // Stops at the first size that fits or at the minimum; if the text is 120 px wide
                // at 14 and 96 px at 12 with 100 px available, sizes 14 and 13 are tried and 12 is
                // kept.
                if (availableWidth - measuredTextWidth >= 0 ||
                    (trySize == minTextSize.toInt() || trySize <= minSize)
                ) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize.toFloat())
                    break
                }

                trySize--
            }
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        // Resetting to the maximum lets a shorter new text grow back instead of keeping an earlier
        // reduced size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    init {
        readAttributes(context, attrs)
    }
}
