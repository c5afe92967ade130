/*
 * Text helpers: formatSigned splits off a leading sign and formats the rest with PriceFormatter,
 * and escape rewrites control and quote characters using escapeMap.
 */
package jp.co.cyvatro.usstock.util

import app.ext.hasPrefix

/**
 * StringUtils
 *
 */
object StringUtils {

    private val escapeMap = mapOf(
        "\r" to "",
        "\n" to "\\n",
        "\"" to "\\\"",
        "'" to "\\'",
        "\t" to "\\t"
    )

    /**
     * Blank input returns nullValue; capacity only sizes the StringBuilder and does not limit the
     * length.
     */
    fun formatSigned(pValue: String, nullValue: String = "--", capacity: Int = 20): String {
        if (pValue.isBlank()) {
            return nullValue
        }

        // number format
        var value = pValue.trim()
        var signString: String
        if (value.hasPrefix("+")) {
            // replace removes every "+", not only the leading one; for example, "+1+2" becomes
            // "12".
            value = value.replace("+", "")
            signString = "+"
        } else if (value.hasPrefix("-")) {
            value = value.replace("-", "")
            signString = "-"
        } else {
            signString = ""
        }

        val buf = StringBuilder(capacity)
        buf.append(signString).append(PriceFormatter.formatPreservingScale(value))
        return buf.toString()
    }

    /**
     * 文字列中のdoubleクォーテーション などは、エスケープする
     * Note HTML向け/JavaScript向けのエスケープ処理を行う
     *
     * @param src
     * @return String
     */
    fun escape(src: String): String {
        var ret = src
        // Entries apply in insertion order, so "\r" is removed before the other rewrites; existing
        // backslashes are left unchanged.
        for (entry in escapeMap) {
            ret = ret.replace(entry.key, entry.value)
        }
        return ret
    }
}
