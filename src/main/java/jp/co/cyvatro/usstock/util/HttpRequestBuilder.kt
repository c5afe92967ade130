/*
 * Assembles an HttpRequest: withUrl stores the URL, then build encodes the collected parameters
 * into a query and puts it either in the body or after the URL, depending on the method.
 */
package jp.co.cyvatro.usstock.util

import app.ext.data
import app.network.query.QueryBuilder
import core.shared.model.value.enums.StringValueEnum
import java.net.URLEncoder
import java.nio.charset.Charset

class HttpRequestBuilder {

    private var url: String = ""
    private var policy: HttpRequest.CachePolicy = HttpRequest.CachePolicy.RELOAD_IGNORING_CACHE_DATA
    private var timeoutSeconds: Double = 60.0
    private var params: ArrayList<Pair<String, String>> = arrayListOf()

    fun withUrl(url: String): HttpRequestBuilder {
        this.url = url
        return this
    }

    fun build(method: HttpMethod = HttpMethod.GET): HttpRequest? {
        var url = this.url
        // Parameters are percent-encoded from Shift_JIS bytes, while a POST body is later written
        // out as UTF-8.
        val encoder: (String) -> String = { URLEncoder.encode(it, Charset.forName("Shift_JIS").name()) }
        val query = QueryBuilder.buildQuery(this.params, encoder)
        var body: ByteArray? = null

        // A null query leaves both URL and body untouched; for GET the query string is appended as
        // is, with no separator added here.
        if (method == HttpMethod.POST) {
            query?.run {
                body = this.data(Charset.forName("UTF-8"))
            }
        } else {
            query?.run {
                url = "$url$this"
            }
        }

        return HttpRequest(url, policy, timeoutSeconds).apply {
            this.method = method.rawValue
            this.body = body
        }
    }

    enum class HttpMethod(override val rawValue: String) : StringValueEnum {
        GET("GET"),
        POST("POST")
    }

}
