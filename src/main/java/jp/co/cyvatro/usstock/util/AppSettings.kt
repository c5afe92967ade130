/*
 * Exposes app settings and saved login data as typed properties, each read or written straight
 * through EncryptedPrefs.getOrCreate(App.scope) under a fixed string key, with nothing cached in
 * this object. Boolean, Int and String getters turn a missing value into a default with the elvis
 * operator: false for autoLogin, omitConfirm, saveTradePassword and isNotificationTapped, true for
 * the tutorial flags and autoRefresh, 5 for autoRefreshInterval, and "" for tradePassword. Some
 * settings pair a read-only nullable getter with a separate setter method, so an unset value
 * reaches callers as null. Nullable vars delete their key when assigned null, and compareBrand is
 * stored as JSON.
 */
package jp.co.cyvatro.usstock.util

import app.util2.EncryptedPrefs
import app.util2.JsonUtil
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean

object AppSettings {
    // autoLogin
    var autoLogin: Boolean
        get() = EncryptedPrefs.getOrCreate(App.scope).getBoolean("autoLogin") ?: false
        set(setter) { EncryptedPrefs.getOrCreate(App.scope).putBoolean("autoLogin", setter) }

    // loginPassword
    val loginPassword: String?
        get() = EncryptedPrefs.getOrCreate(App.scope).getString("loginPassword", true)

    /**
     * Passes the same trailing true as the loginPassword getter, so keep the two calls matching
     * when changing either one.
     */
    fun setLoginPassword(value: String) {
        EncryptedPrefs.getOrCreate(App.scope).putString("loginPassword", value, true)
    }

    // omitConfirm
    var omitConfirm: Boolean
        get() = EncryptedPrefs.getOrCreate(App.scope).getBoolean("omitConfirm") ?: false
        set(setter) { EncryptedPrefs.getOrCreate(App.scope).putBoolean("omitConfirm", setter) }

    // saveLoginPassword
    val saveLoginPassword: Boolean?
        get() = EncryptedPrefs.getOrCreate(App.scope).getBoolean("saveLoginPassword")

    /**
     * The saveLoginPassword getter applies no default, so callers must handle the null that
     * getBoolean yields for a key that was never written.
     */
    fun setSaveLoginPassword(setter: Boolean) {
        EncryptedPrefs.getOrCreate(App.scope).putBoolean("saveLoginPassword", setter)
    }

    // saveTradePassword
    var saveTradePassword: Boolean
        get() = EncryptedPrefs.getOrCreate(App.scope).getBoolean("saveTradePassword") ?: false
        set(setter) { EncryptedPrefs.getOrCreate(App.scope).putBoolean("saveTradePassword", setter) }

    // saveUserName
    val saveUserName: Boolean?
        get() = EncryptedPrefs.getOrCreate(App.scope).getBoolean("saveUserName")

    /**
     * Same pattern as setSaveLoginPassword: the saveUserName getter stays nullable, so null and
     * false mean different things to callers.
     */
    fun setSaveUserName(setter: Boolean) {
        EncryptedPrefs.getOrCreate(App.scope).putBoolean("saveUserName", setter)
    }

    // tradePassword
    var tradePassword: String
        get() = EncryptedPrefs.getOrCreate(App.scope).getString("tradePassword", true) ?: ""
        set(value) { EncryptedPrefs.getOrCreate(App.scope).putString("tradePassword", value, true) }

    // userName
    val userName: String?
        get() = EncryptedPrefs.getOrCreate(App.scope).getString("userName", true)

    /**
     * Written with the same trailing true as the userName getter. hasSavedCredentials reads both
     * userName and loginPassword, and treats an empty string the same as a missing one.
     */
    fun setUserName(value: String) {
        EncryptedPrefs.getOrCreate(App.scope).putString("userName", value, true)
    }

    /**
     * Both the user name and the login password are stored.
     */
    fun hasSavedCredentials(): Boolean = !userName.isNullOrEmpty() && !loginPassword.isNullOrEmpty()

    // maintenanceNotifyUpdateTime
    val maintenanceNotifyUpdateTime: String?
        get() = EncryptedPrefs.getOrCreate(App.scope).getString("maintenanceNotifyUpdateTime")

    /**
     * Kept as a raw string; nothing in this object parses or checks its format.
     */
    fun setMaintenanceNotifyUpdateTime(value: String) {
        EncryptedPrefs.getOrCreate(App.scope).putString("maintenanceNotifyUpdateTime", value)
    }

    // compareBrand
    var compareBrand: StockSearchBrandBean?
        get() = EncryptedPrefs.getOrCreate(App.scope).getString("compareBrand")?.let {
            // A malformed or incompatible stored JSON string reads as null, the same as no saved
            // brand, and the bad value is left in storage.
            try {
                JsonUtil.fromJson2(it, StockSearchBrandBean::class)
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            // Assigning null removes the key instead of storing an empty value, so the getter's
            // let is skipped and null comes back.
            if (value == null) {
                EncryptedPrefs.getOrCreate(App.scope).remove("compareBrand")
            } else {
                EncryptedPrefs.getOrCreate(App.scope).putString("compareBrand", JsonUtil.toJson2(value))
            }
        }

    // compareIndex
    var compareIndex: String?
        get() = EncryptedPrefs.getOrCreate(App.scope).getString("compareIndex")
        set(value) {
            // Same null-means-remove rule as compareBrand, but the value is stored as a plain
            // string with no JSON step.
            if (value == null) {
                EncryptedPrefs.getOrCreate(App.scope).remove("compareIndex")
            } else {
                EncryptedPrefs.getOrCreate(App.scope).putString("compareIndex", value)
            }
        }

    // tutorialMarket
    var tutorialMarket: Boolean
        get() = EncryptedPrefs.getOrCreate(App.scope).getBooleanOrDefault("TutorialMarket", true) ?: true
        set(setter) { EncryptedPrefs.getOrCreate(App.scope).putBoolean("TutorialMarket", setter) }

    // tutorialStockInfo
    var tutorialStockInfo: Boolean
        get() = EncryptedPrefs.getOrCreate(App.scope).getBooleanOrDefault("TutorialStockInfo", true) ?: true
        set(setter) { EncryptedPrefs.getOrCreate(App.scope).putBoolean("TutorialStockInfo", setter) }

    // tutorialWatchList
    var tutorialWatchList: Boolean
        get() = EncryptedPrefs.getOrCreate(App.scope).getBooleanOrDefault("TutorialWatchList", true) ?: true
        set(setter) { EncryptedPrefs.getOrCreate(App.scope).putBoolean("TutorialWatchList", setter) }

    // autoRefresh
    var autoRefresh: Boolean
        get() = EncryptedPrefs.getOrCreate(App.scope).getBooleanOrDefault("autoRefresh", true, false) ?: true
        set(setter) { EncryptedPrefs.getOrCreate(App.scope).putBoolean("autoRefresh", setter) }

    // autoRefreshInterval
    var autoRefreshInterval: Int
        get() = EncryptedPrefs.getOrCreate(App.scope).getInt("autoRefreshInterval") ?: 5
        set(setter) { EncryptedPrefs.getOrCreate(App.scope).putInt("autoRefreshInterval", setter) }

    // TutorialGuider
    var isTutorialGuider: Boolean
        get() = EncryptedPrefs.getOrCreate(App.scope).getBooleanOrDefault("TutorialGuider", true) ?: true
        set(setter) { EncryptedPrefs.getOrCreate(App.scope).putBoolean("TutorialGuider", setter) }

    // NotificationTapped
    var isNotificationTapped: Boolean
        get() = EncryptedPrefs.getOrCreate(App.scope).getBooleanOrDefault("NotificationTapped", false) ?: false
        set(setter) { EncryptedPrefs.getOrCreate(App.scope).putBoolean("NotificationTapped", setter) }

    /**
     * A missing value reads as level 3; no range check is made on read or write, so any Int that
     * is written comes back as it is.
     */
    var newsDetailFontLevel: Int
        get() = EncryptedPrefs.getOrCreate(App.scope).getInt("newsDetailFontLevel") ?: 3
        set(setter) { EncryptedPrefs.getOrCreate(App.scope).putInt("newsDetailFontLevel", setter) }

    /**
     * A null deviceId is stored as an empty string rather than removing the key, unlike the
     * nullable vars above, and this object offers no getter for it.
     */
    fun setBitsPushDeviceID(deviceId: String?) {
        EncryptedPrefs.getOrCreate(App.scope).putString("bitsPushDeviceID", deviceId ?: "")
    }

}
