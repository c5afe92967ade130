/*
 * Wraps an adapter item-click listener so that, after one accepted click, further clicks are
 * ignored. A main-looper callback sets enabled back to true debounceMillis later, and accepted
 * clicks go to the delegate, or to clickAction when the delegate is null.
 */
package jp.co.cyvatro.usstock.view.click

import android.os.Handler
import android.os.Looper
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class DebouncedItemClickListener(
    listener: BaseQuickAdapter.OnItemClickListener
) : BaseQuickAdapter.OnItemClickListener {

    private var clickAction: ((View?) -> Unit)? = null
    private var debounceMillis: Long = 1000

    private var enabled: Boolean = true
    private val resetAction: () -> Unit = { this.enabled = true }
    private var delegate: BaseQuickAdapter.OnItemClickListener? = listener

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (enabled) {
            enabled = false
            // The reset is posted before forwarding, so the 1000 ms window starts when the click
            // is accepted. For example, with clicks at 0 ms, 400 ms and 1100 ms, the first and
            // third are forwarded.
            Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(resetAction), debounceMillis)

            if (delegate != null) {
                delegate?.onItemClick(adapter, view, position)
            } else {
                clickAction?.invoke(view)
            }
        }
    }
}
