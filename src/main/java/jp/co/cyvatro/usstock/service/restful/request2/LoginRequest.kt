/*
 * Posts the user name and password to account/authentication:login with only a User-Agent header.
 * The LoginResponse it returns also carries the session id and account id from the response
 * headers. onRawResponse stores the Set-Session and Account-Id values, and parse copies them onto
 * the parsed object, so onRawResponse must run first for the same request. Otherwise, or when a
 * header is absent, those fields stay null.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import okhttp3.Response
import app.util2.JsonUtil
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.service.restful.response.LoginResponse
import kotlin.reflect.KClass

class LoginRequest : StatusRequest<LoginResponse>() {

    var userName: String? = null
    var password: String? = null
    private var sessionId: String? = null
    private var accountId: String? = null

    override fun buildRequest() {
        addParam("userName", userName)
        addParam("loginPassword", password)
    }

    override val headers: HashMap<String, String> get() {
        val hashMap = HashMap<String, String>()
        hashMap["User-Agent"] = StockConstants.defaultValue
        return hashMap
    }

    override val typeReference: KClass<LoginResponse> = LoginResponse::class

    public override fun parse(value: String): LoginResponse {
        return JsonUtil.fromJsonLenient<LoginResponse>(
            value, typeReference
        ).apply {
            sessionId = this@LoginRequest.sessionId
            accountId = this@LoginRequest.accountId
        }
    }

    public override fun onRawResponse(response: Response) {
        sessionId = response.headers["Set-Session"]
        accountId = response.headers["Account-Id"]
    }

    override val path: String get() {
        return "account/authentication:login"
    }
}
