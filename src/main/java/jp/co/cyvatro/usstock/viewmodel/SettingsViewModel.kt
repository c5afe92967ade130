/*
 * Mirrors stored settings into LiveData for a settings screen and writes each value back through
 * its own save method. The names do not match the stored keys: notificationEnabled maps to
 * autoLogin, darkModeEnabled to autoRefresh, pageSize to autoRefreshInterval, biometricEnabled to
 * saveTradePassword, displayName to tradePassword and autoLoginEnabled to omitConfirm. initData
 * loads only some of these, so refreshSecurityState must be called to fill the last three.
 */
package jp.co.cyvatro.usstock.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.item.url.UrlBuilder
import jp.co.cyvatro.usstock.util.AppSettings

/**
 * SettingsViewModel
 *
 */

class SettingsViewModel(application: Application) : BaseViewModel2(application) {

    val autoLoginEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val darkModeEnabled: MutableLiveData<Boolean> = MutableLiveData()

    val notificationEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val pageSize: MutableLiveData<Int> = MutableLiveData()
    val biometricEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val rememberIdEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val rememberPassword: MutableLiveData<Boolean> = MutableLiveData()
    val userId: MutableLiveData<String> = MutableLiveData()
    val savedPassword: MutableLiveData<String> = MutableLiveData()
    val displayName: MutableLiveData<String> = MutableLiveData()
    val faceIdEnabled: MutableLiveData<Boolean> = MutableLiveData()

    private val urlBuilder by lazy { UrlBuilder() }

    /**
     * @desc 初期化
     */
    override fun initData() {
        loadSettings()
    }

    private fun loadSettings() {
        notificationEnabled.value = AppSettings.autoLogin
        // A null stored flag reads as false, so the user ID below is skipped.
        rememberIdEnabled.value = AppSettings.saveUserName ?: false
        // Update userId only when rememberIdEnabled is set
        if (rememberIdEnabled.value == true) {
            // When remembering is off, userId keeps whatever value it already held.
            userId.value = AppSettings.userName ?: ""
        }
        rememberPassword.value = AppSettings.saveLoginPassword ?: false
        // Update savedPassword only when rememberPassword is set
        if (rememberPassword.value == true) {
            savedPassword.value = AppSettings.loginPassword ?: ""
        }
        darkModeEnabled.value = AppSettings.autoRefresh
        pageSize.value = AppSettings.autoRefreshInterval
    }

    fun refreshSecurityState() {
        val newBiometric = AppSettings.saveTradePassword
        // Updates when the new flag is true, or when it is false and the current value differs.
        // For example, true then false updates, but false then false is skipped and leaves
        // displayName untouched.
        if (newBiometric || (!newBiometric && biometricEnabled.value != newBiometric)) {
            biometricEnabled.value = newBiometric
            displayName.value = AppSettings.tradePassword
        }
        // Refreshed on every call, whatever the branch above decided.
        autoLoginEnabled.value = AppSettings.omitConfirm
    }


    fun saveNotificationEnabled() {
        // A null LiveData value is stored as false; the other boolean save methods do the same.
        AppSettings.autoLogin = notificationEnabled.value ?: false
    }

    fun saveDarkModeEnabled() {
        AppSettings.autoRefresh = darkModeEnabled.value ?: false
    }

    fun savePageSize() {
        // Falls back to 5 when no page size has been set.
        AppSettings.autoRefreshInterval = pageSize.value ?: 5
    }

    fun saveRememberPassword() {
        AppSettings.setSaveLoginPassword(rememberPassword.value ?: false)
    }

    fun saveBiometricEnabled() {
        AppSettings.saveTradePassword = biometricEnabled.value ?: false
    }

    fun saveRememberIdEnabled() {
        AppSettings.setSaveUserName(rememberIdEnabled.value ?: false)
    }

    fun saveAutoLoginEnabled() {
        AppSettings.omitConfirm = autoLoginEnabled.value ?: false
    }

    /**
     * A null password is stored as an empty string, as in saveTradePassword and saveUserName.
     */
    fun saveLoginPassword(password: String?) {
        AppSettings.setLoginPassword(password ?: "")
    }

    fun saveTradePassword(tradePassword: String?) {
        AppSettings.tradePassword = tradePassword ?: ""
    }

    fun saveUserName(userName: String?) {
        AppSettings.setUserName(userName ?: "")
    }
}
