/*
 * Stores stock header rows in Realm, replacing the whole table on save and reading it back sorted
 * by sortOrder.
 */
package jp.co.cyvatro.usstock.realm.repo

import io.realm.Realm
import io.realm.RealmResults
import jp.co.cyvatro.usstock.cache.StockHeaderCache

/**
 * Indicators Repository
 */
object IndicatorRepository : RealmRepository() {
    val instance: IndicatorRepository
        get() = this

    fun saveIndicators(list: List<StockHeaderCache>) {

        // Runs asynchronously, so a getIndicators call made right after may still see the old
        // rows.
        getRealm().executeTransactionAsync(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                // Full data replace. first, delete all data.
                realm.delete(StockHeaderCache::class.java)
                realm.copyToRealmOrUpdate(list)
            }
        })
    }

    fun getIndicators(): RealmResults<StockHeaderCache>? {
        var result: RealmResults<StockHeaderCache>? = null

        // Reads inside a synchronous transaction on this thread's Realm; the returned results are
        // live and tied to that thread.
        getRealm().executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                result = with(realm.where(StockHeaderCache::class.java)) {
                    sort("sortOrder")
                    findAll()
                }
            }
        })
        return result

    }

}
