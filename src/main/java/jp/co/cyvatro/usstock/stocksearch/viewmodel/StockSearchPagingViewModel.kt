/*
 * Runs brand searches with the repository's second argument set to true and keeps the results in
 * brandList. The running searchJob is exposed read-only. exhausted copies the loading field of the
 * last successful result. reset clears the list and the flag but does not cancel any job.
 */
package jp.co.cyvatro.usstock.stocksearch.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import jp.co.cyvatro.usstock.base.BaseViewModel
import jp.co.cyvatro.usstock.stocksearch.repo.BrandSearchRepository
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean
import jp.co.cyvatro.usstock.util.loading.ResultAction
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import kotlinx.coroutines.Job

class StockSearchPagingViewModel(
    application: Application
) : BaseViewModel(application) {

    private val repository: BrandSearchRepository by lazy {
        BrandSearchRepository()
    }

    var searchJob: Job? = null
        private set

    var exhausted: Boolean = false

    val brandList: ObservableArrayList<StockSearchBrandBean> = ObservableArrayList()

    fun reset() {
        exhausted = false

        brandList.clear()
    }

    fun search(keyword: String?, owner: LifecycleOwner? = null) {
        if (keyword.isNullOrEmpty()) return

        // Reset before the request, so a true value left from the previous keyword does not
        // survive a failed search.
        exhausted = false

        searchJob?.cancel()
        loadJob?.cancel()

        // エラー時はいずれも処理済みとして扱う
        searchJob = launchHandled(owner, true, { ResultAction.FINISHED }, { ResultAction.FINISHED }) {
            repository.searchBrands(keyword, true).also { outcome ->
                outcome.successData?.let {
                    exhausted = it.loading

                    // The list is cleared only on success, so a failed search keeps the previous
                    // results on screen.
                    brandList.clear()
                    brandList.addAll(it.brands)

                    loadingLiveData.value = true
                }
            }.error
        }
    }

    override fun reload() {
    }
}
