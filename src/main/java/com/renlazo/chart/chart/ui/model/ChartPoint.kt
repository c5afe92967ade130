/*
 * Holds a numeric value with a time string, turns them into a comma-joined string, and builds a
 * point from such a string or from a map.
 */
package com.renlazo.chart.chart.ui.model

import app.util.split

data class ChartPoint(
        var value: Double,
        var time: String
) {
    fun toPairString(): String {
        return "$value,$time"
    }

    companion object {
        fun parse(string: String?): ChartPoint? {
            return string?.split(",")?.let {
                val value = it[0].toDouble()
                val time = it[1]
                return ChartPoint(value, time)
            }
        }

        fun fromMap(any: Any?): ChartPoint? {
            return (any as? Map<String, Any?>)?.let {
                // A missing or non-Double value falls back to 0.0, but a missing or non-String
                // time makes the whole result null.
                val value = it["value"] as? Double ?: 0.0
                val time = it["time"] as? String
                ChartPoint(value, time ?: return null)
            }
        }
    }
}
