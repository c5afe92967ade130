/*
 * Builds the menu tab: a header that shows only its title, a top area with an emergency-notice row
 * and a delay row, and lists of rows that open web pages, in-app screens or a settings child
 * fragment. BaseFragment drives it through initViews, which ties view-model LiveData to badge
 * icons and URL opening, and loadData, which sets up the header and binds the click handlers.
 * While resumed, the fragment listens to HashPolling and AttentionPolling LiveData.
 * showEmergencyNotice and showDelayNotice share the delay row's top margin, and each checks the
 * other row's visibility, so the spacing is right whichever one runs last. onPause drops both
 * polling observers, and setActive(false) cancels the view model's job.
 */
package jp.co.cyvatro.usstock.modules.menu.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.util2.DeviceInfo
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.ExternalLinks
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.polling.AttentionPolling
import jp.co.cyvatro.usstock.polling.HashPolling
import jp.co.cyvatro.usstock.databinding.ScrollHeaderBinding
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.service.restful.SearchTxtFileManager
import jp.co.cyvatro.usstock.service.restful.response.AttentionResponse
import jp.co.cyvatro.usstock.viewmodel.LoginViewModel
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.util.bindSubTitle
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.pop.AttentionPop
import jp.co.cyvatro.usstock.view.smart.SmartTextView

/**
 * Bound to ScrollHeaderBinding and backed by LoginViewModel, which handles logout, login URL
 * submission and the two notice badges.
 */
class MenuFragment : BaseFragment<ScrollHeaderBinding, LoginViewModel>() {

    /**
     * Scoped to this fragment through viewModels; ViewModelFactory creates it on first access, and
     * the same instance is kept across configuration changes.
     */
    override val viewModel: LoginViewModel by viewModels {
        ViewModelFactory()
    }

    /**
     * Held as a field so onResume and onPause remove exactly the instance they added; a null
     * response hides the emergency row.
     */
    private val attentionObserver = Observer<AttentionResponse?> {
        showEmergencyNotice(it)
    }

    /**
     * The emitted result only acts as a trigger: the delay row is redrawn from
     * AppCacheStore.booleanHolder, not from the value this observer receives.
     */
    private val delayNoticeObserver = Observer<ApiResult<Boolean>> {
        showDelayNotice(AppCacheStore.booleanHolder)
    }

    /**
     * Container id reported to BaseFragment for this fragment.
     */
    override fun getContainerId(): Int? = R.id.menuFragmentFl

    /**
     * Only prepares the shared header: it sets the menu title and hides the other header views.
     * The casts must match the real view types in the header layout, or findViewCached's result
     * throws a ClassCastException.
     */
    private fun observeViewModel() {
        // The icons are made INVISIBLE, so they keep their space and the title does not shift; the
        // subtitle is GONE, so it takes no space at all.
        binding.header.apply {
            (this.findViewCached(ViewIds.titleTv) as AutoFitTextView).text = getString(R.string.tab_menu)
            (this.findViewCached(ViewIds.backIv) as ImageView).visibility = View.INVISIBLE
            (this.findViewCached(ViewIds.attentionEmergencyIv) as ImageView).visibility = View.INVISIBLE
            (this.findViewCached(ViewIds.attentionIv) as ImageView).visibility = View.INVISIBLE
            (this.findViewCached(ViewIds.refreshIv) as ImageView).visibility = View.INVISIBLE
            (this.findViewCached(ViewIds.subTitleIv) as SmartTextView).visibility = View.GONE
        }
    }

    /**
     * Binds the info-section rows. Rows opened through AppNavigator.confirmAndOpen log their
     * tracking event in the lambda given to that call. Rows that start an in-app activity log
     * right after the start call.
     */
    private fun initCoroutineFlow() {
        binding.includeMenuInfoItems.companyInfoItem.setOnClickListener(DebouncedClickListener {
            AppNavigator.confirmAndOpen(
                requireActivity(),
                "https://www.brokerage.example"
            ) {
                TrackingEvent.siteLinkEvent.trackScreenView()
            }
        })
        binding.includeMenuInfoItems.userGuideItem.setOnClickListener(DebouncedClickListener {
            //ご利用ガイド
            AppNavigator.confirmAndOpen(
                requireActivity(),
                "https://search.brokerage.example/v2/popwin/help/foreign/index.html"
            ) {
                TrackingEvent.helpEvent.trackScreenView()
            }
        })
        binding.includeMenuInfoItems.faqItem.setOnClickListener(DebouncedClickListener {
            //よくある質問
            AppNavigator.confirmAndOpen(
                requireActivity(),
                "https://faq.brokerage.example/faq_list.html?page=1&category=83"
            ) {
                TrackingEvent.qaEvent.trackScreenView()
            }
        })
        // Opens ExternalLinks.tertiaryLinkUrl in WebViewLoadURLActivity under a menu title, not
        // through confirmAndOpen.
        binding.includeMenuInfoItems.recommendedEnvironmentItem.setOnClickListener(DebouncedClickListener {
            //推奨動作環境
            WebViewLoadURLActivity.start(
                requireActivity(),
                ExternalLinks.tertiaryLinkUrl,
                title = getString(R.string.txt_menu_recommended_environment)
            )
            TrackingEvent.recommendedDeviceEvent.trackScreenView()
        })

        binding.includeMenuInfoItems.contactUsItem.setOnClickListener(DebouncedClickListener {
            //お問い合わせ
            WebViewLoadURLActivity.start(
                requireActivity(),
                ExternalLinks.fallbackLinkUrl,
                title = getString(R.string.txt_menu_contact_us)
            )
            TrackingEvent.inquiryEvent.trackScreenView()
        })
        binding.includeMenuInfoItems.attentionItem.setOnClickListener(DebouncedClickListener {
            //ご注意事項
            AppNavigator.confirmAndOpen(
                requireActivity(),
                "https://search.brokerage.example/v2/popwin/attention/trading/stock_gai_22.html"
            ) {
                TrackingEvent.tradeCautionEvent.trackScreenView()
            }
        })
        binding.includeMenuInfoItems.accountOpeningItem.setOnClickListener(DebouncedClickListener {
            AppNavigator.confirmAndOpen(
                requireActivity(),
                "https://www.brokerage.example/ETGate/WPLETmgR001Control?OutSide=on&getFlg=on&burl=search_home&cat1=home&cat2=service&dir=service&file=home_kanyu.html"
            ) {
                TrackingEvent.solicitationPolicyEvent.trackScreenView()
            }
        })
        binding.includeMenuInfoItems.infoAttentionItem.setOnClickListener(DebouncedClickListener {
            AppNavigator.confirmAndOpen(
                requireActivity(),
                "https://search.brokerage.example/v2/popwin/attention/trading/info_attention.html"
            ) {
                TrackingEvent.investmentDisclaimerEvent.trackScreenView()
            }
        })
        binding.includeMenuInfoItems.privateDataItem.setOnClickListener(DebouncedClickListener {
            //個人情報について
            AppNavigator.confirmAndOpen(
                requireActivity(),
                "https://search.brokerage.example/v2/popwin/info/home/pop6040_privatedata.html"
            ) {
                TrackingEvent.personalInfoPolicyEvent.trackScreenView()
            }
        })
        // The license list is an in-app screen; tracking follows the start call.
        binding.includeMenuInfoItems.licenseItem.setOnClickListener(DebouncedClickListener {
            // オープンソースライセンス
            LicenseActivity.start(requireActivity())
            TrackingEvent.openSourceLicenseEvent.trackScreenView()
        })
    }

    /**
     * Binds the logout button. The view model is asked to log out first, then the login screen is
     * started. Finishing the host activity removes it from the back stack, so back navigation from
     * the login screen cannot return to this menu.
     */
    private fun observeLoginRetry() {
        binding.logoutBtn.setOnClickListener(DebouncedClickListener {
            viewModel.requestLogout()
            LoginActivity.start(requireActivity())
            requireActivity().finish()
        })
    }

    companion object {
        /**
         * Factory with no arguments; all state comes from the view model and the polling LiveData.
         */
        fun newInstance() = MenuFragment()
    }

    /**
     * Example: a non-null response while the delay row is visible sets the delay margin to 2 dp
     * and shows the emergency row. A null response while the delay row is visible sets it back to
     * 8 dp and hides the emergency row. If the delay row is hidden, the margin is left alone, and
     * showDelayNotice sets it when that row appears.
     */
    private fun showEmergencyNotice(attentionResponse: AttentionResponse?) {
        val view = if (attentionResponse == null) {
            if (binding.includeTop.delayLl.visibility == View.VISIBLE) {
                setDelayTopMargin(8)
            }
            View.GONE
        } else {
            if (binding.includeTop.delayLl.visibility == View.VISIBLE) {
                setDelayTopMargin(2)
            }
            View.VISIBLE
        }
        binding.includeTop.emergencyNoticeLl.visibility = view
        // The text is set even when the row is hidden; toStringOrDefault takes a nullable
        // receiver, so it covers both a null response and a null bulletinTitle.
        binding.includeTop.emergencyNoticeTv.text = attentionResponse?.bulletinTitle.toStringOrDefault()
    }

    /**
     * The value is in dp and goes through DeviceInfo.dpToPx. Only LinearLayout.LayoutParams are
     * changed; any other params type leaves the margin as it is. Assigning layoutParams back makes
     * the view request a new layout, so the new margin gets drawn.
     */
    private fun setDelayTopMargin(margin: Int) {
        val layoutParams = binding.includeTop.delayLl.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.topMargin = DeviceInfo.dpToPx(margin)
            binding.includeTop.delayLl.layoutParams = layoutParams
        }
    }

    private fun showDelayNotice(apiResult: ApiResult<Boolean>?) {
        // delayTv is filled from the result before visibility is decided, so the text is already
        // in place when the row appears.
        bindSubTitle(binding.includeTop.delayTv, apiResult, flag = true)
        // the delay row sits closer while the emergency notice is visible
        val view = if (apiResult != null && apiResult.isSuccess) {
            // With a successful result, the margin is 2 dp if the emergency row is showing and 8
            // dp if it is not.
            if (binding.includeTop.emergencyNoticeLl.visibility == View.VISIBLE) {
                setDelayTopMargin(2)
            } else {
                setDelayTopMargin(8)
            }
            View.VISIBLE
        } else {
            // A null or failed result hides the row and leaves its margin unchanged.
            View.GONE
        }
        binding.includeTop.delayLl.visibility = view
    }

    /**
     * Binds the top-area rows. The delay row asks confirmLeaveApp first, then passes a login URL
     * template to submitLogin; the %site% and %rsw% tokens are not replaced here. The emergency
     * row opens AttentionPop at the bottom of the screen and tracks on every tap.
     */
    private fun bindTradingLinks() {
        val top = binding.includeTop
        top.delayLl.setOnClickListener(DebouncedClickListener {
            AppNavigator.confirmLeaveApp(requireActivity()) {
                viewModel.submitLogin("https://%site%.brokerage.example/ETGate/?_ControlID=WPLETlgR001Control&_PageID=WPLETlgR001Rlgn20&_DataStoreID=DSWPLETlgR001Control&getFlg=on&OutSide=on&allPrmFlg=on&page_from&_ActionID=login&_ReturnPageInfo=WPLETsmR001Control/NoPageID/NoActionID/DSWPLETsmR001Control&sw_page=Shopping&sw_param1=Chartb&sw_param2=Buy&cat1=none&cat2=none&RSW=%rsw%")
            }
        })
        top.emergencyNoticeLl.setOnClickListener(DebouncedClickListener {
            AttentionPop(requireActivity()).showAtBottom()
            TrackingEvent.emergencyNoticeEvent.trackScreenView()
        })
    }

    /**
     * Binds the settings-section rows. Four rows (exchange, banking, reservation list, lend rate)
     * pass a login URL template to submitLogin after confirmLeaveApp and track inside that
     * callback. The other rows each differ in flow, as noted at each one.
     */
    private fun bindAccountLinks() {
        val settingItems = binding.includeMenuSettingItems
        settingItems.noticeItem.setOnClickListener(DebouncedClickListener {
            // The update time is saved before opening the notice page. onResume copies
            // isUpdateRequired into loginInProgress, which drives noticeTipIv.
            SearchTxtFileManager.instance.saveUpdateTime()
            // Unlike the other WebViewLoadURLActivity.start calls in this fragment, this one
            // passes a positional third argument of true.
            WebViewLoadURLActivity.start(
                requireActivity(),
                ExternalLinks.primaryLinkUrl,
                true,
                getString(R.string.txt_menu_notice)
            )
            TrackingEvent.menuInfoEvent.trackScreenView()
        })
        settingItems.importantNoticeItem.setOnClickListener(DebouncedClickListener {
            // Goes straight to submitRegistration, with no leave-app confirmation, and tracks on
            // every tap. The importantNoticeTipIv badge is driven separately by autoLoginChecked.
            viewModel.submitRegistration("https://%site%.brokerage.example/ETGate/?OutSide=on&_ControlID=WPLETlgR001Control&_ActionID=loginHtsImpMsgBoxList&page_from=3&category_id=03&getFlg=on&RSW=%rsw%")
            TrackingEvent.menuImportantInfoEvent.trackScreenView()
        })
        settingItems.menuPageItem.setOnClickListener(DebouncedClickListener {
            // The view model's job is cancelled before the settings screen is added as a child
            // fragment. While any child fragment exists, the loginError and authError observers in
            // initViews ignore their values.
            viewModel.cancelJob()
            showChildFragment(MenuAppSettingFragment.newInstance())
            TrackingEvent.settingsEvent.trackScreenView()
        })
        settingItems.exchangeItem.setOnClickListener(DebouncedClickListener {
            AppNavigator.confirmLeaveApp(requireActivity()) {
                viewModel.submitLogin("https://%site%.brokerage.example/ETGate/?_ControlID=WPLETlgR001Control&_PageID=WPLETlgR001Rlgn20&_DataStoreID=DSWPLETlgR001Control&getFlg=on&OutSide=on&allPrmFlg=on&page_from&_ActionID=login&_ReturnPageInfo=WPLETsmR001Control/WPLETsmR001Sdtl12/NoActionID/DSWPLETsmR001Control&sw_page=Fxchange&sw_param2=03_101&cat1=home&cat2=none&RSW=%rsw%")
                TrackingEvent.substituteTradeEvent.trackScreenView()
            }
        })
        settingItems.bankingItem.setOnClickListener(DebouncedClickListener {
            AppNavigator.confirmLeaveApp(requireActivity()) {
                viewModel.submitLogin("https://%site%.brokerage.example/ETGate/?_ControlID=WPLETlgR001Control&_PageID=WPLETlgR001Rlgn20&_DataStoreID=DSWPLETlgR001Control&getFlg=on&OutSide=on&allPrmFlg=on&page_from&_ActionID=login&_ReturnPageInfo=WPLETsmR001Control/NoPageID/NoActionID/DSWPLETsmR001Control&sw_page=FcBanking&cat1=home&cat2=none&RSW=%rsw%")
                TrackingEvent.forexDepositEvent.trackScreenView()
            }
        })
        settingItems.reservationListItem.setOnClickListener(DebouncedClickListener {
            AppNavigator.confirmLeaveApp(requireActivity()) {
                viewModel.submitLogin("https://%site%.brokerage.example/ETGate/?_ControlID=WPLETlgR001Control&_PageID=WPLETlgR001Rlgn20&_DataStoreID=DSWPLETlgR001Control&getFlg=on&OutSide=on&allPrmFlg=on&page_from&_ActionID=login&_ReturnPageInfo=WPLETsmR001Control/NoPageID/NoActionID/DSWPLETsmR001Control&sw_page=Foreign&sw_param1=&sw_param2=RSV_SET_LIST&sw_param3=&sw_param4=&sw_param5=&cat1=none&cat2=none&RSW=%rsw%")
                TrackingEvent.fixedOrderEvent.trackScreenView()
            }
        })
        settingItems.lendRateItem.setOnClickListener(DebouncedClickListener {
            AppNavigator.confirmLeaveApp(requireActivity()) {
                viewModel.submitLogin("https://%site%.brokerage.example/ETGate/?_ControlID=WPLETlgR001Control&_PageID=WPLETlgR001Rlgn20&_DataStoreID=DSWPLETlgR001Control&getFlg=on&OutSide=on&allPrmFlg=on&page_from&_ActionID=login&_ReturnPageInfo=WPLETsmR001Control/NoPageID/NoActionID/DSWPLETsmR001Control&sw_page=Foreign&sw_param1=&sw_param2=LENDRATE&sw_param3=&sw_param4=&sw_param5=&cat1=none&cat2=none&RSW=%rsw%")
                TrackingEvent.usStockLendingEvent.trackScreenView()
            }
        })
        // Passes ResetSessionAction as onConfirm in place of a tracking lambda, so no event is
        // logged for this row.
        settingItems.externalLinkItem.setOnClickListener(DebouncedClickListener {
            AppNavigator.confirmAndOpen(
                requireActivity(),
                ExternalLinks.secondaryLinkUrl,
                onConfirm = ResetSessionAction
            )
        })
    }

    /**
     * Binds the popup menu rows: three pages open through confirmAndOpen and track in its lambda,
     * and two open in WebViewLoadURLActivity with a title and track after the start call.
     */
    private fun bindPopupLinks() {
        binding.popupMenuRl.usMarketClosedItem.setOnClickListener(DebouncedClickListener {
            AppNavigator.confirmAndOpen(
                requireActivity(),
                "https://search.brokerage.example/v2/popwin/info/stock/pop6040_ussec_closed.html"
            ) {
                TrackingEvent.calendarHolidayEvent.trackScreenView()
            }
        })
        binding.popupMenuRl.yenClosedItem.setOnClickListener(DebouncedClickListener {
            AppNavigator.confirmAndOpen(
                requireActivity(),
                "https://search.brokerage.example/v2/popwin/info/stock/pop6040_yen_closed.html"
            ) {
                TrackingEvent.calendarYenSettlementEvent.trackScreenView()
            }
        })
        binding.popupMenuRl.todayNoteItem.setOnClickListener(DebouncedClickListener {
            //本日のご注意
            WebViewLoadURLActivity.start(
                requireActivity(),
                "https://search.brokerage.example/v2/popwin/attention/stock/usstock.html",
                title = getString(R.string.txt_menu_today_note)
            )
            TrackingEvent.alertStocksEvent.trackScreenView()
        })
        binding.popupMenuRl.equityListItem.setOnClickListener(DebouncedClickListener {
            AppNavigator.confirmAndOpen(
                requireActivity(),
                "https://search.brokerage.example/v2/popwin/info/stock/pop6040_usequity_list.html"
            ) {
                TrackingEvent.prdListEvent.trackScreenView()
            }
        })
        binding.popupMenuRl.maintenanceItem.setOnClickListener(DebouncedClickListener {
            //システムメンテナンス
            WebViewLoadURLActivity.start(
                requireActivity(),
                "https://search.brokerage.example/v2/popwin/info/home/pop6040_maintenance.html",
                title = getString(R.string.txt_menu_system_maintenance)
            )
            TrackingEvent.maintenanceEvent.trackScreenView()
        })
    }

    /**
     * Ties view-model LiveData to the views. The fragment itself, not its view lifecycle, is the
     * owner passed to observe.
     */
    override fun initViews() {
        // Only an explicit true shows the badge; false and null both hide it.
        viewModel.autoLoginChecked.observe(this) {
            binding.includeMenuSettingItems.importantNoticeTipIv.visibility =
                if (it == true) View.VISIBLE else View.GONE
        }
        // Same true-only rule, applied to noticeTipIv.
        viewModel.loginInProgress.observe(this) {
            binding.includeMenuSettingItems.noticeTipIv.visibility =
                if (it == true) View.VISIBLE else View.GONE
        }
        // The message is used as a URL and opened in WebViewLoadURLActivity under the
        // important-notice title. It is dropped if the fragment is not at least RESUMED, if the
        // message is null or blank, or if any child fragment, such as the settings screen, is
        // attached.
        viewModel.loginError.observe(this) { msg ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (!msg.isNullOrBlank() && childFragmentManager.fragments.isEmpty()) {
                    //重要なお知らせ
                    WebViewLoadURLActivity.start(
                        requireActivity(),
                        msg,
                        title = getString(R.string.txt_menu_important_notice)
                    )
                }
            }
        }
        // Same three guards as loginError, but the URL goes to AppNavigator.openUrl instead of the
        // in-app WebView.
        viewModel.authError.observe(this) { url ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (!url.isNullOrBlank() && childFragmentManager.fragments.isEmpty())
                    AppNavigator.openUrl(requireActivity(), url)
            }
        }
    }

    /**
     * Header setup comes first, then the click bindings. Each binding touches its own group of
     * views (top area, settings items, popup menu, info items, logout button), so their order
     * among themselves does not matter.
     */
    override fun loadData() {
        observeViewModel()
        bindTradingLinks()
        bindAccountLinks()
        bindPopupLinks()
        initCoroutineFlow()
        observeLoginRetry()
    }

    override fun getLayoutId(): Int = R.layout.fragment_menu
    override fun getViewModelId(): Int = 72

    /**
     * Re-registers both polling observers. Removing first means each observer is added fresh, and
     * a newly added LiveData observer receives the current value once it is active. So both
     * notices are redrawn from the latest polled data on every resume, even if nothing changed
     * while paused.
     */
    override fun onResume() {
        super.onResume()
        HashPolling.getStatusLiveData().removeObserver(delayNoticeObserver)
        HashPolling.getStatusLiveData().observe(this, delayNoticeObserver)
        AttentionPolling.getLiveData().removeObserver(attentionObserver)
        AttentionPolling.getLiveData().observe(this, attentionObserver)
        // Assigned synchronously on the main thread. The loginInProgress observer turns this into
        // noticeTipIv visibility.
        viewModel.loginInProgress.value = SearchTxtFileManager.instance.isUpdateRequired()
    }

    /**
     * The observers are removed before super.onPause, so no polling update reaches this fragment's
     * views while it is paused; onResume adds them back.
     */
    override fun onPause() {
        HashPolling.getStatusLiveData().removeObserver(delayNoticeObserver)
        AttentionPolling.getLiveData().removeObserver(attentionObserver)
        super.onPause()
    }

    /**
     * Cancels the view model's job when the tab becomes inactive; becoming active again does not
     * restart it here.
     */
    override fun setActive(active: Boolean) {
        super.setActive(active)
        if (!active) {
            viewModel.cancelJob()
        }
    }
}
