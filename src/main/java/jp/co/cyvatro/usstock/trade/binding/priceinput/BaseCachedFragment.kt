/*
 * Fragment base that overrides loadData with an empty body, so subclasses do no loading there
 * unless they override it again.
 */
package jp.co.cyvatro.usstock.trade.binding.priceinput

import androidx.databinding.ViewDataBinding
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.BaseViewModel2

abstract class BaseCachedFragment<V : ViewDataBinding, VM : BaseViewModel2>() : BaseFragment<V, VM>() {

    override fun loadData() {
        //no-ops
    }
}
