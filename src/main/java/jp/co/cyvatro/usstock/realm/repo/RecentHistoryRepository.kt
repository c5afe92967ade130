package jp.co.cyvatro.usstock.realm.repo

import io.realm.Realm
import io.realm.RealmResults
import jp.co.cyvatro.usstock.cache.StockSearchBrandCache

/**
 * Search history Repository
 */
object RecentHistoryRepository : RealmRepository() {

    /**
     * Trims like headlines but by fetchedAt. For example, 25 rows with fixMaxSize 20 leave 5 to
     * get D(). A negative fixMaxSize makes subList throw.
     */
    fun saveHistory(add: List<StockSearchBrandCache>, fixMaxSize: Int) {
        getRealm().a(object : Realm.Transaction{
            override fun execute(realm: Realm) {
                realm.a(add)
                // リスト上限件数越えの部分を削除
                val histories = realm.where(StockSearchBrandCache::class.java).a()
                if (histories.size > fixMaxSize) {
                    val deleteList = histories.sortedBy { it.fetchedAt }.subList(0, histories.size - fixMaxSize)
                    for (i in deleteList) {
                        i.D()
                    }
                }
            }
        })
    }

    fun clearHistory() {
        // The results are read before the transaction on the same thread's Realm. Does nothing if
        // they are null.
        getHistory()?.let { realmResults ->
            getRealm().a(object : Realm.Transaction{
                override fun execute(realm: Realm) {
                    realmResults.a()
                }
            })
        }
    }

    /**
     * Unsorted, and bound to the calling thread's Realm.
     */
    fun getHistory(): RealmResults<StockSearchBrandCache>? {
        return getRealm().where(StockSearchBrandCache::class.java).a()
    }
}
