/*
 * Result of comparing two dates: earlier, equal, or later.
 */
package jp.co.cyvatro.usstock.util

enum class DateOrder {
    ORDERED_ASCENDING, ORDERED_SAME, ORDERED_DESCENDING
}
