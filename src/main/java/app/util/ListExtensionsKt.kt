/*
 * Adds alternate names for standard list operations, most of which delegate in one line, plus
 * helpers for bounds-checked access, tuple formatting and pairing elements with their indexes.
 */
package app.util

fun <T> MutableList<T>.append(o: T) {
    add(o)
}

fun <T> List<T>.indexOfItem(o: T) = indexOf(o)

fun <T> List<T>.count(): Int = size

fun <T> MutableList<T>.removeAll(): Unit = clear()

/**
 * Returns null instead of throwing when the list is empty.
 */
fun <T> MutableList<T>.removeLast(): T? {
    if (size == 0) return null
    val v = get(size - 1)
    removeAt(size - 1)
    return v
}

fun <T> MutableList<T>.appendAll(contentsOf: List<T>) {
    addAll(contentsOf)
}

/**
 * Does not flatten: each element maps to exactly one result, so nested lists stay nested.
 */
fun <T, R> List<T>.flatMap(transform: (element: T) -> R): List<R> {
    return this.map(transform).toList()
}

fun List<String>.join(separator: String) = joinToString(separator)

/**
 * Gives null for any index outside 0 to size minus 1, which includes every index on an empty list.
 */
fun <T> List<T>.safeGet(i: Int): T? {
    val last = count() - 1
    return if (i < 0 || last < i) {
        null
    } else {
        get(i)
    }
}

/**
 * [1, 2, 3] gives (1,2,3) with no spaces, [5] gives (5), and an empty list gives an empty string
 * rather than ().
 */
fun <T> List<T>.formatTuple(): String {
    val stringBuilder = StringBuilder()
    for ((i, n) in this.withIndex()) {
        if (i == 0) stringBuilder.append("(")
        stringBuilder.append(n)
        if (i < this.count() - 1) {
            stringBuilder.append(',')
        } else {
            stringBuilder.append(')')
        }
    }
    return stringBuilder.toString()
}

fun <T> List<T>.enumerate(): List<ListEnumerationItem<T>> {
    return mapIndexed { i, item -> ListEnumerationItem(i, item) }
}

fun <T> List<T>.containsWhere(where: (T) -> Boolean): Boolean {
    return firstOrNull { where(it) } != null
}
