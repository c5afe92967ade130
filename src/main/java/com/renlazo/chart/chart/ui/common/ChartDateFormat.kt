/*
 * Turns compact chart date strings into axis labels and full dates, picks which axis labels are
 * shown, and compares two dates. Characters 0–3 hold the year, 4–5 the month, 6–7 the day, and 8–9
 * and 10–11 the hour and minute when present. When the companion hooks are set, formatLabel and
 * isLabelVisible hand their whole result to them, and every caller shares those hooks. isEarlier
 * strips slashes and pads to twelve digits before comparing the values as numbers.
 */
package com.renlazo.chart.chart.ui.common

import app.util.toLongOrZero
import app.util.withoutSubstring
import com.renlazo.chart.chart.ui.model.AshiTypeUnit
import com.renlazo.chart.chart.ui.model.Period
import com.renlazo.chart.util.NumberFormatter

class ChartDateFormat {
    companion object {
        /**
         * When set, formatLabel returns its result and skips the built-in rules below.
         */
        var customLabelFormatter: ((String?, Period) -> String)? = null
        /**
         * When set, isLabelVisible returns its result and ignores the period rules below.
         */
        var customLabelVisibility: ((AshiTypeUnit, String, String?) -> Boolean)? = null

        fun formatLabel(date: String?, ashi: Period): String {
            customLabelFormatter?.run {
                return invoke(date, ashi)
            }

            return if (date == null) {
                ""
            } else when (ashi) {
                // Strings shorter than twelve characters give an empty label, while "202403151430"
                // gives "14:30".
                Period.minute -> if (date.length < 12) "" else {
                    "${date.substring(8 until 10)}:${date.substring(10 until 12)}"
                }

                // The label is month/day, so "20240315" gives "03/15".
                Period.hour, Period.day, Period.week -> "${date.substring(4 until 6)}/${
                    date.substring(
                        6 until 8
                    )
                }"

                // The label is a two-digit year and the month, so "20240315" gives "24/03".
                Period.month -> "${date.substring(2 until 4)}/${date.substring(4 until 6)}"
            }
        }

        fun formatDate(date: String?, ashi: Period): String {
            if (date == null) {
                return NumberFormatter.getPlaceholder()
            }

            var label =
                "${date.substring(0 until 4)}/${date.substring(4 until 6)}/${date.substring(6 until 8)}"

            // Only minute and hour periods get a time suffix, and only when the time digits are
            // present, for example "2024/03/15 14:30".
            if (ashi == Period.minute && 12 <= date.length) {
                label += " ${date.substring(8 until 10)}:${date.substring(10 until 12)}"
            }

            if (ashi == Period.hour && 12 <= date.length) {
                label += " ${date.substring(8 until 10)}:${date.substring(10 until 12)}"
            }
            return label
        }

        fun isLabelVisible(ashiTypeUnit: AshiTypeUnit, date: String, prevDate: String?): Boolean {
            val ashiType = ashiTypeUnit.ashiType

            customLabelVisibility?.run {
                return invoke(ashiTypeUnit, date, prevDate)
            }

            return when (ashiType) {
                Period.minute -> if (date.length < 12) {
                    false
                } else {
                    // Minute labels appear only on the hour.
                    date.substring(10 until 12) == "00"
                }

                Period.hour -> if (prevDate == null) {
                    true
                } else {
                    // A label is shown only where the month changes from the previous point, so it
                    // marks the first point of each month.
                    prevDate.substring(4, 6) != date.substring(4 until 6)
                }

                Period.day -> if (prevDate == null) {
                    true
                } else {
                    prevDate.substring(4, 6) != date.substring(4 until 6)
                }

                // A label is shown only at the first point of a quarter-opening month, and a null
                // previous date counts as a change.
                Period.week -> {
                    val prevMonth = prevDate?.substring(4, 6)
                    val month = date.substring(4 until 6)
                    (month == "01" || month == "04" || month == "07" || month == "10") && prevMonth != month
                }

                // A label is shown once a year, at the first January point.
                Period.month -> {
                    val prevMonth = prevDate?.substring(4, 6)
                    val month = date.substring(4 until 6)
                    (month == "01") && prevMonth != month
                }
            }
        }

        fun isEarlier(src: String, target: String): Boolean {
            // Padding makes a date-only value count as midnight, for example "2024/03/15" becomes
            // "202403150000".
            val srcDateTime = NumberFormatter.padRight(src.withoutSubstring("/"), 12, "0")
            val targetDateTime = NumberFormatter.padRight(target.withoutSubstring("/"), 12, "0")
            return srcDateTime.toLongOrZero() < targetDateTime.toLongOrZero()
        }
    }
}
