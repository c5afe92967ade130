/*
 * Detects clicks and long clicks itself by watching the touch stream in dispatchTouchEvent while
 * catchMode is on, and still passes every event on to the normal dispatch. A long press is a
 * Runnable posted to a Handler on ACTION_DOWN and cancelled on up, cancel or enough movement. The
 * view's tag holds the previous touch point between events. When catchMode is off, events and
 * listeners pass straight through to RelativeLayout.
 */
package com.renlazo.chart.chart.ui.core

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import app.chart.canvas.Point2
import app.chart.canvas.Rect2
import com.renlazo.chart.util.LogUtil

class ClickCatcherFrame : RelativeLayout {
  var olc: OnLongClickListener? = null
  var mHasPerformedLongPress = false
  var oc: OnClickListener? = null
  var catchMode = true

  /**
   * Runs once the timeout elapses: it fires the long-click listener, clears the stored point, and
   * sets the flag so the following ACTION_UP skips the click.
   */
  val r: Runnable = Runnable {
    if (olc != null) {
      olc!!.onLongClick(this@ClickCatcherFrame)
    }
    tag = null
    mHasPerformedLongPress = true
  }

  /**
   * Delay in milliseconds between ACTION_DOWN and the long press.
   */
  val DEFAULT_LONG_PRESS_TIMEOUT = 500L
  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init()
  }

  private fun init() {

  }

  private val handler = Handler()

  /**
   * Cancels only when a long-click listener exists, because the runnable is posted only in that
   * case.
   */
  private fun removeLongPressCallback(){
    if (olc != null) {
      handler.removeCallbacks(r)
    }
  }

  /**
   * Builds a 30×30 square centred on the point, used as the movement tolerance.
   */
  fun createTouchArea(currentPoint: Point2):Rect2{
    val size = 15.0*2
    return Rect2(currentPoint.x-15, currentPoint.y-15, size, size)
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    if (!catchMode) {
      return super.dispatchTouchEvent(ev)
    }
    // The tag holds the position of the previous touch event.
    val previousPoint = (tag as? FloatArray)?.let { Point2(it[0].toDouble(), it[1].toDouble()) }
    // The current point is stored before handling, so the next event can compare against it.
    tag = floatArrayOf(ev.x, ev.y)
    if (ev.action == MotionEvent.ACTION_DOWN) {
      LogUtil.logError("ccf", "ACTION_DOWN "+r  )

      if (olc != null) {
        mHasPerformedLongPress = false
        // Resetting the flag lets the coming ACTION_UP count as a click unless the timer fires
        // first.
        handler.postDelayed(r, DEFAULT_LONG_PRESS_TIMEOUT)
      }
    }
    val currentPoint = Point2(ev.x.toDouble(), ev.y.toDouble())
    if (ev.action == MotionEvent.ACTION_UP) {
      // A click is delivered only when no long press has fired and the release point lies within
      // the frame's own bounds (0, 0, width, height).
      if (olc == null || !mHasPerformedLongPress) {

        if (currentPoint.contains(Rect2(0.0, 0.0, width.toDouble(), height.toDouble()))){
          oc?.onClick(this)
        }

        removeLongPressCallback()
      }

    }
    if (ev.action == MotionEvent.ACTION_CANCEL) {
      removeLongPressCallback()
    }

    if (ev.action == MotionEvent.ACTION_MOVE && previousPoint != null){
      LogUtil.logError("ccf", "ACTION_MOVE diffx:" + (previousPoint.x - currentPoint.x) + "  diffy:" + (previousPoint.y - currentPoint.y))
      // The previous point is tested against the touch area around the current point; when that
      // test fails, the pending long press is dropped.
      if (previousPoint != null && !previousPoint.contains(createTouchArea(currentPoint))){
        LogUtil.logError("ccf", "remove")
        removeLongPressCallback()
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  /**
   * In catch mode, any event that reaches this view's own touch handling cancels a pending long
   * press.
   */
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    if (catchMode) {
      removeLongPressCallback()
    }

    return super.onTouchEvent(event)
  }
  /**
   * The listener is kept for the custom click detection only if catchMode is on at the time of the
   * call; the superclass receives it either way.
   */
  override fun setOnClickListener(l: OnClickListener?) {
    if (catchMode) {
      oc = l
    }
    super.setOnClickListener(l)
  }

  override fun setOnLongClickListener(l: OnLongClickListener?) {
    if (catchMode) {
      olc = l
    }
    super.setOnLongClickListener(l)
  }
}
