/*
 * Keeps one Realm per thread id: getRealm opens the default instance on first use or after the
 * stored one was closed, and closeRealm closes and drops the entry. Repositories reach their Realm
 * through getRealm, and closeRealm only affects the calling thread's instance.
 */
package jp.co.cyvatro.usstock.realm

import io.realm.Realm
import java.util.concurrent.ConcurrentHashMap

/**
 * スレッドごとのRealmインスタンスを管理します。
 */
object ThreadRealmHolder {
    val instance: ThreadRealmHolder
        get() = this


    private var realmsByThread: ConcurrentHashMap<Long, Realm> =
            ConcurrentHashMap()

    fun closeRealm() {
        val threadId = Thread.currentThread().id
        if (realmsByThread.containsKey(threadId)) {
            val r = realmsByThread[threadId]
            // An entry already closed elsewhere stays in the map; getRealm replaces it on the next
            // call.
            if (r != null && !r.isClosed()) {
                r.close()
                realmsByThread.remove(threadId)
            }
        }
    }

    fun getRealm(): Realm {
        val threadId = Thread.currentThread().id
        val realm: Realm

        if (realmsByThread.containsKey(threadId)) {
            val r = realmsByThread[threadId]
            // The stored instance is reused only while it is open; otherwise a new default
            // instance replaces the entry.
            if (r != null && !r.isClosed()) {
                // already open
                realm = r
            } else {
                // open again
                realm = Realm.getDefaultInstance()
                realmsByThread[threadId] = realm
            }
        } else {
            realm = Realm.getDefaultInstance()
            realmsByThread[threadId] = realm
        }
        return realm
    }
}
