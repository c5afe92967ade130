/*
 * Holds the state behind an account detail screen: identifiers set by the caller (account, symbol,
 * market, currency) feed StockRepository requests, and the results are published through LiveData
 * for the header, the detail bean and several flags. initData seeds an empty header and forces a
 * detail load. The two position loaders share the single loadJob slot, and each new request
 * cancels whatever is pending there first, so only the latest order-initialization call can finish
 * and clear it.
 */
package jp.co.cyvatro.usstock.account.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseViewModel
import jp.co.cyvatro.usstock.i.a.rate.StockRepository
import jp.co.cyvatro.usstock.account.beans.CashPositionDetailBean
import jp.co.cyvatro.usstock.util.AccountManagementCommonUtil
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.loading.LoadingMode
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

class AccountDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * These values are read when a request starts, so changes made while a request is running do
     * not affect it.
     */
    var accountId: String? = null
    var symbol: String? = null
    var stockName: String? = null
    var marketCode: String? = null
    var marketName: String? = null

    var currencyCode: String? = null

    val accountDetail = MutableLiveData<CashPositionDetailBean>()

    /**
     * headerLiveData
     */
    val headerState: MutableLiveData<StockHeader> = MutableLiveData()

    val noDataFlag = MutableLiveData<Boolean>()

    val emptyFlag = MutableLiveData<Boolean>()

    val rateFlag = MutableLiveData<Boolean>()

    override fun initData() {
        headerState.value = StockHeader()
        loadAccountDetail(forceRefresh = true)
    }

    /**
     * Requests order initialization with isBuy = false and sets emptyFlag to true when the
     * response has no errors; a null or blank symbol skips the request, and symbol is not sent.
     */
    fun loadPositions() {
        val symbol = symbol
        if (symbol.isNullOrBlank()) {
            return
        }
        //親Jobに紐づいていない非同期通信を制御
        cancelPendingJob()

        loadJob = launchHandled(onComplete = { loadJob = null }, loadingMode = LoadingMode.HAVEDIM) {
            val result = repository.loadCreatedOrderInitialization(code = accountId, isBuy = false)
            if (result.errors.isNullOrEmpty()) {
                emptyFlag.value = true
            }
            result.error
        }
    }

    //非同期通信キャンセル
    fun cancelPendingJob() {
        // The block runs only when a job is pending, and clearing the reference leaves the slot
        // empty for the next loader.
        loadJob?.run {
            cancel()
            loadJob = null
        }
    }


    /**
     * Same flow as loadPositions, but with isBuy = true, and it sets noDataFlag instead of
     * emptyFlag.
     */
    fun loadPositionsAndFlag() {
        val symbol = symbol
        if (symbol.isNullOrBlank()) {
            return
        }
        //親Jobに紐づいていない非同期通信を制御
        cancelPendingJob()
        loadJob = launchHandled(onComplete = { loadJob = null }, loadingMode = LoadingMode.HAVEDIM) {
            val result = repository.loadCreatedOrderInitialization(code = accountId, isBuy = true)
            if (result.errors.isNullOrEmpty()) {
                noDataFlag.value = true
            }
            result.error
        }
    }

    fun loadAccountDetail(forceRefresh: Boolean, callback: (() -> Unit)? = null) {
        // Both job slots are cancelled, so any earlier request in either one is stopped before
        // this load starts.
        cancelJob()
        //親Jobに紐づいていない非同期通信を制御
        cancelPendingJob()
        // forceRefresh only decides whether loading is shown, and callback is invoked from
        // onComplete.
        job = launchHandled(
            showLoading = forceRefresh,
            onComplete = {
                callback?.invoke()
            }
        ) {
            val result = repository.loadSecuritiesBalanceDetail(marketCode, marketName, currencyCode, accountId)
            // When data is null this block is skipped, so every LiveData keeps its previous value
            // and only result.error is returned.
            result.data?.let {
                // The response's account code replaces currencyCode; it picks the label below and
                // is sent on the next loadSecuritiesBalanceDetail call.
                currencyCode = it.specificAccountCode
                it.specificAccountString = AccountManagementCommonUtil.instance.getAccountLabel(
                    currencyCode,
                    it.checkJrNisaOpened
                )
                it.exchangeString = context.getString(
                    R.string.txt_account_exchange_rate,
                    it.exchangeRate ?: "-",
                    it.rateDatetime ?: ""
                )
                headerState.value = it.headerStockInfo
                rateFlag.value = PriceFormatter.isDelisting(it.listedSecuritiesStatus)
                accountDetail.value = it
                loadingLiveData.value = true
            }
            result.error
        }
    }

    /**
     * Created on first use by any of the loaders.
     */
    private val repository: StockRepository by lazy { StockRepository() }
}
