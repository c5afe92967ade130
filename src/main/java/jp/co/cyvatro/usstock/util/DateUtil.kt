/*
 * Parses and formats dates with SimpleDateFormat, mostly in the fixed Asia/Tokyo zone, building a
 * new formatter on each call. Each parsing or formatting method catches its own exceptions and
 * falls back differently: parseDate returns the current moment, parseIsoDate null, parseToMillis
 * 0, formatMillis an empty string, and convertDateString and formatDate a placeholder from
 * toDashedFormat. That placeholder keeps the pattern's shape with its date letters turned into
 * dashes.
 */
package jp.co.cyvatro.usstock.util

import android.annotation.SuppressLint
import app.util2.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    private val fractionRegex = Regex("[.][0-9]+[-,+]")
    /**
     * Matches a sign, two digits, a colon and two digits, as in +09:00.
     */
    private val offsetColonRegex = Regex("[-,+][0-9]{2}[:][0-9]{2}")
    private val DEFAULT_TIME_ZONE: TimeZone = TimeZone.getTimeZone("Asia/Tokyo")

    /**
     * unifies e.g. `+09:00` : `+0900`（java の既定パターン `Z` は `+09:00` 形式に非対応）
     */
    private fun String.stripOffsetColon(): String =
        offsetColonRegex.replace(this) { it.value.replace(":", "") }

    fun getTimeZone(): TimeZone {
        return DEFAULT_TIME_ZONE
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDate(value: String, format: String): Date {
        return try {
            val sdf = SimpleDateFormat(format)
            sdf.timeZone = DEFAULT_TIME_ZONE
            sdf.parse(value)
        } catch (e: Exception) {
            // On failure the current moment is returned, so bad input cannot be told apart from a
            // real timestamp for now.
            Calendar.getInstance(DEFAULT_TIME_ZONE).time
        }
    }

    fun toDashedFormat(format: String = "yyyy/MM/dd"): String {
        // For example, yyyy/MM/dd becomes ----/--/--, while letters outside the class, such as E
        // or a, are left as they are.
        return Regex("[YyMmDdHhSs]").replace(format, "-")
    }

    @SuppressLint("SimpleDateFormat")
    fun convertDateString(
        source: String,
        toFormat: String = "yyyy/MM/dd",
        fromFormat: String = "yyyy-MM-dd"
    ): String {
        return try {
            // Empty input skips parsing and yields the placeholder, ----/--/-- for the default
            // toFormat.
            if (source.length > 0) {
                val sdf = SimpleDateFormat(toFormat)
                val sdf2 = SimpleDateFormat(fromFormat)
                // Both formatters use the device's default zone and locale here, not Asia/Tokyo; a
                // yyyy-MM-dd input comes out as yyyy/MM/dd.
                sdf.format(sdf2.parse(source))
            } else {
                toDashedFormat(toFormat)
            }
        } catch (e: Exception) {
            toDashedFormat(toFormat)
        }
    }

    fun parseIsoDate(text: String): Date? {
        return try {
            // drops the fractional seconds, keeping the sign of the offset
            val normalized = fractionRegex.replace(text.stripOffsetColon()) { it.value.last().toString() }
            // Traced: T10:15:30.123+09:00 first loses its colon, giving .123+0900, and then its
            // fraction, giving T10:15:30+0900, which the Z pattern reads.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                .parse(normalized)
        } catch (e: Exception) {
            null
        }
    }

    fun formatDate(date: Date?, toFormat: String = "yyyy/MM/dd", timeZoneId: String? = "Asia/Tokyo"): String {
        return try {
            if (date != null) {
                val sdf = SimpleDateFormat(toFormat, Locale.getDefault())
                // A null or empty zone id returns the placeholder even for a non-null date; an
                // unknown id falls back to GMT through TimeZone.getTimeZone.
                if (!timeZoneId.isNullOrEmpty()) {
                    sdf.timeZone = TimeZone.getTimeZone(timeZoneId)
                } else {
                    return toDashedFormat(toFormat)
                }
                sdf.format(date)
            } else {
                toDashedFormat(toFormat)
            }
        } catch (e: Exception) {
            toDashedFormat(toFormat)
        }
    }

    fun formatMillis(source: Long, fromFormat: String = "yyyy-MM-dd"): String {
        return try {
            val date = Date(source)
            // fromFormat is used as the output pattern here, and the millis are rendered in Tokyo
            // time.
            val sdf = SimpleDateFormat(fromFormat, Locale.getDefault())
            sdf.timeZone = DEFAULT_TIME_ZONE
            sdf.format(date) ?: ""
        } catch (e: Exception) {
            Logger.error("longToDate", "source: $source format: $fromFormat ${e.message}")
            ""
        }
    }

    fun parseToMillis(dateString: String, fromFormat: String = "yyyy-MM-dd"): Long {
        return try {
            val sdf = SimpleDateFormat(fromFormat, Locale.getDefault())
            sdf.timeZone = DEFAULT_TIME_ZONE
            // Parsing uses the Tokyo zone, so a yyyy-MM-dd input gives Tokyo midnight. A null
            // result or a failure gives 0, which is also the epoch value itself.
            sdf.parse(dateString)?.time ?: 0L
        } catch (e: Exception) {
            Logger.error("longToDate", "source: $dateString format: $fromFormat ${e.message}")
            0L
        }
    }
}
