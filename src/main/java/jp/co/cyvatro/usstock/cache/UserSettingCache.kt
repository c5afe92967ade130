/*
 * Realm record holding a single nullable setting string, read with pSettingValue and changed with
 * updateSettingValue.
 */
package jp.co.cyvatro.usstock.cache

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserSettingCache() : RealmObject() {

    @PrimaryKey
    private  var settingKey: String? = null
    private var settingValue: String? = null

    val pSettingValue: String?
        get() = settingValue

    fun updateSettingValue(settingValue: String?) {
        this.settingValue = settingValue
    }

    /**
     * Every instance gets the same primary key, so the table holds at most one such record.
     */
    init {
        settingKey = "defaultUser"
    }

    constructor(settingValue: String?): this() {

        this.settingValue = settingValue
    }

}
