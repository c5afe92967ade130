package jp.co.cyvatro.usstock.modules.menu.view

import jp.co.cyvatro.usstock.service.restful.LoginService

/**
 * A single shared callback that resets the login session's polling each time it is invoked.
 */
object ResetSessionAction : () -> Unit {
    override fun invoke() {
        LoginService.instance.startForegroundPolling()
    }
}
