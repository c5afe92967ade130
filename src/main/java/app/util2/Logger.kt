/*
 * Passes each call to android.util.Log at the matching level only while enabled is true, returning
 * Log's result, and returns 0 otherwise. enabled starts false and is private, with no assignment
 * anywhere in this object, so every call returns 0 and writes nothing.
 */
package app.util2

import android.util.Log

object Logger {
    private var enabled: Boolean = false

    fun debug(tag: String?, msg: String): Int {
        return if (enabled) Log.d(tag, msg) else 0
    }

    fun error(tag: String?, msg: String): Int {
        return if (enabled) Log.e(tag, msg) else 0
    }

    fun info(tag: String?, msg: String): Int {
        return if (enabled) Log.i(tag, msg) else 0
    }

    fun warn(tag: String?, msg: String): Int {
        return if (enabled) Log.w(tag, msg) else 0
    }

    fun debug(tag: String?, msg: String, e: Throwable?): Int {
        return if (enabled) Log.d(tag, msg, e) else 0
    }

    fun error(tag: String?, msg: String, e: Throwable?): Int {
        return if (enabled) Log.e(tag, msg, e) else 0
    }

    fun warn(tag: String?, msg: String, e: Throwable?): Int {
        return if (enabled) Log.w(tag, msg, e) else 0
    }

    fun warn(tag: String?, e: Throwable?): Int {
        return if (enabled) Log.w(tag, e) else 0
    }
}
