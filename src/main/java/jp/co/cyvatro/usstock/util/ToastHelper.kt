/*
 * Shows app-wide messages through one ToastPopup at a time. Each show call dismisses the current
 * popup and replaces it with a new one for the requested orientation and mode: normal for short
 * messages, warning for long ones. A receiver registered on App.instance() when the object is
 * first used dismisses the current popup on every configuration-change broadcast.
 */
package jp.co.cyvatro.usstock.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.view.pop.ToastPopup

object ToastHelper {

    init {
        val filter = IntentFilter().apply {
            addAction("android.intent.action.CONFIGURATION_CHANGED")
        }
        App.instance().registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                dismiss()
            }
        }, filter)
    }

    /**
     * This first popup gives dismiss something to act on before the first show replaces it.
     */
    private var toast = ToastPopup(isPortrait(), ToastPopup.getNormalMode())

    private fun isPortrait(): Boolean =
        App.instance().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    fun showShort(toastText: String, isPortrait: Boolean = isPortrait()) {
        showToast(toastText, isPortrait, ToastPopup.getNormalMode())
    }

    fun showLong(toastText: String, isPortrait: Boolean = isPortrait()) {
        showToast(toastText, isPortrait, ToastPopup.getWarningMode())
    }

    private fun showToast(toastText: String, isPortrait: Boolean, toastMode: Int) {
        // Empty text is ignored and leaves any showing popup in place.
        if (toastText.isEmpty()) return
        if (toast.isShowing) dismiss()
        toast = ToastPopup(isPortrait, toastMode)
        toast.showToast(toastText)
    }

    fun dismiss() {
        toast.dismiss()
    }
}
