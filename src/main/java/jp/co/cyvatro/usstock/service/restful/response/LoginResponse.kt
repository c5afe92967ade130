/*
 * Holds the login result flag and last login time. accountId and sessionId are JVM-transient, so
 * serializers that honor transient skip them.
 */
package jp.co.cyvatro.usstock.service.restful.response

import jp.co.cyvatro.usstock.base.chart.util.Storable
import jp.co.cyvatro.usstock.base.model.ResponseHeader

class LoginResponse : ResponseHeader(), Storable {
    @Transient
    var accountId: String? = null
    var lastLoginDatetime: String? = null
    var loginAuthenticated: Boolean = false
    @Transient
    var sessionId: String? = null
}
