/*
 * Shared text and color helpers for price display. Most formatting funnels into the
 * String?.formatNumber extension, which strips commas, parses to BigDecimal and formats with a
 * US-locale NumberFormat. formatByType, formatWithDigits, percentString and formatSigned pick
 * fraction digits from fixed counts or from AppCacheStore scales, and turn an empty result into
 * "-" where they display it. changeColor and colorForBoolean map a sign or a flag to one of three
 * color resources, resolved against App.instance().
 */
package jp.co.cyvatro.usstock.util

import androidx.core.content.ContextCompat
import app.ext.hasPrefix
import app.ext.isNumeric
import app.ext.toDoubleSafe
import app.http.task.HttpTask
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.graphql.input.TradingStatus
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.util.decimal.DecimalOps
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

object PriceFormatter {

    /**
     * 数値の増減による文字色の取得
     * 大きい: 赤色
     * 小さい: 青色
     * ゼロ: 白色（マイナス符号付きのゼロは青色）
     *
     * @param value 比較値
     * @return 色コード
     */
    fun changeColor(value: String?): Int {
        val color = when {
            value == null -> R.color.hex_F4EEE1
            value.toDoubleSafe() > 0 -> R.color.hex_FF0055
            value.toDoubleSafe() < 0 -> R.color.hex_12DDD6
            // Reached only when the value is neither above nor below zero numerically, so a
            // negative zero such as "-0.00", which formatNumber can produce, still takes the
            // negative color.
            value.trim().hasPrefix("-") && value.isNumeric() && DecimalOps.isEqual(value.toBigDecimal(), BigDecimal.ZERO) -> R.color.hex_12DDD6
            else -> R.color.hex_F4EEE1
        }
        return ContextCompat.getColor(App.instance(), color)
    }

    fun signPrefix(value: String?): String {
        val nonNullValue = value ?: return ""
        if (nonNullValue.isBlank()) {
            return ""
        }
        // Only positive values get "+", since a negative value already carries its own "-"; zero,
        // blank or unparseable input gets nothing.
        return if (nonNullValue.toDoubleSafe() > 0) "+" else ""
    }


    fun percentString(value: String?): String {
        val formatted = value.formatNumber(maxFracDigits = 2, minFracDigits = 2)
        // formatNumber returns "" for null, empty or unparseable input, so null gives "-%", while
        // "12.345" is cut down to "12.34%".
        val displayValue = if (formatted.isEmpty()) "-" else formatted
        return displayValue + "%"
    }

    fun formatDate(value: String?): String {
        return DateUtil.convertDateString(value ?: "", toFormat = "yyyy-MM-dd")
    }

    fun isDelisting(status: String?): Boolean {
        return TradingStatus.DELISTING.rawValue == status
    }
    
    /**
     * 生成带有指定小数位数的最大值（小数位默认取应用设置）。
     * 例如设置成 2 => "99999.99"，设置成 3 => "99999.999"
     *
     * @param quantityScale 小数位数
     * @param default 整数部分，默认 "99999"
     * @return 带有指定小数位数的最大值
     */
    fun maxDecimal(quantityScale: Int = AppCacheStore.instance.rateScale(), default: String = "99999"): BigDecimal {
        val frac = StringBuffer()
        repeat(quantityScale) { frac.append("9") }
        // A quantityScale of 0 leaves the fraction empty, giving "99999.", which BigDecimal parses
        // as 99999.
        return "$default.$frac".toBigDecimal()
    }

    /**
     * 生成带有指定小数位数的最大值（小数位默认取应用设置）。
     * 例如 priceScale=2 => "99999999.99"
     *
     * @param priceScale 小数位数
     * @param default 整数部分，默认 "99999999"
     * @return 带有 priceScale 位小数的最大值
     */
    fun maxDecimalValue(priceScale: Int = AppCacheStore.instance.defaultScale(), default: String = "99999999"): BigDecimal {
        val frac = StringBuffer()
        repeat(priceScale) { frac.append("9") }
        return "$default.$frac".toBigDecimal()
    }

    /**
     * 获取指定小数位数的最小单位值。
     * 例如：digits = 2 => "0.01"，digits = 3 => "0.001"
     *
     * @param digits 指定的小数位数
     * @return 对应的最小单位数。
     */
    fun decimalUnit(digits: Int): BigDecimal {
        val formattedNumber = String.format("%0${digits}d", 1)  // 例如生成 "001", "0001", 等
        // For digits 1 the pattern adds no padding and the result is 0.1; larger counts zero-pad
        // the 1 to that width.
        return ("0.${formattedNumber}").toBigDecimal()
    }


    fun formatAbbreviated(value: String): String {
        val numericString = value.replace(",", "")
        // Input that still does not parse once commas are removed is returned unchanged.
        val doubleValue = numericString.toDoubleOrNull() ?: return value

        val units = listOf("", "K", "M", "B")
        var index = 0
        var abbreviatedValue = doubleValue
        // Divides by 1000 at most three times, so anything from a billion up stays in B. The
        // result is floored, not rounded: 1,234,567 becomes 1.23M and -1234 becomes -1.24K, while
        // values under 1000 lose their fraction, so 999.9 gives "999".
        while (abs(abbreviatedValue) >= 1000 && index < units.size - 1) {
            abbreviatedValue /= 1000.0
            index++
        }
        val unit = units[Math.min(units.size - 1, index)]

        val formattedNumber = BigDecimal(abbreviatedValue).setScale(
            if (index != 0) 2 else 0,
            RoundingMode.FLOOR
        ).toString()
        return "$formattedNumber$unit"
    }


    fun formatSigned(value: String?, type: String): String {
        // Example: "1.5" with the default type and a default scale of 2 gives "+1.50"; null gives
        // "-" with no prefix.
        return signPrefix(value) + formatByType(value, type)
    }


    fun formatPreservingScale(value: String?): String {
        try {
            if (value.isNullOrEmpty()) return ""
            if ("-" == value) return value
            val formatted = value.replace(",", "")
            val isNegative = formatted.startsWith("-")
            val withoutSign = if (isNegative) formatted.substring(1) else formatted
            // The input's fraction length becomes the minimum fraction digits, so "-1234.50"
            // prints as "-1,234.50" with its trailing zero kept. The sign is split off first and
            // added back afterwards, and any parse failure returns "".
            val scale = if (withoutSign.contains(".")) {
                withoutSign.substringAfter(".").length //保留小数后位数
            } else {
                0
            }
            val nf = NumberFormat.getNumberInstance(Locale.US).apply {
                minimumFractionDigits = scale  // 根据原始精度设置最小小数位数
            }
            val formattedValueWithoutSign = nf.format(BigDecimal(withoutSign))
            return (if (isNegative) "-" else "") + formattedValueWithoutSign
        } catch (e: Exception) {
            return ""
        }
    }

    fun formatWithDigits(value: String?, digits: Int? = AppCacheStore.instance.defaultScale()): String {
        // A null digits argument falls back to the default scale instead of reaching formatNumber
        // as null.
        val useDigits = digits ?: AppCacheStore.instance.defaultScale()
        return value.formatNumber(keepSign = true, maxFracDigits = useDigits, minFracDigits = useDigits)
    }

    /**
     * Formats value with the given fraction digits, grouping thousands unless grouping is false.
     */
    fun formatNumber(
        value: String?,
        maxFractionDigits: Int? = null,
        minFractionDigits: Int? = null,
        grouping: Boolean = true
    ): String = value.formatNumber(maxFracDigits = maxFractionDigits, minFracDigits = minFractionDigits, useGrouping = grouping)

    fun String?.formatNumber(
        maxIntDigits: Int? = null,
        maxFracDigits: Int? = null,
        minIntDigits: Int? = null,
        minFracDigits: Int? = null,
        keepSign: Boolean = true,
        roundingMode: RoundingMode = RoundingMode.DOWN,
        useGrouping: Boolean = true
    ): String {
        try {
            if (isNullOrEmpty()) return ""
            if ("-" == this) return this
            // 先去掉千分符
            val sourceAll = replace(",", "")
            // 先頭のマイナス符号の有無
            val isNeg = sourceAll.trim().hasPrefix("-")
            // The sign is read from the text before parsing so it can be restored when rounding
            // turns a small negative into zero.
            val fmt = NumberFormat.getNumberInstance(Locale.US).apply {
                maxIntDigits?.let { maximumIntegerDigits = it }
                maxFracDigits?.let { maximumFractionDigits = it }
                minIntDigits?.let { minimumIntegerDigits = it }
                minFracDigits?.let { minimumFractionDigits = it }
                this.roundingMode = roundingMode
                isGroupingUsed = useGrouping
            }

            val dec = sourceAll.toBigDecimal()
            minFracDigits?.let {
                // With a minimum fraction count, the value is first set to that scale with the
                // same rounding mode. The default DOWN therefore truncates: "1.239" with 2 digits
                // gives "1.23" and "-1.239" gives "-1.23".
                val rounded = dec.setScale(it, roundingMode)
                val result = fmt.format(rounded)
                
                // keepSign=trueの場合、丸め後の結果が0の時にマイナス符号を強制的に付ける
                // 例: -0.001 → "0.00" → "-0.00"
                return if (isNeg && keepSign && DecimalOps.isEqual(result.replace(",", "").toBigDecimal(), BigDecimal.ZERO)) {
                    "-$result"
                } else {
                    result
                }
            }
            // Without minFracDigits, NumberFormat's own limits and rounding apply; a parse error
            // anywhere above returns "" rather than throwing.
            return fmt.format(dec)
        } catch (_: Exception) {
            return ""
        }
    }

    /**
     * フォーマット適用関数
     * @param value 対象の価格文字列
     * @param type フォーマット形式
     */
    fun formatByType(value: String?, type: String = "POINT_FORMAT_TYPE_DEFAULT"): String {
        val formatted = when (type) {
            "POINT_FORMAT_TYPE_RATE_SCALE" -> value.formatNumber(maxFracDigits = AppCacheStore.instance.rateScale(), minFracDigits = AppCacheStore.instance.rateScale())
            "POINT_FORMAT_TYPE_CHANGE_SCALE" -> value.formatNumber(maxFracDigits = 4, minFracDigits = 4)
            "POINT_FORMAT_TYPE_PERCENT_SCALE" -> value.formatNumber(maxFracDigits = 2, minFracDigits = 2)
            "POINT_FORMAT_TYPE_DEFAULT" -> value.formatNumber(maxFracDigits = AppCacheStore.instance.defaultScale(), minFracDigits = AppCacheStore.instance.defaultScale())
            "POINT_FORMAT_TYPE_AVERAGE_SCALE" -> value.formatNumber(maxFracDigits = AppCacheStore.instance.averageScale(), minFracDigits = AppCacheStore.instance.averageScale())
            else -> value
        }
        // An unrecognised type passes the raw value through, and an empty result from formatNumber
        // is shown as "-".
        return if (formatted == "") "-" else formatted.toStringOrDefault()
    }

    /**
     * エラーメッセージをリスト形式で改行区切りにする。
     * エラーメッセージが空の場合は空文字を返す
     * @param errorList エラーメッセージリスト
     */
    fun joinLines(errorList: List<String>): String {
        // Newlines go only between entries, so a single message gets no trailing newline and an
        // empty list gives "".
        return StringBuffer().apply {
            errorList.forEachIndexed { index, msg ->
                append(msg)
                if (index < errorList.size - 1) {
                    append("\n")
                }
            }
        }.toString()
    }

    /**
     * API エラーレスポンスから errorCode を抽出する
     * @param info API 応答(ResponseInfo)
     * @return errorCode 文字列、存在しない場合は null
     */
    fun extractErrorCode(info: HttpTask.ResponseInfo): String? {
        return try {
            // Reads a clone of the body's buffer, so the original buffer is left as it is, and
            // decodes it with the content type's charset or UTF-8. A missing body, non-JSON text
            // or a missing errorCode key all end in the catch and yield null.
            val json = info.data
                ?.let { body ->
                    body.source()?.buffer?.clone()?.let { clone ->
                        val charset = body.contentType()?.charset(StandardCharsets.UTF_8)
                            ?: StandardCharsets.UTF_8
                        clone.readString(charset)
                    }
                }
            JSONObject(json!!).get("errorCode").toString()
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * Booleanに基づく色取得
     * trueの対応色の赤/ nullの対応色の白/　がfalseの対応色の青
     * @param bool 比較值
     * @return 色コード
     */
    fun colorForBoolean(bool: Boolean?): Int {
        // Uses the same three color resources as changeColor, with true on the positive side and
        // false on the negative side.
        val colorRes = when (bool) {
            null -> R.color.hex_F4EEE1
            true -> R.color.hex_FF0055
            else -> R.color.hex_12DDD6
        }
        return ContextCompat.getColor(App.instance(), colorRes)
    }
}
