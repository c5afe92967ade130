/*
 * Abstract base for stock detail screens that holds the shared header data, records viewed brands
 * and gates refreshes on header completeness. Subclasses supply refresh, and fullRefresh calls it
 * only when the current header reports itself complete.
 */
package jp.co.cyvatro.usstock.stockviewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.stocksearch.repo.BrandSearchRepository
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.HeaderRequest
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class StockHeaderViewModel(application: Application) : BaseViewModel2(application) {
    /**
     * The repository is created on first use of service, not with the view model.
     */
    private val lazyService: Lazy<BrandSearchRepository> = lazy {
        BrandSearchRepository()
    }

    /**
     * 詳細画面共通データ
     */
    val headerData: MutableLiveData<StockHeader> = MutableLiveData(StockHeader())
    val loading: MutableLiveData<Boolean?> = MutableLiveData(null)
    private val service: BrandSearchRepository
        get() = lazyService.value

    fun insertBrand(header: StockHeader?) {
        if (header != null &&
            !header.stockCode.isNullOrEmpty() && header.stockCode != "-"
        ) {
            // Headers without a stock code or with the "-" placeholder are skipped; the save runs
            // on the IO dispatcher and the event is posted only after it returns.
            viewModelScope.launch(Dispatchers.IO) {
                val bean = StockSearchBrandBean(header = header)
                service.saveBrand(bean)
                LiveEventBus.get<StockSearchBrandBean>("INSERT_BRAND").post(bean)
            }
        }
    }

    abstract fun refresh(
        force: Boolean,
        onComplete: (() -> Unit)?,
        onStart: (() -> Unit)?
    )

    val lifecycleObserver = HeaderRequest()
    fun fullRefresh(
        force: Boolean = true,
        onComplete: (() -> Unit)? = null
    ) {
        val headerLocal = headerData.value?: return
        if(headerLocal.isComplete()){
            // The onStart callback sets the base class's loadingLiveData, not this class's loading
            // field.
            refresh(force, onComplete, {loadingLiveData.value = true})
        }
    }
}
