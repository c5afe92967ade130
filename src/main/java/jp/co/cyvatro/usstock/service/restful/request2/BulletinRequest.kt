package jp.co.cyvatro.usstock.service.restful.request2

import app.http.task.HttpTask
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.service.restful.RestServiceException
import jp.co.cyvatro.usstock.service.restful.response.AttentionResponse
import jp.co.cyvatro.usstock.util.AppCacheStore

class BulletinRequest(
        private val bulletinType: String = "FSTOCK_APP",
        private val bulletinSubType: String = "FSTOCK_US") : BaseRequest<AttentionResponse>() {

    /**
     * Every response that reaches this check is reported as retryable. A 404 first has its error
     * replaced with NotFoundException, so callers can tell a missing bulletin apart from other
     * failures.
     */
    override fun isRetryableError(info: HttpTask.ResponseInfo): Boolean {
        if (info.getResponse()?.code == 404) {
            info.setError(RestServiceException.NotFoundException)
        }
        return true
    }

    /**
     * Headers are rebuilt on each call, so the current login session id is always used.
     */
    override fun getHeaders(): HashMap<String, String> {
        return hashMapOf(
                "Authorization" to "Bearer ${AppCacheStore.instance.getLoginSessionId()}",
                "User-Agent" to StockConstants.instance.getDefaultValue())
    }

    /**
     * The type and subtype fill the path; with the defaults they are FSTOCK_APP and FSTOCK_US.
     */
    override fun getPath(): String = "information/system/bulletin_types/$bulletinType/bulletin_sub_types/$bulletinSubType/bulletins"

    override fun getTypeReference() = AttentionResponse::class
}
