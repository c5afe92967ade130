/*
 * A SeekBar turned on its side: it measures and draws itself rotated by 90 degrees, so its range
 * runs from bottom to top. It is its own change listener and forwards progress and tracking events
 * to an optional SeekListener. Touches are turned into progress from their y position, and enable
 * stays false while a gesture is in progress. When the finger lifts, nudgeProgress re-reports the
 * value with fromUser set.
 */
package jp.co.cyvatro.usstock.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.appcompat.widget.AppCompatSeekBar
import java.math.BigDecimal
import java.math.RoundingMode
import jp.co.cyvatro.fstock.R

class VerticalSeekBar : AppCompatSeekBar, OnSeekBarChangeListener,
    SeekBarUserState {
    interface SeekListener {
        fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: SeekBar?)
        fun onStopTrackingTouch(seekBar: SeekBar?)
    }

    private var listener: SeekListener? = null
    private var thumbDrawable: Drawable? = null
    /**
     * When true, a touch starts only on the current progress step; when false, a tap makes the
     * thumb jump.
     */
    var onlyDrag = true

    private fun init() {
        // size is the menu width minus padding on both sides; the vertical padding centres the
        // track within that.
        val size = resources.getDimensionPixelSize(R.dimen.char_width_menu_right) - resources.getDimensionPixelSize(
            R.dimen.chart_padding_menu_right
        ) * 2
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val thumbImg = thumbImg
            setPadding(
                0,
                (size / 2) - thumbImg.intrinsicWidth / 2,
                0,
                size / 2
            )
        } else {
            // For example, size 40 with a line width of 4 gives 18 px of padding at the top and at
            // the bottom.
            val paddingPx =
                (size - resources.getDimensionPixelSize(R.dimen.chart_interval_scroll_line_width)) / 2
            setPadding(0, paddingPx, 0, paddingPx)
        }
        setOnSeekBarChangeListener(this)
    }

    fun nudgeProgress() {
        SeekBarUserState.ProgressNudger.nudge(this)
    }

    /**
     * The drawable is loaded on first access and cached in thumbDrawable for later calls.
     */
    val thumbImg: Drawable
        get() {
            if (thumbDrawable == null) {
                thumbDrawable = resources.getDrawable(R.drawable.view_seekar_thumb_h, null)
            }
            return thumbDrawable!!
        }

    override fun onDraw(c: Canvas) {
        // After rotating -90 degrees, shifting by -height along x maps the bar's start to the
        // bottom edge and its end to the top.
        c.rotate(-90f)
        c.translate(-height.toFloat(), 0f)
        super.onDraw(c)
    }

    @Synchronized
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // The specs are swapped so that the bar measures as a horizontal one, and the result is
        // swapped back for the rotated view.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        if (listener != null) {
            listener!!.onProgressChanged(seekBar!!, progress, fromUser)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        // Swapping width and height here makes the horizontal layout use the rotated dimensions.
        super.onSizeChanged(height, width, oldHeight, oldWidth)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        if (listener != null) {
            listener!!.onStartTrackingTouch(this)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (listener != null) {
            listener!!.onStopTrackingTouch(this)
        }

    }

    override var fromUser = false
    override var enable = true

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        when (motionEvent.action) {

            MotionEvent.ACTION_DOWN -> {

                enable = false
                if (!onlyDrag) {
                    val thumb = thumbImg
                    reapplyThumb(thumb)
                    applyTouchPosition(motionEvent)
                } else {
                    // The touch must round to exactly the current integer step to count as
                    // grabbing the thumb.
                    val progress = progressFromEvent(motionEvent)

                    if (progress != this.progress) { // 摘みがない場所をタップした場合 return
                        enable = true
                        return false
                    }
                }
            }

            // A move always updates the position, even when onlyDrag is true.
            MotionEvent.ACTION_MOVE -> applyTouchPosition(motionEvent)
            MotionEvent.ACTION_UP -> {
                if (!onlyDrag) {
                    val thumb = thumbImg
                    reapplyThumb(thumb)
                    applyTouchPosition(motionEvent)
                }
                enable = true
                // Once enable is back to true, the final value is re-reported with fromUser set.
                nudgeProgress()
            }
        }
        return true
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Re-runs the size-change path with the current size, so the rotated layout is recomputed
        // for the new progress.
        onSizeChanged(width, height, 0, 0)
    }

    private fun reapplyThumb(thumb: Drawable) {
        // setThumb can change the thumb offset, so the offset is saved first and put back
        // afterwards.
        val offset = thumbOffset
        // re-apply thumb
        setThumb(thumb)
        // restore offset
        setThumbOffset(offset)
    }

    private fun progressFromEvent(event: MotionEvent): Int {
        // y grows downward but max is at the top, hence max minus the scaled value; with max 100,
        // height 200 and y 50, the result is 100 - 25 = 75, and exact halves round to even.
        val progress = max.toDouble() * event.y / height
        return this.max - BigDecimal(progress).setScale(0, RoundingMode.HALF_EVEN)
            .toInt()
    }

    /**
     * Sets the progress while [enable] is temporarily false.
     */
    private fun setProgressSilently(progress: Int) {
        // The local named fromUser holds the prior enable value so it can be restored after the
        // progress is set.
        val fromUser = enable

        enable = false
        setProgress(progress)
        enable = fromUser
    }

    private fun applyTouchPosition(event: MotionEvent) {
        setProgressSilently(progressFromEvent(event))
        // Each position update also sends onStopTrackingTouch to the listener.
        if (listener != null) listener!!.onStopTrackingTouch(this)
        onSizeChanged(width, height, 0, 0)
    }


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }
}
