// Stand-in for io.realm.RealmMigration (Realm Java 10.x): run when the stored schemaVersion is older.
package io.realm

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
