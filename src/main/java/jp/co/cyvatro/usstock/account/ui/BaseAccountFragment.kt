/*
 * Provides the base for the account pager fragments. It adds an empty initCoroutineFlow hook,
 * which AccountFragment calls while the pager scrolls, and clears a per-view cache when the view
 * is destroyed.
 */
package jp.co.cyvatro.usstock.account.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.BaseViewModel2

abstract class BaseAccountFragment<V : ViewDataBinding, VM : BaseViewModel2> constructor() : BaseFragment<V, VM>() {
	private var viewCache: HashMap<Int, View>? = null

	open fun initCoroutineFlow() {}
	override fun clearCache() { viewCache?.clear() }

	override fun onDestroyView() {
		super.onDestroyView()
		clearCache()
	}
}
