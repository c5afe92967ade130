/*
 * Hosts a scrollable chart: a ChartScrollView wraps a content frame holding a zero-height spacer
 * and the ChartView. The spacer's width sets how far the scroll view can scroll, while the
 * ChartView is moved to the current scroll offset so it always sits over the visible viewport and
 * redraws there. Scroll changes arrive through the ScrollDelegate callback, and size changes are
 * posted to a Handler so resizing happens after the current layout pass. A hidden ImageView
 * overlay shows a zoom image that the ChartView supplies, at a rectangle the ChartView also
 * supplies.
 */
package com.renlazo.chart.chart.ui.core

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import app.chart.canvas.Rect2
import com.renlazo.chart.util.LogUtil
import com.renlazo.chart.util.DisplayUtil
import kotlin.math.roundToInt

class ChartScrollFrame : FrameLayout, ScrollDelegate {
  val chartView: ChartView
  val chartScrollView: ChartScrollView
  private val spacerView: View
  private var contentFrame: FrameLayout
  val zoomInImageView: ImageView

  /**
   * Every constructor builds the same child views before calling setupViews, because setupViews
   * wires and adds all of them.
   */
  constructor(context: Context) : super(context) {
    chartView = ChartView(context)
    chartScrollView = ChartScrollView(context, chartView)
    spacerView = View(context)
    contentFrame = FrameLayout(context)
    zoomInImageView = ImageView(context)
    setupViews()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    chartView = ChartView(context)
    chartScrollView = ChartScrollView(context, chartView)
    spacerView = View(context)
    contentFrame = FrameLayout(context)
    zoomInImageView = ImageView(context)
    setupViews()
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    chartView = ChartView(context)
    chartScrollView = ChartScrollView(context, chartView)
    spacerView = View(context)
    contentFrame = FrameLayout(context)
    zoomInImageView = ImageView(context)
    setupViews()
  }

  private fun setupViews() {
    chartView.setScrollFrame(this)
    chartScrollView.setDelegate(this)
    // Whenever the spacer is laid out at new bounds, for example after syncScrollPosition changes
    // its width, the scroll position is restored from the chart's content offset, rounded to whole
    // pixels; an offset of 120.6 gives scrollX 121.
    spacerView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
      if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
        chartScrollView.scrollX = chartScrollView.getContentOffsetX().roundToInt()
      }
    }
    addView(chartScrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    // The spacer's width defines the scrollable content width.
    contentFrame.addView(spacerView, LayoutParams(DisplayUtil.getMinScreenSize(), 0))
    val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    contentFrame.addView(chartView, params)
    chartScrollView.addView(contentFrame, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT))
    val config = chartView.config
    // The overlay stays hidden until setZoomInImage receives a non-null bitmap.
    zoomInImageView.visibility = View.GONE
    zoomInImageView.setBackgroundColor(config.zoomInBackgroundColor.argb)
    val padding = config.zoomInPadding.toInt()
    zoomInImageView.setPadding(padding, padding, padding, padding)
    zoomInImageView.scaleType = ImageView.ScaleType.FIT_XY

    // The overlay is added after the scroll view, so it draws on top of the chart.
    addView(zoomInImageView)

    chartView.setOnZoomImageChanged { image->
      setZoomInImage(image)
    }
    chartView.setOnZoomWindowRectChange {rect->
      setZoomWindowRect(rect)
    }

  }

  val isScrollEnabled: Boolean
    @JvmName("isScrollEnabled1")
    get() {
      return chartScrollView.isScrollEnabled() == true
    }

  fun syncScrollPosition() {
    // The scroll range is the chart's content width, but never narrower than this frame; with
    // contents 800 wide and a frame 1080 wide, the spacer becomes 1080 and nothing scrolls.
    val max = Math.max(chartView.getContentsWidth().toInt(), width)
    spacerView.layoutParams = FrameLayout.LayoutParams(max, 0)
    // Shifting the chart by scrollX cancels the scroll view's own offset, so the chart stays in
    // view while the spacer supplies the scrolled width.
    chartView.x = chartScrollView.scrollX.toFloat()
  }
  private val handler = Handler()
  override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(width, height, oldw, oldh)
    LogUtil.logError("onSizeChanged", "oldw $oldw  width $width oldh $oldh h $height")

    // The work is posted rather than done inside onSizeChanged, so the layout-param changes happen
    // outside the current layout pass. The chart is first set to the new frame width, then the
    // spacer and offset are re-synced, and finally the chart is refreshed.
    handler.post(object :Runnable{
      override fun run() {
        chartView.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        syncScrollPosition()
        chartView.refresh(false)
      }
    })



  }

  fun setScrollEnabled(value: Boolean) {
    chartScrollView.setScrollEnabled(value)
    // The scroll bar shows only when scrolling is enabled and ChartStyle.showIndicators is set.
    chartScrollView.setHorizontalScrollBarEnabled(value && ChartStyle.showIndicators)
  }

  fun setZoomInImage(image: Bitmap?){
    zoomInImageView.setImageBitmap(image)
    zoomInImageView.visibility = if (image == null){
      GONE
    } else {
      VISIBLE
    }
  }

  fun setZoomWindowRect(rect: Rect2){
    // The cast holds because addView gave the overlay FrameLayout params, which are margin params.
    // The rect's origin becomes the top-left margins and its size is truncated, so origin (10.7,
    // 20.2) with size 100.9×50 gives margins 10,20 and a size of 100×50.
    val params = zoomInImageView.layoutParams as MarginLayoutParams
    params.width = rect.width.toInt()
    params.height = rect.height.toInt()
    params.setMargins(rect.origin.x.toInt(),
        rect.origin.y.toInt(), 0, 0)

    zoomInImageView.layoutParams = params
  }

  /**
   * The scroll view calls this through the delegate set in setupViews; it keeps the chart pinned
   * to the viewport and redraws it.
   */
  override fun onScrollChanged(scrollView: ChartScrollView) {
    chartView.x = scrollView.scrollX.toFloat()
    chartView.redraw(true)
  }
}
