/*
 * Seek bar that accepts a drag only when the press starts on the thumb, so taps on the track leave
 * progress unchanged. enable is false while a gesture is held and true again on release or cancel,
 * when SeekBarUserState.ProgressNudger.nudge is called with this bar.
 */
package jp.co.cyvatro.usstock.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class NoClickSeekBarWithActionUp : AppCompatSeekBar, SeekBarUserState {

    override var fromUser = false
    override var enable = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        this.parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            enable = false
            // A press outside the thumb returns false, so the bar receives none of that gesture's
            // later events.
            if (event.x < this.thumb.bounds.left || event.x > this.thumb.bounds.right || event.y > this.thumb.bounds.bottom || event.y < this.thumb.bounds.top) {
                return false
            }
            super.onTouchEvent(event)
            return true
        }
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            enable = true
            notifyTouchReleased()
            return false
        }
        super.onTouchEvent(event)
        return true
    }

    private fun notifyTouchReleased() = SeekBarUserState.ProgressNudger.nudge(this)

    /**
     * enable reads true during the superclass call, then gets its touch-state value back.
     */
    override fun setProgress(progress: Int) {
        val tmp = enable
        enable = true
        super.setProgress(progress)
        enable = tmp
    }
}
