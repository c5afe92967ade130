/*
 * Keeps a password string in memory for later reads and forwards an auto-login choice to the
 * shared StockScreenState detail panel.
 */
package jp.co.cyvatro.usstock.order.viewmodel

import android.app.Application
import jp.co.cyvatro.usstock.trade.binding.priceinput.TradeViewModel
import jp.co.cyvatro.usstock.util.StockScreenState

class SettingsViewModel(application: Application) : TradeViewModel(application) {

    private val stateHolder: SettingsState by lazy { SettingsState() }

    val password: String
        get() = holder.value

    override fun initialize() {}

    fun setAutoLogin(login: Boolean) {
        // Set at once on the confirm panel, where the confirm and complete screens read it.
        StockScreenState.detailPanel.setJrNisaOpen(login, false)
    }

    /**
     * Overwrites the stored value, which password reads back through holder. The value lives only
     * as long as this view model.
     */
    fun savePassword(password: String) {
        holder.value = password
    }

    private val holder: SettingsState
        get() = stateHolder

    inner class SettingsState {
        var value: String = ""
    }
}
