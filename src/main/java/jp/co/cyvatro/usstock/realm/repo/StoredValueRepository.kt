/*
 * Keeps a single user setting string in Realm: saving updates the first stored row or adds one
 * when none exists, and storedValue reads that first row back.
 */
package jp.co.cyvatro.usstock.realm.repo

import io.realm.Realm
import jp.co.cyvatro.usstock.cache.UserSettingCache

/**
 * Stored value Repository
 */
object StoredValueRepository : RealmRepository() {
    val instance: StoredValueRepository
        get() = this

    fun saveStoredValue(v: String?) {
        getRealm().executeTransaction(object : Realm.Transaction{
            override fun execute(realm: Realm) {
                val obj = realm.where(UserSettingCache::class.java).findFirst()
                if (obj != null) {
                    // Modifies the managed row inside the transaction, so the change commits with
                    // it.
                    obj.updateSettingValue(v)
                    // When copyToRealmOrUpdate(obj) returns null, a new UserSettingCache row is added as well.
                    if (realm.copyToRealmOrUpdate(obj) != null) {
                        return
                    }
                }
                realm.copyToRealmOrUpdate(UserSettingCache(v))
            }
        })
    }

    val storedValue: String?
        get() {
        // Stays null when no row exists or its value is null; callers cannot tell the two cases
        // apart.
        var v: String? = null

        getRealm().executeTransaction(object : Realm.Transaction{
            override fun execute(realm: Realm) {
                val result = realm.where(UserSettingCache::class.java).findFirst()
                v = result?.pSettingValue
            }
        })
        return v
    }
}
