/*
 * Hosts the chart's horizontal scrolling. Each scroll the view makes is written into the chart's
 * viewport offset before the delegate is called. Touches reach the scroll view only while
 * scrolling is enabled.
 */
package com.renlazo.chart.chart.ui.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * Scrolls the chart's content horizontally and tells its delegate each time it moves.
 */
@SuppressLint("ViewConstructor")
class ChartScrollView(context: Context, private val chartView: ChartView) : HorizontalScrollView(context) {

    private var delegate: ScrollDelegate? = null

    private var scrollEnabled = true

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun setDelegate(delegate: ScrollDelegate?) {
        this.delegate = delegate
    }

    fun isScrollEnabled(): Boolean = scrollEnabled

    fun setScrollEnabled(value: Boolean) {
        scrollEnabled = value
    }

    /** The scroll position the chart asks for, in pixels from the first bar. */
    fun getContentOffsetX(): Double = chartView.state.viewport.offset

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The offset is written before the delegate is told, so the delegate already reads the new
        // position through getContentOffsetX.
        chartView.state.viewport.offset = l.toDouble()
        delegate?.onScrollChanged(this)
    }

    /**
     * With scrolling off, this returns false, so the gesture stays with the child, and
     * onTouchEvent below drops it too.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollEnabled && super.onTouchEvent(ev)
}
