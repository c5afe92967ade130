/*
 * Builds SpannableStrings for price text, tinting the whole string with the color
 * PriceFormatter.colorForBoolean gives for a comparison flag. createSpannable takes one of two
 * paths. A delisted trading status yields a lone "-" in the null-flag color, ignoring price and
 * compare. Any other status formats the price at the average-unit scale through
 * PriceFormatter.formatByType and colors it by compare.
 */
package jp.co.cyvatro.usstock.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object ColoredTextHelper {

    /**
     * 根據是否為下市銘柄生成 SpannableString。
     */
    fun createSpannable(
        price: String?,
        compare: Boolean? = null,
        tradingStatus: String? = null,
        isNormal: Boolean = false
    ): SpannableString {
        return if (PriceFormatter.isDelisting(tradingStatus)) {
            createColoredSpan()
        } else {
            formatAverage(price,compare, isNormal)
        }
    }
    /**
     * 利用統一的 typeFormat 進行數值格式化（平均単価の精度）。
     * null や空文字の場合は "-" に置換し、固定精度で表示。
     * @param value 対象の価格文字列
     * @param compare 比較用
     * @param isNormal false の場合、"-" 表示時は比較色を適用しない
     */
    private fun formatAverage(value: String?, compare: Boolean?, isNormal: Boolean): SpannableString {
        val formatted = PriceFormatter.formatByType(value, "POINT_FORMAT_TYPE_AVERAGE_SCALE")

        val spannable = SpannableString(formatted)

        // isNormal=false かつ "-" の場合は色判定を行わない
        val colorCompare: Boolean? = if (formatted == "-" && !isNormal) null else compare

        // Example: a null, empty or unparseable price formats to "-". With isNormal false it gets
        // the null-flag color whatever compare is; with isNormal true it keeps the compare color.
        val color = PriceFormatter.colorForBoolean(colorCompare)
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            formatted.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * 指定テキストに Boolean に連動した色を適用
     */
    private fun createColoredSpan(text: String = "-", compare: Boolean? = null): SpannableString {
        val spannable = SpannableString(text)
        val color = PriceFormatter.colorForBoolean(compare)
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

}
