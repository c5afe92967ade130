/*
 * Passes each message string to the activity's error display; null throws.
 */
package jp.co.cyvatro.usstock.base

import androidx.lifecycle.Observer

internal class MessageObserver(val activity: BaseActivity<*, *>) : Observer<String> {
    override fun onChanged(t: String?) {
        activity.showErrorMessage(t!!)
    }
}
