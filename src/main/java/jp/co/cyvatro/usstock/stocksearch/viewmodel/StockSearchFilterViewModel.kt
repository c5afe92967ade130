/*
 * Searches brands by keyword through the repository and fills brandList with the result. reload
 * repeats the search using the current searchText value. filterEnabled records the loading flag of
 * the last successful result.
 */
package jp.co.cyvatro.usstock.stocksearch.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel
import jp.co.cyvatro.usstock.stocksearch.repo.BrandSearchRepository
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

class StockSearchFilterViewModel(
    application: Application
) : BaseViewModel(application) {

    private val repository: BrandSearchRepository by lazy {
        BrandSearchRepository()
    }

    val searchText: MutableLiveData<String> = MutableLiveData()
    val brandList: ObservableArrayList<StockSearchBrandBean> = ObservableArrayList()

    var filterEnabled: Boolean = false

    override fun reload() {
        searchBrands()
    }

    /**
     * 入力値で銘柄を検索し、一覧を更新する。
     */
    fun searchBrands(keyword: String? = searchText.value) {
        // A null or empty keyword returns at once, leaving the current list and any running
        // loadJob untouched.
        if (keyword.isNullOrEmpty()) return

        loadJob?.cancel()

        launchHandled {
            repository.searchBrands(keyword, false).also { outcome ->
                val state = outcome.successData

                // The list is cleared whenever an outcome arrives, so a failed search with null
                // successData leaves it empty. Only a success sets filterEnabled and
                // loadingLiveData.
                brandList.clear()
                state?.let {
                    filterEnabled = it.loading

                    brandList.addAll(it.brands)

                    loadingLiveData.value = true
                }
            }.error
        }
    }
}
