/*
 * Treats a null Boolean as false, so nullable flags can be tested directly.
 */
package app.util

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}
