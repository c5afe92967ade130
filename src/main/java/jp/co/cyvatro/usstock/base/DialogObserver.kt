package jp.co.cyvatro.usstock.base

import androidx.lifecycle.Observer

/**
 * Full loading without animation, for silentLoadingFlag. A null value throws.
 */
internal class DialogObserver(val activity: BaseActivity<*, *>) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        activity.showFullLoading(t!!, isLoginAnim = false)
    }
}
