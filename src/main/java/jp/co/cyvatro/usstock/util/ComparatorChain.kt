package jp.co.cyvatro.usstock.util

import java.util.Collections

/**
 * ComparatorChain
 *
 * @param <T> T
 */
class ComparatorChain<T> constructor(private val comparators: List<Comparator<T>>) : Comparator<T> {
    constructor(vararg comparators: Comparator<T>) : this(comparators.asList())

    /**
     * The first comparator that returns non-zero decides. The result is 0 if all comparators tie
     * or the list is empty.
     */
    override fun compare(o1: T, o2: T): Int {
        comparators.forEach { comp ->
            var result: Int? = comp?.compare(o1, o2)
            if (result != null && result != 0) {
                return result
            }
        }
        return 0
    }

    companion object {
        /**
         * Chainsort operation
         * @param list List of Comparable
         * @param comparators Var Argument Comparator
         * @param T T
         */
        fun <T> sort(list: MutableList<T>?, vararg comparators: Comparator<T>) {
            // Sorts in place. The sort is stable, so elements equal under every comparator keep
            // their order.
            Collections.sort(list, ComparatorChain(*comparators))
        }
    }
}
