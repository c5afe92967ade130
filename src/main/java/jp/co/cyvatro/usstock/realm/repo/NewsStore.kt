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
        /**
         * Example: with 12 rows and count 10, the 2 lowest timestamps are deleted. Nothing is
         * deleted while the size stays at or below count.
         */
        override fun execute(realm: Realm) {
            realm.a(list)
            val rs = realm.c(ArticleStatusCache::class.java).a()
            if (rs.size > count) {
                rs.sortedWith(IdComparator())
                    .subList(0, rs.size - count)
                    .forEach { it.delete() }
            }
        }

        /**
         * Sorts ascending by timestamp, so the oldest rows come first and are the ones removed.
         */
        private class IdComparator : Comparator<ArticleStatusCache> {
            override fun compare(o1: ArticleStatusCache, o2: ArticleStatusCache): Int {
                return compareValues(o1.timestamp, o2.timestamp)
            }
        }
    }

    fun keepLatest(list: List<ArticleStatusCache>, count: Int) {
        realm.b(KeepLatestTransaction(list, count))
    }

    /**
     * Returns 0 when the usCompanyNo lookup yields null. Otherwise it returns that value plus one,
     * e.g. 41 gives 42.
     */
    fun nextCompanyNo(): Long {
        val rs = realm.c(ArticleStatusCache::class.java)
        val lastId = rs.a("usCompanyNo") ?: return 0
        return lastId.toLong() + 1
    }

    private class FetchAllTransaction : Realm.Transaction {
        var result: RealmResults<ArticleStatusCache>? = null
        override fun execute(realm: Realm) {
            result = realm.c(ArticleStatusCache::class.java).a()
        }
    }

    /**
     * Returns whatever execute stored in result; it stays null if execute never ran.
     */
    fun findAll(): RealmResults<ArticleStatusCache>? {
        val transaction = FetchAllTransaction()
        realm.a(transaction)
        return transaction.result
    }

    private class CopyToListTransaction(private val list: MutableList<ExtraState>) : Realm.Transaction {
        override fun execute(realm: Realm) {
            val rs = realm.c(ArticleStatusCache::class.java).a()
            // Only articleId is carried over into each ExtraState.
            rs.forEach { list.add(ExtraState(it.articleId)) }
        }
    }

    private class SuccessCallback(
        private val callback: ((List<ExtraState>?) -> Unit)?,
        private val list: List<ExtraState>
    ) : Realm.Transaction.OnSuccess {
        override fun onSuccess() {
            callback?.invoke(list)
        }
    }

    private class ErrorCallback(private val callback: ((List<ExtraState>?) -> Unit)?) :
        Realm.Transaction.OnError {
        override fun onError(error: Throwable) {
            callback?.invoke(null)
        }
    }

    /**
     * The callback gets the filled list on success and null on error. A null callback makes both
     * no-ops.
     */
    fun loadAll(callback: ((List<ExtraState>?) -> Unit)?) {
        val list: MutableList<ExtraState> = ArrayList()
        realm.executeTransactionAsync(
            CopyToListTransaction(list),
            SuccessCallback(callback, list),
            ErrorCallback(callback)
        )
    }
}
