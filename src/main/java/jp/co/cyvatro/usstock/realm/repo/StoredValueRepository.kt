package jp.co.cyvatro.usstock.realm.repo

import io.realm.Realm
import jp.co.cyvatro.usstock.cache.UserSettingCache

/**
 * Stored value Repository
 */
object StoredValueRepository : RealmRepository() {

    /**
     * Keeps a single row: the first existing row is updated, otherwise a new row is added. v may
     * be null.
     */
    fun saveStoredValue(v: String?) {
        getRealm().a(object : Realm.Transaction{
            override fun execute(realm: Realm) {
                val obj = realm.where(UserSettingCache::class.java).b()
                if (obj != null) {
                    obj.updateSettingValue(v)
                    // When a(obj) returns null, a new UserSettingCache row is added as well.
                    if (realm.a(obj) != null) {
                        return
                    }
                }
                realm.a(UserSettingCache(v))
            }
        })
    }

    /**
     * Null both when no row exists and when the stored value is null.
     */
    fun getStoredValue(): String? {

        var v: String? = null

        getRealm().a(object : Realm.Transaction{
            override fun execute(realm: Realm) {
                val result = realm.where(UserSettingCache::class.java).b()
                v = result?.settingValue
            }
        })
        return v
    }
}
