package jp.co.cyvatro.usstock.trade.binding.priceinput

import android.app.Application
import androidx.lifecycle.LiveData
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
            return AppSettings.tradePassword
        }

    /**
     * setter
     */
    fun setAccountType(accountType: Int?) {
        this.accountType = accountType
    }

    /* 口座種別 Observable */
    private val accountTypeLiveData = MutableLiveData<Int>(AccountSwitchView.defaultModeValue)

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
        code?.apply { AppSettings.tradePassword = code }
    }

    fun saveAccountFlag(save: Boolean) {
        AppSettings.saveTradePassword = save
    }

    /**
     * 注文入力　priceText
     * @param priceText: 価格
     */
    fun setPriceText(priceText: String) {
        this.priceText = priceText
    }

    fun saveTradeFlag(save: Boolean) {
        AppSettings.omitConfirm = save
    }

    /**
     * 口座パスワードをキャッシュから削除する
     */
    fun clearAccountText() {
        // Overwrites the stored password instead of removing the setting.
        AppSettings.tradePassword = ""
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
    fun isTradePasswordSaved(): Boolean {
        return AppSettings.saveTradePassword
    }

    /**
     * 注文確認省略
     */
    fun isConfirmOmitted(): Boolean {
        return AppSettings.omitConfirm
    }

    /**
     * 注文入力　priceText
     */
    fun getPriceText(): String {
        return priceText
    }

    /**
     * The page mode bits the launcher stored (4 buy, 8 sell, 32 cancel, 64 revise, 128 input ...),
     * under the names the screens and layouts read them by.
     */
    val tradeType: Int
        get() = requireAccountType()
    val index: Int
        get() = tradeType
    val titleStatus: Int
        get() = tradeType

    /** The selected account's code, as the layouts read it. */
    val countData: LiveData<Int>
        get() = accountTypeLiveData
    val nisaState: LiveData<Int>
        get() = accountTypeLiveData

    fun requireAccountType(): Int {
        // Throws NullPointerException when onPreInit found no Int under the starter key and
        // nothing else set it.
        return accountType!!
    }
}
