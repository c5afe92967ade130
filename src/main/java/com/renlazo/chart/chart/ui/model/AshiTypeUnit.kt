/*
 * Pairs a Period with a unit count, gives the pair an id, a display text, equality and an
 * ordering, and parses it back from an underscore-separated key.
 */
package com.renlazo.chart.chart.ui.model

import app.util.toIntOrZero

class AshiTypeUnit(var ashiType: Period, var unit: Int) : Comparable<AshiTypeUnit> {

    val id: String
        get() = this.ashiType.rawValue + this.unit

    val text: String
        get() = this.ashiType.text(this.unit)

    override fun equals(other: Any?): Boolean {
        if (other !is AshiTypeUnit) {
            return false
        }
        return this.ashiType == other.ashiType && this.unit == other.unit
    }

    override fun hashCode(): Int {
        return this.text.hashCode()
    }

    override fun compareTo(other: AshiTypeUnit): Int {
        // Orders by the Period's declaration order first, then by unit, so values of one Period
        // sort by their unit count.
        var r = this.ashiType.ordinal.compareTo(other.ashiType.ordinal)
        if (r == 0) {
            r = this.unit.compareTo(other.unit)
        }
        return r
    }

    companion object {

        fun parse(key: String): AshiTypeUnit? {

            val comps = key.split("_")

            // Lowercases the first part and drops one trailing "s", so a singular and a plural
            // spelling match the same rawValue.
            val rawType = comps.firstOrNull()?.lowercase()?.removeSuffix("s") ?: return null

            // Without a second part the unit is 1; any parts after the second are ignored.
            val unit = if (2 <= comps.size) { comps[1] } else { "1" }.toIntOrZero()

            val t = Period.values().firstOrNull { it.rawValue == rawType } ?: return null

            return AshiTypeUnit(t, unit)
        }
    }
}
