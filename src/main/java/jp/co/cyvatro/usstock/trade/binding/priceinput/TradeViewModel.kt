package jp.co.cyvatro.usstock.trade.binding.priceinput

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.view.trade.AccountSwitchView

/**
 * 口座種別・取引パスワード・入力価格を扱う基底 ViewModel
 */
abstract class TradeViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * 画面起動時に受け取る口座種別
     */
    private var accountType: Int? = null


    /* 注文入力 priceText */
    private var priceText: String = ""

    /**
     * getter
     */
    fun getAccountType(): Int {
        // Throws when no non-null account type has been set.
        return requireAccountType()
    }

    /**
     * Reads the stored trade password on every access.
     */
    val accountCode: String
        get() {
            return AppSettings.getTradePassword()
        }

    /**
     * setter
     */
    fun setAccountType(accountType: Int?) {
        this.accountType = accountType
    }

    /* 口座種別 Observable */
    private val accountTypeLiveData = MutableLiveData<Int>(AccountSwitchView.defaultMode)

    fun postAccountType(accountType: Int) {
        // LiveData.setValue must be called on the main thread.
        accountTypeLiveData.value = accountType
    }

    /**
     * 口座パスワードをキャッシュに格納する
     * @param code: 口座パスワード
     */
    fun saveAccountText(code: String?) {
        // A null code leaves the stored password unchanged.
        code?.apply { AppSettings.saveTradePassword(code) }
    }

    fun saveAccountFlag(save: Boolean) {
        AppSettings.setSaveTradePassword(save)
    }

    /**
     * 注文入力　priceText
     * @param priceText: 価格
     */
    fun setPriceText(priceText: String) {
        this.priceText = priceText
    }

    fun saveTradeFlag(save: Boolean) {
        AppSettings.setOmitConfirm(save)
    }

    /**
     * 口座パスワードをキャッシュから削除する
     */
    fun clearAccountText() {
        // Overwrites the stored password instead of removing the setting.
        AppSettings.saveTradePassword("")
    }

    /**
     * 口座種別 LiveData
     */
    fun getAccountTypeLiveData(): MutableLiveData<Int> {
        return accountTypeLiveData
    }

    /**
     * 口座パスワードキャッシュ
     */
    fun isSessionActive(): Boolean {
        return AppSettings.getSaveTradePassword()
    }

    /**
     * 注文確認省略
     */
    fun isAccountLocked(): Boolean {
        return AppSettings.getOmitConfirm()
    }

    /**
     * 注文入力　priceText
     */
    fun getPriceText(): String {
        return priceText
    }

    fun requireAccountType(): Int {
        // Throws NullPointerException when onPreInit found no Int under the starter key and
        // nothing else set it.
        return accountType!!
    }
}
