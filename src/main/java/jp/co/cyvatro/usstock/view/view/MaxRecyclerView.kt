/*
 * RecyclerView that never shows an overscroll effect and keeps nested scrolling on, so it can
 * share scroll gestures with a scrolling parent.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MaxRecyclerView : RecyclerView {

    /**
     * A null context fails here at !! with a NullPointerException.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        setupScrolling()
    }

    // Disable overscrolling and enable nested scrolling
    fun setupScrolling() {
        overScrollMode = View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = true
    }

    constructor(context: Context?) : super(context!!) {
        setupScrolling()
    }
}
