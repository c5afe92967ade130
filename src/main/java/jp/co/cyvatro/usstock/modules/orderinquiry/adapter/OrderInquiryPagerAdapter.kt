/*
 * Feeds a ViewPager2 from a caller-built fragment array. The page count is the array length, and
 * createFragment returns the existing instance at that index instead of building a new one.
 */
package jp.co.cyvatro.usstock.modules.orderinquiry.adapter

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.BaseViewModel2

/**
 * 注文照会ViewPagerAdapter
 */
class OrderInquiryPagerAdapter(
        fragment: Fragment,
        val fragmentList: Array<BaseFragment<out ViewDataBinding, out BaseViewModel2>>)
    : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
