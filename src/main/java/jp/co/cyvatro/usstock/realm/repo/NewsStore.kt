/*
 * Keeps a capped Realm table of ArticleStatusCache rows, each stamped with a numeric timestamp
 * that orders them. keepLatest writes asynchronously and trims the rows with the lowest stamps.
 * nextCompanyNo supplies the next stamp to use, and findAll reads all rows synchronously inside a
 * transaction. loadAll copies article ids into ExtraState objects in a background transaction and
 * hands them to a callback. Every method works on the Realm returned by getRealm().
 */
package jp.co.cyvatro.usstock.realm.repo

import io.realm.Realm
import io.realm.RealmResults
import jp.co.cyvatro.usstock.binding.model.ExtraState
import jp.co.cyvatro.usstock.cache.ArticleStatusCache

object NewsStore : RealmRepository() {

    // Inserts the list, then deletes the oldest entries so that at most [count] remain.
    private class KeepLatestTransaction(
        private val list: List<ArticleStatusCache>,
        private val count: Int
    ) : Realm.Transaction {
        override fun execute(realm: Realm) {
            // Rows whose primary key already exists are updated rather than duplicated, so the
            // count below covers old and new rows together.
            realm.copyToRealmOrUpdate(list)
            val rs = realm.where(ArticleStatusCache::class.java).findAll()
            // Example: 12 rows and count 10 sort by stamp ascending, and the first 2 are deleted;
            // count 0 empties the table, including the rows just inserted.
            if (rs.size > count) {
                rs.sortedWith(IdComparator())
                    .subList(0, rs.size - count)
                    .forEach { it.deleteFromRealm() }
            }
        }

        private class IdComparator : Comparator<ArticleStatusCache> {
            override fun compare(o1: ArticleStatusCache, o2: ArticleStatusCache): Int {
                // compareValues puts a null stamp before any value, so such rows are deleted
                // first.
                return compareValues(o1.pTimestamp, o2.pTimestamp)
            }
        }
    }

    fun keepLatest(list: List<ArticleStatusCache>, count: Int) {
        // Returns before the write commits, and no callback reports success or failure to the
        // caller.
        getRealm().executeTransactionAsync(KeepLatestTransaction(list, count))
    }

    /**
     * Returns 0 when the largest company number (kept in timestamp) is null. Otherwise it returns that value plus one,
     * e.g. 41 gives 42.
     */
    fun nextCompanyNo(): Long {
        val rs = getRealm().where(ArticleStatusCache::class.java)
        val lastId = rs.max("timestamp") ?: return 0
        return lastId.toLong() + 1
    }

    private class FetchAllTransaction : Realm.Transaction {
        /**
         * Set inside execute, because executeTransaction only runs the transaction and returns
         * nothing itself; the results stay tied to the Realm from getRealm() and must be read
         * before it is closed.
         */
        var result: RealmResults<ArticleStatusCache>? = null
        override fun execute(realm: Realm) {
            result = realm.where(ArticleStatusCache::class.java).findAll()
        }
    }

    fun findAll(): RealmResults<ArticleStatusCache>? {
        val transaction = FetchAllTransaction()
        getRealm().executeTransaction(transaction)
        return transaction.result
    }

    private class CopyToListTransaction(private val list: MutableList<ExtraState>) : Realm.Transaction {
        override fun execute(realm: Realm) {
            val rs = realm.where(ArticleStatusCache::class.java).findAll()
            // Only the article id is copied into plain ExtraState objects, so nothing
            // Realm-managed leaves the background transaction.
            rs.forEach { list.add(ExtraState(it.pArticleId)) }
        }
    }

    private class SuccessCallback(
        private val callback: ((List<ExtraState>?) -> Unit)?,
        private val list: List<ExtraState>
    ) : Realm.Transaction.OnSuccess {
        override fun onSuccess() {
            // Receives the same list instance that CopyToListTransaction filled.
            callback?.invoke(list)
        }
    }

    private class ErrorCallback(private val callback: ((List<ExtraState>?) -> Unit)?) :
        Realm.Transaction.OnError {
        override fun onError(error: Throwable) {
            // Null signals failure, so callers can tell it apart from an empty list, which means
            // no rows.
            callback?.invoke(null)
        }
    }

    fun loadAll(callback: ((List<ExtraState>?) -> Unit)?) {
        val list: MutableList<ExtraState> = ArrayList()
        getRealm().executeTransactionAsync(
            CopyToListTransaction(list),
            SuccessCallback(callback, list),
            ErrorCallback(callback)
        )
    }
}
