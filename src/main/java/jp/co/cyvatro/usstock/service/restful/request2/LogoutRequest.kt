/*
 * Calls account/authentication:logout with the token given to the constructor as the bearer token,
 * not the one currently cached. The reply is parsed with JsonUtil.fromJson2. Because the class
 * overrides neither validate nor onResult, validation and error reporting are whatever SyncRequest
 * defines.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.service.restful.response.LogoutResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import app.util2.JsonUtil
import kotlin.reflect.KClass

class LogoutRequest(private var token: String?) : SyncRequest<LogoutResponse>() {

    override val headers: HashMap<String, String> get() {
        val hashMap = HashMap<String, String>()
        // The session id is the one given when the request was made, before the session was cleared.
        hashMap["Authorization"] =
            "Bearer " + token
        hashMap["User-Agent"] = StockConstants.defaultValue
        return hashMap
    }

    override val typeReference: KClass<LogoutResponse> = LogoutResponse::class

    override fun parse(value: String): LogoutResponse {
        return JsonUtil.fromJson2<LogoutResponse>(value, typeReference)
    }

    override val path: String get() {
        return "account/authentication:logout"
    }
}
