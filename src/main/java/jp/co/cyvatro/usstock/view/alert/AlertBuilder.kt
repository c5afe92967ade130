/*
 * Builds non-cancelable alert dialogs whose title and message are centered TextViews, and keeps
 * the last dialog shown through showDialog or showWithPriority in a companion slot that every
 * builder shares. showDialog will not open over a dialog in that slot that is still showing.
 * showWithPriority replaces a showing dialog only when the new priority ranks higher in enum
 * order. The slot is cleared by the dismiss listener set in init or by dismissDialog.
 */
package jp.co.cyvatro.usstock.view.alert

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.util2.Logger
import jp.co.cyvatro.fstock.R

class AlertBuilder(context: Context) : AlertDialog.Builder(context) {
    companion object {
        fun getDialog(): AlertDialog? {
            return dialog
        }

        fun setDialog(dialog: AlertDialog?) {
            Companion.dialog = dialog
        }

        private var dialog: AlertDialog? = null

        private var priority = Priority.DEFAULT

        /**
         * Returns the stored priority only while the tracked dialog is visible, and DEFAULT
         * otherwise, so a priority left over from a closed dialog never blocks a new one.
         */
        val currentPriority: Priority
            get() {
                return if(AlertBuilder.getDialog() != null && AlertBuilder.getDialog()!!.isShowing){
                    priority
                }
                else{
                    Priority.DEFAULT
                }
            }

        val isShowing: Boolean
            get() = AlertBuilder.getDialog() != null && AlertBuilder.getDialog()!!.isShowing

        /**
         * The slot is cleared in finally, so a dismiss that throws still leaves no stale
         * reference.
         */
        fun dismissDialog() {
            AlertBuilder.getDialog() ?.apply {
                try {
                    if(isShowing) dismiss()
                } catch (e: Exception) {
                    Logger.error("AlertDialog","==>${e.printStackTrace()}")
                } finally {
                    AlertBuilder.setDialog(null)
                }
            }
        }
    }

    init {
        // The dialog cannot be closed with the back key or by touching outside it, only by its
        // buttons or by code.
        setCancelable(false)
        // The identity check clears the shared slot only if it still holds the dialog being
        // dismissed, so a dismissal that finishes after a replacement has been stored does not
        // erase the newer dialog.
        setOnDismissListener { if (dialog === it) dialog = null }
    }

    /**
     * Replaces the standard title with a custom 18sp black centered TextView, padded on top and
     * sides but not at the bottom.
     */
    fun setTitle(title: String): AlertBuilder {
        val tv = TextView(context)
        tv.text = title
        tv.gravity = Gravity.CENTER
        tv.textSize = 18f
        val padding = tv.context.resources.getDimensionPixelSize(R.dimen.dimens_18dp)
        tv.setPadding(padding, padding, padding, 0)
        tv.setTextColor(ContextCompat.getColor(tv.context, android.R.color.black))
        setCustomTitle(tv)
        return this
    }

    /**
     * Returns early while a tracked dialog is showing. show() both creates and displays the
     * dialog, and resetting to DEFAULT lets any higher priority request replace it later.
     */
    fun showDialog(){
        dialog ?.let {
            if(it.isShowing) return
        }
        if(canShow()){
            dialog = show()
            priority = Priority.DEFAULT
        }
    }

    fun showWithPriority(priority: Priority){
        dialog ?.let {
            if(it.isShowing){
                //根据优先级，判断是否弹出
                if(priority.compareTo(currentPriority) <= 0){
                    return
                }else{
                    it.dismiss()
                }
            }
        }
        if(canShow()){
            dialog = show()
            // Companion must be named here because the parameter shadows the shared field.
            Companion.priority = priority
        }
    }

    fun setMessage(message: String): AlertBuilder {
        val tv = TextView(context)
        tv.text = message
        tv.gravity = Gravity.CENTER
        tv.textSize = 16f
        val padding = tv.context.resources.getDimensionPixelSize(R.dimen.dimens_18dp)
        tv.setPadding(padding, padding, padding, 0)
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.base_black))
        setView(tv)
        return this
    }

    fun setButtons(
        leftText: String? = null,
        rightText: String? = null,
        confirmClick: (() -> Unit)?
    ): AlertBuilder {
        // Each button is added only when its text is non-null, and the left one just dismisses.
        leftText?.let {
            setNegativeButton(leftText) { dialog, _ -> dialog.dismiss() }
        }
        rightText?.let {
            setPositiveButton(rightText) { dialog, _ ->
                confirmClick?.invoke()
                dialog.dismiss()
            }
        }
        return this
    }

    //判斷是否可以顯示
    private fun canShow(): Boolean {
        // AlertDialog.Builder keeps a themed wrapper around the constructor's context, so
        // baseContext is that context. A finishing or destroyed activity blocks showing, and any
        // non-activity context allows it.
        return (context as ContextWrapper).baseContext.let {
            if (it is Activity) {
                !isActivityFinished(it)
            } else {
                true
            }
        }
    }

    private fun isActivityFinished(activity: Activity): Boolean {
        if (activity.isDestroyed || activity.isFinishing) {
            return true
        }
        return false
    }

    /**
     * Declaration order sets precedence for showWithPriority, so a new entry must be placed by
     * rank.
     */
    enum class Priority {
        //默认
        DEFAULT,
        //超时
        SESSIONTIMEOUT,
        //维护中
        MAINTAIN,
        EVERSAFE
    }
}
