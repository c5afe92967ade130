/*
 * Pager for the market tabs that builds major-index, news and ranking fragments, all from one
 * shared optional args bundle. Positions are matched against MarketInfoPage ordinals, and any
 * other position falls through to the ranking page.
 */
package jp.co.cyvatro.usstock.modules.market.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.cyvatro.usstock.enums.MarketInfoPage
import jp.co.cyvatro.usstock.modules.market.view.MarketMajorIndexFragment
import jp.co.cyvatro.usstock.modules.market.view.MarketNewsFragment
import jp.co.cyvatro.usstock.modules.market.view.MarketRankingFragment

class MarketPagerAdapter(
        fragment: Fragment,
        private val args: Bundle? = null
    ) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            MarketInfoPage.PAGE_MAJOR.ordinal -> MarketMajorIndexFragment.newInstance(args)
            MarketInfoPage.PAGE_NEWS.ordinal -> MarketNewsFragment.newInstance(args)
            else->MarketRankingFragment.newInstance(args)
        }
    }

    override fun getItemCount(): Int {
        // The count is one less than the number of enum constants, so four constants would give
        // three pages. Any position past the first two matches still yields a ranking fragment.
        return MarketInfoPage.values().size-1
    }
}
