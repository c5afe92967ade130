/*
 * Loads a stock list from StockListRepository for a search screen and exposes it through two state
 * holders. refresh starts a handled coroutine that fetches the list, copies its keyword and market
 * into the title and subtitle LiveData, and stores the stocks in the paging state. loadList then
 * sorts those raw items by two keys and pushes the result into the list state, which holds what
 * the view shows.
 */
package jp.co.cyvatro.usstock.stocklist.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ext.replaceAll
import jp.co.cyvatro.usstock.stocklist.StockListRepository
import jp.co.cyvatro.usstock.list.base.JobViewModel
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.util.account.clearValue
import jp.co.cyvatro.usstock.util.loading.ResultAction
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

/**
 * 銘柄検索一覧 ViewModel
 */
class SearchViewModel(application: Application) : JobViewModel(application) {

    private val mService by lazy { StockListRepository() }
    private val mPagingState by lazy { SearchPagingState() }
    val pagingState: SearchPagingState get() = mPagingState

    private val mListState by lazy { SearchListState() }
    val listState: SearchListState get() = mListState

    fun cleanup() {
    }

    // 最新データを読み込む。
    fun refresh(reloadFlag: Boolean, onDismiss: (() -> Unit)?, onFinish: (() -> Unit)?,){
        // These calls come before loadJob is assigned. Both error callbacks call onFinish and
        // return CONTINUING, so onFinish runs on success and on either error path.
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
            val ret = mService.loadStockList(true)
            ret.data?.let {
                listState.title.value = it.keyword
                listState.subtitle.value = it.market
                pagingState.items.replaceAll(it.stocks)

                // Sorting runs only after the items are replaced, so it sees the fresh stocks;
                // endReached is passed as the sort flag.
                loadList(pagingState.endReached)
                busy.clearValue()
                // This is true when the fetch returned no stocks and false otherwise.
                listState.loading.value = pagingState.items.isEmpty()
                onFinish?.invoke()
            }
            ret.error
        })
    }

    /**
     * The repository does the sorting; its callback replaces the shown items and then clears done.
     */
    fun loadList(reloadFlag: Boolean)  {
        mService.sortByTwoKeys(
            pagingState.items, pagingState.pageIndex,
            pagingState.pageSize, reloadFlag
        ){
            listState.items.replaceAll(it)
            done.clearValue()
        }
    }

    class SearchPagingState {
        var items = mutableListOf<StockQuoteState>()
        var pageSize = 4
        /**
         * pageIndex and pageSize both start at 4 and reach sortByTwoKeys unchanged.
         */
        var pageIndex = 4
        var endReached = false
    }

    class SearchListState {
        var items = mutableListOf<StockQuoteState>()
        val loading = MutableLiveData(true)
        val title = MutableLiveData<String>()
        val subtitle = MutableLiveData<String>()
        val emptyVisible = MutableLiveData(false)
    }
}
