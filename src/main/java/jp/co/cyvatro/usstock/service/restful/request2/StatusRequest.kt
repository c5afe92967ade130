/*
 * Base for requests whose responses carry a ResponseHeader. A response passes when its result
 * status is SUCCESS or absent. Errors go to ErrorHandler with toasts off and no filter lists, so
 * every exception type reaches its UI handler.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import app.http.task.HttpTask.ResponseInfo
import app.http.task.TaskException
import jp.co.cyvatro.usstock.base.model.ResponseHeader

abstract class StatusRequest<DataType : ResponseHeader> : SyncRequest<DataType>() {
    override fun validate(response: DataType): Boolean {
        return response.getResultStatus() == null || response.getResultStatus() === ResponseHeader.ResultStatus.SUCCESS
    }

    override fun onResult(
        type: TaskException,
        response: DataType?,
        info: ResponseInfo
    ) {
        ErrorHandler.handleError(type, info, false)
    }
}
