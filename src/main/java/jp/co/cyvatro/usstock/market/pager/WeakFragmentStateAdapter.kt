/*
 * Pager adapter that reads its fragments through a weak reference to their list. Once the list has
 * been collected, it reports one page and creates a new MarketFragment for it.
 */
package jp.co.cyvatro.usstock.market.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference
import jp.co.cyvatro.usstock.modules.market.view.MarketFragment

class WeakFragmentStateAdapter(
        activity: FragmentActivity,
        private val fragmentList: WeakReference<List<Fragment>>
) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return fragmentList.get()?.get(position) ?: MarketFragment.newInstance()
    }

    override fun getItemCount(): Int {
        return fragmentList.get()?.size ?: 1
    }
}
