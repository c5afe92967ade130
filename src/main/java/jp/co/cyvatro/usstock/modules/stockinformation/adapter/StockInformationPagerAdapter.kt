/*
 * Hands ViewPager2 a fixed, prebuilt list of fragments: the page count is the list size, and each
 * position returns the stored instance.
 */
package jp.co.cyvatro.usstock.modules.stockinformation.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class StockInformationPagerAdapter(fragment: Fragment, val fragments: List<Fragment>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
