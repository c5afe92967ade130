/*
 * Holds the state of one market news article's detail screen and loads it through
 * WatchlistRepository. firstLoad either pushes the locally held article into the LiveData when
 * detailState.updated is false, or publishes IS_CAN_SCROLL and launches a fetch whose endpoint is
 * chosen by loadingState.body. A fetched article goes through storeResult, which replaces
 * detailState.article and publishes SUCCESS. Both error handlers publish FAILED on statusState.
 */
package jp.co.cyvatro.usstock.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.enums.ActionResult
import jp.co.cyvatro.usstock.binding.model.SecurityDetailState
import jp.co.cyvatro.usstock.item.loader.WatchlistRepository
import jp.co.cyvatro.usstock.util.loading.ResultAction
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

class MarketNewsDetailViewModel(application: Application) : BaseViewModel2(application) {
    /**
     * Plain mutable holder that is not observed. storeResult replaces article as a whole, and
     * updated decides whether firstLoad fetches at all.
     */
    class DetailState {
        var articleId: String? = null
        var article: SecurityDetailState = SecurityDetailState()
        var updated: Boolean = false
    }

    /**
     * LiveData the view observes. body also acts as the news type that firstLoad switches on.
     */
    class LoadingState {
        val loading: MutableLiveData<Boolean> = MutableLiveData(false)
        val title: MutableLiveData<String> = MutableLiveData()
        val date: MutableLiveData<String> = MutableLiveData()
        val source: MutableLiveData<String> = MutableLiveData()
        val changeRate: MutableLiveData<Float> = MutableLiveData()
        val body: MutableLiveData<String> = MutableLiveData()
    }

    class StatusState {
        val status: MutableLiveData<ActionResult> = MutableLiveData()
    }

    val loadingState: LoadingState by lazy {
        LoadingState()
    }

    val detailState: DetailState by lazy {
        DetailState()
    }

    val statusState: StatusState by lazy {
        StatusState()
    }

    private val repository: WatchlistRepository by lazy {
        WatchlistRepository()
    }

    /**
     * Maps fields as they are named here: change goes to title, price to date and time to source.
     * changeRate and body are left untouched. Assigning value requires the main thread.
     */
    fun applyDetail(loading: Boolean = false) {
        loadingState.apply {
            title.value = detailState.article.change
            date.value = detailState.article.price
            source.value = detailState.article.time
            this.loading.value = loading
        }
    }

    override fun firstLoad() {
        // When updated is false, nothing is fetched and the view only gets the current article
        // with loading set to true.
        if (!detailState.updated) {
            // get local state
            applyDetail(true)
            return
        }
        statusState.status.value = ActionResult.IS_CAN_SCROLL
        launchHandled(onGraphQLError = {
            statusState.status.value = ActionResult.FAILED
            ResultAction.CONTINUING
        }, onError = {
            statusState.status.value = ActionResult.FAILED
            ResultAction.CONTINUING
        }) {
            // the body value names the news type that selects the source to fetch from
            when(loadingState.body.value ?: return@launchHandled null) {
                "MARKET_NEWS_HEADLINE" -> repository
                    .fetchHeadlineDetail(detailState.articleId)
                    .also {
                        // data may be null. In that case nothing is stored and the block yields
                        // only the response's error.
                        it.data?.apply {
                            // A headline records its name through putPrimaryItem, and company news
                            // uses putSecondaryItem below.
                            repository.putPrimaryItem(name)
                            storeResult(this)
                        }
                    }
                "MARKET_NEWS_US_COMPANY" -> repository
                    .fetchCompanyNewsDetail(detailState.articleId)
                    .also {
                        it.data?.apply {
                            repository.putSecondaryItem(name)
                            storeResult(this)
                        }
                    }
                else -> null
            }?.error
        }
    }

    /**
     * applyDetail(true) runs only when the new article's volume is null or blank, so the LiveData
     * are not refreshed otherwise. SUCCESS is published in both cases.
     */
    private fun storeResult(result: SecurityDetailState) {
        detailState.article = result
        val article = detailState.article
        if (article.volume.isNullOrBlank()) {
            applyDetail(true)
        }
        statusState.status.value = ActionResult.SUCCESS
    }
}
