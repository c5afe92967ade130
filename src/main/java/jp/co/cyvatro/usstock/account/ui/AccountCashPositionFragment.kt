/*
 * Shows the cash-position list for the selected account, with a summary header, an account
 * breakdown and paging footers in one RecyclerView. setupRecyclerView inflates the header and
 * footers, and it must run before setupAccountListeners, because that method attaches click
 * handlers to headerBinding. The view-model observers redraw the header totals and the per-account
 * rows in yen or in foreign currency. The choice comes from the parent-scoped ToggleViewModel,
 * which is passed on through setDialogOpen and read back through dialogOpen. Two popups are kept
 * in fields so that refresh gestures, fee-state changes and finishing the fragment can dismiss
 * them.
 */
package jp.co.cyvatro.usstock.account.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renlazo.chart.util.DisplayUtil
import app.util2.DeviceInfo
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.account.beans.ClassificationBean
import jp.co.cyvatro.usstock.account.detail.AccountListViewModel
import jp.co.cyvatro.usstock.account.detail.ToggleViewModel
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.AccountSummaryBinding
import jp.co.cyvatro.usstock.databinding.ListRefreshBinding
import jp.co.cyvatro.usstock.enums.AccountType
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.modules.accountmanagement.adapter.CashPositionAdapter
import jp.co.cyvatro.usstock.util.ExpandCollapseHelper
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener
import jp.co.cyvatro.usstock.view.pop.AccountClassificationPop
import jp.co.cyvatro.usstock.view.pop.TradeLimitPopup

/**
 * Uses the list layout binding for the page, while the summary header has its own
 * AccountSummaryBinding that is inflated by hand.
 */
class AccountCashPositionFragment : BaseAccountFragment<ListRefreshBinding, AccountListViewModel>() {
    override fun getLayoutId(): Int
        = R.layout.fragment_account_cashposition

    // data binding variable id of the view model
    override fun getViewModelId(): Int
        = 14

    /**
     * Scoped to this fragment, so each instance loads and pages its own account data.
     */
    override val viewModel: AccountListViewModel by viewModels { ViewModelFactory() }

    /**
     * Scoped to the parent fragment, so any fragment that asks that parent for a ToggleViewModel
     * shares the yen toggle, refresh signal and tab index seen here.
     */
    private val sharedViewModel: ToggleViewModel by viewModels({ requireParentFragment() }) { ViewModelFactory() }

    companion object {
        /**
         * Passes the bundle through unchanged as the fragment arguments; a null bundle leaves the
         * arguments null.
         */
        fun newInstance(bundle: Bundle?): AccountCashPositionFragment {
            val fragment = AccountCashPositionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built lazily on first use, so it reads dialogOpen as it is at that moment and falls back to
     * true while dialogOpen has no value yet.
     */
    private val cashPositionAdapter by lazy {
        CashPositionAdapter(
            viewModel.dialogOpen.value ?: true,
            R.layout.item_list_account_cash_position,
            viewModel.displayedItems,
            viewModel.hasNextPage
        )
    }
    /**
     * Set only in setupRecyclerView; until then every header update and listener below is skipped
     * through the null checks.
     */
    private var headerBinding: AccountSummaryBinding? = null
    /**
     * Kept across shows so the classification popup is reused, and cleared by hideAccountSelector
     * so the next tap builds a new one.
     */
    private var accountPopup: AccountClassificationPop? = null
    /**
     * Holds the trade-limit popup from the warning click so that it can be dismissed later; it is
     * cleared after each dismissal.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * The "show more" footer; it sits above the generic footer because it is inserted at index 0.
     */
    private var cashPositionFooterView: View? = null
    /**
     * Created once and then removed and re-added as a footer whenever the list turns empty.
     */
    private var emptyView: View? = null

    /**
     * Closes any open popups before the base class finishes the fragment, so no window outlives
     * it.
     */
    override fun finishFragment() {
        initCoroutineFlow()
        super.finishFragment()
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        headerBinding?.apply {
            // A toggle change relabels the header titles and hands the value to the view model;
            // the dialogOpen observer below then redraws the totals and the account rows.
            sharedViewModel.showYen.observe(this@AccountCashPositionFragment, Observer {
                if (it == true) {
                    titleText.setText(R.string.txt_account_assessment_amount_jpy)
                    codeText.setText(R.string.txt_account_profit_loss_jpy)
                } else {
                    titleText.setText(R.string.txt_account_assessment_amount_usa)
                    codeText.setText(R.string.txt_account_profit_loss_usa)
                }
                viewModel.setDialogOpen(it)
                cashPositionAdapter.notifyDataSetChanged()
            })
            viewModel.exchangeRateText.observe(this@AccountCashPositionFragment, Observer {
                exchangeRateTv.text = it
                exchangeRateTv.visibility = View.VISIBLE
            })
            // true selects the yen figures and false selects the foreign-currency ones, both here
            // and in the adapter through setMoneyType.
            viewModel.dialogOpen.observe(this@AccountCashPositionFragment, Observer {
                updateSummary()
                cashPositionAdapter.setMoneyType(it)
                updateAccountList()
            })
            viewModel.accountDetail.observe(this@AccountCashPositionFragment, Observer {
                updateSummary()
            })
            viewModel.accountOptions.observe(this@AccountCashPositionFragment, Observer {
                updateAccountList()
            })
            // While the options panel is shown, the animated expand is started and
            // collapseAccountDetail then sets the detail height to 0, hides and disables the
            // arrow, and hides the rate and title rows. The title row comes back when the value is
            // false.
            viewModel.showOptionsPanel.observe(this@AccountCashPositionFragment, Observer {
                if (it == true) {
                    expandDetailAnimated()
                    collapseAccountDetail()
                    exchangeRateTv.visibility = View.GONE
                    rvTitleRl.visibility = View.GONE
                } else {
                    rvTitleRl.visibility = View.VISIBLE
                }
            })
        }
        //刷新数据
        sharedViewModel.refreshSignal.observe(this@AccountCashPositionFragment, Observer {
            // Reloads only when the shared tab index is 0, so a refresh signal from the parent
            // does not reload this list while another tab is selected.
            if (it == true) {
                if (sharedViewModel.tabIndex.value == 0) {
                    viewModel.loadAccountData(true)
                }
            }
        })
        viewModel.loadingLiveData.observe(this, Observer {
            // Every emission while on page 1 scrolls back to the top, so a fresh load never opens
            // mid-list.
            if (viewModel.currentPage == 1) {
                binding.cashPositionRv.scrollToPosition(0)
            }
            if (it == true) {
                binding.cashPositionRv.visibility = View.VISIBLE
            }
        })
        viewModel.showFee.observe(this@AccountCashPositionFragment, Observer {
            if (it == true) {
                binding.sufficientWarning.visibility = View.VISIBLE
            } else {
                binding.sufficientWarning.visibility = View.GONE
                // Hiding the warning also closes any trade-limit popup that was opened from it.
                dismissPopupWindow()
            }
        })
        viewModel.isLoading.observe(this, Observer {
            // The adapter is told about hasNextPage on every loading change; then the footer
            // follows the loading state and the empty view is rechecked.
            cashPositionAdapter.setJrNisaOpened(viewModel.hasNextPage)
            if (it == true) {
                showFooterView()
            } else {
                hideFooterView()
            }
            updateEmptyView()
        })
    }

    override fun loadData() {
        // Order matters: setupRecyclerView creates headerBinding, and setupAccountListeners needs
        // it to attach the header click handlers.
        setupRecyclerView()
        setupAccountListeners()
    }

    override fun initCoroutineFlow() {
        // Here this only closes popups; it runs when the fragment finishes and while the refresh
        // view is being pulled.
        dismissPopupWindow()
        dismissAccountPopup()
    }

    override fun onResume() {
        super.onResume()
        TrackingEvent.holdingListEvent.trackScreenView()
    }

    private fun dismissAccountPopup() {
        accountPopup?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    private fun dismissPopupWindow() {
        popupWindow?.apply {
            if (isShowing) dismiss()
        }
        // Clearing the field means a later warning tap creates a new popup, and a second dismiss
        // call does nothing.
        popupWindow = null
    }

    private fun hideAccountSelector() {
        dismissAccountPopup()
        accountPopup = null
        // Dropping the popup as well means the next time the selector is shown it builds a new
        // popup with fresh data.
        headerBinding?.accountSelectRl?.visibility = View.GONE
    }

    private fun showFooterView() {
        cashPositionFooterView?.visibility = View.VISIBLE
    }

    private fun hideFooterView() {
        cashPositionFooterView?.visibility = View.GONE
    }

    private fun collapseAccountDetail() {
        val headerRootBinding = headerBinding ?: return
        val iconView = headerRootBinding.arrowDownIv
        // The arrow is hidden and its frame disabled only once. The height is forced to 0 on every
        // call, even when the arrow was already hidden.
        if (iconView.visibility != View.INVISIBLE) {
            iconView.clearAnimation()
            iconView.visibility = View.INVISIBLE
            headerRootBinding.arrowDownFl.visibility = View.INVISIBLE
            headerRootBinding.arrowDownFl.isEnabled = false
        }
        val rootLayout = headerRootBinding.accountDetail
        val params = rootLayout.layoutParams
        params.height = 0
        rootLayout.layoutParams = params
    }

    private fun expandAccountDetail() {
        val headerRootBinding = headerBinding ?: return
        val iconView = headerRootBinding.arrowDownIv
        // Only restores and re-enables the arrow. The height of the detail area is left to
        // updateAccountList or ExpandCollapseHelper.
        if (iconView.visibility != View.VISIBLE) {
            iconView.clearAnimation()
            iconView.visibility = View.VISIBLE
            headerRootBinding.arrowDownFl.visibility = View.VISIBLE
            headerRootBinding.arrowDownFl.isEnabled = true
        }
    }

    private fun expandDetailAnimated() {
        headerBinding?.let {
            ExpandCollapseHelper.create(
                requireActivity(),
                it.accountDetail,
                it.arrowDownIv
            ).expand()
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.cashPositionRv
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = cashPositionAdapter

        //添加header
        this.headerBinding = DataBindingUtil.inflate<AccountSummaryBinding>(
            LayoutInflater.from(recyclerView.context),
            R.layout.layout_account_cashposition_header,
            recyclerView,
            false
        )
        // The lifecycle owner lets the LiveData bindings in the header layout update, and
        // executePendingBindings applies them before the header is first drawn.
        headerBinding?.lifecycleOwner = this
        // Binds the view model to the header using the same variable id as getViewModelId.
        headerBinding?.setVariable(14, viewModel)
        headerBinding?.executePendingBindings()
        cashPositionAdapter.setHeaderView(headerBinding?.root)
        val footView = LayoutInflater.from(recyclerView.context)
            .inflate(R.layout.layout_recyclerview_footer, recyclerView, false)
        cashPositionAdapter.addFooterView(footView)

        //添加footer
        cashPositionFooterView =
            layoutInflater.inflate(R.layout.list_account_cash_position_footer, null)
        val showMore = cashPositionFooterView?.findViewById<Button>(R.id.showMore)
        showMore?.setBackgroundResource(R.drawable.selector_load_more)
        // The footer is made INVISIBLE rather than GONE, so it keeps its space while the next page
        // loads and the isLoading observer takes over its visibility.
        showMore?.setOnClickListener(DebouncedClickListener {
            cashPositionFooterView?.visibility = View.INVISIBLE
            viewModel.loadNextPage()
        })
        // Index 0 puts this footer before the generic footer that was added first.
        cashPositionAdapter.addFooterView(cashPositionFooterView, 0)
        hideFooterView()

        // Debounced so that fast repeated taps do not push several detail screens.
        cashPositionAdapter.onItemClickListener = DebouncedItemClickListener(
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                if (cashPositionAdapter.data.isNotEmpty()) {
                    // The parent fragment has to be a BaseFragment, or the cast throws; the detail
                    // screen is shown as its child, keyed by the item's codes.
                    cashPositionAdapter.getItem(position)?.apply {
                        (parentFragment as BaseFragment<*, *>).showChildFragment(
                            CashPositionDetailFragment.newInstance(
                                countryCode,
                                currencyCode,
                                specificAccountCode,
                                securitiesCode,
                                marketCode,
                                listedSecuritiesStatus,
                                ric
                            )
                        )
                    }
                    TrackingEvent.holdingDetailEvent.trackScreenView()
                }
            })
    }

    private fun setupAccountListeners() {
        binding.sufficientWarning.setOnClickListener(DebouncedClickListener {
            // The popup is kept in popupWindow so that showFee turning false, a refresh pull or
            // finishing can close it.
            popupWindow = TradeLimitPopup.create(
                requireActivity(),
                viewModel.accountsCache,
                viewModel.accountCode
            )
        })
        binding.mRefreshView.setOnRefreshListener {
            // The callback stops the pull-to-refresh spinner once the load reports back.
            viewModel.loadAccountData(false) {
                binding.mRefreshView.finishRefresh()
            }
        }
        binding.mRefreshView.moving = {
            initCoroutineFlow()
        }
        // ExpandCollapseHelper is created fresh on each tap and toggles the detail height and
        // arrow together.
        headerBinding?.arrowDownFl?.setOnClickListener(DebouncedClickListener {
            ExpandCollapseHelper.create(
                requireActivity(),
                headerBinding?.accountDetail,
                headerBinding?.arrowDownIv
            ).toggle()
        })
        headerBinding?.accountSelectRl?.setOnClickListener(DebouncedClickListener {
            // Any open popup is closed first, and the arrow points up while the popup shows; the
            // dismiss listener turns it back down.
            dismissAccountPopup()
            headerBinding?.arrowIcon?.setImageResource(R.drawable.icon_arrow_up)
            if (accountPopup == null) {
                accountPopup = AccountClassificationPop(context).apply {
                    setOnDismissListener {
                        headerBinding?.arrowIcon?.setImageResource(R.drawable.icon_arrow_down)
                    }
                    selectListener = (object : AccountClassificationPop.OnSelectListener {
                        override fun onSelect(position: Int, code: String?) {
                            viewModel.selectAccount(position, code)
                        }
                    })
                }
            }
            // The data is set again on each open, so a reused popup always lists the current
            // dropdownItems.
            accountPopup?.setData(viewModel.dropdownItems)
            headerBinding?.accountSelectRl?.let {
                accountPopup?.showAt(it)
            }
        })
    }

    private fun updateSummary() {
        // Does nothing until account details have arrived; the accountDetail observer calls it
        // again when they do.
        val detail = viewModel.accountDetail.value ?: return
        headerBinding?.let { uiBinding ->
            val imgColor: Int
            if (viewModel.dialogOpen.value == true) {
                uiBinding.totalView.setValueText(detail.evaluationAmount)
                uiBinding.totalView.setUnitText(getString(R.string.txt_common_unit_japan))
                uiBinding.changeView.setValueText(detail.evaluationProfitLoss)
                uiBinding.changeView.setUnitText(getString(R.string.txt_common_unit_japan))
                uiBinding.priceView.setValueText(detail.evaluationProfitLossPercent)
                imgColor = detail.directionColor
            } else {
                uiBinding.totalView.setValueText(detail.frnEvaluationAmount)
                uiBinding.totalView.setUnitText(getString(R.string.txt_common_unit_usd))
                uiBinding.changeView.setValueText(detail.frnEvaluationProfitLoss)
                uiBinding.changeView.setUnitText(getString(R.string.txt_common_unit_usd))
                uiBinding.priceView.setValueText(detail.frnEvaluationProfitLossPercent)
                imgColor = detail.frnDirectionColor
            }
            // The change and percent views share one direction colour, taken from the same
            // currency side as the values.
            uiBinding.changeView.setValueTextColor(imgColor)
            uiBinding.changeView.setUnitTextColor(imgColor)
            uiBinding.priceView.setValueTextColor(imgColor)
            uiBinding.priceView.setUnitTextColor(imgColor)
        }
    }

    private fun updateAccountList() {
        // A missing option list or header hides the whole breakdown and the selector.
        val classifications = viewModel.accountOptions.value
        val uiBinding = headerBinding
        if (classifications == null || uiBinding == null) {
            collapseAccountDetail()
            this.hideAccountSelector()
            return
        }
        val layout = uiBinding.accountDetail
        // the first child is not an account item
        val childCount = layout.childCount - 1
        // An empty list removes every row after the first child, then collapses the area and hides
        // the selector.
        if (classifications.isEmpty()) {
            if (childCount > 0) {
                layout.removeViews(1, childCount)
            }
            collapseAccountDetail()
            this.hideAccountSelector()
            return
        }
        val newSize = classifications.size
        val diff = newSize - childCount
        if (diff > 0) {
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    bindAccountItem(layout.getChildAt(i + 1), classifications[i])
                }
                for (i in childCount until newSize) {
                    addAccountItem(layout, classifications[i])
                }
            } else {
                for (i in 0 until classifications.size) {
                    addAccountItem(layout, classifications[i])
                }
            }
        } else {
            if (newSize > 0) {
                for (i in 0 until classifications.size) {
                    bindAccountItem(layout.getChildAt(i + 1), classifications[i])
                }
            }
            val extra = childCount - newSize
            if (extra > 0) {
                layout.removeViews(newSize + 1, extra)
            }
        }
        // The arrow is restored in both cases; the account selector appears only when there are at
        // least two classifications to choose from.
        if (classifications.size < 2) {
            expandAccountDetail()
            this.hideAccountSelector()
        } else {
            expandAccountDetail()
            uiBinding.accountSelectRl.visibility = View.VISIBLE
        }
        val iconView = uiBinding.arrowDownIv
        // re-measure the detail area when it is already shown or expanded
        if (layout.height > 0 || iconView.rotation == 180f) {
            // The width is capped at the screen width minus 40dp. A height spec of 0 is
            // UNSPECIFIED mode, so the layout measures to the full height of its rows, and that
            // height is then fixed in the params.
            val width = View.MeasureSpec.makeMeasureSpec(
                DeviceInfo.getScreenWidth() - DeviceInfo.dpToPx(40),
                View.MeasureSpec.AT_MOST
            )
            layout.measure(width, 0)
            val params = layout.layoutParams
            params.height = layout.measuredHeight
            layout.layoutParams = params
        }
    }

    private fun updateEmptyView() {
        // The previous empty footer is removed first, so it is never in the adapter twice.
        emptyView?.let { cashPositionAdapter.removeFooterView(it) }
        val emptyText = binding.emptyTv
        // The empty state appears only when there are no items and loadingLiveData is true.
        if (viewModel.displayedItems.isNullOrEmpty() && viewModel.loadingLiveData.value == true) {
            // With no specific account type selected, the plain text message is used instead of
            // the footer.
            if (viewModel.selectedAccountType == AccountType2.UNSPECIFIED) {
                hideFooterView()
                emptyText.visibility = View.VISIBLE
            } else {
                if (emptyView == null) {
                    emptyView =
                        layoutInflater.inflate(R.layout.layout_account_cash_position_empty_view, null)
                }
                // The footer fills the space left below the header, with a minimum of 200dp. For
                // example, at 3x density a 1200px list with a 500px header gives 1200 - 500 - 60 =
                // 640px, and a 600px list gives 40px, which is raised to 600px.
                var height = binding.listLl.height
                var headerHeight = 0
                headerBinding?.root?.let { headerHeight = it.height }
                height = height - headerHeight - DisplayUtil.dpToPx(20)
                if (height < DisplayUtil.dpToPx(200)) {
                    height = DisplayUtil.dpToPx(200)
                }
                val layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                // The view was inflated without a parent, so it has no layout params until these
                // are set here.
                emptyView?.layoutParams = layoutParams
                hideFooterView()
                cashPositionAdapter.addFooterView(emptyView)
                emptyText.visibility = View.GONE
            }
        } else {
            emptyText.visibility = View.GONE
        }
    }

    /**
     * Null views are skipped one by one, so item layouts that lack a field still bind the rest.
     */
    private fun bindAccountValues(
        valueTv: TextView?,
        changeTv: TextView?,
        percentTv: UnitLinearTextView?,
        item: ClassificationBean
    ) {
        if (viewModel.dialogOpen.value == true) {
            valueTv?.text = item.evaluationAmount
            changeTv?.text = item.evaluationProfitLoss
            percentTv?.setValueText(item.evaluationProfitLossPercent)
        } else {
            valueTv?.text = item.frnEvaluationAmount
            changeTv?.text = item.frnEvaluationProfitLoss
            percentTv?.setValueText(item.frnEvaluationProfitLossPercent)
        }
    }

    private fun bindAccountColors(
        changeTv: TextView?,
        percentTv: UnitLinearTextView?,
        item: ClassificationBean
    ) {
        // Uses the same yen/foreign switch as bindAccountValues, so colours always match the
        // figures shown.
        val textColor =
            if (viewModel.dialogOpen.value == true) item.directionColor else item.frnDirectionColor
        changeTv?.setTextColor(textColor)
        percentTv?.setValueTextColor(textColor)
        percentTv?.setUnitTextColor(textColor)
    }

    /**
     * Regular and JR variants of each account type share one label; a null or unknown code gives
     * "-".
     */
    private fun getAccountKindName(accountKind: String?, context: Context): String {
        return when (accountKind) {
            AccountType.GENERAL.rawValue, AccountType.JR_GENERAL.rawValue -> context.getString(R.string.txt_account_general_normal_whole)
            AccountType.SPECIFIC.rawValue, AccountType.JR_SPECIFIC.rawValue -> context.getString(R.string.txt_account_general_special_whole)
            AccountType.NISA.rawValue, AccountType.JR_NISA.rawValue -> context.getString(R.string.txt_account_general_nisa_whole)
            else -> "-"
        }
    }

    /**
     * The shared kind label goes in accountCodeTv, and accountKindTv tells regular accounts apart
     * from JR ones. requireActivity throws if the fragment is not attached.
     */
    private fun bindAccountItem(itemView: View, item: ClassificationBean) {
        itemView.findViewById<TextView>(R.id.accountCodeTv)?.let {
            it.text = getAccountKindName(item.specificAccountCode, requireActivity())
        }

        itemView.findViewById<TextView>(R.id.accountKindTv)?.let {
            it.text = when (item.specificAccountCode) {
                AccountType.GENERAL.rawValue, AccountType.SPECIFIC.rawValue, AccountType.NISA.rawValue -> getString(
                    R.string.txt_account_closure_seat
                )
                AccountType.JR_GENERAL.rawValue, AccountType.JR_SPECIFIC.rawValue,
                AccountType.JR_NISA.rawValue ->
                    getString(R.string.txt_account_junior_nisa_account)
                else -> "-"
            }
        }
        val valueTv = itemView.findViewById<TextView>(R.id.valueTv)
        val changeTv = itemView.findViewById<TextView>(R.id.evaluationProfitLossTv)
        val percentTv = itemView.findViewById<UnitLinearTextView>(R.id.percentTv)
        bindAccountValues(valueTv, changeTv, percentTv, item)
        bindAccountColors(changeTv, percentTv, item)
    }

    /**
     * Inflated without a parent, so addView gives it the LinearLayout defaults. Each row is
     * appended at the end, which keeps row i + 1 matched to classification i.
     */
    private fun addAccountItem(layout: LinearLayout, item: ClassificationBean) {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.layout_account_cashposition_classification_item, null, false)
        bindAccountItem(itemView, item)
        layout.addView(itemView)
    }
}
