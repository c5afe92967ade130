/*
 * One callback, handed the ChartScrollView, for implementers to react when its scroll changes.
 */
package com.renlazo.chart.chart.ui.core

interface ScrollDelegate {
    fun onScrollChanged(scrollView: ChartScrollView)
}
