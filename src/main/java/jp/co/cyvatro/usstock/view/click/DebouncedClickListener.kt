/*
 * Click listener that drops any click arriving less than debounceMillis after the last accepted
 * one. An accepted click goes to clickDelegate when one is set, otherwise to action.
 */
package jp.co.cyvatro.usstock.view.click

import android.os.SystemClock
import android.view.View

/**
 * ボタンの連打対応検査
 */
class DebouncedClickListener(
    action: (View?) -> Unit) : View.OnClickListener {

    private var action: ((View?) -> Unit)? = action
    private var debounceMillis: Double = 500.0
    private var clickDelegate: View.OnClickListener? = null

    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        // 判断连续点击间隔时间
        if (lastClickTime > 0 && (SystemClock.elapsedRealtime() - lastClickTime) < debounceMillis) {
            // A zero lastClickTime means no click has been accepted yet, so the first click
            // passes. Rejected clicks leave the timestamp unchanged, so the window is counted from
            // the last accepted click.
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        if (clickDelegate != null) {
            clickDelegate?.onClick(v)
            return
        }
        action?.invoke(v)
    }
}
