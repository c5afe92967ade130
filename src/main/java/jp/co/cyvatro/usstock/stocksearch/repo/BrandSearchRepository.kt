/*
 * Connects stock search to stored brands and to remote symbol lookups. Stored brands go through a
 * lazily obtained BrandRepository; when it is null, reads return an empty list and writes do
 * nothing. Remote calls run through SymbolRepository on the IO dispatcher, and searchBrands turns
 * the search result into a BrandSearchState.
 */
package jp.co.cyvatro.usstock.stocksearch.repo

import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.realm.MigrationProvider
import jp.co.cyvatro.usstock.repository.BrandRepository
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean
import jp.co.cyvatro.usstock.network.repository2.symbol.SymbolRepository
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BrandSearchRepository {

    /**
     * Computed on first access only; later reads reuse the cached value, even when it is null.
     */
    private val serviceHolder = lazy<BrandRepository?> {
        MigrationProvider.getOrCreate(BrandRepository::class.java)
    }
    private val service: BrandRepository?
        get() = serviceHolder.value

    /**
     * 保存されているブランド一覧を取得
     */
    val brands: List<StockSearchBrandBean>
        get() = service?.getBrands() ?: ArrayList()

    /**
     * ブランドの保存
     */
    fun saveBrand(bean: StockSearchBrandBean, maxNum: Int = 50) {
        // The single bean is wrapped in a list for saveBrands; maxNum defaults to 50.
        service?.saveBrands(arrayListOf(bean), maxNum)
    }

    /**
     * 銘柄一覧を取得
     */
    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun loadThemeKeywordHash(): ApiResult<String?> = withContext(Dispatchers.IO) {
        SymbolRepository.fetchThemeKeywordHash()
    }

    suspend fun loadScreenerHash(): ApiResult<String?> = withContext(Dispatchers.IO) {
        SymbolRepository.fetchScreenerHash()
    }

    /**
     * リフレッシュ
     */
    fun clearBrands() {
        service?.refresh()
    }

    /**
     * 銘柄検索
     */
    suspend fun searchBrands(
        query: String,
        favorite: Boolean
    ): ApiResult<BrandSearchState> = withContext(Dispatchers.IO) {

        val result = SymbolRepository.searchSymbols(query, favorite)

        // Null when there is no success data or no foreignStocks list; state.brands then stays
        // empty.
        val items: List<StockSearchBrandBean>? = result
            .getSuccessData()
            ?.foreignStocks
            ?.map {
                val bean = StockSearchBrandBean()
                val header = StockHeader()
                // Without a fragment, the header stays a default StockHeader.
                it?.fragments?.foreignStockFragment?.let { obj -> header.loadForeignStock(obj) }
                bean.isSearchItem = favorite
                bean.header = header
                bean
            }

        val next = result.getSuccessData()?.page?.hasNextPage ?: false
        val state = BrandSearchState()

        if (items != null) {
            state.brands.clear()
            state.brands.addAll(items)
        }

        // loading carries hasNextPage, or false when page info is missing; for example, three
        // stocks with hasNextPage true give three brands and loading true.
        state.loading = next

        // A state is returned even on failure, with the search result's error copied onto it.
        val stateResult = ApiResult(state)
        stateResult.error = result.error
        stateResult
    }

}
