/*
 * Combines, tests and clears bits of Int flag sets with bitwise or, and, and inverted masks.
 */
package jp.co.cyvatro.usstock.order.choices

/**
 * 小さなビットフラグのヘルパ
 */
object BitFlags {
    fun combine(a: Int, b: Int): Int = a or b
    fun hasBits(flags: Int, mask: Int): Boolean = flags and mask != 0
    fun removeBits(flags: Int, mask: Int): Int = flags and mask.inv()
}
