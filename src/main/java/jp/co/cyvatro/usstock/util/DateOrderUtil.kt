/*
 * Maps java.util.Date ordering onto DateOrder, seen from the receiver's side.
 */
package jp.co.cyvatro.usstock.util

import java.util.Date

/**
 * A receiver later than updateTime gives DESCENDING; an earlier one gives ASCENDING.
 */
fun Date.compare(updateTime: Date): DateOrder {
    return when {
        this.compareTo(updateTime) >= 1 -> DateOrder.ORDERED_DESCENDING
        this.compareTo(updateTime) == 0 -> DateOrder.ORDERED_SAME
        else -> DateOrder.ORDERED_ASCENDING
    }
}
