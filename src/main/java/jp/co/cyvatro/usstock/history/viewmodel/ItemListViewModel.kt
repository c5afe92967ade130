/*
 * Loads watchlist secondary items page by page into a shared list and marks which of them are
 * currently selected. loadItems works out the page to request and cancels any running jobs. It
 * then launches a handled load that, on data, records the page, publishes whether more pages
 * exist, and appends the items. The list is emptied first on a reset. syncSelection later walks
 * that same list and sets each item's enabled flag from the repository's selected items. Both
 * errors and GraphQL errors call onDone and let handling continue.
 */
package jp.co.cyvatro.usstock.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ext.contains
import jp.co.cyvatro.usstock.binding.model.ExtraState
import jp.co.cyvatro.usstock.item.loader.WatchlistRepository
import jp.co.cyvatro.usstock.list.base.JobViewModel
import jp.co.cyvatro.usstock.util.loading.ResultAction
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

class ItemListViewModel(application: Application): JobViewModel(application) {
    private val repository by lazy { WatchlistRepository() }
    val flagHolder by lazy { FlagHolder() }
    val itemState by lazy { ItemListState() }
    val checkHolder by lazy { CheckHolder() }

    fun loadItems(reset: Boolean, loading: Boolean, onStart: (() -> Unit)?, onDone: (() -> Unit)?, onSuccess: (() -> Unit)?) {
        // Reset restarts at page 1; otherwise the next page is requested, e.g. page 3 already
        // loaded requests 4.
        val page = if(reset) 1 else itemState.page + 1
        cancelJob()
        cancelJob3()

        val job = launchHandled(
            showLoading = loading,
            onStart = onStart,
            onGraphQLError = { onDone?.invoke(); ResultAction.CONTINUING },
            onError = {  onDone?.invoke(); ResultAction.CONTINUING }
        ){

            val res = repository.loadSecondaryPage(page = page)
            res.data?.let{
                // The page advances only when data arrives, so a failed load requests the same
                // page again next time.
                itemState.page = page
                checkHolder.flag.value = it.hasMore
                if(reset) {
                    // Clearing only on success keeps the old items visible if a reset request
                    // fails.
                    itemState.items.clear()
                }

                itemState.items.addAll(it.items)
                onSuccess?.invoke()
            }
            res.error
        }

        loadJob = job

    }

    fun syncSelection(onComplete: (() -> Unit)?) {
        // The callback does nothing when the selected items come back null, so onComplete is then
        // not called.
        repository.observeSecondaryItems{ selectedItems ->
            selectedItems?.let{ items ->
                itemState.items.forEach { listItem ->
                    // flagged when any selected item has the same id
                    listItem.enabled = items.contains { t -> t.value == listItem.value }
                }
                onComplete?.invoke()
            }
        }
    }

    override fun loadInitialData() {
        
    }

    class ItemListState {
        val items = mutableListOf<ExtraState>()
        var selectAll = false
        var page = 1
    }


    class CheckHolder {
        val flag = MutableLiveData<Boolean>(false)
    }

    class FlagHolder {
        val flag = MutableLiveData<Boolean>(false)
    }
}
