/*
 * Touch listener that reports every touch as handled, so the view's own touch handling is skipped.
 */
package jp.co.cyvatro.usstock.util.account

import android.view.MotionEvent
import android.view.View

internal object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
