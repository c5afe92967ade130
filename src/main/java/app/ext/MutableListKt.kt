package app.ext

/**
 * Clears first, so passing this same list as elements leaves it empty.
 */
fun <E> MutableList<E>.clearAfterAddAll(elements: Collection<E>) {
    this.clear()
    this.addAll(elements)
}
