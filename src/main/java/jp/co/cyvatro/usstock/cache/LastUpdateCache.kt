/*
 * Realm record keyed by cacheKey holding a Long updateTime; the class declares no accessors for
 * either field.
 */
package jp.co.cyvatro.usstock.cache

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LastUpdateCache() : RealmObject() {

    @PrimaryKey private var cacheKey: String? = null
    private var updateTime: Long = 0
}
