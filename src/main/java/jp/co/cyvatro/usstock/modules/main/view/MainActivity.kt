/*
 * Hosts the app's six main pages in a ViewPager2 driven by a bottom TabLayout, and turns events
 * from other screens into tab changes and overlay cleanup. initView builds the page list, the
 * matching custom tabs and the pager adapter. Selecting a tab writes its index into the view model
 * and moves the pager, while observers on the view model and on LiveEventBus channels switch tabs
 * from elsewhere. Login errors travel from start through LoginSession and intent extras to
 * onResume, which rebuilds them as a keyed map for the view model. Back handling and keyboard
 * hiding look up fragments in the support fragment manager and compare them with the page list and
 * the pager's current item.
 */
package jp.co.cyvatro.usstock.modules.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.util2.Logger
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseActivity
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.TabPagerBinding
import jp.co.cyvatro.usstock.enums.MainPage
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.account.ui.AccountFragment
import jp.co.cyvatro.usstock.financedetail.StockInformationPagerFragment
import jp.co.cyvatro.usstock.login.state.LoginSession
import jp.co.cyvatro.usstock.market.pager.WeakFragmentStateAdapter
import jp.co.cyvatro.usstock.attention.viewmodel.SecondaryViewModel
import jp.co.cyvatro.usstock.orderinquiry.detail.OrderInquiryDetailFragment
import jp.co.cyvatro.usstock.orderinquiry.detail.OrderInquiryFragment
import jp.co.cyvatro.usstock.network.graphql.GraphQLErrors
import jp.co.cyvatro.usstock.modules.market.view.MarketFragment
import jp.co.cyvatro.usstock.modules.menu.view.MenuFragment
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchFragment
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchResultFragment
import jp.co.cyvatro.usstock.modules.watchlist.view.WatchListFragment
import jp.co.cyvatro.usstock.realm.ThreadRealmHolder
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.util.KeyboardUtils
import jp.co.cyvatro.usstock.util.RequestHelper
import jp.co.cyvatro.usstock.util.SinglePopManager
import jp.co.cyvatro.usstock.view.alert.AlertBuilder
import jp.co.cyvatro.usstock.view.pop.LoginNoticePop
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

/**
 * # [MainActivity] メイン(Home)
 * システム内でFragmentを切り替える機能を実装
 */
class MainActivity : BaseActivity<TabPagerBinding, SecondaryViewModel>(), TabLayout.OnTabSelectedListener {



    override fun getLayoutId() = R.layout.activity_main

    override fun getBindingVariableId() = 61

    override fun getViewModelClass() = SecondaryViewModel::class.java


    /**
     * Holds the six tab pages in tab order. Positions here must match the tabs added below and the
     * MainPage ordinals used in onTabSelected and the event observers. The list is cleared in
     * onDestroy.
     */
    private val fragments = mutableListOf<Fragment>()                   // 主画面管理

    private lateinit var mainViewPagerAdapter : WeakFragmentStateAdapter
    @SuppressLint("InflateParams")
    override fun initView() {
        fragments.add(MarketFragment.newInstance())
        fragments.add(WatchListFragment.newInstance())
        fragments.add(AccountFragment.newInstance())
        fragments.add(OrderInquiryFragment.newInstance())

        fragments.add(StockSearchFragment.newInstance())
        fragments.add(MenuFragment.newInstance())

        // The list is passed in wrapped in a WeakReference, while the strong reference stays in
        // the fragments field.
        mainViewPagerAdapter = WeakFragmentStateAdapter(
            this,
            WeakReference(fragments)
        )

        // One tab entry per page, in the same order as the page list; if the orders differ, a
        // label ends up over the wrong page.
        val titles = arrayListOf<TabItem>()
        titles.add(TabItem(getString(R.string.tab_market),R.drawable.selector_tab_market))//市场
        titles.add(TabItem(getString(R.string.tab_stock_info),R.drawable.selector_tab_stock_info))//股票信息
        titles.add(TabItem(getString(R.string.tab_account_management),R.drawable.selector_tab_account))//账户管理
        titles.add(TabItem(getString(R.string.tab_order_inquiry),R.drawable.selector_tab_order_inquiry))//下单查询
        titles.add(TabItem(getString(R.string.tab_stock_search),R.drawable.selector_tab_stock_search))//搜索
        titles.add(TabItem(getString(R.string.tab_menu),R.drawable.selector_tab_menu))//菜单

        for (i in titles.indices){
            // Inflated without a parent because the view is attached later as the tab's custom
            // view.
            var tabItem = LayoutInflater.from(this).inflate(R.layout.view_tab_item, null)
            tabItem.findViewById<TextView>(R.id.tab_item_tv)!!.text = titles[i].title
            tabItem.findViewById<ImageView>(R.id.tab_item_icon)!!.setImageResource(titles[i].iconRes)
            binding.mainTabs.newTab().let {
                it.setCustomView(tabItem)
                binding.mainTabs.addTab(it)
            }
        }



        binding.mainViewpager.adapter = mainViewPagerAdapter
        // Swiping is off, so pages change only through tab selection or the setCurrentItem calls
        // in this class.
        binding.mainViewpager.isUserInputEnabled = false
        binding.mainTabs.addOnTabSelectedListener(this)
        // With six pages the limit is 5, so every other page stays alive and none is rebuilt when
        // jumping between tabs.
        binding.mainViewpager.offscreenPageLimit = fragments.size - 1

        applyOrientation()
        observeLoginRefresh()
    }

    private fun applyOrientation() {
    }

    /** タブ項目データ */
    class TabItem( title: String, iconRes: Int){
        var title = title
        val iconRes = iconRes
    }

    /**
     * 新規取引後の戻り画面対応
     * 新規取引完了後、メインタブ画面に戻す
     */
    private fun observeLoginRefresh() {
        // Any screen can post a page index here; the tab is selected and the pager is moved to
        // that index.
        LiveEventBus.get("MAIN_CURRENT_PAGE", Int::class.java).run {
                observe(this@MainActivity, Observer { i ->
                    setCurrentTab(i)
                    binding.mainViewpager.setCurrentItem(i)
                })
            }

        // Opens the stock information pager for the posted header unless the topmost attached
        // fragment already is one. A null header or a null newInstance result ends the handler
        // without showing anything.
        LiveEventBus.get("COMPLETE_TO_STOCK_INFO", StockHeader::class.java).run {
                observe(this@MainActivity, Observer { header ->
                    if (header == null) return@Observer
                    val fm = supportFragmentManager
                    if(fm.fragments.lastOrNull() !is StockInformationPagerFragment<*>)
                      showFragment(StockInformationPagerFragment.newInstance(header) ?:  return@Observer )
                })
            }

        LiveEventBus.get("COMPLETE_TO_ORDER_INQUIRY", String::class.java).run {
                // Sticky observation delivers the last posted value even if it was posted before
                // this activity started observing. The payload must equal the channel name for
                // anything to happen.
                observeSticky(this@MainActivity, Observer { extra ->
                    if ("COMPLETE_TO_ORDER_INQUIRY" != extra)  return@Observer
                    // 詳細画面関連fragmentを終了させる
                    val fm = supportFragmentManager
                    // Closes every open stock information and search result overlay with a
                    // vertical transition before switching to the order tab.
                    for (fragment in fm.fragments) {
                        when (fragment) {
                            is StockInformationPagerFragment<*> -> {
                                fragment.animationType = TransitionType.VERTICAL
                                fragment.finishFragment()
                            }
                            is StockSearchResultFragment -> {
                                fragment.animationType = TransitionType.VERTICAL
                                fragment.finishFragment()
                            }
                        }
                    }
                    // refreshする
                    setCurrentTab(MainPage.PAGE_ORDER.ordinal)
                    binding.mainViewpager.setCurrentItem(MainPage.PAGE_ORDER.ordinal)
                    // Finds the order page by using its ordinal as a position in the fragment
                    // manager's list. If nothing is at that position, the refresh is skipped.
                    val orderFragment = fm.fragments.getOrNull(MainPage.PAGE_ORDER.ordinal) ?: return@Observer
                    if (orderFragment is OrderInquiryFragment) {
                        // If the order page has a detail screen on top, that detail is closed
                        // first, so the refreshed list is what shows.
                        if (orderFragment.childFragmentManager.fragments.isNotEmpty()) {
                            val fragment = orderFragment.childFragmentManager.fragments.lastOrNull()
                            if (fragment is OrderInquiryDetailFragment) {
                                fragment.animationType = TransitionType.VERTICAL
                                fragment.finishFragment()
                            }
                        }
                        orderFragment.onRefresh()
                    }
                })
            }
    }

    /** タブを選択 */
    private fun selectTab(i: Int) =  binding.mainTabs.getTabAt(i)?.select()

    /**
     * タブとスクリーンを同期させる
     * @param index ページindex
     */
    private fun setCurrentTab(index: Int) {
        selectTab(index)
    }

    /**
     * ページ切替Events
     * [initData]->[viewModel.index] で
     * [indexを観察]-> [setCurrentTab]
     */
    override fun initData() {
        // A null index is ignored, and selection is skipped when the pager already shows that
        // index.
        viewModel.index.observe(this, Observer { index ->
            val currentIndex = binding.mainViewpager.currentItem
            index?.let {
                if (it != currentIndex)
                    setCurrentTab(it)
            }
        })

        // A null or empty map is ignored; otherwise the map built by buildErrorMap is passed to
        // handleLoginComplete.
        viewModel.extras.observe(this, Observer { map ->
            if (map == null || map.size <= 0) return@Observer
            handleLoginComplete(map)
        })
    }

    override fun onEmptyTouch() {
        val fm = supportFragmentManager
        // Uses the pager's current item as a position in the fragment manager's list. The keyboard
        // is hidden only on the account, order and menu pages.
        val fragment = fm.fragments.getOrNull(binding.mainViewpager.currentItem)
        if (fragment is AccountFragment || fragment is OrderInquiryFragment || fragment is MenuFragment) {
            KeyboardUtils.hideKeyboardForActivity(this)
        }
    }

    override fun handleBackFragment(): Boolean {
        // Walks the attached fragments from the most recently added one down, and finishes the
        // first BaseFragment that RequestHelper.findChildFragment returns for one of them.
        val fragments = supportFragmentManager.fragments.reversed()
        for (fragment in fragments) {
            val targetKeClass = RequestHelper.findChildFragment(fragment)
            if (targetKeClass is BaseFragment<*, *>) {
                // A tab page counts only when it is the page on screen. A fragment outside the
                // page list, such as a pushed overlay, is handled at once: with a search result on
                // top, its found fragment is finished and true is returned before any tab page is
                // checked.
                if (this.fragments.contains(fragment)) {
                    if (this.fragments.getOrNull(binding.mainViewpager.currentItem) == fragment) {
                        targetKeClass.finishFragment()
                        return true
                    }
                } else {
                    targetKeClass.finishFragment()
                    return true
                }
            }
        }
        // False tells the caller that no fragment took the back press.
        return false
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The position is compared with MainPage ordinals, which only works while those ordinals
        // follow the tab order.
        val clickIndex = tab!!.position
        // 検索タブと注文照会タブは画面表示を計測する
        if (MainPage.PAGE_SEARCH.ordinal == clickIndex) {
            TrackingEvent.stockSearchTopEvent.trackScreenView()
            refreshStockSearchFragments()
        }else if (MainPage.PAGE_ORDER.ordinal == clickIndex){
            TrackingEvent.orderHistoryListEvent.trackScreenView()
        }
        // Stores the index in the view model, moves the pager without smooth scrolling, then
        // closes any popup tracked by SinglePopManager.
        viewModel.index.value = clickIndex
        binding.mainViewpager.setCurrentItem(clickIndex, false)
        SinglePopManager.dismissCurrent()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        Logger.debug("Unselected", "tab:${tab?.position}")
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        Logger.debug("Reselected", "tab:${tab?.position}")
        // 検索ページを再度クリックする
        if (tab != null && tab.position == MainPage.PAGE_SEARCH.ordinal) {
            // Tapping the already selected search tab again also closes its child screens.
            refreshStockSearchFragments()
        }
    }


    /** 検索ページの画面を更新する */
    private fun refreshStockSearchFragments() {
        // The pages the pager has attached (not yet there before its first layout; restored ones after recreate()).
        supportFragmentManager.fragments
        .filter { it is StockSearchFragment }
        .forEach {  (it as StockSearchFragment).closeChildFragments()  }
    }

    private fun buildErrorMap() : HashMap<Int, Any> ?{
        // A pending login exception is moved into the map: the ApolloException goes under key 1
        // and the GraphQL logic errors under key 2. The exception is then cleared from
        // LoginSession, so it is reported only once.
        val apiException = LoginSession.getInstance().loginException
        val map = HashMap<Int, Any>()
        if(apiException != null) {
            apiException.apolloException?.run { map[1] = this }
            apiException.apolloLogicException?.run {  map[2] = this }
            LoginSession.getInstance().loginException = null
        }

        // Key 4 is set only when the intent carries is_restricted as true.
        val isRestricted = intent?.getBooleanExtra("is_restricted", false)
         if(isRestricted == true)
             map[4] = true

        // For example, no pending exception with is_restricted true gives {4=true}. When nothing
        // is found the result is null, and onResume posts nothing.
        return  if(map.size > 0) map else null
    }

    override fun onDestroy() {
        LoginNoticePop.dismiss()      // お知らせダイアログ後始末
        // ログイン処理中でなければ、表示中のアラートをすべて閉じる
        if (! isLoginInProgress())
            AlertBuilder.dismissDialog()
        // Pageを後始末
        fragments.clear()
        // DB接続されている場合　切る
        ThreadRealmHolder.closeRealm()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stored, so onResume and a recreate() read this intent's errors and restricted flag.
        setIntent(intent)
        // The flag lives in the companion object, so it outlasts this instance and isRecreate()
        // still reports it after recreate() builds a new one.
        recreate = intent?.getBooleanExtra("recreate",false) ?: false
        if (recreate) {
            // Resets the view model to the first page before recreating.
            viewModel.index.value = 0
            recreate()
        }
    }

    override fun onResume() {
        super.onResume()
        // エラー情報付きで起動された場合、エラーを通知する
        if(intent?.getBooleanExtra("has_err", false) == true) {
           buildErrorMap()?.run { viewModel.extras.postValue(this) }
           // The flag is switched off after posting, so a later onResume with the same intent does
           // not post the errors again.
           intent.putExtra("has_err", false)
        }
    }

    companion object {
        /**
         * Shared by all instances and set only in onNewIntent.
         */
        private var recreate = false

        fun isRecreate() = recreate
        /** 該当画面スタート
         * @param context コンテキスト
         * @param isRecreate 再建てするか
         * @param map エラー情報 */
        fun start(context: Context, isRecreate : Boolean = false,
                  map: HashMap<Int, Any> ? = null) {
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TOP removes any activities above an existing MainActivity in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent?.putExtra("recreate", isRecreate)
            // When a map is given, has_err is set and key 4 is copied into is_restricted. The
            // exception entries are not put in the intent; saveErrors stores them in LoginSession,
            // and buildErrorMap reads them back in onResume.
            map?.run {
                intent?.putExtra("has_err", true)
                map[4]?.let {
                    intent?.putExtra("is_restricted", it as? Boolean)
                }
                saveErrors(map)
            }

            context.startActivity(intent)
        }

        /**
         * 保存エラーメッセージコンテント
         * @param map メッセージマップ
         * httpのエラーと不正なエラーが一つにまとめ、エラー処理を行う
         */
        private fun saveErrors(map: HashMap<Int, Any>) {
            // Nothing is stored unless key 1 or key 2 is present. A value of the wrong type
            // becomes null inside the wrapper because of the safe casts.
            if(map[1] != null || map[2]  != null) {
                LoginSession.getInstance().loginException = LoginService.WrappedAppException(
                    apolloException = map[1] as? ApolloException,
                    apolloLogicException = map[2] as? GraphQLErrors
                )
            }
        }
    }
}
