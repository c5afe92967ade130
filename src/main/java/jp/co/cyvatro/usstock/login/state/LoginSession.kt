/*
 * Holds one shared LoginSession, created on the first getInstance call under a lock, whose
 * loginException field carries a wrapped login error between callers.
 */
package jp.co.cyvatro.usstock.login.state

import jp.co.cyvatro.usstock.service.restful.LoginService

class LoginSession {
    companion object {
        private var INSTANCE: LoginSession? = null

        fun getInstance(): LoginSession =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: LoginSession()
                    .also { INSTANCE = it }
            }
    }

    var loginException: LoginService.WrappedAppException? = null
}
