/*
 * Realm migration that changes neither schema nor data for any version step.
 */
package jp.co.cyvatro.usstock.realm

import io.realm.DynamicRealm
import io.realm.RealmMigration

class EmptyMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
       // Nothing.
    }
}
