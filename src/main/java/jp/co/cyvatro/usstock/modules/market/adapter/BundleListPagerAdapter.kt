/*
 * Shows one news-detail fragment per argument bundle in a pager. setBundles replaces the whole
 * list and triggers a full refresh, so the page count and the bundle used at each position always
 * follow the latest list.
 */
package jp.co.cyvatro.usstock.modules.market.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.cyvatro.usstock.modules.market.view.MarketNewsDetailFragment

class BundleListPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private var bundles: List<Bundle> = ArrayList()

    /**
     * The list is stored by reference, not copied.
     */
    fun setBundles(bundleList: List<Bundle>) {
        bundles = bundleList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return bundles.size
    }

    override fun createFragment(position: Int): Fragment {
        return MarketNewsDetailFragment.newInstance(bundles[position])
    }
}
