/*
 * Wraps a growable list of nullable doubles that is appended to and trimmed at its end. It is
 * exposed as a read-only Collection and adds min and max queries over a trailing window of
 * indices.
 */
package com.renlazo.chart.chart.ui.model

import app.util.append
import app.util.removeAll
import app.util.removeLast

class ReadOnlyDoubleList() : Collection<Double?> {

    /**
     * The secondary constructor replaces this list wholesale. Null entries mark gaps, which the
     * window queries skip.
     */
    private var items = mutableListOf<Double?>()

    /**
     * toMutableList makes a new list, so later changes to the caller's list do not show here.
     */
    constructor(array: List<Double>) : this() {
        this.items = array.toMutableList<Double?>()
    }

    fun count(): Int {
        return items.size
    }

    /**
     * Scans the length indices ending at endIndex, inclusive. Indices outside the list read as
     * null through get, and nulls are skipped, so the result is null if the window holds no value.
     * For example, [1, null, 4, 2] with endIndex 3 and length 3 scans indices 1..3 and returns 4.
     */
    fun maxInRange(endIndex: Int, length: Int): Double? {
        var max: Double? = null
        for (i in endIndex - length + 1..endIndex) {
            this[i]?.let {
                max = max?.let { item -> maxOf(item, it) } ?: it
            }
        }
        return max
    }

    fun push(value: Double?) {
        addValue(value)
    }

    fun clear() {
        items.removeAll()
    }

    override fun contains(element: Double?): Boolean {
        return items.contains(element)
    }

    override fun containsAll(elements: Collection<Double?>): Boolean {
        return items.containsAll(elements)
    }

    fun last(): Double? {
        return items.lastOrNull()
    }

    /**
     * Removes the last value; ChartData.trimAll and the RCI overrun rely on this.
     */
    fun reset() {
        items.removeLast()
    }

    /**
     * Any index outside 0 until count, including a negative one, returns null instead of throwing.
     * This lets the window scans run past either end.
     */
    operator fun get(index: Int): Double? {
        if (index in 0 until count()) {
            return items[index]
        }
        return null
    }

    override fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun iterator(): Iterator<Double?> {
        return items.iterator()
    }

    override val size: Int
        get() = items.size

    fun addValue(value: Double?) {
        items.append(value)
    }

    /**
     * Runs from 0 until size and is empty when the list is empty.
     */
    val indexRange: IntRange get() = items.indices

    fun indexRange(): IntRange = items.indices

    /**
     * Mirrors maxInRange using minOf. A length of zero or less gives an empty loop, so the result
     * is null.
     */
    fun minInRange(endIndex: Int, length: Int): Double? {
        var min: Double? = null
        for (i in endIndex - length + 1..endIndex) {
            this[i]?.let {
                min = min?.let { item -> minOf(item, it) } ?: it
            }
        }
        return min
    }

    fun anyMatch(where: (Double?) -> Boolean): Boolean {
        return items.any(where)
    }

}
