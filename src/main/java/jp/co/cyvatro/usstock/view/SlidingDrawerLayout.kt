/*
 * A RelativeLayout with a resizable top panel and a bottom drawer, found by id name after
 * inflation, that the user resizes by dragging a strip at their edges. onInterceptTouchEvent
 * tracks each pointer and claims the gesture when a mostly vertical move starts inside a strip,
 * setting topDragging or bottomDragging. onTouchEvent then makes the matching view follow the
 * finger through moveTop or moveBottom, which change layout heights through setViewHeight. On
 * release, settle picks a target from the view's position and posts a Runnable that steps the
 * height every 5 ms, growing faster each step from the tracked fling speed, until it passes that
 * target. The drag flags, pointer maps and velocity tracker are shared by these calls, and the
 * flags are cleared only after settle has read them.
 */
package jp.co.cyvatro.usstock.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import jp.co.cyvatro.fstock.R
import kotlin.math.max
import kotlin.math.min

class SlidingDrawerLayout : RelativeLayout {
    private var topView: View? = null
    private var bottomView: View? = null
    /**
     * Pixel height of the grab strip along the top view's lower edge, and the lowest edge position
     * the top and bottom animations stop at.
     */
    private var topOffset: Int = 0
    /**
     * Pixel height of the grab strip at the top of the bottom view; height minus this is the
     * drawer's lowest stop and the top view's highest one.
     */
    private var bottomOffset: Int = 0
    private var topDragging: Boolean = false
    private var bottomDragging: Boolean = false
    private var settling: Boolean = false
    private var velocityTracker: VelocityTracker? = null
    private var animating: Boolean = false
    /**
     * Set when the top view last stopped at its lower limit; the next settleTop then needs a
     * percent above 0.9 to move that way again.
     */
    private var snapPending: Boolean = false
    /**
     * The last DrawerState an animateBottom run reached; null until one finishes.
     */
    private var drawerState: DrawerState? = null
    private var closeListener: OnCloseSlidingDrawerListener? = null
    /**
     * Gap between the bottom view's top and the finger at ACTION_DOWN, added to each new finger y
     * so that the gap stays the same; null between gestures.
     */
    private var lastTouchOffset: Float? = null
    /**
     * Last x and y per pointer id seen during interception, used to measure each pointer's step
     * between events before a drag is claimed.
     */
    private val lastXForIntercept: MutableMap<Int, Float> = ArrayMap()
    private val lastYForIntercept: MutableMap<Int, Float> = ArrayMap()
    /**
     * Last y per pointer id seen by onTouchEvent, seeded with the claiming pointer when a drag
     * starts.
     */
    private val lastY: MutableMap<Int, Float> = ArrayMap()

    /**
     * The target an animateBottom run heads for; DrawerState records which one it reached.
     */
    enum class SnapPosition {
        UP, MEDIUM_UP, MEDIUM_DOWN, DOWN
    }

    enum class DrawerState {
        UP, MEDIUM_UP, MEDIUM_DOWN, DOWN
    }

    interface OnCloseSlidingDrawerListener {
        fun onClose()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        velocityTracker?.recycle()
        velocityTracker = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val topView = findViewByName("topView")
        findViewByName("contentView")
        val bottomView = findViewByName("bottomView")
        // A clickable child consumes ACTION_DOWN, so later events in the gesture pass through this
        // layout's onInterceptTouchEvent, where a drag can be claimed.
        topView.isClickable = true
        setTopOffset(0, false)
        this.topView = topView
        bottomView.isClickable = true
        // getDimensionPixelOffset already returns pixels, and passing true stores that value
        // unchanged.
        setBottomOffset(resources.getDimensionPixelOffset(R.dimen.common_half_model_title_height), true)
        this.bottomView = bottomView
    }

    private fun findViewByName(name: String): View {
        // The id is looked up by resource name at runtime; the !! throws if the layout has no
        // child with that id.
        return findViewById<View>(resources.getIdentifier(name, "id", context.packageName))!!
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action and MotionEvent.ACTION_MASK
        when (action) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Every pointer is recorded again, so a finger that just went down has a start
                // point for the MOVE checks.
                lastXForIntercept.clear()
                lastYForIntercept.clear()
                run {
                    var i = 0
                    val count = ev.pointerCount
                    while (i.compareTo(count) < 0) {
                        val id = ev.getPointerId(i)
                        val x = ev.getX(i)
                        val y = ev.getY(i)
                        lastXForIntercept.put(id, x)
                        lastYForIntercept.put(id, y)
                        i++
                    }
                }
            }
            MotionEvent.ACTION_DOWN -> {
                // Example: drawer top at 600 and touch at 620 give -20, so a finger later at 500
                // places the drawer edge at 480.
                lastTouchOffset = bottomView!!.y - ev.getY(0)
                lastXForIntercept.clear()
                lastYForIntercept.clear()
                lastXForIntercept[ev.getPointerId(0)] = ev.x
                lastYForIntercept[ev.getPointerId(0)] = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                var i = 0
                val count = ev.pointerCount
                while (i.compareTo(count) < 0) {
                    val id = ev.getPointerId(i)
                    val x = ev.getX(i)
                    val y = ev.getY(i)
                    // The !! requires that each moving pointer was recorded on DOWN or
                    // POINTER_DOWN; an unrecorded id throws.
                    val lastX = lastXForIntercept[id]!!
                    val lastY = lastYForIntercept[id]!!
                    val diffX = Math.abs(x - lastX)
                    val diffY = Math.abs(y - lastY)
                    if (topView != null) {
                        val yOfTopView = topView!!.y
                        val topViewHeight = topView!!.height
                        // The grab zone spans deltaY to deltaY + topOffset, the top view's last
                        // topOffset pixels; with y 0, height 200 and topOffset 40 that is 160 to
                        // 200.
                        val deltaY = yOfTopView + topViewHeight - topOffset
                        // Here lastY is the local previous y, not the map, and the vertical step
                        // must exceed the horizontal one by more than 5 px: dx 2 with dy 10 claims
                        // the drag, dx 6 with dy 10 does not.
                        if (lastY >= deltaY && lastY <= deltaY + topOffset && diffX < diffY - 5) {
                            // Keeping only the claiming pointer makes onTouchEvent start by
                            // following that finger.
                            this.lastY.clear()
                            this.lastY[id] = y
                            topDragging = true
                            return canSlide(false, true)
                        }
                    }
                    if (bottomView != null) {
                        val yOfBottomView = bottomView!!.y
                        // The bottom zone is the strip from the drawer's top y down by
                        // bottomOffset pixels.
                        if (lastY >= yOfBottomView && lastY <= yOfBottomView + bottomOffset && diffX < diffY - 5) {
                            this.lastY.clear()
                            this.lastY[id] = y
                            bottomDragging = true
                            return canSlide(true, false)
                        }
                    }
                    // Storing the position on every event makes each diff a per-event step rather
                    // than a total since ACTION_DOWN.
                    lastXForIntercept[id] = x
                    lastYForIntercept[id] = y
                    i++
                }
                return super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_UP -> {
                // Both flags are reset when a gesture ends without this layout having taken it
                // over.
                topDragging = false
                bottomDragging = false
                return super.onInterceptTouchEvent(ev)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Every event is fed to the tracker before dispatch, so clampVelocity sees the whole
        // gesture.
        trackVelocity(ev)
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_MOVE -> {
                var lastY: Float
                // Once a tracked pointer has actually moved, the remaining pointers in this event
                // no longer move the views, so one finger drives each step.
                var shouldSettle = true
                var i = 0
                val count = ev.pointerCount
                while (i.compareTo(count) < 0) {
                    val id = ev.getPointerId(i)
                    val rawY = ev.getY(i)
                    if (this.lastY.containsKey(id)) {
                        if (shouldSettle) {
                            lastY = this.lastY[id]!!
                            val diffY = rawY - lastY
                            if (topDragging) {
                                // The top view's height is set to the finger's y, so its lower
                                // edge follows the finger.
                                moveTop(rawY)
                            }
                            if (bottomDragging) {
                                // Example: offset -20 and finger at 500 call moveBottom(480).
                                lastTouchOffset?.let { moveBottom(it + rawY) }
                            }
                            if (diffY != 0f) {
                                shouldSettle = false
                            }
                        }
                    }
                    // Every pointer's y is stored, including untracked ones, so a second finger
                    // can take over on its next move.
                    this.lastY[id] = rawY
                    i++
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                lastTouchOffset = null
                // Start and end are both actionIndex, so the loop removes only the lifted pointer
                // and lets the others keep dragging.
                var i = ev.actionIndex
                val count = ev.actionIndex
                while (i.compareTo(count) <= 0) {
                    val id = ev.getPointerId(i)
                    if (this.lastY.containsKey(id)) {
                        this.lastY.remove(id)
                    }
                    i++
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                lastTouchOffset = null
                lastY.clear()
                // settle reads topDragging and bottomDragging, so it must run before they are
                // cleared below.
                settle()
                topDragging = false
                bottomDragging = false
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun canSlide(top: Boolean, bottom: Boolean): Boolean {
        return true
    }

    private fun trackVelocity(ev: MotionEvent) {
        if (velocityTracker == null) {
            // The tracker is obtained lazily; an existing one is cleared on each ACTION_DOWN so a
            // new gesture does not inherit old samples.
            velocityTracker = VelocityTracker.obtain()
        } else if (ev.action == MotionEvent.ACTION_DOWN) {
            velocityTracker!!.clear()
        }
        velocityTracker!!.addMovement(ev)
    }

    private fun settle() {
        if (topDragging) {
            settleTop()
        }
        if (bottomDragging) {
            settleBottom()
        }
    }

    private fun settleTop() {
        topView?.let {
            val topViewY = it.y
            val from = topOffset.toFloat()
            val to = (height - bottomOffset).toFloat()
            // The fraction of the top view's travel range covered by its lower edge; with
            // topOffset 0, layout height 1000, bottomOffset 100 and edge at 90, it is 90/900 =
            // 0.1, which counts as upward.
            val percent = (topViewY + it.height - from) / (to - from)
            var upward = percent >= 0.1f
            // After a stop at the lower limit, a drag back to 0.85 fails the 0.9 test, so the view
            // returns to topOffset.
            if (snapPending) {
                snapPending = false
                upward = percent > 0.9f
            }
            animateTop(topViewY, upward)
        }
    }

    // Moves the top view a little further every 5 ms, speeding up each step, until it passes an edge
    private fun animateTop(f: Float, upward: Boolean) {
        // The first step covers at least 35 px, or 0 when no tracker exists, and each later step
        // adds 5 px.
        var startVelocity = clampVelocity(5, 35f).toFloat()
        // Position is the view's lower edge (y plus height), the same value moveTop takes as a
        // height.
        var startPosition = f + topView!!.height
        post(object : Runnable {
            override fun run() {
                startPosition = when (upward) {
                    true -> startPosition + startVelocity
                    false -> startPosition - startVelocity
                }
                startVelocity += 5f
                var position = startPosition
                var end = false
                // Crossing either limit clamps the edge to it and ends the animation; snapPending
                // records which limit was reached.
                if (position < topOffset) {
                    position = topOffset.toFloat()
                    end = true
                    snapPending = false
                }
                if (position + bottomOffset > height) {
                    position = (height - bottomOffset).toFloat()
                    end = true
                    snapPending = true
                }
                moveTop(position)
                if (!end) {
                    postDelayed(this, 5L)
                } else {
                    settling = false
                    animating = false
                }
            }
        })
    }

    private fun clampVelocity(units: Int, minimumVelocity: Float): Int {
        velocityTracker?.let {
            // Velocity is measured in px per 5 ms, so a 2 px/ms fling gives 10, which is raised to
            // the 35 floor; the result is truncated to an int.
            it.computeCurrentVelocity(units)
            var velocity = Math.abs(it.yVelocity)
            if (velocity <= minimumVelocity) {
                velocity = minimumVelocity
            }
            return velocity.toInt()
        } ?: return 0
    }

    private fun moveTop(f: Float) {
        if (height != 0) {
            setViewHeight(topView, f)
        }
    }

    private fun setViewHeight(view: View?, height: Float) {
        view?.let {
            // The height is clamped to 0 to the layout's height once the layout has one: -30
            // becomes 0 and 1200 in a 1000 px layout becomes 1000.
            val yPos = max(0f, height)
            val viewHeight = this.height.toFloat()
            val clampedYPos = if (viewHeight > 0) min(viewHeight, yPos) else yPos
            val layoutParams = it.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = clampedYPos.toInt()
            // The params are assigned back so that the new height takes effect on the next layout
            // pass.
            it.layoutParams = layoutParams
        }

    }

    private fun settleBottom() {
        this.bottomView?.let {
            val f = it.y
            // The drawer's top as a fraction of its lowest stop; with layout height 1000,
            // bottomOffset 100 and y 300, it is 0.33, which targets MEDIUM_DOWN.
            val position = f / (height - bottomOffset).toFloat()
            val snap: SnapPosition
            snap = if (position <= 0.25f) {
                SnapPosition.UP
            } else if (position < 0.50f) {
                SnapPosition.MEDIUM_DOWN
            } else if (position < 0.75f) {
                SnapPosition.MEDIUM_UP
            } else {
                SnapPosition.DOWN
            }
            animateBottom(f, snap)
        }
    }

    private fun animateBottom(f: Float, snap: SnapPosition) {
        val velocity = clampVelocity(5, 35f).toFloat()
        post(object : Runnable {

            // Speed and drawer-top position live in the Runnable so that they carry over between
            // reposts.
            internal var mVelocity = velocity

            internal var mPosition = f

            override fun run() {
                mPosition = when (snap) {
                    SnapPosition.UP -> mPosition - mVelocity
                    SnapPosition.DOWN -> mPosition + mVelocity
                    SnapPosition.MEDIUM_UP -> mPosition - mVelocity
                    SnapPosition.MEDIUM_DOWN -> mPosition + mVelocity
                }
                mVelocity += 5f

                var position = mPosition
                var done = false
                // The UP and MEDIUM targets clamp the overshoot to their stop; center uses integer
                // division, so (1000 - 100) / 2 gives 450.
                if (snap === SnapPosition.UP) {
                    if (mPosition < topOffset) {
                        position = topOffset.toFloat()
                        done = true
                        drawerState = DrawerState.UP
                    } else {
                        done = false
                    }
                } else if (snap === SnapPosition.MEDIUM_DOWN) {
                    val center = ((height - bottomOffset) / 2).toFloat()
                    if (mPosition > center) {
                        done = true
                        position = center
                        drawerState = DrawerState.MEDIUM_DOWN
                    } else {
                        done = false
                    }
                } else if (snap === SnapPosition.MEDIUM_UP) {
                    val center = ((height - bottomOffset) / 2).toFloat()
                    if (mPosition < center) {
                        done = true
                        position = center
                        drawerState = DrawerState.MEDIUM_UP
                    } else {
                        done = false
                    }
                } else if (snap === SnapPosition.DOWN) {
                    // The DOWN stop is not clamped, so the last overshooting step is kept, and the
                    // listener is notified once when the run ends.
                    if (mPosition > height - bottomOffset) {
                        done = true
                        drawerState = DrawerState.DOWN
                        closeListener?.onClose()
                    } else {
                        done = false
                    }
                }

                moveBottom(position)

                if (!done) {
                    postDelayed(this, 5L)
                } else {
                    settling = false
                    animating = false
                }
            }
        })
    }

    private fun moveBottom(f: Float) {
        if (height != 0) {
            // The drawer's height becomes the layout's height minus f: f 480 in a 1000 px layout
            // gives 520.
            setViewHeight(bottomView, height - f)
        }
    }

    /**
     * The listener is called when an animateBottom run finishes at the DOWN target.
     */
    fun setOnCloseSlidingDrawerListener(listener: OnCloseSlidingDrawerListener?) {
        this.closeListener = listener
    }

    private fun dpToPx(dp: Int): Int {
        val r = resources
        // Converts using the display density and truncates: 10 dp at density 2 gives 20 px.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics).toInt()
        return px
    }

    fun setBottomOffset(offset: Int, dp: Boolean) {
        bottomOffset = if (dp) offset else dpToPx(offset)
    }

    fun setTopOffset(offset: Int, dp: Boolean) {
        topOffset = if (dp) offset else dpToPx(offset)
    }

    fun expandBottom() {
        bottomView?.let {
            // When the drawer already sits above center, the first step lands there too, so it
            // jumps straight to the center stop.
            animateBottom(it.y, SnapPosition.MEDIUM_UP)
        }
    }

}
