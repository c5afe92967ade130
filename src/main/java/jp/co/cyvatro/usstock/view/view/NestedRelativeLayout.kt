/*
 * A RelativeLayout that, while parentHandle is true, asks its parent not to intercept on every
 * touch it dispatches, so the parent does not take over gestures that start inside this layout.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class NestedRelativeLayout : RelativeLayout {

    /**
     * Set it to false to let the parent intercept again. It is read on each event, so a change
     * applies to the next touch.
     */
    var parentHandle = true

    /**
     * The nullable context is force-unwrapped, so passing null throws during construction.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?) : super(context!!)

    // While parentHandle is set, ask the parent not to intercept touch events.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (parentHandle) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }
}
