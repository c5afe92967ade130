/*
 * Downloads the home banner text file from the foreign JS host and parses it as JSON into
 * HomeBannerResponse. It extends HttpTask directly, so SyncRequest's client setup and syncExecute
 * are not available to it. Its HTTP method starts as GET and can be reassigned.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import app.http.task.HttpTask
import app.util2.JsonUtil
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.service.restful.response.HomeBannerResponse
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.reflect.KClass

class HomeBannerRequest: HttpTask<HomeBannerResponse>() {
    private var method2 = "GET"


    override val baseUrl: String get() {
        return ServerUrls.foreignJsUrl
    }

    override var method: String
        get() = this.method2
        set(method) {
            this.method2 = method
        }

    override val path: String get() {
        // Timestamp query parameter avoids cached responses
        val format = SimpleDateFormat("yyyyMMddHHmmss")
        // The stamp changes once per second, so two requests made within the same second share a
        // URL.
        val prefix = format.format(Date())
        return "topbanner.txt?${prefix}"
    }

    override val typeReference: KClass<HomeBannerResponse> = HomeBannerResponse::class

    override fun parse(data: String): HomeBannerResponse {
        return JsonUtil.fromJson2(data, typeReference)
    }

    /**
     * Every parsed response is accepted.
     */
    override fun validate(response: HomeBannerResponse): Boolean {
        return true
    }
}
