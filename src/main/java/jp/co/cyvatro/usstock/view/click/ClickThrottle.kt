/*
 * Reports whether more than 500 ms of elapsed realtime passed since the previous read; every read
 * also resets the stored time.
 */
package jp.co.cyvatro.usstock.view.click

import android.os.SystemClock

/**
 * ボタンの連打対応検査
 */
object ClickThrottle {

    // system time
    private var lastClickTime: Long = 0

    val isIntervalElapsed: Boolean
        get() {
            val time = SystemClock.elapsedRealtime()

            val helper = time - lastClickTime > 500

            lastClickTime = time

            return helper
        }

}
