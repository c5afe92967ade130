package jp.co.cyvatro.usstock.base

import androidx.lifecycle.Observer

/**
 * Shows or hides full loading for fullLoadingFlag. A null value throws.
 */
internal class ProgressObserver(val activity: BaseActivity<*, *>) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        activity.showFullLoading(t!!)
    }
}
