package jp.co.cyvatro.usstock.realm.repo

import io.realm.Realm
import io.realm.RealmResults
import jp.co.cyvatro.usstock.binding.model.ExtraState
import jp.co.cyvatro.usstock.cache.ArticleCache

/**
 * Headlines Repository
 */
object HeadlineRepository : RealmRepository() {

    /**
     * After adding, rows with the smallest timestamp get D() until fixMaxSize remain. For example,
     * 12 rows with fixMaxSize 10 affect 2. A negative fixMaxSize makes subList throw.
     */
    fun saveHeadlines(list: List<ArticleCache>, fixMaxSize: Int) {
        getRealm().b(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                realm.a(list)
                // リスト上限件数越えの部分を削除
                val headlineCaches = realm.where(ArticleCache::class.java).a()
                if (headlineCaches.size > fixMaxSize) {
                    val deleteList = headlineCaches.sortedBy { it.timestamp }.subList(0, headlineCaches.size - fixMaxSize)
                    for (i in deleteList) {
                        i.D()
                    }
                }
            }
        })
    }

    fun getHeadlines(): RealmResults<ArticleCache>? {
        var result: RealmResults<ArticleCache>? = null

        getRealm().a(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                result = realm.where(ArticleCache::class.java).a()
            }
        })
        return result
    }

    /**
     * Gives one past the largest headlineNo, so a max of 41 gives 42. When there is no maximum, it
     * gives 0.
     */
    fun getNextHeadlineNo(): Long {

        val maxNo = getRealm().where(ArticleCache::class.java).a("headlineNo")?.toLong()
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
                realm.where(ArticleCache::class.java).a().forEach {
                    result.add(ExtraState(it.articleId))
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
