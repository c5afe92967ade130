/*
 * Extension that turns a nullable Boolean into a plain one, with null read as false.
 */
package app.ext

fun Boolean?.orFalse(): Boolean = this ?: false
