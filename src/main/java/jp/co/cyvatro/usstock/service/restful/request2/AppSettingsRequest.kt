/*
 * Fetches the app settings list from the secondary REST host and parses the JSON reply into
 * ListAppSettingsResponse. The setters store page number and page size in fields, and buildRequest
 * adds them as page.pageNum and page.pageSize, so both must be set before buildRequest runs.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import app.util2.JsonUtil
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.service.restful.response.ListAppSettingsResponse

class AppSettingsRequest : ErrorCodeRequest<ListAppSettingsResponse>() {
    private var pageNum: String? = null
    private var pageSize: String? = null

    override val baseUrl: String get() = ServerUrls.restUrlSecondary

    override val path: String get() = "settings"

    override val typeReference = ListAppSettingsResponse::class

    override fun parse(data: String): ListAppSettingsResponse {
        return JsonUtil.fromJson2(data, typeReference)
    }

    override fun buildRequest() {
        addParam("page.pageNum", pageNum)
        addParam("page.pageSize", pageSize)
    }

    fun setPageNum(pageNum: String?) {
        this.pageNum = pageNum
    }

    fun setPageSize(pageSize: String?) {
        this.pageSize = pageSize
    }
}
