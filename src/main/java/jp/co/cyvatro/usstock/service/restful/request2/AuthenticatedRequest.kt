/*
 * Base for requests to the main REST base URL that carry a bearer session header. Every result is
 * handed to ErrorHandler. Any response other than HTTP 200 counts as retryable, and so does a
 * missing response.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import app.http.task.HttpTask
import app.http.task.TaskException
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.util.AppCacheStore

abstract class AuthenticatedRequest<DataType : Any>: SyncRequest<DataType>() {
    override fun onResult(type: TaskException, result: DataType?, info: HttpTask.ResponseInfo) {
        ErrorHandler.handleError(type, info)
    }

    override val baseUrl: String get() = ServerUrls.restBaseUrl

    override val headers: HashMap<String, String> get() = headers2

    override fun isRetryableError(info: HttpTask.ResponseInfo): Boolean {
        val errCode = info.response?.code
        if (errCode == null || errCode != 200) {
            return true
        }
        return false
    }

    /**
     * Built once when the object is constructed, so the session id sent is whichever one
     * AppCacheStore held at that moment.
     */
    private val headers2 = hashMapOf(
            "Authorization" to "Bearer ${AppCacheStore.getLoginSessionId()}",
            "User-Agent" to StockConstants.defaultValue)
}
