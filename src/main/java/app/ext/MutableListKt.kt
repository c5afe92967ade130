/*
 * Helpers that replace a list's whole contents by clearing it and then adding every element of the
 * new collection.
 */
package app.ext

fun <E> MutableList<E>.clearAfterAddAll(elements: Collection<E>) {
    this.clear()
    this.addAll(elements)
}

/**
 * The same as clearAfterAddAll.
 */
fun <E> MutableList<E>.replaceAll(elements: Collection<E>) = clearAfterAddAll(elements)

/**
 * The extension replaceAll compiles to a static method with the same JVM signature, so this one
 * needs its own name to avoid a clash.
 */
@JvmName("replaceAllIn")
fun <E> replaceAll(list: MutableList<E>, elements: Collection<E>) = list.clearAfterAddAll(elements)
