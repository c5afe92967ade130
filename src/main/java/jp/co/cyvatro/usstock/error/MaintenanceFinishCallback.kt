/*
 * Serves as the completion callback for the maintenance fetch started by ErrorHandler.sendRequest.
 * It ignores both the response and the result info, shows the generic error dialog, and reports
 * the task as Progress.FINISHED.
 */
package jp.co.cyvatro.usstock.error

import android.content.Context
import app.http.task.HttpTask
import app.http.task.Progress
import jp.co.cyvatro.usstock.service.restful.dialog.DialogHelper
import jp.co.cyvatro.usstock.service.restful.response.MaintenanceMessageResponse

class MaintenanceFinishCallback(private val context: Context): (MaintenanceMessageResponse?, HttpTask.ResponseInfo) -> Progress {

    override fun invoke(response: MaintenanceMessageResponse?, result: HttpTask.ResponseInfo): Progress {
        DialogHelper.showErrorDialog(context)
        return Progress.FINISHED
    }
}
