/*
 * Turns numbers into fixed-precision text with a "." decimal point and commas every three integral
 * digits, and returns a placeholder for null or NaN. format wraps the Double in a DecimalRounder,
 * and formatDecimal rounds and prints it with Locale.US. decorate then runs groupDigits and can
 * add a suffix, a prefix and a leading plus sign.
 */
package com.renlazo.chart.util

import app.chart.canvas.DecimalRounder
import app.util.count
import app.util.hasPrefix
import app.util.toDoubleOrZero
import java.util.Locale

object NumberFormatter {
    /**
     * Returned by format for null and NaN input.
     */
    private var placeholder="--"
    fun getPlaceholder()= placeholder
    fun formatWithSeparators(
        decimalNumber: DecimalRounder,
        maxPrecision: Int
    ): String {
        val rawText =  formatDecimal(decimalNumber, maxPrecision)
        // isJustPositive is false and there is no prefix or suffix, so only comma grouping is
        // applied.
        return decorate(rawText = rawText, isJustPositive = false, precision = 0, prefix = null, suffix = null)
    }

    fun formatDecimal(
        decimalNumber: DecimalRounder,
        maxPrecision: Int
    ): String {
        // Always formats with a "." decimal point, whatever the device's locale.
        return String.format(
            Locale.US,
            "%.${maxPrecision}f",
            decimalNumber.also { it.round(maxPrecision) }.value
        )
    }

    private fun isPositive(str: String): Boolean {
        // Zero in any form, such as "0.00", counts as not positive, so it gets no plus sign.
        return (!str.hasPrefix("-"))
                && (str.toDoubleOrZero() != 0.toDouble())
    }
    /**
     * For example, format(-9876.4) prints "-9876", which groups to "-9,876", and
     * format(1234567.891, 2) gives "1,234,567.89".
     */
    fun format(double: Double?, maxPrecision: Int = 0):String {
        if (double == null) {
            return placeholder
        } else if (double.isNaN()) {
            return placeholder;
        }
        val decimalNumber = DecimalRounder(double);
        val formattedText = formatWithSeparators(decimalNumber, maxPrecision)
        return formattedText;
    }

    private fun decorate(
        rawText: String,
        isJustPositive: Boolean = true,
        precision: Int = 0,
        prefix: String? = null,
        suffix: String? = null
    ): String {


        var resultText = rawText;
        resultText = resultText.groupDigits(prefix = prefix, suffix = suffix);
        resultText += suffix ?: "";
        // The prefix goes before any added plus sign, so prefix "$" on "1,000" yields "$+1,000".
        resultText = (prefix ?: "") + if (isJustPositive) resultText.withPlusSign() else resultText;
        return (resultText);
    }

    private fun String.withPlusSign(): String {
        if (isPositive(this)
            && (!hasPrefix("+"))) {
            return "+$this";
        }
        return this;
    }

    private fun String.groupDigits(prefix: String?, suffix: String?): String {

        var rawText = this;

        // Strips prefix and suffix only if rawText already carries them, since decorate adds them
        // after this call.
        if (prefix != null) rawText = rawText.removePrefix(prefix);
        if (suffix != null) rawText = rawText.removeSuffix(suffix);
        var sign: String? = null;
        if (rawText.hasPrefix("+")) {
            sign = "+";
            rawText = rawText.removePrefix("+");
        } else if (rawText.hasPrefix("-")) {
            sign = "-";
            rawText = rawText.removePrefix("-");
        }



        // Only the first two pieces are kept, so any text after a second "." is dropped.
        val parts = rawText.split(".")

        val integralPart = parts[0];
        var decimalPart: String? = null;

        if (parts.count() > 1) {
            decimalPart = parts[1];
        }

        val sb = java.lang.StringBuilder(20)

        // Walk the integral digits from the right so a comma lands every three digits, then flip back
        var counter = -1;
        // counter is the digit's position from the right, and a comma goes in before positions 3,
        // 6 and 9, so "7654321" becomes "765,432,1" and reverses to "1,234,567". A non-digit
        // restarts the count.
        for (i in integralPart.reversed()) {

            if (i.isDigit()) {
                counter++;
            } else {
                counter = -1;
            }
            if (counter > 0 && (counter % 3 == 0)) {
                sb.append(",");
            }
            sb.append(i);
        }
        sb.reverse()

        if (sign != null) {
            sb.insert(0, sign);
        }

        if (decimalPart != null) {
            sb.append(".");
            sb.append(decimalPart);
        }


        return (sb.toString());
    }

    fun padRight(str: String, length: Int, spacer: String): String {

        var value = str;
        // Empty input comes back unchanged, whatever length asks for.
        if (value.isEmpty()) {
            return (value);
        }
        val padSize = length - value.length;
        if (padSize > 0) {
            for (i in 0 until padSize) {
                // Appends spacer padSize times, so a spacer longer than one character overshoots
                // length: "ab", 5, "--" gives "ab------".
                value += spacer;
            }

        }
        return (value);
    }
}
