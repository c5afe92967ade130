/*
 * RecyclerView that keeps vertical drags for itself and hands mostly horizontal drags back to its
 * parent. Each move is judged by its distance from where the touch went down.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView : RecyclerView {
  private var downX = 0
  private var downY = 0

  constructor(context: Context) : super(context) {}

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        downX = ev.x.toInt()
        downY = ev.y.toInt()
        parent.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_MOVE -> {
        val moveX = ev.x.toInt()
        val moveY = ev.y.toInt()
        // A drag of 30 px across and 10 px down lets the parent intercept; equal distances keep it
        // blocked.
        if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
          parent.requestDisallowInterceptTouchEvent(false)
        } else {
          parent.requestDisallowInterceptTouchEvent(true)
        }
      }
      // Lifting or cancelling removes the block so the parent intercepts normally for the next
      // gesture.
      MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(
          false)
    }
    return super.dispatchTouchEvent(ev)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
  }
}
