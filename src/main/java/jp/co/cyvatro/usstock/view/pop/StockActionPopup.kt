/*
 * Shows a popup with buy, sell and favourite actions for a stock, with an up or down arrow. The
 * constructor inflates the layout and wires the three buttons. showAtAnchor places the popup above
 * or below a target, shows it and scales the content up from zero. Each button reports its Action
 * to the listener and then calls dismiss, which plays a shrinking animation and closes the window
 * only when that animation ends.
 */
package jp.co.cyvatro.usstock.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.util.SinglePopManager.ManagedPopupWindow
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener

class StockActionPopup (
        context: Context?
) : ManagedPopupWindow(context) {

    enum class Action {
        BUY,
        SELL,
        FAVOURITE
    }

    interface ActionListener {
        fun onAction(action: Action?)
    }

    private var popupView: View? = null
    private var arrowUpView: View? = null
    private var arrowDownView: View? = null
    private var listener: ActionListener? = null
    /**
     * Set by dismiss and cleared by showAtAnchor, so only the first dismiss after a show starts
     * the exit animation.
     */
    private var dismissed = false

    init {

        this.dimBackground = false
        // Must run before initViews, which hands popupView to setContentView and looks up the
        // arrows and buttons in it.
        this.inflateContentView(context)
        this.initViews()
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        // Ignores the argument and applies the inflated layout's own background instead.
        super.setBackgroundDrawable(this.popupView?.background)
    }

    @SuppressLint("InflateParams")
    private fun inflateContentView(context: Context?) {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_common_stock_list_popup_view, null)
    }

    /**
     * override super's dismiss so we can hide with animation
     */
    override fun dismiss() {
        // Without this guard, another call during the 250 ms exit animation would start the
        // animation over.
        if (dismissed) return

        dismissed = true
        animateScale(false)
    }

    /**
     * use real dismiss, without animation
     */
    private fun prepareShow() {
        // Closes the window at once through the superclass, bypassing the animated override; it is
        // called only from the exit animation's end callback.
        super.dismiss()
    }

    private fun initViews() {

        this.setContentView(popupView)
        this.contentView.setBackgroundColor(Color.TRANSPARENT)
        this.width = WindowManager.LayoutParams.WRAP_CONTENT
        this.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.isFocusable = true
        // Zero turns off the window's own animation, since animateScale handles both entry and
        // exit.
        this.animationStyle = 0
        this.isOutsideTouchable = false

        arrowDownView = popupView?.findViewById(R.id.arrowDown)
        arrowUpView = popupView?.findViewById(R.id.arrowUp)

        popupView?.findViewById<View>(R.id.buy)?.setOnClickListener(DebouncedClickListener(BuyClickHandler()))
        // The sell button's id is sail; it still reports Action.SELL.
        popupView?.findViewById<View>(R.id.sail)?.setOnClickListener(DebouncedClickListener(SellClickHandler()))
        popupView?.findViewById<View>(R.id.favourite)?.setOnClickListener(DebouncedClickListener(FavouriteClickHandler()))
    }

    private inner class BuyClickHandler: (View?) -> Unit {
        override fun invoke(v: View?) {
            // The listener runs before dismiss starts the exit animation, while the popup is still
            // on screen.
            listener?.onAction(Action.BUY)
            this@StockActionPopup.dismiss()
        }
    }

    private inner class SellClickHandler: (View?) -> Unit {
        override fun invoke(v: View?) {
            listener?.onAction(Action.SELL)
            this@StockActionPopup.dismiss()
        }
    }

    private inner class FavouriteClickHandler: (View?) -> Unit {
        override fun invoke(v: View?) {
            listener?.onAction(Action.FAVOURITE)
            this@StockActionPopup.dismiss()
        }
    }

    // region -------------------- animation --------------------

    private fun animateScale(show: Boolean) {
        val animationListener: Animation.AnimationListener?
        val fromX: Float
        val toY: Float
        // Hiding scales both axes from 1 to 0 and closes the window when the animation ends.
        // Showing scales from 0 to 1 and needs no callback.
        if (!show) {
            fromX = 1.0f
            toY = 0.0f
            animationListener = object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    prepareShow()
                }

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationStart(animation: Animation?) {}
            }
        } else {
            fromX = 0.0f
            toY = 1.0f
            animationListener = null
        }
        val pivotXType = Animation.RELATIVE_TO_SELF
        val pivotXValue = 0.5f
        val pivotYType = Animation.RELATIVE_TO_SELF
        val pivotYValue = 0.5f
        val scaleAnim = ScaleAnimation(
                fromX, toY, fromX, toY,
                pivotXType, pivotXValue, pivotYType, pivotYValue
        )
        scaleAnim.duration = 250
        // Keeps the final scale after the animation, so a hidden popup stays at size zero until
        // the window closes.
        scaleAnim.fillAfter = true
        if (animationListener != null) {
            scaleAnim.setAnimationListener(animationListener)
        }
        this.contentView?.startAnimation(scaleAnim)
    }

    // endregion -----

    fun showAtAnchor (parent: View, containerPos: IntArray, targetPos: IntArray) {

        // Uses the y values at index 1. Example: a container at 100, with 45dp equal to 90 px at
        // density 2 and a target at 300. Since 190 < 300, the down arrow shows and y is 300 minus
        // 36dp. Otherwise the up arrow shows and y is the target's y plus the parent's height,
        // less 9dp.
        val y = if (containerPos[1] + context!!.resources.getDimension(R.dimen.dimens_45dp) < targetPos[1]) {
            arrowDownView?.visibility = View.VISIBLE
            arrowUpView?.visibility = View.GONE

            targetPos[1] - context!!.resources.getDimension(R.dimen.dimens_36dp).toInt()
        } else {
            arrowDownView?.visibility = View.GONE
            arrowUpView?.visibility = View.VISIBLE

            targetPos[1] + parent.height - context!!.resources.getDimension(R.dimen.dimens_9dp).toInt()
        }

        // Cleared before showing so that the next dismiss animates again.
        dismissed = false
        this.showAtLocation(parent, Gravity.TOP or Gravity.CENTER, 0, y)
        this.animateScale(true)

    }

    fun setListener (listener: ActionListener) {
        // Only one listener is kept; each call replaces the previous one.
        this.listener = listener
    }
}
