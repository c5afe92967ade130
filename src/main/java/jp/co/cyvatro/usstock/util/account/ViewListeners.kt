/*
 * Calls the listener with the edited view on the keyboard search action, returning false so the
 * event stays unconsumed.
 */
package jp.co.cyvatro.usstock.util.account

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

internal fun EditText.setSearchListener(listener: (View) -> Unit) {
  setOnEditorActionListener { v, actionId, _ ->
    if (actionId == EditorInfo.IME_ACTION_SEARCH) listener(v)
    false
  }
}
