/*
 * Turns a failed request's TaskException and ResponseInfo into a toast or dialog on the
 * FragmentActivity that ForegroundTracker reports as current, then closes the response on a new
 * thread so the caller does not wait for it. handleError picks one private handler per exception
 * type, and each handler shows nothing when no activity is in the foreground. withToast is passed
 * on as the dialogs' dismiss flag, and in handleCommunicationError it chooses a toast over a
 * dialog. The optional list filters by exception type and list1 by HTTP status code.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import androidx.fragment.app.FragmentActivity
import app.http.task.HttpTask.ResponseInfo
import app.http.task.TaskException
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.base.BaseActivity
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.service.restful.dialog.DialogHelper
import jp.co.cyvatro.usstock.util.AppUtils
import jp.co.cyvatro.usstock.util.ForegroundTracker
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.ToastHelper

object ErrorHandler {

    private const val NETWORK_ERROR_MESSAGE =
        "通信に失敗しました。\n電波状態の良いところで再度ご確認いただくか、時間をおいてから再度お試しください。"

    private const val SYSTEM_ERROR_MESSAGE = "システムエラーが発生しました。"

    fun handleError(
        type: TaskException?,
        info: ResponseInfo,
        withToast: Boolean = true,
        list: List<TaskException>? = null,
        list1: List<Int>? = null
    ) {
        // A non-null list works as a filter: types outside it close the response and return here,
        // and no UI below is shown.
        if (list != null && !list.contains(type)) {
            // The response is still closed on this path, so filtered errors do not leave it open.
            Thread(ResponseCloser(info)).start()
            return
        }

        // Branches map to handlers as written: Timeout goes to handleUnknownResponse and Rejected
        // goes to handleTimeout. A null type falls to else, which only closes the response.
        when (type) {
            is TaskException.Cancelled -> handleCommunicationError(withToast)
            is TaskException.Timeout -> handleUnknownResponse(info, list1, withToast)
            is TaskException.Rejected -> handleTimeout(withToast)
            is TaskException.Unknown -> handleReject(info, withToast)
            else -> {}
        }

        Thread(ResponseCloser(info)).start()
    }

    private fun handleTimeout(withToast: Boolean) {
        val activity: FragmentActivity? =
            ForegroundTracker.getCurrentFragmentActivity()

        activity?.let { safeActivity ->
            val text = App.instance()
                .getString(R.string.parse_err_txt)

            DialogHelper.showErrorMessageDialog(
                context = safeActivity,
                title = null,
                message = text,
                disppear = withToast
            )
        }
    }

    /**
     * The toast is also skipped when no activity is in the foreground, because both paths sit
     * inside the let.
     */
    private fun handleCommunicationError(withToast: Boolean) {
        val activity = ForegroundTracker.getCurrentFragmentActivity()

        activity?.let { safeActivity ->
            if (withToast) {
                ToastHelper.showLong(NETWORK_ERROR_MESSAGE)
            } else {
                DialogHelper.showErrorMessageDialog(
                    safeActivity,
                    App.instance().getString(R.string.net_error_title),
                    NETWORK_ERROR_MESSAGE,
                    true
                )
            }
        }
    }

    /**
     * Only an error whose message is exactly NotAuthenticated opens the login failure dialog. Any
     * other error, including a null one, gets the generic system error dialog.
     */
    private fun handleReject(info: ResponseInfo, withToast: Boolean) {
        val activity = ForegroundTracker.getCurrentFragmentActivity()

        activity?.let { safeActivity ->
            val exception = info.error

            if (exception?.message == "NotAuthenticated") {
                DialogHelper.showLoginFailureDialog(safeActivity)
            } else {
                DialogHelper.showErrorDialogWithFallback(safeActivity, null, errorContent = SYSTEM_ERROR_MESSAGE, dismiss = withToast)
            }
        }
    }

    /**
     * The status code is checked first (401, then 503), then the server error codes, then the 5xx
     * and 4xx patterns. So a 500 carrying EACCT0004 still logs the user out.
     */
    private fun handleUnknownResponse(info: ResponseInfo, list1: List<Int>?, withToast: Boolean) {
        val response = info.response
        val responseCode = response?.code
        val errorCode = PriceFormatter.extractErrorCode(info)
        val activity = ForegroundTracker.getCurrentFragmentActivity()

        activity?.let { safeActivity ->
            if (responseCode != null) {
                // 対象外のステータスコードは処理しない
                if (list1 != null && !list1.contains(responseCode)) {
                    // Because let is inline, this return leaves the whole method. For example,
                    // with list1 of 401 and 503, a 404 shows nothing. A missing status code skips
                    // this check.
                    return
                }

                if (responseCode == 401) {
                    // 401エラーの場合
                    LoginService.instance.clearCachesAndPolling()
                    // The session timeout dialog gets the login action only when the activity is a
                    // BaseActivity; otherwise it gets null.
                    val message = App.instance().getString(R.string.session_timeout_content)
                    val castedActivity = safeActivity as? BaseActivity<*, *>
                    DialogHelper.showSessionTimeoutDialog(message, safeActivity, castedActivity?.loginAction)
                } else if (responseCode == 503) {
                    // 503エラーの場合
                    val response = info.response
                    if (response != null) {
                        // The extracted URL is handed to the ErrorHandler in the error package. A
                        // blank or missing URL falls back to the system error dialog.
                        val url = AppUtils.extractUrl(response)
                        if (url.isNullOrBlank()) {
                            DialogHelper.showErrorDialog(safeActivity, null, SYSTEM_ERROR_MESSAGE)
                        } else {
                            jp.co.cyvatro.usstock.error.ErrorHandler.sendRequest(safeActivity, url)
                        }
                    }
                } else if (errorCode == "EACCT0020") {
                    // EACCT0020エラーの場合
                    DialogHelper.showPasswordUpdateDialog(safeActivity, errorCode)
                } else if (errorCode == "EACCT0003") {
                    // EACCT0003エラーの場合
                    DialogHelper.showLoginErrorWithAccountButton(safeActivity, errorCode)
                } else if (errorCode == "EACCT0004") {
                    // EACCT0004エラーの場合
                    LoginService.instance.logout()
                    // Unlike EACCT0003 and EACCT0020, which only show dialogs, EACCT0004 logs out
                    // first.
                    DialogHelper.showLoginErrorDialog(safeActivity, errorCode)
                } else if (StockConstants.code5xxRegex
                        .matches(responseCode.toString())
                ) {
                    DialogHelper.showErrorDialogWithFallback(
                        safeActivity,
                        errorContent = SYSTEM_ERROR_MESSAGE,
                        dismiss = withToast
                    )
                } else if (StockConstants.code4xxRegex
                        .matches(responseCode.toString())
                ) {
                    // For 4xx the dialog gets the server error code instead of the system message,
                    // and a missing code becomes an empty string.
                    DialogHelper.showErrorDialogWithFallback(
                        safeActivity,
                        errCode = errorCode ?: "",
                        dismiss = withToast
                    )
                } else {
                    // その他のエラーの時
                    DialogHelper.showErrorDialogWithFallback(
                        safeActivity,
                        errorContent = SYSTEM_ERROR_MESSAGE,
                        dismiss = withToast
                    )
                }
            } else {
                // レスポンスがない時
                DialogHelper.showErrorDialogWithFallback(safeActivity, errorContent = SYSTEM_ERROR_MESSAGE, dismiss = withToast)
            }
        }
    }

}
