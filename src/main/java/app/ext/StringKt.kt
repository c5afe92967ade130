/*
 * String extensions for hashing, parsing, URL decoding and substrings. The parsing helpers return
 * 0 or 0.0 instead of throwing on null or non-numeric text.
 */
package app.ext

import java.math.BigDecimal
import java.net.URLDecoder
import java.nio.charset.Charset
import java.security.MessageDigest

fun String.data(using: Charset): ByteArray {
    return this.toByteArray(using)
}

fun String.components(separatedBy: String): List<String> {
    return this.split(separatedBy)
}

fun String.hasPrefix(prefix: String): Boolean {
    return this.startsWith(prefix)
}

/**
 * type is a MessageDigest algorithm name such as SHA-256; an unknown name throws
 * NoSuchAlgorithmException. The text is hashed as UTF-8 bytes and returned as lowercase hex, two
 * characters per byte.
 */
fun String.shaString(type: String): String {
    val algorithm = MessageDigest.getInstance(type)
    val messageDigest = algorithm.digest(this.toByteArray())
    val hexString = StringBuffer(messageDigest.size * 2)
    for (b in messageDigest) {
        // Writes the high nibble and then the low one; the masks drop sign extension, so byte -85
        // (0xAB) gives "a" then "b".
        hexString.append("0123456789abcdef"[(b.toInt() shr 4) and 0x0f])
        hexString.append("0123456789abcdef"[b.toInt() and 0x0f])
    }
    return hexString.toString()

}


fun String?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

fun String?.isNotEmpty(): Boolean {
    return this != null && this.length > 0
}

fun String?.isNumeric(): Boolean {
    return if (this != null) {
        try {
            this.toDouble()
            true
        } catch (e: Exception) {
            false
        }
    } else false
}


fun String.lowercased(): String {
    // Java's toLowerCase() follows the device's default locale.
    return (this as java.lang.String).toLowerCase()

}
/**
 * Drops a fraction that is all zeros, so "5.00" becomes "5" while "5.50" and "5" come back
 * unchanged.
 */
fun String.removeDotZero(): String? {
    if (this.isNullOrEmpty() || !this.contains(".")) {
        return this
    }
    val arraySet = this.split(".")
    val subfix = arraySet[1]
    if (subfix.toBigDecimal() == BigDecimal.ZERO) {
        return arraySet.first()
    }
    return this

}


fun String.sha256(): String {
    return this.shaString("SHA-256")
}

fun String.doubleValue(): Double {
    return this.toDoubleOrNull() ?: 0.0
}

/**
 * Null and text that is not a whole number, such as "3.5" or "abc", give 0.
 */
fun String?.toIntSafe(): Int {
    return try {
        this?.toInt() ?: 0
    } catch (e: NumberFormatException) {
        0
    }
}

/**
 * Null and text that is not a number give 0.0.
 */
fun String?.toDoubleSafe(): Double {
    return this?.toDoubleOrNull() ?: 0.0
}

/**
 * Decodes %XX escapes as UTF-8 and turns '+' into a space; a malformed escape throws
 * IllegalArgumentException.
 */
fun String.urlDecode(): String {
    return URLDecoder.decode(this, "UTF-8")
}


fun String.append(value: String): String {
    return this + value
}

/**
 * The range is inclusive at both ends, so "hello".get(1..3) gives "ell".
 */
fun String.get(range: IntRange): String {
    return this.substring(range)

}

fun String.size(): Int {
    return this.length
}
