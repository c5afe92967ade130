/*
 * Base for requests to ServerUrls.restUrl that accepts every response without checks. On error it
 * calls ErrorHandler with toasts on, lets only TaskException.Timeout reach the UI and, within
 * that, only status codes 401 and 503.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import app.http.task.HttpTask.ResponseInfo
import app.http.task.TaskException
import jp.co.cyvatro.usstock.config.ServerUrls

abstract class ErrorCodeRequest<DataType : Any> : SyncRequest<DataType>() {
    override fun onResult(
        type: TaskException,
        response: DataType?,
        info: ResponseInfo
    ) {
        ErrorHandler.handleError(
            type,
            info,
            withToast = true,
            list = listOf(TaskException.Timeout),
            list1 = listOf(401, 503)
        )
    }

    override val baseUrl: String get() {
        return ServerUrls.restUrl
    }

    override fun validate(response: DataType): Boolean {
        return true
    }
}
