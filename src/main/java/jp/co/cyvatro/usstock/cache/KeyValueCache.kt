/*
 * Realm record mapping a string key to a string value, both nullable; since key is the primary
 * key, each key holds at most one value.
 */
package jp.co.cyvatro.usstock.cache

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class KeyValueCache() : RealmObject() {
    @PrimaryKey
    private var key: String? = null
    private var value: String? = null

    val pKey: String?
        get() = key

    val pValue: String?
        get() = value

    constructor(key:String?, value: String?) : this() {
        this.key = key
        this.value = value
    }

}
