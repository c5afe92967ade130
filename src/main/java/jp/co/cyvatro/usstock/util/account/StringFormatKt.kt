/*
 * Helpers that prepare strings for display: zero and blank handling, HTML to Spanned conversion,
 * character stripping, Base64 and a date fallback, with number formatting handed to
 * PriceFormatter. Most accept a null receiver.
 */
package jp.co.cyvatro.usstock.util.account

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Base64
import app.ext.toDoubleSafe
import java.math.BigDecimal
import java.util.Date
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.decimal.DecimalOps

fun String?.formatValue() = PriceFormatter.formatByType(this)

/**
 * null・空白・ゼロのときに空文字を返し、そうでなければ元の値を返す
 */
fun String?.emptyIfZero(): String {
    return if (isNullOrBlank()) "" else {
        if (DecimalOps.instance.isEqual(BigDecimal.ZERO, DecimalOps.instance.toBigDecimal(this.toDoubleSafe())))
            "" else this
    }
}

/**
 * 渡された数値の整形を行う
 */
fun String?.stripFormat() = PriceFormatter.formatPreservingScale(this)

/**
 * HTML 文字列を Spanned に変換する
 */
fun String.html(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    // API 24 and later take the mode flag; older versions only have the deprecated one-argument
    // call.
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
} else {
    @Suppress("DEPRECATION")
    Html.fromHtml(this)
}

/**
 * 数値文字列の ","をとる
 */
fun String?.removeCommas(): String = this?.replace(",", "") ?: ""

/**
 * 数値文字列の "/"をとる
 */
fun String?.removeLeadingSlash(): String = when {
    isNullOrBlank() -> ""
    // Only the first slash goes, so "//a" becomes "/a".
    startsWith("/") -> replaceFirst("/", "")
    else -> this
}

fun String?.encodeBase64(): String {
    return if (this.isNullOrEmpty()) ""
    else {
        // NO_WRAP keeps the output on one line; the bytes are UTF-8.
        Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP)
    }
}

/**
 * Only spaces and line feeds are removed; tabs stay, and null stays null.
 */
fun String?.removeWhitespace() = this?.replace(" ", "")?.replace("\n", "")

val String.underlineHtml get() = "<u>${this}</u>".html()

/**
 * keta is the most and min the fewest fraction digits, both defaulting to pageSize; digits past
 * keta are cut, not rounded.
 */
fun String?.formatWithPrecision(keta: Int = AppCacheStore.instance.pageSize, min: Int = AppCacheStore.instance.pageSize) =
    PriceFormatter.formatNumber(this, maxFractionDigits = keta, minFractionDigits = min)

fun CharSequence?.replaceNewlines(): CharSequence? = this?.toString()?.replace("\n", " ")

/**
 * Only a String is checked for blankness; other blank text is still printed via toString.
 */
fun Any?.toStringOrDefault(emptyValue: String = "-"): String = when {
    this == null -> emptyValue
    this is String && this.isBlank() -> emptyValue
    else -> this.toString()
}

/**
 * The pattern applies only to today's date, which is used as the fallback; a non-blank input is
 * returned unchanged.
 */
fun String?.formatWithPattern(pattern: String = "yyyy/MM/dd") =
    if (this.isNullOrBlank()) DateUtil.formatDate(Date(), pattern) else this
