/*
 * Extensions on List and MutableList that wrap standard calls. removeLast and safeGet return null
 * instead of throwing when the index is out of range.
 */
package app.ext

fun <T> MutableList<T>.append(o: T) {
    this.add(o)
}

/**
 * Throws IndexOutOfBoundsException on an empty list, because removeAt(0) has no element to remove.
 */
fun <T> MutableList<T>.removeFirst(): T {
    return this.removeAt(0)
}

/**
 * Unlike removeFirst, an empty list gives null rather than an exception; otherwise the last
 * element is read, removed and returned.
 */
fun <T> MutableList<T>.removeLast(): T? {
    if (this.isEmpty()) return null
    val item = this.last()
    this.removeAt(this.size - 1)
    return item
}


fun List<String>.joined(separator: String): String {
    return this.joinToString(separator = separator)
}

fun <T> List<T>.index(o: T): Int {
    return this.indexOf(o)
}

fun <T> List<T>.count(): Int {
    return this.size
}

fun <T> List<T>.safeGet(i: Int): T? {
    // len is the last valid index, so for size 3 an i of 3 or -1 gives null and 0..2 index in.
    val len = count() - 1
    if (i < 0 || len < i) return null
    return this[i]
}

fun <T> List<T>.contains(where: (T) -> Boolean): Boolean {
    return this.firstOrNull(where) != null
}
