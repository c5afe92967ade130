/*
 * Shows a row of itemCount equal-width items and marks as selected a window of windowSize
 * consecutive items starting at currentIndex. Two stacked containers are filled with identical
 * items, and only container carries the selection. moveTo checks the range, then either updates at
 * once or slides container toward the new position while bgContainer slides from the opposite
 * offset. Only when container's slide ends is currentIndex committed, the selection redrawn and
 * onItemChange given the window's indices; animating blocks a second slide meanwhile.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import app.util2.Logger
import jp.co.cyvatro.fstock.R
import kotlin.math.abs

/**
 * implemented by containers. Indicators are children of the container.
 */
open class MultiIndicator : LinearLayout {
  private lateinit var container: LinearLayout
  private lateinit var bgContainer: LinearLayout
  private var animating = false
  var currentIndex = 0

  fun createItemView(): View {
    val itemView = itemViewGetter()
    // Width 0 with weight 1 splits the row evenly, which createSlideAnimation relies on when it
    // uses the first child's width as the step per item.
    itemView.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
      weight = 1f
    }
    return itemView
  }

  constructor(context: Context) : super(context) {
    initView()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initView(attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
  ) {
    initView(attrs)
  }

  /**
   * Milliseconds per item moved: going from index 1 to 3 at 500 makes the slide last 1000 ms.
   */
  var speed = 500L
  fun initView(attrs: AttributeSet? = null) {
    LayoutInflater.from(context).inflate(R.layout.view_multi_indicator, this).apply {
      container = findViewById<LinearLayout>(R.id.containerLl)!!
      bgContainer = findViewById<LinearLayout>(R.id.bgContainerLl)!!
      val configContainers: Array<LinearLayout> = arrayOf(container, bgContainer)

      // Items are built with whatever itemViewGetter holds during construction, which is the
      // default layout; configure rebuilds them with the getter current at that time.
      fillContainers(configContainers.asList(), itemCount)
      refreshSelection()
    }
  }

  private var itemCount = 5
  private var windowSize = 2

  var onItemChange: ((ArrayList<Int>) -> Unit)? = null

  var itemViewGetter: () -> View = {
    LayoutInflater.from(context)
        .inflate(R.layout.layout_finance_date_navigator_item, null)
  }

  /**
   * @param itemCount total number of tabs.
   * @param windowSize number of selected tabs.
   */
  fun configure(itemCount: Int, windowSize: Int) {
    // currentIndex is kept as it was; until this is called, the item count and window size are 5
    // and 2.
    this.itemCount = itemCount
    this.windowSize = windowSize
    fillContainers(listOf(container, bgContainer), itemCount)
    refreshSelection()
  }

  /**
   * Update indicator view
   */
  private fun refreshSelection() {
    if (!::container.isInitialized) return
    repeat(itemCount) {
      container.getChildAt(it).apply {
        isSelected = isInWindow(it)
      }
    }
  }

  /**
   * Check if the given tab should be in selected status
   */
  private fun isInWindow(index: Int): Boolean {
    val windowStart = currentIndex
    val windowEnd = currentIndex + windowSize - 1
    // With currentIndex 1 and windowSize 2 the window is 1..2; a windowSize of 0 gives an empty
    // range and nothing is selected.
    return index in windowStart..windowEnd
  }

  /**
   * Update indicator view
   */
  private fun updateIndex(indexTo: Int) {
    currentIndex = indexTo
    refreshSelection()

    val windIndex =
      (0 until itemCount).filter { isInWindow(it) }.toCollection(arrayListOf())
    onItemChange?.invoke(windIndex)
  }

  /**
   * Set up indicator position.
   */
  fun moveTo(toIndex: Int, animate: Boolean) {
    // Valid starts run from 0 through itemCount − windowSize; with 5 items and a window of 2 that
    // is 0..3, since a start of 4 would run past the last item.
    if (toIndex < 0 || toIndex > itemCount - windowSize) return
    if (animate) animateToIndex(toIndex) else updateIndex(toIndex)
  }

  private fun createSlideAnimation(
    view: View,
    index: Int,
    show: Boolean,
  ): Animation {
    // Before layout this width is 0, so the slide covers no distance.
    val containerWidth = container.getChildAt(0).width
    val fromX: Float
    val toX: Float

    // Moving from 1 to 3 with 40-pixel items, container slides from 0 to 80 while bgContainer
    // slides from −80 to 0.
    if (show) {
      toX = (index - currentIndex) * containerWidth.toFloat()
      fromX = 0F
    } else {
      fromX = -(index - currentIndex) * containerWidth.toFloat()
      toX = 0F
    }
    TranslateAnimation(
        Animation.ABSOLUTE, fromX,
        Animation.ABSOLUTE, toX,
        Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f
    ).let {
      it.duration = speed * abs(currentIndex - index)
      it.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
          Logger.debug("animation", "onAnimationEnd")
          // Clearing the animation snaps the view back to its laid-out place, and for the show
          // animation updateIndex then redraws the selection at the new window there.
          view.clearAnimation()
          if (show) {
            animating = false
            updateIndex(index)
          }
        }

        override fun onAnimationRepeat(animation: Animation?) {
          Logger.debug("animation", "onAnimationRepeat")
        }

        override fun onAnimationStart(animation: Animation?) {
          Logger.debug("animation", "onAnimationStart")
        }
      })
      return it
    }
  }

  private fun animateToIndex(indexTo: Int) {
    if (animating) return
    val animIn = createSlideAnimation(container, indexTo, true)
    val animOut = createSlideAnimation(bgContainer, indexTo, false)
    handler.post {
      animating = true
      container.startAnimation(animIn)
      bgContainer.startAnimation(animOut)
    }
  }

  private fun fillContainers(containers: List<LinearLayout>, count: Int) {
    containers.forEach {
      it.removeAllViews()
      repeat(count) { _ ->
        it.addView(createItemView())
      }
    }
  }
}
