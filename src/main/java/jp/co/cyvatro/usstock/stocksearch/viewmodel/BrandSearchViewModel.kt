/*
 * Backs brand search with a lazily created repository. That repository supplies hash tokens for
 * the screener and theme flows and a brand list that is copied into the bound brandList. Each
 * token fetch first cancels the base class's loadJob and the previous token request, so only the
 * newest request can reach its onSuccess.
 */
package jp.co.cyvatro.usstock.stocksearch.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel
import jp.co.cyvatro.usstock.stocksearch.repo.BrandSearchRepository
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import kotlinx.coroutines.Job

/**
 * 銘柄検索の ViewModel。
 */
class BrandSearchViewModel(
    application: Application
) : BaseViewModel(application) {

    private val repository: BrandSearchRepository by lazy {
        BrandSearchRepository()
    }

    val searchText: MutableLiveData<String> = MutableLiveData()
    val brandList: ObservableArrayList<StockSearchBrandBean> = ObservableArrayList()

    // The running hash request, cancelled before the next one starts.
    private var requestJob: Job? = null

    /**
     * Replaces the stored job without cancelling the old one, so callers must cancel requestJob
     * before calling this.
     */
    private fun addJob(job: Job?) {
        requestJob = job
    }

    fun fetchScreenerToken(
        onSuccess: (String) -> Unit,
    ) {
        loadJob?.cancel()
        requestJob?.cancel()

        addJob(launchHandled {
            repository.loadScreenerHash().also { outcome ->
                if (outcome.error == null) {
                    // A successful outcome with null data passes an empty string. On error,
                    // onSuccess is skipped and the error is returned to launchHandled.
                    onSuccess(outcome.successData ?: "")
                }
            }.error
        })
    }

    fun fetchThemeToken(
        onSuccess: (String) -> Unit,
    ) {
        loadJob?.cancel()
        requestJob?.cancel()

        addJob(launchHandled {
            repository.loadThemeKeywordHash().also { outcome ->
                if (outcome.error == null) {
                    onSuccess(outcome.successData ?: "")
                }
            } .error
        })
    }

    override fun reload() {
        reloadBrands()
    }

    fun clearBrands() {
        brandList.clear()
        // Empties both the bound list and the repository, so the view and the repository are
        // cleared together.
        repository.clearBrands()
    }

    fun reloadBrands() {
        brandList.clear()
        // Clears the list and then copies repository.brands into it, so repeated reloads do not
        // duplicate entries.
        brandList.addAll(repository.brands)
        loadingLiveData.value = true
    }
}
