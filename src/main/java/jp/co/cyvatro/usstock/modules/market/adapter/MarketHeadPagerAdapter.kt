/*
 * Three-page pager for stock-info tabs. Each page is created from the same optional args bundle.
 */
package jp.co.cyvatro.usstock.modules.market.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.cyvatro.usstock.enums.StockInfoPage
import jp.co.cyvatro.usstock.modules.market.view.MarketHeadLineFragment
import jp.co.cyvatro.usstock.modules.market.view.SettleReportFragment
import jp.co.cyvatro.usstock.modules.market.view.UsAttentionCompanyFragment

class MarketHeadPagerAdapter(
        fragment: Fragment,
        private val args: Bundle? = null
    ) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // The StockInfoPage ordinals decide which page goes at which position. Any position
            // that matches neither of the first two cases becomes the settle report page.
            StockInfoPage.PAGE_HEAD_LINE.ordinal -> MarketHeadLineFragment.newInstance(args)
            StockInfoPage.PAGE_US_COMPANY.ordinal -> UsAttentionCompanyFragment.newInstance(args)
            else-> SettleReportFragment.newInstance(args)
        }
    }

    override fun getItemCount(): Int {
        // The count is fixed and does not follow the enum's size.
        return 3
    }
}
