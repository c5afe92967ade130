// Stand-in for io.realm.RealmObject (Realm Java 10.x): base of the stored classes. An object is "managed" once the
// store holds it (copyToRealmOrUpdate / a query); deleteFromRealm removes its row.
package io.realm

abstract class RealmObject : RealmModel {
    @Transient
    internal var realmStore: RealmStore? = null

    fun deleteFromRealm() {
        val store = realmStore ?: throw IllegalStateException("Object not managed by Realm, so it cannot be removed.")
        store.remove(this)
    }
}
