/*
 * Measures strings for chart layout and adds alternate names and zero-defaulting parsers for
 * common String operations. Both measuring functions build a fresh anti-aliased paint at the
 * font's size with the default typeface, so their results ignore any typeface used when drawing.
 */
package app.util

import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import app.chart.canvas.Font
import app.chart.canvas.Size

/**
 * The size is the tight pixel bounds of the glyph ink, so blank space at either end is not
 * counted.
 */
fun String.measure(font: Font): Size {
    val textPaint = Paint().apply {
        textSize = font.size.toFloat()
        isAntiAlias = true
    }
    val bounds = Rect().also {
        textPaint.getTextBounds(this,
            0,
            this.length,
            it)
    }
    return Size(bounds.width().toDouble(), bounds.height().toDouble())
}

fun String.measureWithAdvance(font: Font): Size {
    val textPaint = TextPaint().apply {
        textSize = font.size.toFloat()
        isAntiAlias = true
    }
    val bounds = Rect().also {
        textPaint.getTextBounds(this,
            0,
            this.length,
            it)
    }
    val size = Size(bounds.width().toDouble(), bounds.height().toDouble())
    // Width is replaced by the advance width, which counts spaces and side bearings, while height
    // stays the ink height.
    size.width = textPaint.measureText(this).toDouble()
    return size
}

fun String.withoutSubstring(of: String): String = replace(of, "")

fun String.count() = length
fun String?.isNotEmpty() = !isNullOrEmpty()

/**
 * Null, blank or non-numeric input and values outside the Long range all give 0.
 */
fun String?.toLongOrZero(): Long {
    return try {
        this?.toLong() ?: 0
    } catch (e: NumberFormatException) {
        0
    }
}

// The cast selects the standard library split instead of this function.
fun String.split(separatedBy: String) = (this as CharSequence).split(separatedBy)

/**
 * slice with an IntRange includes both ends, so 0..2 returns three characters.
 */
fun String.subString(range: IntRange) = slice(range)

fun String.hasPrefix(prefix: String): Boolean {
    return startsWith(prefix)
}

fun String.toDoubleOrZero(): Double {
    return toDoubleOrNull() ?: 0.0
}

/**
 * Follows the same rules as toLongOrZero, with the range checked against Int.
 */
fun String?.toIntOrZero(): Int {
    return try {
        this?.toInt() ?: 0
    } catch (e: NumberFormatException) {
        0
    }
}
