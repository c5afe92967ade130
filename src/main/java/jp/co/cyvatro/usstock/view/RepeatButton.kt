/*
 * Image button that, after a long press, keeps calling performClick through a Handler created at
 * construction, with shrinking delays, until the finger lifts, the gesture is cancelled or it
 * drifts more than 120 pixels from where it went down. The step property grows with the repeat
 * count, so a caller can take larger increments the longer the button is held.
 */
package jp.co.cyvatro.usstock.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import kotlin.math.abs

class RepeatButton: AppCompatImageButton, View.OnLongClickListener {

    private var repeating = false
    private var clickCount = 0
    private val increment = 6.0
    private val baseStep = 1.0
    private val maxStep = 100.0

    private lateinit var handlerClick: Handler
    /**
     * Truncated to Int: 10 repeats give 1.6, so 1; 100 repeats give 7.
     */
    val step : Int
        get() = computeStep().toInt()

    var mClickFinish: ClickFinishListener? = null
    var x1: Float? = null
    var y1: Float? = null
    interface ClickFinishListener{
        fun onClickFinish()
    }


    override fun onLongClick(v: View): Boolean {
        repeating = true
        clickCount = 0

        // The first repeat runs right away; returning true consumes the long press.
        handlerClick.post(repeatRunnable)

        return true
    }

    inner class RepeatRunnable : Runnable {
        override fun run() {
            // Once a touch event clears repeating, the next run stops without rescheduling.
            if (!repeating) return

            clickCount++
            performClick()
            // Integer math: repeat 1 waits 100 ms, repeat 12 waits 76 ms, and from repeat 24 on
            // the delay stays at 5 ms.
            val delay = maxOf(100 - clickCount * clickCount / 6, 5).toLong()
            handlerClick.postDelayed(this, delay)
        }
    }

    private fun computeStep(): Double {
        // Acceleration is capped at increment, so the step tops out at 7 and the maxStep bound is
        // never reached.
        val acceleration = clickCount * increment / maxStep
        return minOf(baseStep + minOf(increment, acceleration), maxStep)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // Action codes 1, 3, 2 and 0 are ACTION_UP, ACTION_CANCEL, ACTION_MOVE and ACTION_DOWN.
        if (1 == event.action) {
            mClickFinish?.onClickFinish()
            repeating = false
            clickCount = 0
        } else if (3 == event.action) {
            mClickFinish?.onClickFinish()
            repeating = false
            clickCount = 0
        }else if (2 == event.action) {
            // Movement is measured from the ACTION_DOWN point; without one, the move is ignored.
            if ((x1 == null) || (y1 == null)) return true
            if (
                (abs(x1!! - event.x) > 120) ||
                (abs(y1!! - event.y) > 120)
            ) {
                mClickFinish?.onClickFinish()
                repeating = false
                clickCount = 0
            }
        } else if(event.action == 0){
            x1 = event.x
            y1 = event.y
        }
        return true
    }

    private fun setupButton() {
        this.isHapticFeedbackEnabled = false
        setOnLongClickListener(this)

        handlerClick = Handler()
    }

    private val repeatRunnable = RepeatRunnable()

    constructor(context: Context) : super(context) {
        setupButton()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupButton()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setupButton()
    }
}
