/*
 * Supplies two watchlist pages to a ViewPager2. The position equal to PAGE_PRICE_BOARD's ordinal
 * gets a new PriceBoardFragment, and every other position gets a new WatchlistValuationFragment.
 */
package jp.co.cyvatro.usstock.modules.watchlist.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.cyvatro.usstock.enums.StockDetailPage
import jp.co.cyvatro.usstock.modules.watchlist.view.PriceBoardFragment
import jp.co.cyvatro.usstock.modules.watchlist.view.WatchlistValuationFragment

class WatchListPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Fixed at two, so only positions 0 and 1 are ever requested.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == StockDetailPage.PAGE_PRICE_BOARD.ordinal) {
            PriceBoardFragment.newInstance()
        } else {
            WatchlistValuationFragment.newInstance()
        }
    }
}
