/*
 * Fetches paged headline and company-news lists and their details from StockDataSource on the IO
 * dispatcher, and wraps each result together with its errors in an ApiResult. List rows are mapped
 * into ExtraState, and a row's enabled flag is set when the matching local store already holds an
 * item with the same value. The primary list pairs with an ArticleRepository and the secondary
 * list with a NewsRepository, both created lazily. The put methods store an id only when it is
 * absent, and the observe methods pass each store's list to a callback.
 */
package jp.co.cyvatro.usstock.item.loader

import app.ext.contains
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.binding.model.ExtraState
import jp.co.cyvatro.usstock.binding.model.SecurityDetailState
import jp.co.cyvatro.usstock.realm.MigrationProvider
import jp.co.cyvatro.usstock.repository.ArticleRepository
import jp.co.cyvatro.usstock.repository.NewsRepository
import jp.co.cyvatro.usstock.stock.remote.StockDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatchlistRepository {

    suspend fun loadPrimaryPage(page: Int): ApiResult<ListState?> {
        return withContext(Dispatchers.IO) {
            val sb = StockDataSource.fetchHeadlineList(page)
            // When the call has no success data, the ListState is null and only the errors are
            // carried.
            ApiResult<ListState?>(sb.getSuccessData()?.let {
                // The stored list is read once per page, so every row is checked against the same
                // snapshot; if the store is missing, this is null and each row's enabled flag
                // stays null instead of false.
                val items1 = primaryItems
                val rows = ArrayList<ExtraState>()
                it.headlines?.forEach { valueObj ->
                    rows.add(ExtraState().apply {
                        value = valueObj?.id
                        label = valueObj?.title
                        description = valueObj?.dispDatetime
                        // Marks rows that are already stored locally
                        enabled = items1?.contains { saved -> saved.value == value }
                    })
                }
                ListState().apply {
                    // This is true only when page is present and hasNextPage is true; a missing
                    // page or flag gives false.
                    hasMore = if (it.page?.hasNextPage == true) true else { false }
                    items = rows
                }
            }, sb.errors, sb.error)
        }
    }

    fun observePrimaryItems(callback: ((List<ExtraState>?) -> Unit)?) {
        // If the store is missing, the callback is never invoked.
        primarySource?.loadArticles { list -> callback?.invoke(list) }
    }

    suspend fun loadSecondaryPage(page: Int): ApiResult<ListState?> {
        return withContext(Dispatchers.IO) {
            val sb = StockDataSource.fetchCompanyNewsList(page)
            ApiResult<ListState?>(sb.getSuccessData()?.let {
                // This is the same snapshot rule as the primary list, here checked against the
                // news store.
                val items1 = secondaryItems
                val rows = ArrayList<ExtraState>()
                it.famousCompanyNews?.forEach { valueObj ->
                    rows.add(ExtraState().apply {
                        value = valueObj?.articleId
                        label = valueObj?.articleTitle
                        description = valueObj?.articleDatetime
                        // Marks rows that are already stored locally
                        enabled = items1?.contains { saved -> saved.value == value }
                    })
                }
                ListState().apply {
                    items = rows
                    hasMore = if (it.page?.hasNextPage == true) true else { false }
                }
            }, sb.errors, sb.error)
        }
    }

    fun observeSecondaryItems(callback: ((List<ExtraState>?) -> Unit)?) {
        secondarySource?.loadNews { list -> callback?.invoke(list) }
    }

    fun putPrimaryItem(symbol: String?) {
        if (symbol != null) {
            val items = primaryItems
            // Nothing is added when the stored list is null or already holds the symbol, so an id
            // that is already stored is skipped.
            if (items != null && !items.contains { item -> item.value == symbol }) {
                primarySource?.addArticle(symbol, 1000)
            }
        }
    }

    fun putSecondaryItem(symbol: String?) {
        if (symbol != null) {
            val items = secondaryItems
            if (items != null && !items.contains { item -> item.value == symbol }) {
                secondarySource?.addNews(symbol, 1000)
            }
        }
    }

    /**
     * Maps the same fields as fetchCompanyNewsDetail, but from the headline detail call.
     */
    suspend fun fetchHeadlineDetail(symbol: String?): ApiResult<SecurityDetailState?> {
        return withContext(Dispatchers.IO) {
            val sb = StockDataSource.fetchHeadlineDetail(symbol)
            // Fields are assigned by position: name gets the id, change the title, price the
            // date-time, time the body, volume the previous id and rate the next id, so readers of
            // this state must use the same mapping.
            ApiResult(sb.getSuccessData()?.let { item -> SecurityDetailState().apply { name = item.id; change = item.title; price = item.dispDatetime; time = item.body; volume = item.previousId; rate = item.nextId } }, sb.errors, sb.error)
        }
    }

    suspend fun fetchCompanyNewsDetail(symbol: String?): ApiResult<SecurityDetailState?> {
        return withContext(Dispatchers.IO) {
            val sb = StockDataSource.fetchCompanyNewsDetail(symbol)
            ApiResult(sb.getSuccessData()?.let { item -> SecurityDetailState().apply { name = item.articleId; change = item.articleTitle; price = item.articleDatetime; time = item.articleBody; volume = item.previousArticleId; rate = item.nextArticleId } }, sb.errors, sb.error)
        }
    }

    suspend fun fetchFinancialNewsHash(): ApiResult<String?> {
        return withContext(Dispatchers.IO) {
            val sb = StockDataSource.fetchFinancialNewsHash()
            // The result holds only the hash value, which is null whenever there is no success
            // data.
            ApiResult(sb.getSuccessData()?.hashValue, sb.errors, sb.error)
        }
    }

    /**
     * The store is created on first access and then reused; a null result leaves the put and
     * observe calls without effect.
     */
    private val primarySource: ArticleRepository? by lazy { MigrationProvider.getOrCreate(ArticleRepository::class.java) }
    private val secondarySource: NewsRepository? by lazy { MigrationProvider.getOrCreate(NewsRepository::class.java) }

    /**
     * The getter queries the store on every read, so callers copy the value into a local before
     * looping.
     */
    private val primaryItems: List<ExtraState>?
        get() = primarySource?.getArticles()

    private val secondaryItems: List<ExtraState>?
        get() = secondarySource?.getNews()

    /**
     * This holds one page of mapped rows plus whether another page can be requested.
     */
    class ListState {
        var items: List<ExtraState> = ArrayList()
        var hasMore: Boolean = false
    }
}
