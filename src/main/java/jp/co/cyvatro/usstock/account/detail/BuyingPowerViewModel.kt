/*
 * Loads scheduled cash balances for yen and USD accounts and turns the stored response into
 * observable strings and lists for a buying-power screen. refresh fetches the data and then runs
 * four update steps in a fixed order, while selectTab and setSelectedIndex rerun only the steps
 * their change affects. accountData, selectedTab and selectedIndex are the shared state: the tab
 * picks which account kind and currency are read, and selectedIndex picks which scheduled date's
 * balance fills amountItems. The date list must be rebuilt before the amount rows, because
 * applyDateItems can move selectedIndex back into range and the amount rows read that index.
 */
package jp.co.cyvatro.usstock.account.detail

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.account.beans.BuyingPowerBean
import jp.co.cyvatro.usstock.account.beans.BuyingPowerDateSelectorBean
import jp.co.cyvatro.usstock.account.beans.BuyingPowerResponseBean
import jp.co.cyvatro.usstock.account.beans.CashBalance
import jp.co.cyvatro.usstock.account.beans.ForeignCashBalance
import jp.co.cyvatro.usstock.account.beans.NisaLimitItemBean
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.i.a.rate.PositionRepository
import jp.co.cyvatro.usstock.enums.CashAccountCurrency
import jp.co.cyvatro.usstock.graphql.input.AccountType
import jp.co.cyvatro.usstock.graphql.input.NisaAccountType
import jp.co.cyvatro.usstock.graphql.input.NisaEventType
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.account.formatWithPattern
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

class BuyingPowerViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * Stays null until the first load that returns data, so refresh can choose the starting tab
     * only once; after that it is set to true.
     */
    val initialized = MutableLiveData<Boolean>()

    /**
     * Last response that carried data; every update method reads from it, and a refresh that
     * returns no data leaves it unchanged.
     */
    var accountData: BuyingPowerResponseBean? = null

    /**
     * Decides the account kind and currency used for both the date list and the amount rows; while
     * it is null both lists stay empty.
     */
    var selectedTab: CashAccountCurrency? = null

    /**
     * Rows for the selected tab and date, cleared and rebuilt by updateAmountItems on every
     * change.
     */
    val amountItems = ObservableArrayList<BuyingPowerBean>()

    /**
     * One entry per scheduled business date of the selected tab, with at most one entry flagged as
     * selected.
     */
    val dateItems = ObservableArrayList<BuyingPowerDateSelectorBean>()

    /**
     * Receives restrictedReleaseBefore on each load, so it becomes null when the response omits
     * that flag.
     */
    val progressVisible = MutableLiveData<Boolean>()

    val generalBuyingPower = MutableLiveData<String>()

    val generalAvailable = MutableLiveData<String>()

    val jrNisaBuyingPower = MutableLiveData<String>()

    val jrNisaAvailable = MutableLiveData<String>()

    /**
     * One bean per NISA limit in the response, or null when the response has no nisaLimits.
     */
    val descriptionItems = MutableLiveData<List<NisaLimitItemBean>>()

    private val service by lazy { PositionRepository() }

    /**
     * Position in the schedule list that amountItems shows. It starts at 3, the fourth date, and
     * becomes -1 when the selected tab has no schedule, so the next date list falls back to the
     * default position.
     */
    private var selectedIndex = 3

    /**
     * Copied from marginAccountOpen on each load; it switches which cash rows the yen table shows.
     */
    private var isSecurityCashMode = false

    /**
     * Copied from autoSweep on each load; when true, the yen table gains four settlement rows.
     */
    private var isAutoSweep = false

    private fun clearAvailableAmounts() {
        generalAvailable.value = "".toStringOrDefault()
        jrNisaAvailable.value = "".toStringOrDefault()
    }

    private fun clearBuyingPowers() {
        generalBuyingPower.value = "".toStringOrDefault()
        jrNisaBuyingPower.value = "".toStringOrDefault()
    }

    private fun updateDateList() {
        // Cleared before branching, so a tab with no matching account, or no tab at all, leaves
        // the list empty.
        dateItems.clear()
        // Yen tabs read listScheduleCashBalances.cashBalances and USD tabs read
        // foreignCashBalances; in both cases the first entry whose accountKind matches the tab is
        // used.
        when (selectedTab) {
            CashAccountCurrency.GENERAL_JAPAN -> {
                val data = accountData?.listScheduleCashBalances?.cashBalances?.firstOrNull { it.accountKind == AccountType.GENERAL.rawValue }
                updateDateItemsFromJapan(data)
            }
            CashAccountCurrency.JRNISA_JAPAN -> {
                val data = accountData?.listScheduleCashBalances?.cashBalances?.firstOrNull { it.accountKind == AccountType.JR_NISA.rawValue }
                updateDateItemsFromJapan(data)
            }
            CashAccountCurrency.GENERAL_USD -> {
                val data = accountData?.foreignCashBalances?.firstOrNull { it.accountKind == AccountType.GENERAL.rawValue }
                updateDateItemsFromUsd(data)
            }
            CashAccountCurrency.JRNISA_USD -> {
                val data = accountData?.foreignCashBalances?.firstOrNull { it.accountKind == AccountType.JR_NISA.rawValue }
                updateDateItemsFromUsd(data)
            }

            else -> {
            }
        }
    }

    /**
     * The summary strings always use the schedule entry at index 3, whatever date is selected, so
     * setSelectedIndex never changes them.
     */
    private fun updateBuyingPowerValues() {
        if (accountData?.foreignCashBalances.isNullOrEmpty().not()) {
            accountData?.foreignCashBalances?.let {
                it.forEach {
                    if (it.accountKind == AccountType.GENERAL.rawValue) {
                        // If several entries share one account kind, the last one visited sets the
                        // value.
                        generalBuyingPower.value = it.foreignScheduleCashBalances?.getOrNull(3)?.buyPossibleAmount.toStringOrDefault()
                    } else if (it.accountKind == AccountType.JR_NISA.rawValue) {
                        jrNisaBuyingPower.value = it.foreignScheduleCashBalances?.getOrNull(3)?.buyPossibleAmount.toStringOrDefault()
                    } else {
                        clearBuyingPowers()
                    }
                }
            }
        } else {
            clearBuyingPowers()
        }

        // Same pattern for the yen balances, filling the available strings instead of the
        // buying-power strings.
        if (accountData?.listScheduleCashBalances?.cashBalances.isNullOrEmpty().not()) {
            accountData?.listScheduleCashBalances?.cashBalances?.let {
                it.forEach {
                    if (it.accountKind == AccountType.GENERAL.rawValue) {
                        generalAvailable.value = it.scheduleCashBalances?.getOrNull(3)?.buyPossibleAmount.toStringOrDefault()
                    } else if (it.accountKind == AccountType.JR_NISA.rawValue) {
                        jrNisaAvailable.value = it.scheduleCashBalances?.getOrNull(3)?.buyPossibleAmount.toStringOrDefault()
                    } else {
                        clearAvailableAmounts()
                    }
                }
            }
        } else {
            clearAvailableAmounts()
        }
    }

    private fun updateDescriptionItems() {
        descriptionItems.value =
                accountData?.listScheduleCashBalances?.nisaLimits?.map {
                    NisaLimitItemBean(
                        yearDescription = when {
                            AccountType.JR_NISA.rawValue == it.accountKind ->
                                context.getString(R.string.txt_account_buying_power_year_description_jr_nisa, it.nisaBuyYear)
                            NisaAccountType.TSUMITATE_NISA.rawValue == it.nisaType ->
                                context.getString(R.string.txt_account_buying_power_year_description_tsumitate, it.nisaBuyYear)
                            else ->
                                context.getString(R.string.txt_account_buying_power_year_description_nisa, it.nisaBuyYear)
                        },
                        statusDescription = when (it.nisaBuyLimitStop) {
                            NisaEventType.INITIALIZATION.rawValue ->
                                it.nisaBuyLimitAmount ?: "-"
                            NisaEventType.NISA_ROLL_OVER.rawValue ->
                                context.getString(R.string.txt_account_buying_power_status_description_roll_over)
                            NisaEventType.NISA_ACCOUNT_CHANGE.rawValue ->
                                context.getString(R.string.txt_account_buying_power_status_description_account_change)
                            else -> "-"
                        },
                        unit = when (it.nisaBuyLimitStop) {
                            NisaEventType.INITIALIZATION.rawValue ->
                                context.getString(R.string.txt_common_unit_japan)
                            else ->
                                ""
                        }
                    )
                }
    }

    private fun updateAmountItems() {
        amountItems.clear()
        // Yen tabs build the yen rows and USD tabs build the USD rows, each for the tab's account
        // kind; a null tab adds nothing.
        when (selectedTab) {
            CashAccountCurrency.GENERAL_JAPAN -> {
                updateJapanBuyingPower(AccountType.GENERAL.rawValue)
            }

            CashAccountCurrency.GENERAL_USD -> {
                updateUsdBuyingPower(AccountType.GENERAL.rawValue)
            }

            CashAccountCurrency.JRNISA_JAPAN -> {
                updateJapanBuyingPower(AccountType.JR_NISA.rawValue)
            }

            CashAccountCurrency.JRNISA_USD -> {
                updateUsdBuyingPower(AccountType.JR_NISA.rawValue)
            }
            else -> {
            }
        }
    }

    /**
     * Reselecting the current tab does nothing. Dates are rebuilt first because applyDateItems can
     * clamp selectedIndex, which the amount rows then read.
     */
    fun selectTab(tab: CashAccountCurrency) {
        if (selectedTab != tab) {
            selectedTab = tab
            updateDateList()
            updateAmountItems()
        }
    }

    /**
     * A null date gives a placeholder whose monthDay is "-/-"; otherwise the date string is
     * converted into a year part and a month/day part. Every item comes back unselected, and
     * applyDateItems flags the chosen one.
     */
    private fun createDateItem(source: String?): BuyingPowerDateSelectorBean {
        return source?.let {
            BuyingPowerDateSelectorBean().also {
                it.year = DateUtil.convertDateString(source, "yyyy")
                it.monthDay = DateUtil.convertDateString(source, "M/d")
                it.selected = false
            }
        } ?: BuyingPowerDateSelectorBean().also {
            // 初期値
            it.year = "".formatWithPattern("yyyy")
            it.monthDay = "-/-"
            it.selected = false
        }
    }

    /**
     * Only the selection flags and the rows change; dateItems keeps its entries. An index past the
     * end of the list flags no date and leaves amountItems empty, because the schedule lookup by
     * getOrNull finds nothing.
     */
    fun setSelectedIndex(index: Int) {
        if (selectedIndex != index) {
            selectedIndex = index
            // When the index is in range, exactly one item ends up flagged, and every other item
            // is unflagged.
            dateItems.forEachIndexed { i, it -> it.selected = i == index }
            updateAmountItems()
        }
    }

    /**
     * Builds one date item per scheduled yen balance, in list order. With no matching account or
     * no schedule, nothing is added and selectedIndex becomes -1, so the next non-empty list gets
     * the default position.
     */
    private fun updateDateItemsFromJapan(source: CashBalance?) {
        source?.scheduleCashBalances?.let {
            val newItems = mutableListOf<BuyingPowerDateSelectorBean>()
            it.forEach {
                newItems.add(createDateItem(it.businessDate))
            }
            applyDateItems(newItems)
        } ?: run {
            this@BuyingPowerViewModel.selectedIndex = -1
        }
    }

    /**
     * Same as the yen version, but it reads foreignScheduleCashBalances of a USD account.
     */
    private fun updateDateItemsFromUsd(source: ForeignCashBalance?) {
        source?.foreignScheduleCashBalances?.let {
            val newItems = mutableListOf<BuyingPowerDateSelectorBean>()
            it.forEach {
                newItems.add(createDateItem(it.businessDate))
            }
            applyDateItems(newItems)
        } ?: run {
            this@BuyingPowerViewModel.selectedIndex = -1
        }
    }

    /**
     * Worked cases: a selectedIndex of 3 with 2 new dates becomes 1; -1 with 5 dates becomes 3; -1
     * with 2 dates becomes 1; with no dates it becomes -1 and no item is flagged.
     */
    private fun applyDateItems(newItems: List<BuyingPowerDateSelectorBean>) {
        // 選択位置を件数内に収める（未選択時は4件目、足りなければ最後）
        if (selectedIndex >= 0) {
            if (newItems.size <= selectedIndex) {
                selectedIndex = newItems.size - 1
            }
        } else {
            selectedIndex = if (newItems.size > 3) 3 else newItems.size - 1
        }
        // getOrNull covers the -1 left by an empty list, so nothing is flagged instead of
        // throwing.
        newItems.getOrNull(selectedIndex)?.selected = true
        dateItems.addAll(newItems)
    }

    /**
     * Rows come from the schedule entry at selectedIndex of the first account with this kind; if
     * any link in that chain is null, no rows are added. Every missing value is shown as "-" with
     * the yen unit.
     */
    private fun updateJapanBuyingPower(kindType: String) {
        accountData?.let {
            it.listScheduleCashBalances?.cashBalances?.find { it.accountKind == kindType }?.let {
                it.scheduleCashBalances?.getOrNull(selectedIndex)?.let {
                    amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_buy_possible_amount), "", it.buyPossibleAmount ?: "-", context.getString(R.string.txt_common_unit_japan)))
                    // Without margin there is one account-cash row. With margin, security cash and
                    // keep cash take its place, and a row for unexecPayBgLoss follows the payment
                    // amount.
                    if (!isSecurityCashMode) {
                        amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_account_cash), "", it.accountCash ?: "-", context.getString(R.string.txt_common_unit_japan)))
                    } else {
                        amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_security_cash), "", it.securityCash ?: "-", context.getString(R.string.txt_common_unit_japan)))
                        amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_keep_cash), "", it.keepCash ?: "-", context.getString(R.string.txt_common_unit_japan)))
                    }
                    amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_cash_receipt), "", it.cashReceipt ?: "-", context.getString(R.string.txt_common_unit_japan)))
                    amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_payment_amount), "", it.paymentAmount ?: "-", context.getString(R.string.txt_common_unit_japan)))
                    if (isSecurityCashMode) {
                        amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_unexec_pay_bg_loss), "", it.unexecPayBgLoss ?: "-", context.getString(R.string.txt_common_unit_japan)))
                    }
                    amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_fixed_order_amount), "", it.fixedOrderAmount ?: "-", context.getString(R.string.txt_common_unit_japan)))
                    amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_cash_payment), "", it.cashPayment ?: "-", context.getString(R.string.txt_common_unit_japan)))
                    amountItems.add(BuyingPowerBean(
                        labelKey = context.getString(R.string.txt_account_receive_amount_value),
                        labelSubKey = "",
                        labelValue = it.receiveAmountValue ?: "-",
                        unit = context.getString(R.string.txt_common_unit_japan)))
                    amountItems.add(BuyingPowerBean(
                        labelKey = context.getString(R.string.txt_account_fixed_day_trade_amount),
                        labelSubKey = "",
                        labelValue = it.fixedDayTradeAmount ?: "-",
                        unit = context.getString(R.string.txt_common_unit_japan)))
                    // These four settlement rows appear only when the response reported autoSweep
                    // as true.
                    if (isAutoSweep) {
                        amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_settlement_bk), "", it.settlementBk ?: "-", context.getString(R.string.txt_common_unit_japan)))
                        amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_settle_et_balance), "", it.settleEtBalance ?: "-", context.getString(R.string.txt_common_unit_japan)))
                        amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_settle_bk_balance), "", it.settleBkBalance ?: "-", context.getString(R.string.txt_common_unit_japan)))
                        amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_settle_bk_balance_cash_hold), "", it.settleBkBalanceCashHold ?: "-", context.getString(R.string.txt_common_unit_japan)))
                    }
                    // The transfer rows carry a general-to-JR-NISA sub label and appear only for
                    // JR NISA while restrictedReleaseBefore is true.
                    if (true == accountData?.restrictedReleaseBefore) {
                        if (AccountType.JR_NISA.rawValue == kindType) {
                            amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_transfer_estimated_amount), context.getString(R.string.txt_account_buying_power_general_to_jr), it.transferEstimatedAmount ?: "-", context.getString(R.string.txt_common_unit_japan)))
                            amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_transfer_possible_amount), context.getString(R.string.txt_account_buying_power_general_to_jr), it.transferPossibleAmount ?: "-", context.getString(R.string.txt_common_unit_japan)))
                        }
                    }
                    // The settlement value is always the last row whenever any rows are built.
                    amountItems.add(BuyingPowerBean(context.getString(R.string.txt_account_need_settlement_value), "", it.needSettlementValue ?: "-", context.getString(R.string.txt_common_unit_japan)))
                }
            }
        }
    }

    /**
     * The USD table has a fixed set of rows apart from the transfer rows. It has no margin or
     * auto-sweep variants, and it adds amountPayValue and remainingBuyPossibleAmount, all with the
     * USD unit.
     */
    private fun updateUsdBuyingPower(kindType: String) {
        accountData?.let {
            it.foreignCashBalances?.find { it.accountKind == kindType }?.let {
                it.foreignScheduleCashBalances?.getOrNull(selectedIndex)?.let {
                    amountItems.add(BuyingPowerBean(
                        labelKey = context.getString(R.string.txt_account_buy_possible_amount),
                        labelSubKey = "",
                        labelValue = it.buyPossibleAmount ?: "-",
                        unit = context.getString(R.string.txt_common_unit_usd)))
                    amountItems.add(BuyingPowerBean(
                        labelKey = context.getString(R.string.txt_account_keep_cash),
                        labelSubKey = "",
                        labelValue = it.keepCash ?: "-",
                        unit = context.getString(R.string.txt_common_unit_usd)))
                    amountItems.add(BuyingPowerBean(
                        labelKey = context.getString(R.string.txt_account_cash_receipt),
                        labelSubKey = "",
                        labelValue = it.cashReceipt ?: "-",
                        unit = context.getString(R.string.txt_common_unit_usd)))
                    amountItems.add(BuyingPowerBean(
                        labelKey = context.getString(R.string.txt_account_payment_amount),
                        labelSubKey = "",
                        labelValue = it.paymentAmount ?: "-",
                        unit = context.getString(R.string.txt_common_unit_usd)))
                    amountItems.add(BuyingPowerBean(
                        labelKey = context.getString(R.string.txt_account_fixed_order_amount),
                        labelSubKey = "",
                        labelValue = it.fixedOrderAmount ?: "-",
                        unit = context.getString(R.string.txt_common_unit_usd)))
                    amountItems.add(BuyingPowerBean(
                        labelKey = context.getString(R.string.txt_account_amount_pay_value),
                        labelSubKey = "",
                        labelValue = it.amountPayValue ?: "-",
                        unit = context.getString(R.string.txt_common_unit_usd)))
                    amountItems.add(BuyingPowerBean(
                        labelKey = context.getString(R.string.txt_account_receive_amount_value),
                        labelSubKey = "",
                        labelValue = it.receiveAmountValue ?: "-",
                        unit = context.getString(R.string.txt_common_unit_usd)))
                    amountItems.add(BuyingPowerBean(
                        labelKey = context.getString(R.string.txt_account_fixed_day_trade_amount),
                        labelSubKey = "",
                        labelValue = it.fixedDayTradeAmount ?: "-",
                        unit = context.getString(R.string.txt_common_unit_usd)))
                    amountItems.add(BuyingPowerBean(
                        labelKey = context.getString(R.string.txt_account_remaining_buy_possible_amount),
                        labelSubKey = "",
                        labelValue = it.remainingBuyPossibleAmount ?: "-",
                        unit = context.getString(R.string.txt_common_unit_usd)))
                    // Same transfer rule as the yen table: JR NISA only, and only while
                    // restrictedReleaseBefore is true.
                    if (true == accountData?.restrictedReleaseBefore) {
                        if (AccountType.JR_NISA.rawValue == kindType) {
                            amountItems.add(BuyingPowerBean(
                                labelKey = context.getString(R.string.txt_account_transfer_estimated_amount),
                                labelSubKey = context.getString(R.string.txt_account_buying_power_general_to_jr),
                                labelValue = it.transferEstimatedAmount ?: "-",
                                unit = context.getString(R.string.txt_common_unit_usd)))
                            amountItems.add(BuyingPowerBean(
                                labelKey = context.getString(R.string.txt_account_transfer_possible_amount),
                                labelSubKey = context.getString(R.string.txt_account_buying_power_general_to_jr),
                                labelValue = it.transferPossibleAmount ?: "-",
                                unit = context.getString(R.string.txt_common_unit_usd)))
                        }
                    }
                    amountItems.add(BuyingPowerBean(
                        labelKey = context.getString(R.string.txt_account_need_settlement_value),
                        labelSubKey = "",
                        labelValue = it.needSettlementValue ?: "-",
                        unit = context.getString(R.string.txt_common_unit_usd)))
                }
            }
        }
    }

    override fun loadInitialData() {
        // 初回ロード
        refresh(true)
    }

    /**
     * Fetches the data and rebuilds all state from it, with onResult run from onComplete.
     * cancelJob runs before the new launch is stored in job.
     */
    fun refresh(isProgressRequired: Boolean, onResult: (() -> Unit)? = null) {
        cancelJob()
        job = (launchHandled(showLoading = isProgressRequired,
                onComplete = {
                    onResult?.invoke()
                }) {
            val response = service.loadScheduleCashBalances(5)
            // When data is null nothing is changed, and the block still yields response.error.
            response.data?.let {
                accountData = it
                isSecurityCashMode = it.marginAccountOpen ?: false
                isAutoSweep = it.listScheduleCashBalances?.autoSweep ?: false
                // On the first successful load the tab becomes JR NISA USD if
                // restrictedReleaseBefore is true, and general USD otherwise. The tab is set
                // directly rather than through selectTab, because the updates below rebuild
                // everything anyway.
                if (initialized.value == null) {
                    selectedTab =
                        if (true == it.restrictedReleaseBefore)
                            CashAccountCurrency.JRNISA_USD
                        else
                            CashAccountCurrency.GENERAL_USD
                    initialized.value = true
                } else {
                    // Later loads keep the user's tab unless restrictedReleaseBefore is no longer
                    // true and the tab is a JR NISA one or null; in that case the tab falls back
                    // to general USD.
                    if (true != it.restrictedReleaseBefore &&
                            selectedTab !in listOf(CashAccountCurrency.GENERAL_JAPAN, CashAccountCurrency.GENERAL_USD)) {
                        selectedTab = CashAccountCurrency.GENERAL_USD
                    }
                }
                progressVisible.value = it.restrictedReleaseBefore
                // The summaries and descriptions don't depend on the tab. updateDateList must run
                // before updateAmountItems because it may clamp selectedIndex.
                updateBuyingPowerValues()
                updateDescriptionItems()
                updateDateList()
                updateAmountItems()
                // Set only after every observable above has been updated from the new response.
                loadingLiveData.value = true
            }
            // As the block's last expression, response.error is the value the block hands back to
            // launchHandled.
            response.error
        })
    }
}
