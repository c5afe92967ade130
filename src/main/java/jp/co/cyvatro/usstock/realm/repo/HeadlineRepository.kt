package jp.co.cyvatro.usstock.realm.repo

import io.realm.Realm
import io.realm.RealmResults
import jp.co.cyvatro.usstock.binding.model.ExtraState
import jp.co.cyvatro.usstock.cache.ArticleCache

/**
 * Headlines Repository
 */
object HeadlineRepository : RealmRepository() {
    val instance: HeadlineRepository
        get() = this

    /**
     * After adding, rows with the smallest timestamp are deleted until fixMaxSize remain. For example,
     * 12 rows with fixMaxSize 10 affect 2. A negative fixMaxSize makes subList throw.
     */
    fun saveHeadlines(list: List<ArticleCache>, fixMaxSize: Int) {
        getRealm().executeTransactionAsync(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                realm.copyToRealmOrUpdate(list)
                // リスト上限件数越えの部分を削除
                val headlineCaches = realm.where(ArticleCache::class.java).findAll()
                if (headlineCaches.size > fixMaxSize) {
                    val deleteList = headlineCaches.sortedBy { it.pTimestamp }.subList(0, headlineCaches.size - fixMaxSize)
                    for (i in deleteList) {
                        i.deleteFromRealm()
                    }
                }
            }
        })
    }

    fun getHeadlines(): RealmResults<ArticleCache>? {
        var result: RealmResults<ArticleCache>? = null

        getRealm().executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                result = realm.where(ArticleCache::class.java).findAll()
            }
        })
        return result
    }

    /**
     * Gives one past the largest headline number (kept in timestamp), so a max of 41 gives 42. When there is no maximum, it
     * gives 0.
     */
    fun getNextHeadlineNo(): Long {

        val maxNo = getRealm().where(ArticleCache::class.java).max("timestamp")?.toLong()
        return if (maxNo != null) {
            maxNo + 1L
        } else {
            0L
        }
    }

    /**
     * Ids are collected on a background thread. onLoaded receives the list on success and null on
     * error, so callers must handle null.
     */
    fun loadHeadlines(onLoaded: ((MutableList<ExtraState>?) -> Unit)?) {

        val result = mutableListOf<ExtraState>()

        getRealm().executeTransactionAsync(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                realm.where(ArticleCache::class.java).findAll().forEach {
                    result.add(ExtraState(it.pArticleId))
                }
            }
        }, object : Realm.Transaction.OnSuccess {
            override fun onSuccess() {
                onLoaded?.invoke(result)
            }
        }, object : Realm.Transaction.OnError {
            override fun onError(error: Throwable) {
                onLoaded?.invoke(null)
            }
        })
    }
}
