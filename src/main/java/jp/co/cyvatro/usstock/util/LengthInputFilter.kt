/*
 * Input filter that keeps a field's total encoded size within maxBytes in the named charset.
 * filter adds the bytes of the existing text outside the replaced range to the bytes of the
 * incoming source. If the sum fits, the source is accepted; otherwise findCutIndex trims it from
 * the end, the listener is told, and only the kept prefix, or nothing, is inserted. When multiLine
 * is set and the source has a newline, whatever is returned goes through replaceNewlines.
 */
package jp.co.cyvatro.usstock.util

import android.text.InputFilter
import android.text.Spanned
import jp.co.cyvatro.usstock.util.account.replaceNewlines
import java.nio.charset.Charset

class LengthInputFilter(
    private var maxBytes: Int,
    private val mCharset: String,
    private val listener: OnExceedListener? = null,
    private val multiLine: Boolean = true
) : InputFilter {

    interface OnExceedListener {
        fun onExceed()
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source.isEmpty()) return ""
        val hasNewLine = multiLine && source.contains("\n")
        // Example in UTF-8: maxBytes 10, dest "abcdef" with nothing selected and source "あい" give
        // 6 + 6 - 10 = 2 bytes over.
        val exceedBytes = bytesOutsideRange(dest, dstart, dend) + countBytes(source) - maxBytes
        if (exceedBytes <= 0) {
            return if (hasNewLine) source.replaceNewlines() else source
        }
        val cutIndex = findCutIndex(source, 0, source.length, exceedBytes)
        // The listener fires on every over-limit insert, even when part of the source is still
        // kept.
        listener?.onExceed()
        return if (cutIndex > 0) {
            val s = source.subSequence(0, cutIndex)
            if (hasNewLine) s.replaceNewlines() else s
        } else {
            ""
        }
    }

    /**
     * 计算字符序列的字节数（为空时返回 0）
     */
    private fun countBytes(cs: CharSequence?): Int {
        return if (cs.isNullOrEmpty()) 0 else charsetByteLength(cs.toString())
    }

    private fun containsSpecialChars(value: String): Boolean {
        for (i in value.indices) {
            val type = Character.getType(value[i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return true
            }
        }
        return false
    }

    /**
     * 计算 dest 中非 dstart~dend 范围的字节数
     */
    private fun bytesOutsideRange(dest: CharSequence, dstart: Int, dend: Int): Int {
        var count = 0
        if (dest.isNotEmpty()) {
            val beforeStr = dest.subSequence(0, dstart).toString()
            count += charsetByteLength(beforeStr)
            val afterStr = dest.subSequence(dend, dest.length).toString()
            count += charsetByteLength(afterStr)
        }
        return count
    }

    private fun charsetByteLength(value: String): Int {
        // The charset is looked up by name on every measurement, and Charset.forName throws for a
        // name it does not support.
        val encoding = Charset.forName(mCharset)
        return value.toByteArray(encoding).size
    }

    /**
     * 从后往前遍历字符，找到需要裁剪的索引
     */
    private fun findCutIndex(cs: CharSequence, start: Int, end: Int, exceedBytes: Int): Int {
        // Walks back from the end, subtracting each character's size until the excess is covered;
        // the last character removed marks the cut. For "あい" with 2 bytes over it returns 1 and
        // keeps "あ". It then drops any trailing surrogate or OTHER_SYMBOL characters from the kept
        // prefix, so a cut never ends on half a surrogate pair, and it returns 0 when nothing can
        // be kept.
        var exceed = exceedBytes
        var index = end - 1
        if (index < start) return 0

        while (true) {
            exceed -= charsetByteLength(cs[index].toString())
            if (exceed <= 0) {
                var newIndex = index
                if (newIndex <= 0) return 0
                // 处理特殊字符和表情符号的删除问题
                val dstStr = cs.subSequence(0, newIndex)
                var i = dstStr.length - 1
                while (i >= 0) {
                    if (containsSpecialChars(dstStr[i].toString())) {
                        newIndex--
                        i--
                    } else {
                        break
                    }
                }
                return newIndex
            }
            if (index == start) return 0
            index--
        }
    }
}
