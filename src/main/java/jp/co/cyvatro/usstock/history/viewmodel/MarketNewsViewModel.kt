/*
 * Holds list, search and scroll state for a market news screen and turns one SecurityDetailState
 * into Bundle arguments for up to three article pages. loadArticles reads pageInfo, decides
 * whether a page exists before and after the main one, rebuilds bundles in that order and reports
 * the top flag to the caller. Every Bundle carries the current fromType, so fromType must be set
 * before loadArticles runs.
 */
package jp.co.cyvatro.usstock.history.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel
import jp.co.cyvatro.usstock.enums.ActionResult
import jp.co.cyvatro.usstock.binding.model.SecurityDetailState

class MarketNewsViewModel(application: Application) : BaseViewModel(application) {
    class NewsListState {
        var pageInfo = SecurityDetailState()
        val bundles: MutableList<Bundle> = mutableListOf()
        var loaded: Boolean = false
        var fromType: String? = null
        var position: Int = 0
        var showTop: Boolean = true
        var showBottom: Boolean = true
    }

    val articleState: NewsListState by lazy {
        NewsListState()
    }

    class NewsSearchState {
        val query: MutableLiveData<String> = MutableLiveData()
        val enabled: MutableLiveData<Boolean> = MutableLiveData(true)
        val reset: MutableLiveData<Boolean> = MutableLiveData()
    }

    val searchState: NewsSearchState by lazy {
        NewsSearchState()
    }

    class NewsArticleLiveData {
        val scrollOffset: MutableLiveData<Float> = MutableLiveData()
        val title: MutableLiveData<String> = MutableLiveData()
        val status: MutableLiveData<ActionResult> = MutableLiveData()
        val refreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    }

    val articleLiveData: NewsArticleLiveData by lazy {
        NewsArticleLiveData()
    }

    override fun firstLoad() {

    }

    /**
     * Readers must use these same literal keys. fromType is read at call time, so it reflects the
     * state when the bundle is built.
     */
    fun buildArticleArguments(articleId: String?, loadData: Boolean): Bundle {
        val arguments = Bundle()
        arguments.putBoolean("MARKET_NEWS_LOAD_DATA", loadData)
        arguments.putString("MARKET_NEWS_ARTICLE_ID", articleId)
        arguments.putString("MARKET_NEWS_FROM_TYPE", articleState.fromType)
        return arguments
    }

    /**
     * Example: volume "a", name "b" and blank rate give showTop true and showBottom false. bundles
     * becomes ["a" with load, "b" without], so the main page sits at index 1, and onLoaded
     * receives true. Clearing first keeps repeated calls from piling up.
     */
    fun loadArticles(onLoaded: ((Boolean) -> Unit)?) {
        val state = articleState
        state.showTop = !state.pageInfo.volume.isNullOrBlank()
        state.showBottom = !state.pageInfo.rate.isNullOrBlank()
        with (state.bundles) {
            clear()
            if (state.showTop) {
                add(buildArticleArguments(state.pageInfo.volume, true))
            }

            add(buildArticleArguments(state.pageInfo.name, false))

            if (state.showBottom) {
                add(buildArticleArguments(state.pageInfo.rate, true))
            }
        }
        onLoaded?.invoke(state.showTop)
    }
}
