/*
 * Builds the account screen: a header whose icon toggles a yen display flag in a ToggleViewModel,
 * and a ViewPager2 of three tab fragments bound to an indicator. Views are looked up through a
 * per-fragment cache that is cleared in onDestroyView. loadData must set up the header, the tabs
 * and the pager in that order after the view exists, since each step relies on findCachedView or
 * binding. Page selection feeds tabIndex in the view model and decides whether the header icon and
 * the header itself are shown.
 */
package jp.co.cyvatro.usstock.account.ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.util2.DensityUtils
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.account.detail.ToggleViewModel
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.BaseHeaderFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.databinding.MagicIndicatorPagerBinding
import jp.co.cyvatro.usstock.modules.accountmanagement.adapter.TabFragmentAdapter
import jp.co.cyvatro.usstock.view.BaseHeader
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.indicator.bindWithPager
import jp.co.cyvatro.usstock.view.smart.SmartTextView

class AccountFragment : BaseHeaderFragment<MagicIndicatorPagerBinding, ToggleViewModel>() {
    companion object {
        fun newInstance() = AccountFragment()
    }

    /**
     * Maps view ids to views found in the current root view. The map is created on the first
     * lookup and emptied whenever the view is destroyed, so no entry outlives its view hierarchy.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The order fixes what each tab means: index 0 is the only page that shows the currency icon,
     * and the last index hides the header. The titles in setupTabs follow the same order.
     */
    private var pagerFragments: Array<BaseFragment<*, *>> = arrayOf(
        AccountCashPositionFragment.newInstance(null),
        BuyingPowerFragment.FACTORY.newInstance(null),
        OrderHistoryFragment.factory.newInstance(null)
    )

    // タブViewPagerAdapter
    private val pagerAdapter by lazy { TabFragmentAdapter(this, pagerFragments) }

    override fun clearCache() {
        viewCache?.clear()
    }

    // ビューをキャッシュして取得する（ビュー未生成時はnull）
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        // A miss also happens when an earlier lookup stored null, so an id that was not found is
        // searched again on each call. Before the view exists, nothing is stored and null is
        // returned.
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById(id)
            viewCache!![id] = cached
        }
        return cached
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super drops references to views of the destroyed hierarchy, so a
        // recreated view is looked up fresh.
        clearCache()
    }

    override fun getViewModelId(): Int
        = 2

    override fun getLayoutId(): Int
        = R.layout.fragment_account

    override val viewModel: ToggleViewModel by viewModels { ViewModelFactory() }
    override fun initViews() {
        viewModel.showYen.observe(this, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                // A null value counts as false, so the dollar selector is used until showYen
                // becomes true.
                val back = if (true == value)
                    R.drawable.selector_watchlist_rmb
                else
                    R.drawable.selector_watchlist_usa

                (findCachedView(
                    ViewIds.headerBh
                ) as BaseHeader)
                    .findViewCached(
                        ViewIds.backIv
                    )
                    .let { it as ImageView }
                    .setImageResource(
                        back
                    )
            }
        })
    }

    // ヘッダー設定
    private fun setupHeader() {
        val header = findCachedView(ViewIds.headerBh) as BaseHeader
        header.setTitle(getString(R.string.tab_account_management))
        (header.findViewCached(ViewIds.attentionEmergencyIv) as ImageView).visibility =
            View.GONE
        (header.findViewCached(ViewIds.subTitleIv) as SmartTextView).visibility =
            View.VISIBLE

        (header.findViewCached(ViewIds.backIv) as ImageView).setPadding(0, DensityUtils.dpToPx(11), 0, DensityUtils.dpToPx(11))
        (header.findViewCached(ViewIds.backIv) as ImageView).setImageResource(R.drawable.selector_watchlist_usa)
        // ヘッダーコールバック
        header.headerCallback = object : BaseHeader.HeaderCallback {
            override fun onRefresh() {
                this@AccountFragment.onRefresh()
            }

            override fun onBack() {}
        }
        //アイコン更新
        (header.findViewCached(ViewIds.backIv) as ImageView).setOnClickListener(
            DebouncedClickListener {
                // An unset value is treated as false, so the first tap sets true and each later
                // tap flips it.
                viewModel.showYen.value = !(viewModel.showYen.value ?: false)
            }
        )
    }

    // インジケータ設定
    private fun setupTabs() {
        val titleList = listOf(
            getString(R.string.txt_account_tab_cash_position_detail),
            getString(R.string.txt_account_tab_buying_power),
            getString(R.string.txt_account_tab_order_history)
        )

        binding.indicator.bindWithPager(
            requireContext(),
            findCachedView(ViewIds.accountViewPager) as ViewPager2,
            titleList,
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.tabIndex.value = position
                }
            }
        )
    }

    // ViewPager設定
    private fun setupViewPager() {
        val viewPager = binding.pager
        viewPager.adapter = pagerAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // This runs on every scroll callback, so each BaseAccountFragment in the array
                // gets initCoroutineFlow called many times, not once per page change.
                pagerFragments.forEach { fragment ->
                    if (fragment is BaseAccountFragment<*, *>) {
                        (fragment as BaseAccountFragment<*, *>).initCoroutineFlow()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only the first page keeps the currency toggle icon visible.
                if(position == 0){
                    ((findCachedView(ViewIds.headerBh) as BaseHeader).findViewCached(ViewIds.backIv) as ImageView).visibility = View.VISIBLE
                }else{
                    ((findCachedView(ViewIds.headerBh) as BaseHeader).findViewCached(ViewIds.backIv) as ImageView).visibility = View.GONE
                }
                // With three pages this is position 2. Setting forceVisible to GONE hides the
                // header there, and setting it to null on the other pages clears that override.
                if (position == viewPager.adapter!!.itemCount - 1) {
                    headerView?.forceVisible = View.GONE
                } else {
                    headerView?.forceVisible = null
                }
            }
        })
    }

    /**
     * The header is set up first, then the indicator binding, then the adapter and page callbacks.
     * setupTabs binds the indicator to the pager it finds through the cache.
     */
    override fun loadData() {
        setupHeader()

        setupTabs()
        setupViewPager()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Besides the base refresh, this signals observers of refreshSignal with true on each
        // refresh.
        viewModel.refreshSignal.value = true
    }
}
