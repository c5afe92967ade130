/*
 * Feeds a fixed array of already built fragment instances to a FragmentStateAdapter owned by the
 * given fragment, one page per element in array order.
 */
package jp.co.cyvatro.usstock.modules.accountmanagement.adapter

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.BaseViewModel2

class TabFragmentAdapter(
    fragment: Fragment,
    private val fragmentList: Array<out BaseFragment<out ViewDataBinding, out BaseViewModel2>>
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragmentList.size

    /**
     * The stored instance is returned as is, so position must lie within 0 until
     * fragmentList.size.
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
