/*
 * Turns Apollo GraphQL failures into user feedback, chosen by exception kind and, for HTTP errors,
 * by status code. For a 503, a URL is pulled from the raw response and sendRequest fetches
 * maintenance text through LoginService. Before the fetch, sendRequest raises the current
 * BaseViewModel2's loading flag. It passes LoadingResetCallback, MaintenanceMessageHandler and
 * MaintenanceFinishCallback along so the flag can be cleared and a dialog shown later. Every other
 * message goes through showError, which picks either a dialog or a long toast.
 */
package jp.co.cyvatro.usstock.error

import android.content.Context
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloParseException
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.network.ApiErrorType
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.service.restful.dialog.DialogHelper
import jp.co.cyvatro.usstock.util.AppUtils
import jp.co.cyvatro.usstock.util.ToastHelper

object ErrorHandler {

    /**
     * 【エラーハンドリングメソッド】
     * 対象：HTTPステータスエラー、パースエラー、通信エラー
     * 動作：401はセッションタイムアウトダイアログを表示し、503はメンテナンス情報を取得して表示し、その他のHTTPステータスエラーとパースエラーはダイアログで表示、通信エラーはトーストまたはダイアログで表示
     */
    fun handleError(context : Context, apolloException: ApolloException, callback: (() ->Unit)? = null, useToast: Boolean = true) {
        // HTTP and parse exceptions are matched first, so the final else branch handles any other
        // ApolloException.
        when (apolloException) {

            is ApolloHttpException -> {
                when (apolloException.code()) {
                    401 -> {
                        // Caches and polling are cleared at once, before the user sees the dialog.
                        // The callback goes only to this dialog, so it never runs for other
                        // statuses or exception kinds.
                        LoginService.instance.clearCachesAndPolling()
                        DialogHelper.showSessionTimeoutDialog((App.instance().getString(R.string.session_timeout_content)), context, callback)
                    }

                    503 -> {
                        val url = AppUtils.extractUrl(apolloException.rawResponse())

                        // A null or blank URL means there is nothing to fetch, so a generic error
                        // dialog is shown instead of a request.
                        if (url.isNullOrBlank()) {
                            DialogHelper.showErrorDialog(context)
                        } else {
                            sendRequest(context, url)
                        }
                    }

                    else -> {
                        val message = "システムエラーが発生しました。"
                        showError(context, message, ApiErrorType.DIALOG, null)
                    }
                }
            }

            is ApolloParseException -> {
                val message = App.instance().getString(R.string.parse_err_txt)
                showError(context, message, ApiErrorType.DIALOG, null)
            }

            else -> {
                // useToast defaults to true. When it is false, the same text is shown in a dialog
                // titled with net_error_title.
                if(useToast) {
                    val message = "通信に失敗しました。\n電波状態の良いところで再度ご確認いただくか、時間をおいてから再度お試しください。"
                    showError(context, message, ApiErrorType.TOAST, null)
                } else {
                    val message = "通信に失敗しました。\n電波状態の良いところで再度ご確認いただくか、時間をおいてから再度お試しください。"
                    showError(context, message, ApiErrorType.DIALOG, App.instance().getString(R.string.net_error_title))
                }
            }
        }
    }

    /**
     * The view model is read once and that same instance goes to LoadingResetCallback, so the flag
     * set here is the one that gets cleared. Other view model types are left untouched.
     */
    fun sendRequest(context : Context, url: String) {
        val currentViewModel = AppUtils.getCurrentViewModel()

        if (currentViewModel is BaseViewModel2) {
            currentViewModel.progressLoadingFlag.value = true
        }

        LoginService.instance.fetchMaintenanceFromUrl(
            url,
            MaintenanceMessageHandler(context),
            MaintenanceFinishCallback(context),
            LoadingResetCallback(currentViewModel)
        )
    }

    /**
     * Any type other than DIALOG falls through to a long toast, and the title is dropped, because
     * only the dialog uses it.
     */
    private fun showError(context : Context, message : String, type : ApiErrorType = ApiErrorType.TOAST, title : String? = null) {

        when (type) {

            ApiErrorType.DIALOG -> {
                DialogHelper.showErrorDialog(context, title, message)
            }

            else -> {
                ToastHelper.showLong(message)
            }
        }
    }
}
