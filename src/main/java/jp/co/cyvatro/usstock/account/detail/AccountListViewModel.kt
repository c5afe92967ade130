/*
 * Holds the state for an account list screen. loadAccountData fetches a summary for the selected
 * account type and fills the rate text, detail, items, options, dropdown and cache, while
 * loadFirstPage and loadNextPage fetch only balance pages into displayedItems. Each load first
 * cancels the running job, so only the latest request writes state. selectAccount updates the
 * selection, label and dropdown flags, then reloads page one. isRefreshing carries a flag through
 * each job and is copied to isLoading when the job completes.
 */
package jp.co.cyvatro.usstock.account.detail

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.i.a.rate.StockRepository
import jp.co.cyvatro.usstock.account.beans.ClassificationBean
import jp.co.cyvatro.usstock.account.beans.ProfitLossSummaryBean
import jp.co.cyvatro.usstock.account.beans.SecuritiesBalanceBean
import jp.co.cyvatro.usstock.account.beans.TradeLimit
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.util.AccountManagementCommonUtil
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import jp.co.cyvatro.usstock.view.pop.item.BasePopItem

class AccountListViewModel(application: Application) : BaseViewModel2(application) {

    private val service: StockRepository by lazy {
        StockRepository()
    }

    val isLoading = MutableLiveData<Boolean>()

    /**
     * Set from each response that has data and written to isLoading in every onComplete; onRefresh
     * and loadNextPage also reset it before loading.
     */
    private var isRefreshing: Boolean = false

    var hasNextPage: Boolean = false

    /**
     * Reset to 1 by summary and first-page loads, and advanced only after a next-page response
     * carries data.
     */
    var currentPage: Int = 1

    var accountCode: String? = null

    /**
     * Replaced as a whole by each summary load; page loads leave it untouched.
     */
    val accountsCache: ArrayList<TradeLimit> = ArrayList()

    val accountOptions = MutableLiveData<List<ClassificationBean>>()

    // 選択されている口座
    var selectedAccountType: AccountType2 = AccountType2.UNSPECIFIED

    /**
     * Cleared and refilled by summary and first-page loads, and appended to by loadNextPage.
     */
    val displayedItems = ArrayList<SecuritiesBalanceBean>()

    val showOptionsPanel = MutableLiveData<Boolean>()

    val accountDetail = MutableLiveData<ProfitLossSummaryBean>()

    // 為替レート
    val exchangeRateText = MutableLiveData<String>()

    // 不足金額の表示制御
    val showFee = MutableLiveData<Boolean>()

    // popupdialog用
    val dropdownItems = ObservableArrayList<BasePopItem>()

    val selectedAccountLabel = MutableLiveData<String>(context.getString(R.string.txt_account_all))

    // 口座区分ダイアログの開閉
    val dialogOpen = MutableLiveData<Boolean>()

    fun setDialogOpen(isOpen: Boolean) {
        dialogOpen.value = isOpen
    }

    /**
     * Compares by raw value, the same form stored in each dropdown item's otherInfo.
     */
    private fun isSelectedType(key: String?): Boolean {
        return selectedAccountType.rawValue == key
    }

    fun selectAccount(position: Int, key: String?) {
        // A null key falls back to UNSPECIFIED's raw value before conversion.
        selectedAccountType = AccountType2.valueOf(key ?: AccountType2.UNSPECIFIED.rawValue)

        // A position outside dropdownItems falls back to the label for UNSPECIFIED.
        selectedAccountLabel.value = dropdownItems.getOrNull(position)?.name
                ?: AccountManagementCommonUtil.getAccountKindLabel(AccountType2.UNSPECIFIED.rawValue)

        // Only re-flags the existing items, so those whose otherInfo matches the new type are
        // marked selected; the list is not rebuilt here.
        dropdownItems.forEach {
            it.isSelected = isSelectedType(it.otherInfo)
        }

        loadFirstPage()
    }

    // 口座管理情報取得
    fun loadAccountData(isPull: Boolean, onComplete: (() -> Unit)? = null) {
        // Cancelling first keeps an older load from overwriting the state this one sets.
        cancelJob()
        job = launchHandled(
                showLoading = isPull,
                onComplete = {
                    isLoading.value = isRefreshing
                    onComplete?.invoke()
                }
        ) {
            val result = service.loadEvaluationProfitLossSummary(selectedAccountType, 1, COUNT)
            currentPage = 1
            // When data is null no state changes, and result.error is still returned as the
            // block's result.
            result.data?.let { data ->
                hasNextPage = data.checkJrNisaOpened
                showFee.value = result.data?.hasNoEnoughMoney ?: false

                exchangeRateText.value = context.getString(
                        R.string.txt_account_exchange_rate,
                        data.exchangeRate,
                        data.rateDatetime
                )

                accountDetail.value = data.profitLossSummaryBean

                displayedItems.clear()
                displayedItems.addAll(data.securitiesBalanceList)

                accountOptions.value = data.classificationList

                // Must follow the accountOptions assignment, because rebuildDropdownItems reads
                // accountOptions.value.
                rebuildDropdownItems()

                accountsCache.clear()
                accountsCache.addAll(data.tradeLimitList)

                isRefreshing = data.hasNextPage

                showOptionsPanel.value = data.hasNoStockAssets

                accountCode = data.deficitBalanceAmountSummary

                loadingLiveData.value = true
            }

            result.error
        }
    }

    /**
     * 先頭ページを取得する
     */
    private fun loadFirstPage() {
        cancelJob()
        job = launchHandled(
                onComplete = {
                    isLoading.value = isRefreshing
                }
        ) {
            // Always requests page 1 with COUNT items for the current selection.
            val result = service.loadSecuritiesBalances(selectedAccountType, 1, COUNT)
            result.data?.let {
                currentPage = 1

                displayedItems.clear()

                hasNextPage = it.checkJrNisaOpened

                isRefreshing = it.hasNextPage

                displayedItems.addAll(it.list)
            }

            result.error
        }
    }

    fun loadNextPage() {
        // Keeps the current loading flag so that onComplete can restore it when the job ends.
        isRefreshing = isLoading.value ?: false
        cancelJob()
        job = launchHandled(
                onComplete = {
                    isLoading.value = isRefreshing
                }
        ) {
            // Requests currentPage + 1 but commits the increment only when data arrives, so a
            // failed page is requested again with the same number.
            val result = service.loadSecuritiesBalances(selectedAccountType, currentPage + 1, COUNT)
            result.data?.let {
                currentPage += 1
                hasNextPage = it.checkJrNisaOpened

                isRefreshing = it.hasNextPage

                displayedItems.addAll(it.list)
            }

            result.error
        }
    }

    override fun onRefresh() {
        // Cleared first so that, if no data arrives, onComplete sets isLoading to false.
        isRefreshing = false
        dialogOpen.value = false
        loadAccountData(isPull = true)
    }

    /**
     * Returns an empty string when accountCode is null.
     */
    fun getAccountCodeOrEmpty(): String = accountCode ?: ""

    /**
     * With no options loaded the dropdown stays empty. Otherwise the "all" entry comes first, then
     * one entry per classification in list order.
     */
    private fun rebuildDropdownItems() {
        dropdownItems.clear()
        accountOptions.value?.let { accounts ->
            dropdownItems.add(
                    BasePopItem(
                            name = context.getString(R.string.txt_account_all),
                            selected = isSelectedType(AccountType2.UNSPECIFIED.rawValue),
                            otherInfo = AccountType2.UNSPECIFIED.rawValue
                    )
            )

            accounts.forEach {
                dropdownItems.add(
                        BasePopItem(
                                name = AccountManagementCommonUtil.getAccountKindLabel(it.specificAccountCode),
                                selected = isSelectedType(it.specificAccountCode),
                                otherInfo = it.specificAccountCode
                        )
                )
            }
        }
    }

    companion object {
        /**
         * Page size passed with every request.
         */
        const val COUNT = 10
    }
}
