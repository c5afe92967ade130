/*
 * Shows the maintenance text fetched by ErrorHandler.sendRequest in a maintenance dialog. It falls
 * back to the generic error dialog only when both the title and the description are null or blank.
 */
package jp.co.cyvatro.usstock.error

import android.content.Context
import jp.co.cyvatro.usstock.service.restful.dialog.DialogHelper
import jp.co.cyvatro.usstock.service.restful.response.MaintenanceMessageResponse

class MaintenanceMessageHandler(private val context: Context) : (MaintenanceMessageResponse) -> Unit {
    override fun invoke(it: MaintenanceMessageResponse) {
        // One non-blank field is enough; the other field is passed on as it is, even if it is null
        // or blank.
        if (it.title.isNullOrBlank() && it.description.isNullOrBlank()) {
            DialogHelper.showErrorDialog(context)
        } else {
            DialogHelper.showMaintenanceDialog(context, it.title, it.description)
        }
    }
}
