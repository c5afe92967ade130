package com.renlazo.push.util

import android.util.Log

/**
 * The push library's log: a message reaches logcat only while logging is enabled.
 */
object BitsPushLogUtil {

    private const val TAG = "BITS-PUSH"

    fun appLog(isLoggingEnabled: Boolean, message: String) {
        if (isLoggingEnabled) {
            Log.d(TAG, message)
        }
    }
}
