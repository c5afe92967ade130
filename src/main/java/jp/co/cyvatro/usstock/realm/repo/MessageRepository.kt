/*
 * Caches message key/value pairs in Realm: saveMessages replaces the table, getMessageText looks
 * up one value synchronously, and loadMessageMap builds a key-to-MessageBean map in a background
 * transaction and reports through callbacks.
 */
package jp.co.cyvatro.usstock.realm.repo

import io.realm.Realm
import jp.co.cyvatro.usstock.cache.KeyValueCache
import jp.co.cyvatro.usstock.service.restful.response.ListMessagesResponse.MessageBean

/**
 * Messages Repository
 */
object MessageRepository : RealmRepository() {
    val instance: MessageRepository
        get() = this


    fun saveMessages(list: List<KeyValueCache>) {
        // Delete and insert share one asynchronous transaction, so other readers see either the
        // old table or the new one.
        getRealm().executeTransactionAsync(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                // Full data replace. first, delete all data.
                realm.delete(KeyValueCache::class.java)
                realm.copyToRealmOrUpdate(list)
            }
        })
    }

    fun getMessageText(code: String): String {
        var result: KeyValueCache? = null
        getRealm().executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                val query = realm.where(KeyValueCache::class.java)
                query.equalTo("key", code)
                result = query.findFirst()
            }
        })
        // A missing key and a null value both yield an empty string.
        return result?.pValue ?: ""
    }

    fun loadMessageMap(onLoaded: ((Map<String, MessageBean>) -> Unit)?, onError: (() -> Unit)?) {

        val result = mutableMapOf<String, MessageBean>()

        // result is filled during the background transaction and handed to onLoaded only after it
        // succeeds; onError receives no error details.
        getRealm().executeTransactionAsync(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                realm.where(KeyValueCache::class.java).findAll().forEach {
                    // Rows with a null key are skipped, and a null value becomes an empty string.
                    it?.pKey?.let { key -> result[key] = MessageBean(key, it.pValue ?: "") }
                }
            }
        }, object : Realm.Transaction.OnSuccess {
            override fun onSuccess() {
                onLoaded?.invoke(result)
            }
        }, object : Realm.Transaction.OnError {
            override fun onError(error: Throwable) {
                onError?.invoke()
            }
        })

    }
}
