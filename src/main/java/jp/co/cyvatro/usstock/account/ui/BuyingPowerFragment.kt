/*
 * Shows buying-power data for the selected CashAccountCurrency tab: a vertical list of amount
 * rows, a five-column date grid with a label placed over its fourth column, two alternative tab
 * indicators, and a block of rows built from nisaLimitItemBean descriptions. loadData wires the
 * list, both indicators and the date grid. initViews subscribes to BuyingPowerViewModel LiveData
 * and to a ToggleViewModel shared with the parent fragment, and those observers switch between
 * content and empty states and between the two-title and four-title indicators. Tab picks go
 * through getAccountTypeAt into viewModel.selectTab, and requestCurrencyUpdate records a screen
 * view for the selected tab. The runnable stored in threeDaysLaterRunnable is posted by
 * setupDateSelector and cancelled by d0.
 */
package jp.co.cyvatro.usstock.account.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.DeviceInfo
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.BaseNoChildClickAdapter
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.graphql.input.AccountType
import jp.co.cyvatro.usstock.databinding.RecyclerRefreshBinding
import jp.co.cyvatro.usstock.enums.CashAccountCurrency
import jp.co.cyvatro.usstock.account.beans.BuyingPowerDateSelectorBean
import jp.co.cyvatro.usstock.account.detail.BuyingPowerViewModel
import jp.co.cyvatro.usstock.account.detail.ToggleViewModel
import jp.co.cyvatro.usstock.modules.accountmanagement.adapter.BuyingPowerAdapter
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView
import jp.co.cyvatro.usstock.view.indicator.bind
import jp.co.cyvatro.usstock.view.indicator.listener.PageSelectListener
import jp.co.cyvatro.usstock.view.indicator.navigator.TitleNavigatorLarge
import jp.co.cyvatro.usstock.view.indicator.setCurrentIndex

class BuyingPowerFragment :
    BaseFragment<RecyclerRefreshBinding, BuyingPowerViewModel>() {
    companion object FACTORY {
        /**
         * Stores args as the fragment arguments unchanged, so a null args leaves arguments null.
         */
        fun newInstance(args: Bundle?) = BuyingPowerFragment().apply {
            arguments = args
        }
    }

    /**
     * Created on first access, in setupBuyingPowerList, and takes viewModel.amountItems at that
     * moment as its data.
     */
    private val buyingPowerAdapter by lazy {
        BuyingPowerAdapter(
            R.layout.item_list_account_buypower,
            viewModel.amountItems
        )
    }

    /**
     * Grid adapter over viewModel.dateItems; the click handler in setupDateSelector redraws it
     * after the selected index changes.
     */
    private val dateSelectorAdapter by lazy {
        BaseNoChildClickAdapter<BuyingPowerDateSelectorBean>(R.layout.item_list_account_buypower_date_selector, viewModel.dateItems, 50)
    }

    /**
     * Set when setupDateSelector posts the visibility update, so d0 can cancel it; it stays null
     * until the label has been positioned.
     */
    private var threeDaysLaterRunnable: Runnable? = null

    /**
     * Scoped to this fragment, unlike parentViewModel below.
     */
    override val viewModel: BuyingPowerViewModel by viewModels { ViewModelFactory() }
    override fun getViewModelId(): Int
        = 12

    /**
     * Scoped to the parent fragment through requireParentFragment, so it is the same instance the
     * parent gets from the same scope; using it in a fragment without a parent throws.
     */
    private val parentViewModel: ToggleViewModel by viewModels({ requireParentFragment() }) { ViewModelFactory() }

    override fun getLayoutId(): Int
        = R.layout.fragment_account_buypower

    /**
     * Each setup method reads binding directly, so this must run only after the binding has been
     * inflated.
     */
    override fun loadData() {
        setupBuyingPowerList()
        setupTabIndicators()
        setupDateSelector()
    }

    override fun d0() {
        if (hasBinding()) {
            // Drops the visibility update posted by setupDateSelector if it is still pending.
            // This is skipped when no binding exists.
            threeDaysLaterRunnable?.let { binding.dateSelectorLayout.threeDaysLaterStv.removeCallbacks(it) }
        }
        super.d0()
    }

    /**
     * Runs the base i0 first, then records a screen view for the current tab; nothing is recorded
     * while no tab is selected.
     */
    override fun i0() {
        super.i0()
        requestCurrencyUpdate()
    }

    private fun setupBuyingPowerList() {
        binding.buyingPowerRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = buyingPowerAdapter
        }
        // Pull-to-refresh calls refresh(false) with a callback that ends the refresh animation;
        // the parent signal in initViews calls refresh(true) without one.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh(false) {
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupDateSelector() {
        // The do-while(false) runs its body exactly once and serves only to scope the local vals.
        do {
            val threeDaysLaterStv = binding.dateSelectorLayout.threeDaysLaterStv
            // The listener fires on every global layout until it removes itself; it waits for a
            // nonzero width because the margin formula uses half the label's measured width.
            threeDaysLaterStv.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (threeDaysLaterStv.width > 0) {
                        // Places the label's centre at 3.5/5 of the measured span, which is the
                        // centre of the fourth of five equal columns (the date grid below has
                        // five), then moves it left by half its width. For example, with a screen
                        // width - 30dp = 1000, 20dp = 40 and a width of 100, the margin is 700 +
                        // 40 - 50 = 690.
                        var margin =
                            ((DeviceInfo.getScreenWidth() - DeviceInfo.dpToPx(
                                30
                            )) * 3.5 / 5) + DeviceInfo.dpToPx(
                                20
                            ) - (threeDaysLaterStv.width / 2)
                        // When the margin is zero or negative, or the layout params are not
                        // MarginLayoutParams, the listener stays registered and nothing is posted,
                        // so the calculation runs again on the next layout.
                        if (margin > 0) {
                            (threeDaysLaterStv.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                                params.setMargins(margin.toInt(), 0, 0, 0)
                                threeDaysLaterStv.layoutParams = params
                                threeDaysLaterStv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                // Made visible from a posted runnable rather than inside the
                                // layout callback. d0 removes this pending runnable from the
                                // label.
                                threeDaysLaterStv.post(object : Runnable {
                                    override fun run() {
                                        threeDaysLaterStv.visibility = View.VISIBLE
                                    }
                                }.also { threeDaysLaterRunnable = it })
                            }
                        }
                    }
                }
            })
        } while (false)

        do {
            val selectDateRv = binding.dateSelectorLayout.dateSelectorRv
            selectDateRv.apply {
                // Five columns, matching the divisor 5 in the label margin formula above.
                layoutManager = GridLayoutManager(context, 5)
                adapter = dateSelectorAdapter
            }

            // Ignores clicks when the list is empty or the item is null; otherwise it stores the
            // index and redraws every cell, so both the old and the new selected cell update.
            dateSelectorAdapter.setOnItemClickListener { adapter, view, position ->
                if (dateSelectorAdapter.data.isNotEmpty() && dateSelectorAdapter.getItem(position) != null) {
                    viewModel.setSelectedIndex(position)
                    dateSelectorAdapter.notifyDataSetChanged()
                }
            }
        } while (false)
    }

    /**
     * Both USD entries log marketIndexEditEvent and both Japan entries log marketIndexTopEvent.
     * Called from i0, when initialized turns true, and on tab changes while the matching indicator
     * is visible.
     */
    private fun requestCurrencyUpdate() {
        viewModel.selectedTab?.let { currencyItem ->
            when (currencyItem) {
                CashAccountCurrency.JRNISA_USD,
                CashAccountCurrency.GENERAL_USD -> TrackingEvent.marketIndexEditEvent.trackScreenView()
                CashAccountCurrency.JRNISA_JAPAN,
                CashAccountCurrency.GENERAL_JAPAN -> TrackingEvent.marketIndexTopEvent.trackScreenView()
            }
        }
    }

    /**
     * Both indicators feed the same viewModel.selectTab; progressVisible decides which of the two
     * is shown.
     */
    private fun setupTabIndicators() {
        binding.magicIndicatorLayout.singleMagicIndicator.apply {
            val tabItems = listOf(
                getString(R.string.txt_tab_usd),
                getString(R.string.txt_tab_japan)
            )
            bind(
                requireContext(),
                tabItems,
                defaultIndex = 0,
                navigator = TitleNavigatorLarge(
                    requireContext(),
                    tabItems,
                    object : PageSelectListener {
                        override fun onPageSelected(position: Int) {
                            // Adds 2 to the two-title position, so positions 0 and 1 select the
                            // entries whose ordinals are 2 and 3; for example, position 1 becomes
                            // ordinal 3 in getAccountTypeAt.
                            viewModel.selectTab(getAccountTypeAt(position + 2))
                            // track only while this indicator is shown
                            if (binding.magicIndicatorLayout.singleMagicIndicator.isVisible) {
                                requestCurrencyUpdate()
                            }
                        }
                    }
                )
            )
        }

        binding.magicIndicatorLayout.bothMagicIndicator.apply {
            val tabItems = listOf(
                getString(R.string.txt_tab_usd),
                getString(R.string.txt_tab_japan)
            )
            val titles = listOf(
                getString(R.string.txt_tab_usd),
                getString(R.string.txt_tab_japan),
                getString(R.string.txt_tab_usd),
                getString(R.string.txt_tab_japan)
            )
            bind(
                requireContext(),
                tabItems,
                defaultIndex = 0,
                navigator = TitleNavigatorLarge(
                    requireContext(),
                    titles,
                    object : PageSelectListener {
                        override fun onPageSelected(position: Int) {
                            // Positions map directly to CashAccountCurrency ordinals, so position
                            // 0 selects the entry whose ordinal is 0.
                            viewModel.selectTab(getAccountTypeAt(position))
                            // track only while this indicator is shown
                            if (binding.magicIndicatorLayout.bothMagicIndicatorLil.isVisible) {
                                requestCurrencyUpdate()
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * showContentLayout and showEmptyLayout keep emptyTv and nestedSV mutually exclusive: one is
     * GONE whenever the other is VISIBLE.
     */
    private fun showContentLayout() {
        binding.emptyTv.visibility = View.GONE
        binding.nestedSV.visibility = View.VISIBLE
    }

    private fun showEmptyLayout() {
        binding.emptyTv.visibility = View.VISIBLE
        binding.nestedSV.visibility = View.GONE
    }

    override fun initViews() {
        // Refreshes only when the parent emits true while its tabIndex is 1; any other tabIndex
        // ignores the signal.
        parentViewModel.refreshSignal.observe(this) { flag ->
            if (flag == true && parentViewModel.tabIndex.value == 1) {
                viewModel.refresh(true)
            }
        }
        // Records a screen view each time initialized is set to true, not only the first time.
        viewModel.initialized.observe(this) { isInitialized ->
            if (isInitialized == true) {
                requestCurrencyUpdate()
            }
        }
        // Decides between the content and empty state each time loading becomes true, using
        // accountData as it is at that moment.
        viewModel.loadingLiveData.observe(this) { loading ->
            if (loading == true) {

                // Both the scheduled cash balances and the foreign cash balances must be
                // non-empty; otherwise the empty layout is shown whatever their account kinds are.
                if (viewModel.accountData?.listScheduleCashBalances?.cashBalances.let { cashBalances ->
                        cashBalances.isNullOrEmpty().not()
                    } && viewModel.accountData?.foreignCashBalances.let { foreignCashBalances ->
                        foreignCashBalances.isNullOrEmpty().not()
                    }
                ) {
                    // With progressVisible true, GENERAL and JR_NISA both need entries in both
                    // lists, so GENERAL balances without any JR_NISA foreign balance give the
                    // empty layout. With it false or null, only GENERAL is checked.
                    if (viewModel.progressVisible.value == true) {
                        if (isMissingBuyingPower(AccountType.GENERAL.rawValue).not()
                            && isMissingBuyingPower(AccountType.JR_NISA.rawValue).not()
                            && isMissingDateSelector(AccountType.GENERAL.rawValue).not()
                            && isMissingDateSelector(AccountType.JR_NISA.rawValue).not()
                        ) {
                            showContentLayout()
                        } else {
                            showEmptyLayout()
                        }
                    } else if (isMissingBuyingPower(AccountType.GENERAL.rawValue).not()
                        && isMissingDateSelector(AccountType.GENERAL.rawValue).not()
                    ) {
                        showContentLayout()
                    } else {
                        showEmptyLayout()
                    }
                } else {
                    //balances are empty, show empty state
                    showEmptyLayout()
                }
                // Resets the scroll to the top after every state decision.
                binding.nestedSV.scrollTo(0, 0)
            }
        }
        // True shows the JR NISA and general summary parts and the four-title indicator; false or
        // null hides those parts and shows the two-title indicator. In both cases the summary,
        // date selector, divider and list are then made visible.
        viewModel.progressVisible.observe(this) { visible ->
            binding.apply {
                if (visible == true) {
                    summaryInfoLayout.jrNisa.visibility = View.VISIBLE
                    summaryInfoLayout.normal.visibility = View.VISIBLE
                    summaryInfoLayout.generalSummaryTv.visibility = View.VISIBLE

                    //hide first magic indicator, show second magic indicator
                    magicIndicatorLayout.apply {
                        singleMagicIndicator.visibility = View.GONE
                        // Each branch passes the tab's own ordinal, which onPageSelected of the
                        // four-title indicator maps back to the same tab.
                        this@BuyingPowerFragment.viewModel.selectedTab?.let { tab ->
                            when (tab) {
                                CashAccountCurrency.GENERAL_JAPAN -> bothMagicIndicator.setCurrentIndex(
                                    CashAccountCurrency.GENERAL_JAPAN.ordinal
                                )
                                CashAccountCurrency.GENERAL_USD -> bothMagicIndicator.setCurrentIndex(
                                    CashAccountCurrency.GENERAL_USD.ordinal
                                )
                                CashAccountCurrency.JRNISA_JAPAN -> bothMagicIndicator.setCurrentIndex(
                                    CashAccountCurrency.JRNISA_JAPAN.ordinal
                                )
                                CashAccountCurrency.JRNISA_USD -> bothMagicIndicator.setCurrentIndex(
                                    CashAccountCurrency.JRNISA_USD.ordinal
                                )
                            }
                        }
                        magicIndicatorLayout.bothMagicIndicatorLil.visibility =
                            View.VISIBLE
                    }
                } else {
                    summaryInfoLayout.jrNisa.visibility = View.GONE
                    summaryInfoLayout.normal.visibility = View.VISIBLE
                    summaryInfoLayout.generalSummaryTv.visibility = View.GONE

                    //show first magic indicator, hide second magic indicator
                    magicIndicatorLayout.apply {
                        // Index 1 is chosen for GENERAL_JAPAN through the else branch, and also
                        // when the let yields null, as when no tab is selected; the other three
                        // listed entries get index 0.
                        this@BuyingPowerFragment.viewModel.selectedTab?.let { tab ->
                            when (tab) {
                                CashAccountCurrency.JRNISA_JAPAN,
                                CashAccountCurrency.JRNISA_USD,
                                CashAccountCurrency.GENERAL_USD -> singleMagicIndicator.setCurrentIndex(
                                    0
                                )
                                else -> singleMagicIndicator.setCurrentIndex(
                                    1
                                )
                            }
                        } ?:apply {
                            singleMagicIndicator.setCurrentIndex(
                                1
                            )
                        }

                        singleMagicIndicator.visibility = View.VISIBLE
                        bothMagicIndicatorLil.visibility = View.GONE
                    }
                }
                summaryInfoLayout.summaryInfoLil.visibility = View.VISIBLE
                dateSelectorLayout.dataSelectRl.visibility = View.VISIBLE
                dividerStv.visibility = View.VISIBLE
                buyingPowerRv.visibility = View.VISIBLE
            }
        }
        // Removes the old rows before rebuilding them, so repeated emissions do not stack
        // duplicate rows.
        viewModel.descriptionItems.observe(this) { descriptions ->
            binding.summaryInfoLayout.apply {
                nisaLimitLil.removeAllViews()
                if (!descriptions.isNullOrEmpty()) {
                    descriptions.forEach { nisaLimitItemBean ->
                        val nisaLimitLayout = LayoutInflater.from(requireContext())
                            .inflate(R.layout.layout_account_nisa_limit, null, false)
                        // The !! makes a missing yearDescriptionTv throw, while the two status
                        // views are null-checked and simply skipped.
                        nisaLimitLayout.findViewById<TextView>(R.id.yearDescriptionTv)!!.text =
                            nisaLimitItemBean.yearDescription
                        val unitLab = nisaLimitLayout.findViewById<UnitLinearTextView>(R.id.statusDescriptionUltv)
                        val statusTextView = nisaLimitLayout.findViewById<TextView>(R.id.statusDescriptionTv)
                        // A null or blank unit shows the plain status text; otherwise the
                        // UnitLinearTextView shows the value and the unit. Exactly one of the two
                        // views is left visible.
                        if (nisaLimitItemBean.unit.isNullOrBlank()) {
                            statusTextView?.text =
                                nisaLimitItemBean.statusDescription
                            statusTextView?.visibility = View.VISIBLE
                            unitLab?.visibility = View.GONE
                        } else {
                            unitLab?.setValueText(nisaLimitItemBean.statusDescription)
                            unitLab?.setUnitText(nisaLimitItemBean.unit)
                            statusTextView?.visibility = View.GONE
                            unitLab?.visibility = View.VISIBLE
                        }
                        nisaLimitLil.addView(nisaLimitLayout)
                    }
                    nisaLimitLil.visibility = View.VISIBLE
                    dividerV.visibility = View.VISIBLE
                } else {
                    nisaLimitLil.visibility = View.GONE
                    dividerV.visibility = View.GONE
                }
            }
        }
    }

    /**
     * True when accountData or its scheduled balance list is null, or when no balance has
     * accountKind equal to accountType; for example, a list holding only GENERAL balances gives
     * true for JR_NISA's rawValue.
     */
    private fun isMissingBuyingPower(accountType: String?) = viewModel.accountData?.listScheduleCashBalances?.cashBalances
        .let { cashBalances ->
            cashBalances?.filter { cashBalance -> cashBalance.accountKind == accountType }
        }.let { filteredBalance -> filteredBalance.isNullOrEmpty() }

    /**
     * Same test against foreignCashBalances; a null accountData or a null list also counts as
     * missing.
     */
    private fun isMissingDateSelector(accountType: String?) = viewModel.accountData?.foreignCashBalances
        ?.filter { foreignCashBalance -> foreignCashBalance.accountKind == accountType }.isNullOrEmpty()

    /**
     * Returns the entry whose ordinal equals position; a position that matches none of the four
     * listed ordinals, such as -1, falls back to GENERAL_JAPAN.
     */
    private fun getAccountTypeAt(position: Int) = when (position) {
        CashAccountCurrency.JRNISA_USD.ordinal -> CashAccountCurrency.JRNISA_USD
        CashAccountCurrency.JRNISA_JAPAN.ordinal -> CashAccountCurrency.JRNISA_JAPAN
        CashAccountCurrency.GENERAL_USD.ordinal -> CashAccountCurrency.GENERAL_USD
        CashAccountCurrency.GENERAL_JAPAN.ordinal -> CashAccountCurrency.GENERAL_JAPAN
        else -> CashAccountCurrency.GENERAL_JAPAN
    }
}
