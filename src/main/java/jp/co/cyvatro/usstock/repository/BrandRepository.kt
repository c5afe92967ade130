/*
 * Keeps the stock-search brand history through RecentHistoryRepository. saveBrands stamps each new
 * batch with a fetch number one above the newest stored one. getBrands sorts by that number in
 * descending order, so the latest batch comes first, and refresh clears the history.
 */
package jp.co.cyvatro.usstock.repository

import jp.co.cyvatro.usstock.cache.StockSearchBrandCache
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean
import jp.co.cyvatro.usstock.realm.repo.RecentHistoryRepository

class BrandRepository : BaseRepository() {

    fun refresh() {
        RecentHistoryRepository.instance.clearHistory()
    }

    // Newest first.
    private class BrandIdComparator : Comparator<StockSearchBrandCache> {
        override fun compare(o1: StockSearchBrandCache, o2: StockSearchBrandCache): Int {
            return compareValues(o2.pFetchedAt, o1.pFetchedAt)
        }
    }

    fun getBrands(): List<StockSearchBrandBean> {
        val list = ArrayList<StockSearchBrandBean>()
        val rs = RecentHistoryRepository.instance.getHistory()
        // Beans in one batch share a stamp; sortedWith is stable, so among them the order from
        // getHistory is kept.
        rs?.sortedWith(BrandIdComparator())?.map { it.toBean() }?.let {
            list.addAll(it)
        }
        // An absent history yields an empty list, not null.
        return list
    }

    fun saveBrands(brandBeans: ArrayList<StockSearchBrandBean>, count: Int) {
        val list =
            brandBeans.map { b -> StockSearchBrandCache(b) }
        // New entries are stamped one above the newest stored one.
        val max = RecentHistoryRepository.instance.getHistory()
            ?.map { it.pFetchedAt }?.maxOrNull() ?: 0L
        // Example: stored stamps 3 and 7 give 8 for every bean in this call; an empty or null
        // history gives 1.
        val fti = max + 1L
        list.forEach { b ->
            b.updateFetchedAt(fti)
        }
        RecentHistoryRepository.instance.saveHistory(list, count)
    }
}
