package jp.co.cyvatro.usstock.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Keyboard Utility
 *
 */
object KeyboardUtils {
    /**
     * 強制的にキーボードを隠すインタフェース
     *
     * @param context android Context
     * @param view view
     * @return キーボードを閉じた場合は true / そうでない場合は false
     */
    fun hideKeyboard(context: Context, view: View): Boolean {
        // If the service is not an InputMethodManager, nothing is hidden and false is returned.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.let {
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            return it.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        return false
    }

    /**
     * 強制的にキーボード表示
     *
     * @param context Context
     * @param view EditText などFocusable可能なView
     */
    fun showKeyboard(context: Context, view: View) {
        // Focusability is set first because requestFocus does nothing on a view that cannot take
        // focus.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.let {
            it.showSoftInput(view, 0)
        }
    }

    /**
     * Hide Keyboard for Activity
     *
     * @param activity Activity
     */
    fun hideKeyboardForActivity(activity: Activity) {
        // peekDecorView returns null before the window's decor exists. Nothing is hidden then.
        val maybeView = activity.window.peekDecorView()
        if (maybeView != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(maybeView.windowToken, 0)
        }
    }
}
