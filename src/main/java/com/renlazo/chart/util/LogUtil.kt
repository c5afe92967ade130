/*
 * Routes log and error through logError, which writes at error level with Log.e only when enabled
 * is true and otherwise returns 0.
 */
package com.renlazo.chart.util

import android.util.Log

object LogUtil {
    private var enabled: Boolean=false
    fun logError(tag: String?, msg: String): Int {
        if(enabled) {
            return (Log.e(tag, msg))
        }
        return 0
    }

    fun log(tag: String?, msg: String): Int = logError(tag, msg)

    fun error(tag: String?, msg: String): Int = logError(tag, msg)
}
