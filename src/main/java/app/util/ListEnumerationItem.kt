package app.util

/**
 * Wraps an element in a list together with its offset.
 */
data class ListEnumerationItem<T>(val offset: Int, val element: T)
