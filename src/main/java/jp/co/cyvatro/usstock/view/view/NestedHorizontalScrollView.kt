/*
 * HorizontalScrollView with no overscroll effect and with nested scrolling kept on.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView

class NestedHorizontalScrollView : HorizontalScrollView {

  constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
    setupScrolling()
  }

  // Disable overscrolling and enable nested scrolling
  fun setupScrolling() {
    overScrollMode = View.OVER_SCROLL_NEVER
    isNestedScrollingEnabled = true
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // Every event, not only the first, asks the ancestors not to intercept, so they stop taking
    // the gesture once it reaches this view.
    parent.requestDisallowInterceptTouchEvent(true)
    return super.dispatchTouchEvent(ev)
  }

  constructor(context: Context?) : super(context!!) {
    setupScrolling()
  }
}
