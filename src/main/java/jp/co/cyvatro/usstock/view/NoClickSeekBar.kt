/*
 * Makes a seek bar that filters touches by where each gesture starts, and does not pass finger-up
 * events to the normal seek-bar handling.
 */
package jp.co.cyvatro.usstock.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class NoClickSeekBar : AppCompatSeekBar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    // Only drags that start on the thumb are handled; taps on the track are ignored
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Returning false on ACTION_DOWN means the view receives no further events from that
            // gesture. The thumb's drawable bounds are compared directly with the touch
            // coordinates.
            if ((event.x < getThumb().bounds.left) || (event.x > getThumb().bounds.right) || (event.y > getThumb().bounds.bottom) || (event.y < getThumb().bounds.top)
            ) return false
            super.onTouchEvent(event)
        } else if ((event.action == MotionEvent.ACTION_UP)) {
            // The release is reported as unhandled and never reaches super.onTouchEvent.
            return false
        } else {
            // Moves and other actions go to the normal seek-bar handling and are reported as
            // handled.
            super.onTouchEvent(event)
        }
        return true
    }

}
