/*
 * Shows a full-width message bar at the top of the foreground activity's content view, styled as
 * normal or warning, that hides itself after hideDelayMs unless it is touched. A runnable posted
 * to a Handler drives the timeout: showToast schedules it, and a touch down cancels it. When the
 * finger lifts, the timer restarts, or the bar slides out at once if it was dragged upward.
 * animateOut moves the view up by its own height and then dismisses, and dismiss removes any
 * pending timeout.
 */
package jp.co.cyvatro.usstock.view.pop

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.util.ForegroundTracker

/**
 * =====================================================
 * ToastPopup : 顶部弹出的吐司提示窗口，可滑动关闭，默认3秒后自动消失
 * =====================================================
 */
class ToastPopup(portrait: Boolean,waringMode:Int) : PopupWindow() {
    /**
     * Mode values are exposed only through these getters; init and applyMode compare against them.
     */
    companion object {
        private val MODE_NORMAL = 1
        private val MODE_WARNING = 2

        fun getNormalMode(): Int {
            return MODE_NORMAL
        }

        fun getWarningMode(): Int {
            return MODE_WARNING
        }

    }

    private var touchY = 0.0
    /**
     * The no-argument Handler posts hideRunnable to the looper of the thread that constructs the
     * popup.
     */
    private val handler = Handler()
    private val hideRunnable = Runnable { animateOut() }
    private var hideDelayMs = 3000L
    private var messageView: TextView? = null
    private var mode=waringMode
    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        contentView = LayoutInflater.from(App.scope)
            .inflate(if (portrait) R.layout.pop_toast else R.layout.pop_toast_land, null)
        animationStyle = R.style.anim_pop_show
        messageView = contentView.findViewById(R.id.toastTv)
        val matrixL = contentView.findViewById<LinearLayout>(R.id.parentMatrix)
        isFocusable = false
        isOutsideTouchable = false
        bindTouch()
        applyMode(mode)
    }

    override fun dismiss() {
        super.dismiss()
        // Removes any pending auto-hide so animateOut is not triggered after the window is gone.
        cancelHide()
    }

    private fun scheduleHide() {
        cancelHide()
        handler.postDelayed(hideRunnable, hideDelayMs)
    }

    private fun animateOut() {
        // Slides up by the view's full height over 200 ms, which moves it off the top edge.
        contentView.animate()
            .translationY(-contentView.height.toFloat())
            .setDuration(200)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // The window closes only once the slide finishes.
                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }


            })
            .start()
    }

    private fun cancelHide() {
        handler.removeCallbacks(hideRunnable)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindTouch() {
        contentView.setOnTouchListener { _, event ->
            val newY = event.rawY.toDouble()
            when {
                event.action == MotionEvent.ACTION_DOWN -> {
                    cancelHide(); touchY = newY
                }

                event.action == MotionEvent.ACTION_MOVE -> {
                    // Example: touchY 500 and newY 480 give offset 20, moving translation from 0
                    // to -20; dragging down past 0 is clamped to 0.
                    val offset = touchY - newY
                    contentView.translationY = (contentView.translationY - offset)
                        .toFloat().takeIf { it <= 0 }
                        ?: 0f
                    touchY = newY
                }

                event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL -> {
                    // Any upward drag dismisses the bar; a tap with no drag restarts the full
                    // timeout.
                    if (contentView.translationY != 0f) animateOut() else scheduleHide()
                }
            }
            // Returning true consumes every touch event on the bar.
            true
        }
    }

    /** 在当前 Activity 的 content 视图顶部显示并启动自动隐藏 */
    @SuppressLint("SetTextI18n")
    fun showToast(toastText: String) {
        messageView?.text = toastText
        // With no foreground activity the method returns without showing, though the text has
        // already been set.
        val act = ForegroundTracker.getInstance().getCurrentActivityRef()?.get() ?: return
        val decor: View = act.findViewById(android.R.id.content) ?: return
        // Resets the offset left by an earlier drag or slide-out so the bar appears in place.
        contentView.translationY = 0f
        showAtLocation(decor, Gravity.TOP, 0, 0)
        scheduleHide()
    }

    /**
     * Values other than the two modes leave the current style unchanged.
     */
    fun applyMode(newMode: Int) {
        if (MODE_NORMAL==newMode) {
            messageView?.setBackgroundResource(R.drawable.shape_85ffffff_4)
            messageView?.setTextColor(ContextCompat.getColor(App.scope, R.color.toast_normal))
        } else if (MODE_WARNING==newMode) {
            messageView?.setBackgroundResource(R.drawable.shape_65e01616_4)
            messageView?.setTextColor(ContextCompat.getColor(App.scope, R.color.toast_waring))
        }
    }

}
