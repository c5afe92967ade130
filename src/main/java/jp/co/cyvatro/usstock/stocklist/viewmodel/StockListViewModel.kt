/*
 * Loads the stock list for a watch screen, keeps it sorted for display, and feeds the symbols of
 * visible rows to the shared WatchListPolling instance. reload fetches stocks in a handled
 * coroutine and stores them in PagingState. reloadAndNotify then sorts them by three keys, using
 * the page limit, index and size, and copies the result into ListState's observable list.
 * addSelectedCodes reads that displayed list, so it finds symbols only after a reload has filled
 * it.
 */
package jp.co.cyvatro.usstock.stocklist.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.ext.replaceAll
import jp.co.cyvatro.usstock.stocklist.StockListRepository
import jp.co.cyvatro.usstock.polling.WatchListPolling
import jp.co.cyvatro.usstock.list.base.JobViewModel
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.loading.ResultAction
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

/**
 * 銘柄一覧 ViewModel
 */
class StockListViewModel(
        application: Application
): JobViewModel(application) {

    private val mService by lazy { StockListRepository() }
    private val mPagingState by lazy { PagingState() }
    val pagingState: PagingState get() = mPagingState

    private val mListState by lazy { ListState() }
    val listState: ListState get() = mListState

    fun cleanup() {
    }

    /**
     * onSuccess runs after the sorted list is shown. onFinish runs after the loading flag is set
     * on success, and also from both error callbacks, which return CONTINUING.
     */
    fun reload(reloadFlag: Boolean, onSuccess: (() -> Unit)?, onDismiss : (() -> Unit)?, onFinish: (() -> Unit)?) {
        cancelJob()
        cancelJob3()
        // エラー時も完了処理を呼び出して処理を継続する
        loadJob = launchHandled(showLoading = reloadFlag, onComplete = onDismiss, onGraphQLError = {
            onFinish?.invoke()
            ResultAction.CONTINUING
        }, onError = {
            onFinish?.invoke()
            ResultAction.CONTINUING
        }, block = {
            val ret = mService.loadStockList()
            ret.data?.let {
                pagingState.items.replaceAll(it.stocks)
                // This passes false as the sort flag, unlike the parameter's default of true.
                reloadAndNotify(false, onSuccess)
                listState.loadingVisible.value = pagingState.items.isEmpty()
                onFinish?.invoke()
            }
            ret.error
        })
    }

    /**
     * 表示範囲内の銘柄をポーリング対象に設定し、ポーリングを開始する。
     */
    fun addSelectedCodes(range: IntRange?) {
        // A null range or a -1 bound is treated as no visible rows and leaves polling unchanged.
        if(range == null || range.first == -1 || range.last == -1) {
            return
        }
        var items = listState.items
        if(items.isEmpty()) {
            return
        }

        val symbols = HashSet<String>()
        for(index in range) {
            // Indices past the end are skipped; for example, range 2..6 over 5 items checks only
            // 2..4. Rows whose timeZone PriceFormatter flags as delisting are also skipped.
            if (items.size > index
                    && !PriceFormatter.isDelisting(items[index].timeZone)
            ) {
                // The exchange field is what gets collected as the symbol, and the HashSet drops
                // duplicates.
                val symbol = items[index].exchange
                if (symbol != null) {
                    symbols.add(symbol)
                }
            }
        }

        // If no row qualifies, selectedRange and the polling symbols keep their previous values.
        if(symbols.isNullOrEmpty()) {
            return
        }

        // The range is recorded only when at least one symbol was found, and the polling symbols
        // are fully replaced before start.
        pagingState.selectedRange = range
        WatchListPolling.getInstance().symbols.replaceAll(symbols)
        WatchListPolling.getInstance().start()
    }

    /**
     * ページング状態の銘柄リストを並び替え、得られた銘柄リストを表示用リストに反映させるメソッド。
     * @param onComplete 表示用リストへの反映後に実行される処理
     */
    fun reloadAndNotify(reloadFlag: Boolean = true,  onComplete: (() -> Unit)? = null,){
        mService.sortByThreeKeys(
            pagingState.items, pagingState.pageLimit, pagingState.pageIndex,
            pagingState.pageSize, reloadFlag
        ){
            listState.items.replaceAll(it)

            onComplete?.invoke()
        }
    }

    class PagingState {
        var selectedRange : IntRange? = null
        var items = mutableListOf<StockQuoteState>()
        /**
         * All three paging values start at 4 and are passed unchanged to sortByThreeKeys.
         */
        var pageLimit = 4
        var pageIndex = 4
        var pageSize = 4
    }

    class ListState {
        val items = ObservableArrayList<StockQuoteState>()
        val loadingVisible = MutableLiveData(true)
        val emptyVisible = MutableLiveData(false)
    }
}
