package jp.co.cyvatro.usstock.realm.repo

import io.realm.Realm
import jp.co.cyvatro.usstock.cache.KeyValueCache
import jp.co.cyvatro.usstock.service.restful.response.ListMessagesResponse.MessageBean

/**
 * Messages Repository
 */
object MessageRepository : RealmRepository() {

    fun saveMessages(list: List<KeyValueCache>) {
        getRealm().b(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                // Full data replace. first, delete all data.
                realm.a(KeyValueCache::class.java)
                realm.a(list)
            }
        })
    }

    fun getMessageText(code: String): String {
        var result: KeyValueCache? = null
        getRealm().a(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                val query = realm.where(KeyValueCache::class.java)
                query.a("messageCode", code)
                result = query.b()
            }
        })
        // A missing row and a null value both give an empty string, so callers cannot tell them
        // apart.
        return result?.value ?: ""
    }

    /**
     * Returns at once. The map is filled on a background thread and handed to onLoaded after
     * commit. Either callback may be null.
     */
    fun loadMessageMap(onLoaded: ((Map<String, MessageBean>) -> Unit)?, onError: (() -> Unit)?) {

        val result = mutableMapOf<String, MessageBean>()

        getRealm().executeTransactionAsync(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                realm.where(KeyValueCache::class.java).a().forEach {
                    // Rows with a null key are skipped, and a null value becomes an empty string.
                    // When a key repeats, the last row seen wins.
                    it?.key?.let { key -> result[key] = MessageBean(key, it.value ?: "") }
                }
            }
        }, object : Realm.Transaction.OnSuccess {
            override fun onSuccess() {
                onLoaded?.invoke(result)
            }
        }, object : Realm.Transaction.OnError {
            override fun onError(error: Throwable) {
                // The Throwable is dropped, so onError gets no detail.
                onError?.invoke()
            }
        })

    }
}
