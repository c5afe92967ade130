/*
 * Maps each supported candle interval (a Period plus a count) to the name of a CandleIntervalType
 * and returns the available intervals as lists. The map is a TreeMap, so both the lookups and the
 * order of the returned lists follow AshiTypeUnit's comparison rather than equals or insertion
 * order. Each list method builds a new ArrayList, so callers can change the result without
 * affecting the registry.
 */
package jp.co.cyvatro.usstock.base.chart.util

import android.annotation.SuppressLint
import com.renlazo.chart.chart.ui.model.AshiTypeUnit
import com.renlazo.chart.chart.ui.model.Period
import jp.co.cyvatro.usstock.service.modules.heracross.base.CandleIntervalType
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TreeMap

@SuppressLint("SimpleDateFormat")
object CandleIntervalRegistry {

    init {
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    }

    /**
     * Nine entries: six minute sizes (1, 5, 10, 15, 30 and 60), then one each for day, week and
     * month.
     */
    private val intervalMap = object : TreeMap<AshiTypeUnit, String>() {
        init {
            put(AshiTypeUnit(Period.minute, 1), CandleIntervalType.ONE_MINUTE.name)
            put(AshiTypeUnit(Period.minute, 5), CandleIntervalType.FIVE_MINUTES.name)
            put(AshiTypeUnit(Period.minute, 10), CandleIntervalType.TEN_MINUTES.name)
            put(AshiTypeUnit(Period.minute, 15), CandleIntervalType.FIFTEEN_MINUTES.name)
            put(AshiTypeUnit(Period.minute, 30), CandleIntervalType.HALF_HOUR.name)
            put(AshiTypeUnit(Period.minute, 60), CandleIntervalType.ONE_HOUR.name)
            put(AshiTypeUnit(Period.day, 1), CandleIntervalType.ONE_DAY.name)
            put(AshiTypeUnit(Period.week, 1), CandleIntervalType.ONE_WEEK.name)
            put(AshiTypeUnit(Period.month, 1), CandleIntervalType.ONE_MONTH.name)
        }
    }

    /**
     * Intraday charts get all nine intervals. Otherwise the six minute entries are dropped, which
     * leaves day, week and month.
     */
    fun getIntervals(isIntraday: Boolean): ArrayList<AshiTypeUnit> {
       return if (isIntraday) {
           getAllIntervals()
       } else {
           getNonMinuteIntervals()
       }
    }

    fun getNonMinuteIntervals(): ArrayList<AshiTypeUnit> {
        val intervals = ArrayList<AshiTypeUnit>()
        // The filter keeps the TreeMap's key order.
        intervals.addAll(
                intervalMap.keys.filter { it.ashiType != Period.minute }
        )
        return intervals
    }

    fun getAllIntervals(): ArrayList<AshiTypeUnit> {
        val intervals = ArrayList<AshiTypeUnit>()
        intervals.addAll(intervalMap.keys)
        return intervals
    }

    /**
     * Returns an empty string both for null and for an interval with no matching key, so callers
     * cannot tell the two cases apart from the result.
     */
    fun getIntervalName(interval: AshiTypeUnit?): String {
        if (interval == null) {
            return ""
        }
        return intervalMap[interval] ?: ""
    }
}
