// Stand-in for io.realm.DynamicRealm (Realm Java 10.x): what a RealmMigration is handed.
package io.realm

class DynamicRealm internal constructor(val configuration: RealmConfiguration, val version: Long)
