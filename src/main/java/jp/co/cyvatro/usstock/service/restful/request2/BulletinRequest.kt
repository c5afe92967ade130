/*
 * Fetches system bulletins for one bulletin type and subtype, which are placed in the path and
 * default to FSTOCK_APP and FSTOCK_US. Headers are rebuilt on each read, so the current session id
 * is sent.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import app.http.task.HttpTask
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.service.restful.RestServiceException
import jp.co.cyvatro.usstock.service.restful.response.AttentionResponse
import jp.co.cyvatro.usstock.util.AppCacheStore

class BulletinRequest(
        private val bulletinType: String = "FSTOCK_APP",
        private val bulletinSubType: String = "FSTOCK_US") : SyncRequest<AttentionResponse>() {

    /**
     * Always true, so syncExecute resumes with an exception for every handled response. For a 404,
     * the error is first replaced by NotFoundException.
     */
    override fun isRetryableError(info: HttpTask.ResponseInfo): Boolean {
        if (info.response?.code == 404) {
            info.error = RestServiceException.NotFoundException
        }
        return true
    }

    override val headers: HashMap<String, String> get() {
        return hashMapOf(
                "Authorization" to "Bearer ${AppCacheStore.getLoginSessionId()}",
                "User-Agent" to StockConstants.defaultValue)
    }

    override val path: String get() = "information/system/bulletin_types/$bulletinType/bulletin_sub_types/$bulletinSubType/bulletins"

    override val typeReference = AttentionResponse::class
}
