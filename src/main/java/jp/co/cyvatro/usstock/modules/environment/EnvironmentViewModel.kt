/*
 * Provides the Eversafe ON/OFF choices in insertion order for the selection screen, plus the
 * applied value, which starts as "OFF".
 */
package jp.co.cyvatro.usstock.modules.environment

import android.app.Application

import jp.co.cyvatro.usstock.base.BaseViewModel2

class EnvironmentViewModel(application: Application) : BaseViewModel2(application) {

    // Eversafeのオン/オフの選択肢
    val eversafeOnOff = linkedMapOf("ON" to "ON", "OFF" to "OFF")

    // Eversafeオンオフ（デフォルトはオフ）
    var selectedEversafeOnOff = eversafeOnOff["OFF"]!!

    override fun initialize() {}
}
