/*
 * Keeps at most one registered popup on screen: a ManagedPopupWindow registers itself through
 * showPopup just before it is shown, and that dismisses whichever popup was registered before.
 * While a popup with dimBackground is showing, its Activity window alpha is lowered to 0.6, and
 * dismissing it restores the alpha to 1. A dismiss only unregisters and restores when the
 * dismissed instance is still the registered one, so closing an older popup later leaves a newer
 * one intact. Setting isEnabled to false makes both show methods return without showing anything.
 */
package jp.co.cyvatro.usstock.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import app.util2.Logger
import jp.co.cyvatro.fstock.R

object SinglePopManager {
    /**
     * When false, prepareShow refuses every show call, so nothing is registered, dimmed or
     * displayed.
     */
    var isEnabled: Boolean = true

    private var current: ManagedPopupWindow? = null
        set(value) {
            field = value
        }

    fun dismissCurrent() {
        current?.dismiss()
    }

    fun isShowing(): Boolean = current?.isShowing == true

    /**
     * Closes the open popup when the screens change.
     */
    fun reset() = dismissCurrent()

    /**
     * 表示中のポップアップを閉じてから、指定のポップアップを管理対象にする
     */
    fun showPopup(popupWindow: ManagedPopupWindow) {
        // The old popup's dismiss override still sees itself as current, so it restores the window
        // alpha and sets current to null before the new popup is stored.
        current?.dismiss()
        current = popupWindow
        logState("initSingle")
    }

    private fun logState(tag: String) {
        Logger.error("SinglePopManager", "$tag : ${current?.javaClass?.simpleName ?: "null"}")
    }

    open class ManagedPopupWindow(val context: Context?) : PopupWindow() {
        var dimBackground: Boolean = true

        /**
         * 表示が許可されていれば管理対象に登録し、必要に応じて背景を暗くする
         */
        private fun prepareShow(): Boolean {
            if (!isEnabled) return false
            // Registering before the super show call means the previous popup is already closed
            // when this one appears.
            showPopup(this)
            if (dimBackground) setWindowAlpha(0.6f)
            return true
        }

        override fun dismiss() {
            super.dismiss()
            // A superseded popup returns here, so the alpha set by the newer popup is kept.
            if (current !== this) return
            if (dimBackground) setWindowAlpha(1f)
            // Clears the registered popup only when this instance is the one registered.
            current = null
        }

        override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
            logState("showAsDropDown enable:$isEnabled")
            if (!prepareShow()) return
            super.showAsDropDown(anchor, xoff, yoff, gravity)
        }

        override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
            logState("showAtLocation enable:$isEnabled")
            if (!prepareShow()) return
            super.showAtLocation(parent, gravity, x, y)
        }

        private fun setWindowAlpha(alpha: Float) {
            // Only an Activity context has a window to dim; with any other or a null context this
            // method does nothing.
            val activity = context as? Activity
            activity?.let {
                val lp: WindowManager.LayoutParams? = it.window.attributes
                val drawable = ColorDrawable(ContextCompat.getColor(it, R.color.hex_0D0D0D))
                it.window.setBackgroundDrawable(drawable)

                lp?.alpha = alpha
                // Alpha 1 counts as a restore and clears FLAG_DIM_BEHIND; any other value adds the
                // flag.
                if (1f == alpha) {
                    it.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                } else {
                    it.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                // Reassigning the attributes is what applies the changed alpha to the window.
                it.window.attributes = lp
            }
        }
    }

}
