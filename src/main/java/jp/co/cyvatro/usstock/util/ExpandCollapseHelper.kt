/*
 * Animates a collapsible view's height between 0 and its measured height while rotating an arrow
 * view half a turn. No expanded flag is kept: each call reads hideView's current height, where
 * above 0 counts as expanded and 0 as collapsed. rotateArrow runs before the height animation
 * starts, so the arrow's direction follows the state before the change. Each height animation
 * lasts 400ms and writes the height into the view's layout params on every frame.
 */
package jp.co.cyvatro.usstock.util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import app.util2.DeviceInfo

class ExpandCollapseHelper {

    private val hideView: View?
    private val downView: View?

    companion object Factory {

        // The constructor is private, so instances come only from this factory.
        fun create(context: Context, hideView: View?, downView: View?) = ExpandCollapseHelper(context, hideView, downView)
    }

    private constructor(context: Context, hideView: View?, down: View?) {
        this.hideView = hideView
        this.downView = down

    }

    /**
     * Rotates the arrow view by half a turn.
     */
    private fun rotateArrow() {
        // Does nothing when hideView is null; an expanded view turns the arrow from 180 to 0
        // degrees, a collapsed one from 0 to 180.
        hideView?.let { view ->
            if (view.height > 0) {
                ObjectAnimator.ofFloat(downView, "rotation", 180f, 0f).apply {
                    duration = 400
                    interpolator = LinearInterpolator()
                }.start()

            } else {
                ObjectAnimator.ofFloat(downView, "rotation", 0f, 180f).apply {
                    duration = 400
                    interpolator = LinearInterpolator()
                }.start()
            }
        }

    }

    /**
     * Collapses the view if it is currently expanded.
     */
    fun expand() {
        // A view whose height is already 0 is left untouched, arrow included.
        if (hideView != null && hideView!!.height > 0) {
            rotateArrow()
            animateCollapse(hideView!!)
        }
    }

    /**
     * Toggle the expansion status of the view.
     */
    fun toggle() {
        // The arrow turns even when hideView is null, and a toggle during a running animation
        // collapses from the current partial height.
        rotateArrow()
        hideView?.let { view ->
            if (view.height > 0) animateCollapse(view)
            else if (view.height == 0) animateExpand(view)
        }
    }

    private fun animateCollapse(v: View) {
        createHeightAnimator(v, v.height, 0).start()
    }

    /**
     * Expands the view to its measured height.
     *
     * @param v
     */
    private fun animateExpand(v: View) {
        // Width is limited to the screen width minus 40dp and height is unspecified, so
        // measuredHeight is the full content height at that width.
        v.measure(
                View.MeasureSpec.makeMeasureSpec(
                        DeviceInfo.getScreenWidth() - DeviceInfo.dpToPx(40), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.UNSPECIFIED)
        // Always starts from 0, not from the view's current height.
        val heightAnimator = createHeightAnimator(v, 0, v.measuredHeight)
        heightAnimator.start()
    }

    private fun createHeightAnimator(view: View, start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)


        // animation is used to set view LayoutParameters.
        animator.addUpdateListener(HeightUpdateListener(view))
        animator.duration = 400 // animation will last for 400ms
        return animator
    }

    internal class HeightUpdateListener internal constructor(private var view: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            val layoutParams = view.layoutParams
            // ofInt makes animatedValue an Int; assigning layoutParams back requests a new layout
            // for every frame, and after a collapse the height stays at 0.
            layoutParams.height = animator.animatedValue as Int
            view.layoutParams = layoutParams
        }
    }

}
