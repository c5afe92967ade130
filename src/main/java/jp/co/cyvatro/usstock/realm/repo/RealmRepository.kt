/*
 * Base for repositories, giving each the calling thread's shared Realm.
 */
package jp.co.cyvatro.usstock.realm.repo

import io.realm.Realm
import jp.co.cyvatro.usstock.realm.ThreadRealmHolder

abstract class RealmRepository {

    fun getRealm(): Realm {
        return ThreadRealmHolder.getRealm()
    }
}
