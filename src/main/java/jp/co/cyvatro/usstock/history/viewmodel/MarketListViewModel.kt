/*
 * Loads paged ExtraState items from WatchlistRepository and matches each item's enabled flag to an
 * observed saved list. loadList picks the page, cancels earlier work and runs a handled coroutine.
 * Both of its error handlers call onFailed and return CONTINUING.
 */
package jp.co.cyvatro.usstock.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ext.contains
import jp.co.cyvatro.usstock.item.loader.WatchlistRepository
import jp.co.cyvatro.usstock.list.base.JobViewModel
import jp.co.cyvatro.usstock.binding.model.ExtraState
import jp.co.cyvatro.usstock.util.loading.ResultAction
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

class MarketListViewModel(application: Application) : JobViewModel(application) {
    override fun initData() {}

    private val repository by lazy { WatchlistRepository() }

    class LoadingState {
        val flag = MutableLiveData(false)
    }

    class PageState {
        val items = mutableListOf<ExtraState>()
        var page = 1
        var hasMore = false
    }

    class FlagState {
        val flag = MutableLiveData(false)
    }

    val loadingState by lazy { LoadingState() }

    val listState by lazy { PageState() }

    val flagState by lazy { FlagState() }

    fun observeRanking(onChanged: (() -> Unit)?) {
        repository.observePrimaryItems {
            // Null updates are skipped, so neither the flags nor onChanged are touched.
            it?.let {
                // An item is enabled when any saved entry has an equal value: loaded A and B with
                // saved [B] gives A false and B true.
                listState.items.forEach { item ->
                    item.enabled = it.contains { saved -> saved.value == item.value }
                }
                onChanged?.invoke()
            }
        }
    }

    fun loadList(
        reset: Boolean,
        showLoading: Boolean,
        onFinally: (() -> Unit)?,
        onFailed: (() -> Unit)?,
        onSuccess: (() -> Unit)?
    ) {
        // First page on reset, otherwise the page after the last loaded one
        val page = if (reset) 1 else listState.page + 1
        // cancelJob3 cancels the current loadJob before the new job is stored in it.
        cancelJob()
        cancelJob3()
        loadJob = launchHandled(
            showLoading = showLoading,
            onGraphQLError = {
                onFailed?.invoke()
                ResultAction.CONTINUING
            },
            onError = {
                onFailed?.invoke()
                ResultAction.CONTINUING
            },
            onComplete = onFinally
        ) {
            // The page is stored only when data is non-null, so if page 3 fails, the next
            // non-reset call asks for page 3 again; the block hands the response's error to
            // launchHandled.
            repository.loadPrimaryPage(page).also {
                val data = it.data
                if (data != null) {
                    listState.page = page
                    flagState.flag.value = data.hasMore
                    // On reset, the old items stay in place until new data arrives.
                    if (reset) listState.items.clear()
                    listState.items.addAll(data.items)
                    onSuccess?.invoke()
                }
            }.error
        }
    }
}
