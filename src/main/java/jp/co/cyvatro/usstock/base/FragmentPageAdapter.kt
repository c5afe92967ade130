/*
 * Serves a fixed list of fragments to ViewPager2, with the page count as the list size and each
 * position mapped to its list entry.
 */
package jp.co.cyvatro.usstock.base

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2用のFragmentアダプタ。 */
class FragmentPageAdapter(
    fragment: Fragment,
    private val fragmentList: List<Fragment>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragmentList.size
    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
