/*
 * Keeps search-history rows in Realm capped at a given size, and reads or clears them; every
 * method runs synchronously on the calling thread's Realm.
 */
package jp.co.cyvatro.usstock.realm.repo

import io.realm.Realm
import io.realm.RealmResults
import jp.co.cyvatro.usstock.cache.StockSearchBrandCache

/**
 * Search history Repository
 */
object RecentHistoryRepository : RealmRepository() {
    val instance: RecentHistoryRepository
        get() = this

    /**
     * Trims like headlines but by fetchedAt. For example, 25 rows with fixMaxSize 20 leave 5 to
     * be deleted. A negative fixMaxSize makes subList throw.
     */
    fun saveHistory(add: List<StockSearchBrandCache>, fixMaxSize: Int) {
        // Synchronous, so the trimmed history is visible to getHistory as soon as this returns.
        getRealm().executeTransaction(object : Realm.Transaction{
            override fun execute(realm: Realm) {
                realm.copyToRealmOrUpdate(add)
                // リスト上限件数越えの部分を削除
                val histories = realm.where(StockSearchBrandCache::class.java).findAll()
                if (histories.size > fixMaxSize) {
                    // Rows with the oldest fetchedAt go first; rows whose primary key already
                    // exists are updated rather than added, so they count once.
                    val deleteList = histories.sortedBy { it.pFetchedAt }.subList(0, histories.size - fixMaxSize)
                    for (i in deleteList) {
                        i.deleteFromRealm()
                    }
                }
            }
        })
    }

    fun clearHistory() {
        // Deletes exactly the rows returned by getHistory, inside a write transaction as Realm
        // requires.
        getHistory()?.let { realmResults ->
            getRealm().executeTransaction(object : Realm.Transaction{
                override fun execute(realm: Realm) {
                    realmResults.deleteAllFromRealm()
                }
            })
        }
    }

    fun getHistory(): RealmResults<StockSearchBrandCache>? {
        return getRealm().where(StockSearchBrandCache::class.java).findAll()
    }
}
