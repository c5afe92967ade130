package jp.co.cyvatro.usstock.service.restful.request2

import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.service.restful.response.LogoutResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import app.util2.JsonUtil
import kotlin.reflect.KClass

/**
 * Logout call authorised with the cached login session id.
 */
class LogoutRequest(private var token: String?) : SyncRequest<LogoutResponse>() {

    override fun getHeaders(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        // The session id comes from AppCacheStore, so it must still be cached when this header is
        // built.
        hashMap["Authorization"] =
            "Bearer " + AppCacheStore.instance.loginSessionId
        hashMap["User-Agent"] = StockConstants.instance.defaultValue
        return hashMap
    }

    override val typeReference: KClass<LogoutResponse> = LogoutResponse::class

    override fun parse(value: String): LogoutResponse {
        return JsonUtil.fromJson<LogoutResponse>(value, typeReference)
    }

    override fun getPath(): String {
        return "account/authentication:logout"
    }
}
