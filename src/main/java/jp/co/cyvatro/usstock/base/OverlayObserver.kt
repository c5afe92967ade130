package jp.co.cyvatro.usstock.base

import androidx.lifecycle.Observer

/**
 * Full loading with overlay, for autoLoginLoadingFlag. A null value throws.
 */
internal class OverlayObserver(val activity: BaseActivity<*, *>) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        activity.showFullLoading(t!!, isAutoIndicator = true)
    }
}
