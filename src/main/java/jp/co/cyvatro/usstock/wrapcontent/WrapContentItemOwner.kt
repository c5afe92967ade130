/*
 * Gives implementing fragments a lookup of their contentLl container, with a shared default body
 * that overriding classes can call.
 */
package jp.co.cyvatro.usstock.wrapcontent

import android.view.View
import com.renlazo.chart.util.LogUtil
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseFragment

interface WrapContentItemOwner {
    fun getFullContainer(): View? = WrapContentItemOwnerDefaults.getFullContainer(this)

    object WrapContentItemOwnerDefaults {
        fun getFullContainer(owner: WrapContentItemOwner): View? {
            // Owners that are not a BaseFragment get null. If there is no view, requireView
            // throws, and the exception is logged and turned into null.
            if (owner !is BaseFragment<*, *>) return null
            return try {
                owner.requireView().findViewById<View>(R.id.contentLl)
            } catch (ex: Exception) {
                LogUtil.logError("WrapContentItemOwner", "can't getFullContainer")
                null
            }
        }
    }
}
