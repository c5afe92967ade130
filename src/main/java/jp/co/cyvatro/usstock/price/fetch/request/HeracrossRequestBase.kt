/*
 * Shared base for price requests sent to ServerUrls.mdsUrl. Before each request, the body from
 * requestBuilder is filled into the request. Failed responses are tagged with ApiError values in
 * isRetryableError. Subclasses supply only the builder, path and response type; validation accepts
 * every response and onResult does nothing.
 */
package jp.co.cyvatro.usstock.price.fetch.request

import app.http.task.HttpTask
import app.http.task.TaskException
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.price.fetch.ApiError
import jp.co.cyvatro.usstock.service.modules.heracross.request.HeracrossBaseRequest
import jp.co.cyvatro.usstock.service.modules.heracross.response.HeracrossBaseResponse
import jp.co.cyvatro.usstock.service.restful.request2.SyncRequest
import jp.co.cyvatro.usstock.util.RequestHelper

abstract class HeracrossRequestBase<ReqType : HeracrossBaseRequest, DataType : HeracrossBaseResponse> :
    SyncRequest<DataType>() {

    /**
     * Invoked on every beforeRequest call, so the body is built fresh each time.
     */
    abstract val requestBuilder: () -> ReqType

    override fun beforeRequest() {
        RequestHelper.fillRequestParams(this, requestBuilder())
    }

    override val baseUrl: String
        get() = ServerUrls.mdsUrl

    /**
     * Returns true and tags NetworkError for a cancelled task. It returns true and tags
     * SystemError for any code other than 200, including a missing response. Only a 200 returns
     * false.
     */
    override fun isRetryableError(info: HttpTask.ResponseInfo): Boolean {
        return if (info.type == TaskException.Cancelled) {
            info.error = ApiError.NetworkError
            true
        } else {
            // Anything but an HTTP 200 response is treated as a system error
            if (info.response?.code != 200) {
                info.error = ApiError.SystemError
                true
            } else {
                false
            }
        }
    }

    override fun validate(response: DataType): Boolean {
        return true
    }

    override fun onResult(
        type: TaskException,
        response: DataType?,
        info: HttpTask.ResponseInfo
    ) {
    }
}
