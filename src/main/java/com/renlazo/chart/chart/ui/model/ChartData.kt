/*
 * Holds an ordered list of value strings next to one double series per SeriesKey, kept aligned by
 * appending a value and then one entry to each series. Every series exists from construction, so
 * getSeries can unwrap its map lookup. On the update path, mergeFrom calls trimAll to drop the
 * latest entry, then appends only newer values from another ChartData together with their five
 * series entries.
 */
package com.renlazo.chart.chart.ui.model

import app.util.append
import app.util.indexOfItem
import app.util.removeLast

/**
 * Chart values with their open, high, low, close and volume series.
 */
open class ChartData {

    var values: MutableList<String>? = null
        private set

    private val series: MutableMap<SeriesKey, ReadOnlyDoubleList> = mutableMapOf()

    var index = 0

    val lastIndex: Int?
        get() = this.values?.size?.takeIf { 0 < it }?.minus(1)

    val lastValue: String?
        get() = this.lastIndex?.let { this.valueAt(it) }

    fun lastIndex(): Int? = lastIndex

    fun lastValue(): String? = lastValue

    val size: Int get() = size()

    init {
        // Every SeriesKey gets a series here, which the assertion in getSeries relies on;
        // setSeries can replace an entry but never remove one.
        SeriesKey.values().forEach {
            this.series[it] = ReadOnlyDoubleList()
        }
    }

    open fun trimAll() {

        val lastIndex = this.lastIndex ?: return

        // Only series whose size equals the old value count (lastIndex + 1) are reset; any other
        // series keeps its contents.
        this.values?.removeLast()

        this.series.filter { it.value.size == lastIndex + 1 }.forEach { it.value.reset() }
    }

    fun getSeries(type: SeriesKey): ReadOnlyDoubleList {
        return this.series[type]!!
    }

    operator fun get(type: SeriesKey): ReadOnlyDoubleList = getSeries(type)

    operator fun set(type: SeriesKey, newValue: ReadOnlyDoubleList) = setSeries(type, newValue)

    fun size(): Int {
        return this.values?.size ?: 0
    }

    fun setSeries(type: SeriesKey, newValue: ReadOnlyDoubleList) {
        this.series[type] = newValue
    }

    fun indexOf(string: String?): Int? {

        // A null argument or unset values give null, and a not-found result of -1 is turned into
        // null too.
        val i = string?.let {
            this.values?.indexOfItem(it)
        }
        if (i != null && -1 == i) {
            return null
        }
        return i
    }

    fun setSeriesValue(value: Double?, type: SeriesKey) {
        this.series[type]?.addValue(value)
    }

    fun valueAt(index: Int): String? {

        val values = this.values ?: return null
        if (index < 0) {
            return null
        }
        return values.getOrNull(index)
    }

    fun append(value: String) {
        if (this.values == null) {
            this.values = mutableListOf()
        }
        this.values?.append(value)
    }

    /**
     * Merges the values of [data] after trimming the latest value of this, so that it is refreshed.
     * Only values later than the current latest value are appended.
     *
     * @return Merged count minus one, or 0 when [data] is empty.
     */
    open fun mergeFrom(data: ChartData): Int {

        var appendCount = 0

        if (0 < data.size()) {
            this.trimAll()

            appendCount = -1

            data.values?.forEachIndexed { index, value ->

                val originalLastValue = this.lastValue

                // Values are compared as strings, so their lexical order must match chart order; a
                // value equal to or before the current last one is skipped.
                if (originalLastValue == null || 0 > originalLastValue.compareTo(value)) {
                    this.append(value)
                    // Each series entry is read at the same index as the appended value, so the
                    // series of data are used in step with its values.
                    this.setSeriesValue(data.getSeries(SeriesKey.OPEN).get(index), SeriesKey.OPEN)
                    this.setSeriesValue(data.getSeries(SeriesKey.HIGH).get(index), SeriesKey.HIGH)
                    this.setSeriesValue(data.getSeries(SeriesKey.LOW).get(index), SeriesKey.LOW)
                    this.setSeriesValue(data.getSeries(SeriesKey.CLOSE).get(index), SeriesKey.CLOSE)
                    this.setSeriesValue(data.getSeries(SeriesKey.VOLUME).get(index), SeriesKey.VOLUME)
                    appendCount++
                }
            }
        }
        return appendCount
    }
}
