/*
 * Fetches the maintenance message with a GET whose base URL is the Maintenance/message setting
 * from AppCacheStore. That setting is read once when the request is constructed and is empty when
 * unset. The path is only a query of the local time formatted as yyyyMMddHHmmss, so requests in
 * different seconds use different URLs, and StatusRequest supplies validation and error display.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import app.util2.JsonUtil
import jp.co.cyvatro.usstock.service.restful.response.MaintenanceMessageResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.reflect.KClass

class MaintenanceRequest : StatusRequest<MaintenanceMessageResponse>() {

    override var method: String = "GET"

    var message: String = AppCacheStore.getSettingValue("Maintenance", "message") ?: ""

    override val baseUrl: String get() {
        return message
    }

    override val path: String get() {
        val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        return "?" + format.format(Date())
    }

    override val typeReference: KClass<MaintenanceMessageResponse> = MaintenanceMessageResponse::class

    override fun parse(value: String): MaintenanceMessageResponse {
        return JsonUtil.fromJson2<MaintenanceMessageResponse>(value, typeReference)
    }
}
