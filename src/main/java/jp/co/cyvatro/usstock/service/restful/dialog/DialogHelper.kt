/*
 * Builds and shows the app's alert dialogs through AlertBuilder, with a title, a message and
 * button actions chosen for each case. Text comes from string resources, from AppCacheStore
 * lookups by error code, or from hard-coded defaults used when the caller passes nothing usable.
 * Many of the error dialogs follow one rule: on a LoginActivity, or when the caller asks for it,
 * the button only closes the dialog; otherwise it calls terminateApp, which finishes the tracked
 * activities and then ends the process. Maintenance and session-timeout dialogs go through
 * showWithPriority, and the rest use show.
 */
package jp.co.cyvatro.usstock.service.restful.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.network.ApiError
import jp.co.cyvatro.usstock.network.ApiErrorType
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.service.restful.response.ListAppSettingsResponse
import jp.co.cyvatro.usstock.service.restful.response.MaintenanceMessageResponse
import jp.co.cyvatro.usstock.util.ActivityStack
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.util.ForegroundTracker
import jp.co.cyvatro.usstock.util.ToastHelper
import jp.co.cyvatro.usstock.view.alert.AlertBuilder
import kotlin.system.exitProcess

/**
 * Holds no state of its own, and each call builds a new AlertBuilder, so dialogs shown by
 * different methods share nothing here.
 */
object DialogHelper {
    /**
     * ----------------------------------------------------------------------------------------------
     * Initiate the actually App termination process.
     * @return Nothing
     * ----------------------------------------------------------------------------------------------
     */
    private fun terminateApp(): Nothing {
        // Finishes every activity tracked by ActivityStack before exitProcess(0) stops the
        // process; exitProcess never returns, which is why the return type is Nothing.
        ActivityStack.finishAllActivities()
        exitProcess(0)
    }

    /**
     * ----------------------------------------------------------------------------------------------
     * Obtain the App store URL for "Android" from Cache and open it.
     * If the store URL can't be obtained, do nothing.
     * @param activity
     * @return Unit
     * ----------------------------------------------------------------------------------------------
     */
    private fun openStoreUrl(activity: FragmentActivity) {
        // Looks up the "storeUrl" setting under the "Android" key; a null result skips navigation
        // and nothing is shown.
        val storeUrl = AppCacheStore.getSettingValue("Android", "storeUrl")
        storeUrl?.let {
            AppNavigator.openStore(activity, it)
        }
    }

    /**
     * A null or empty title or desc keeps the default. For example, title = "" keeps the
     * maintenance_title resource, and desc = null keeps the hard-coded description.
     */
    fun showMaintenanceDialog(context: Context, title: String? = null, desc:String? = null) {
        var customTitle = App.instance().getString(R.string.maintenance_title)
        var customDesc = "平素は格別のご高配を賜り、厚く御礼申し上げます。現在、システムメンテナンス作業のため、サービスを停止させていただきます。作業状況によってはサービス停止時間が変更される可能性がございますので、あらかじめご了承のほど、お願いいたします。"

        if (title != null && title.isNotEmpty()) {
            customTitle = title
        }
        if (desc != null && desc.isNotEmpty()) {
            customDesc = desc
        }

        // The button is chosen from the foreground activity given by ForegroundTracker, not from
        // the context passed in; on LoginActivity it only closes, and anywhere else it ends the
        // app.
        val currentActivity = ForegroundTracker.getCurrentFragmentActivity()
        val builder = if (currentActivity is LoginActivity) {
            AlertBuilder(context).setTitle(customTitle).setMessage(customDesc)
                .setButtons(rightText = App.instance().getString(R.string.dialog_btn_close)) { }
        } else {
            AlertBuilder(context).setTitle(customTitle).setMessage(customDesc)
                .setButtons(rightText = App.instance().getString(R.string.close_app)) { terminateApp() }
        }
        // Shown with MAINTAIN priority through showWithPriority instead of plain show.
        builder.showWithPriority(AlertBuilder.Priority.MAINTAIN)
    }

    fun showPasswordUpdateDialog(currentActivity: FragmentActivity, errCode: String) {
        // The right button hands ServerUrls.fcStepUrl to AppNavigator.confirmAndOpen with the flag
        // false.
        AlertBuilder(currentActivity)
            .setTitle(App.instance().getString(R.string.update_password_title))
            .setMessage(App.instance().getString(R.string.update_password_content))
            .setButtons(rightText = App.instance().getString(R.string.reset_password)) {
                // Open the ResetPassword page
                AppNavigator.confirmAndOpen(currentActivity, ServerUrls.fcStepUrl, false)
            }
            .show()
    }

    fun showServiceStopDialog(activity: FragmentActivity, content: String) {
        AlertBuilder(activity)
            .setTitle(App.instance().getString(R.string.service_stop_title))
            .setMessage(content).apply {
                // Unlike showMaintenanceDialog, this checks the activity passed in rather than the
                // tracked foreground activity.
                if (activity is LoginActivity)
                    setButtons(rightText = App.instance().getString(R.string.dialog_btn_close)) { }
                else
                    setButtons(rightText = App.instance().getString(R.string.close_app)) { terminateApp() }
            }.show()
    }

    /**
     * The callback receives updateDatetime, config and onSetupDataComplete unchanged, and only
     * after the user presses Close.
     */
    fun showMaintenanceResponseDialog(context: Context,
                                      maintenanceResponse: MaintenanceMessageResponse,
                                      config: ListAppSettingsResponse,
                                      onSetupDataComplete: (() -> Unit)?,
                                      updateDatetime: String,
                                      callBack: (String, ListAppSettingsResponse, (() -> Unit)?) -> Unit) {
        val mDefaultTitle = App.instance().getString(R.string.maintenance_title)
        val mDefaultDesc = "平素は格別のご高配を賜り、厚く御礼申し上げます。現在、システムメンテナンス作業のため、サービスを停止させていただきます。作業状況によってはサービス停止時間が変更される可能性がございますので、あらかじめご了承のほど、お願いいたします。"

        // isNotEmpty() == true treats null and "" the same way, so either one falls back to the
        // resource title; the description check below works alike.
        val mTitle = if (maintenanceResponse.title?.isNotEmpty() == true) {
            maintenanceResponse.title.toString()
        }else{
            mDefaultTitle
        }
        val mDesc = if (maintenanceResponse.description?.isNotEmpty() == true) {
            maintenanceResponse.description.toString()
        }else{
            mDefaultDesc
        }

        AlertBuilder(context)
            .setTitle(mTitle)
            .setMessage(mDesc)
            .setButtons(rightText = App.instance().getString(R.string.dialog_btn_close)) {
                // Dismisses the dialog through AlertBuilder's static dismissDialog before invoking
                // callBack.
                AlertBuilder.dismissDialog()
                callBack.invoke(updateDatetime, config, onSetupDataComplete)
            }.show()
    }

    /**
     * ----------------------------------------------------------------------------------------------
     * Activity error related APIs.
     */

    fun showErrorMessageDialog(context: Context, title: String?, message: String, disppear: Boolean) {
        // If disppear is true or the foreground is LoginActivity, the button only closes the
        // dialog; otherwise, with disppear false outside login, it terminates the app.
        val currentActivity = ForegroundTracker.getCurrentFragmentActivity()
        val builder = if ((currentActivity is LoginActivity) || disppear) {
            AlertBuilder(context).setMessage(message)
                                 .setButtons(rightText = App.instance().getString(R.string.dialog_btn_close)) {}
        } else {
            AlertBuilder(context).setMessage(message)
                                 .setButtons(rightText = App.instance().getString(R.string.close_app)) { terminateApp() }
        }
        // The title is set only when it is non-null, so an empty string still sets an empty title.
        title?.let { builder.setTitle(it) }
        builder.show()
    }

    fun showLoginErrorDialog(currentActivity: FragmentActivity, errCode: String) {
        // The message is whatever AppCacheStore returns for errCode.
        AlertBuilder(currentActivity)
            .setTitle(App.instance().getString(R.string.login_err_title))
            .setMessage(AppCacheStore.getMessageForCode(errCode))
            .setButtons(rightText = App.instance().getString(R.string.dialog_btn_close)) { }
            .show()
    }

    fun showAppErrorDialog(error: ApiError, context: Context?) {
        // A null context shows nothing at all. DIALOG builds an alert, TOAST shows a long toast
        // that doesn't use the context, and any other type is ignored.
        context?.let {
            when (error.type) {
                ApiErrorType.DIALOG -> AlertBuilder(it)
                    .setMessage(error.message)
                    .setButtons(rightText = App.instance().getString(R.string.dialog_btn_close)) { }
                    .show()
                ApiErrorType.TOAST -> ToastHelper.showLong(error.message)
                else -> {
                }
            }
        }
    }


    fun showNetworkErrorDialog(context: Context, onRetry: (() -> Unit)?) {

        AlertBuilder(context)
            .setTitle(App.instance().getString(R.string.net_error_title))
            .setMessage("通信に失敗しました。\n電波状態の良いところで再度ご確認いただくか、時間をおいてから再度お試しください。")
            .setButtons(rightText = App.instance().getString(R.string.btn_retry)) {
                // With a null onRetry, the button runs no callback of its own.
                onRetry?.invoke()
            }
            .show()
    }

    fun showVersionUpdateDialog(context: FragmentActivity) {

        AlertBuilder(context)
            .setTitle(App.instance().getString(R.string.ver_update_title))
            .setMessage("新しいバージョンのアプリがリリースされました。Play ストアにてアプリをアップデートしてからご利用ください。")
            .setButtons(rightText = App.instance().getString(R.string.jump_app_store)) {
                // If the cached store URL is missing, pressing the button does nothing.
                openStoreUrl(context)
            }
            .show()
    }

    // General Error Dialog Utils Below (1.Using general Cache messages;)
    // 1. Common Login failure dialog
    fun showLoginFailureDialog(context: Context) {
        AlertBuilder(context)
            .setTitle(App.instance().getString(R.string.dialog_title_login_error))
            .setMessage(AppCacheStore.getMessageForCode("ELOG0001"))
            .setButtons(rightText = App.instance().getString(R.string.dialog_btn_close)) { }
            .show()
    }

    // 2. Session Timeout dialogs
    fun showSessionTimeoutDialog(errorContent: String?, context: Context, onClose: (() -> Unit)?) {
        // Null, empty or whitespace-only content falls back to the session_timeout_content
        // resource; for example "  " gives the resource text.
        val content = errorContent?.takeIf { it.isNotBlank() } ?: App.instance().getString(R.string.session_timeout_content)
        AlertBuilder(context).setMessage(content)
                             .setTitle( App.instance().getString(R.string.session_timeout_title))
                             .setButtons(rightText = App.instance().getString(R.string.dialog_btn_close)) { onClose?.invoke() }
                             .showWithPriority(AlertBuilder.Priority.SESSIONTIMEOUT)
    }

    /**
     * Only the right (confirm) button terminates the app, and the left (cancel) button has no
     * action. Each listener is attached only when it is non-null.
     */
    fun showExitConfirmDialog(context: Context, cListener: DialogInterface.OnCancelListener? = null, dListener: DialogInterface.OnDismissListener? = null) {
        AlertBuilder(context).setMessage("アプリを終了しますか？")
                             .setButtons(
                                 leftText = App.instance().getString(R.string.base_cancel),
                                 rightText = App.instance().getString(R.string.base_confirm)) { terminateApp() }
                             .apply { cListener?.let {setOnCancelListener(it) }}.apply { dListener?.let {setOnDismissListener(it) }}
                             .show()
    }

    fun showActivityErrorDialog(activity: FragmentActivity, title: String? = null, errorContent: String, dismiss: Boolean = true) {
        // This uses the same rule as showErrorMessageDialog, but it checks the passed activity.
        // Because dismiss defaults to true, a call that leaves it out never terminates the app.
        val builder = if ((activity is LoginActivity) || dismiss) {
                            AlertBuilder(activity).setMessage(errorContent)
                                                  .setButtons(rightText = App.instance().getString(R.string.dialog_btn_close)) {}
                      } else {
                            AlertBuilder(activity).setMessage(errorContent)
                                                  .setButtons(rightText = App.instance().getString(R.string.close_app)) { terminateApp() }
                      }
        title?.let { builder.setTitle(it) }
        builder.show()
    }

    /**
     * When errorContent is omitted, the default is a hard-coded system-error message; there is no
     * title unless one is given.
     */
    fun showErrorDialog(context: Context, title: String? = null, errorContent: String = "システムエラーが発生しました。") {
        val builder = AlertBuilder(context).setMessage(errorContent)
                                           .setButtons(rightText = App.instance().getString(R.string.dialog_btn_close)) {}
        title?.let { builder.setTitle(it) }
        builder.show()
    }

    fun showErrorDialogWithFallback(currentActivity: FragmentActivity,
                                    title: String? = null,
                                    errCode: String? = null,
                                    errorContent: String? = null,
                                    dismiss: Boolean = true) {
        var mTitle = title

        // Order of resolution: an explicit errorContent wins with the caller's title. Next, an
        // errCode gives the cached message, also with the caller's title. With neither, the
        // network-error title replaces the caller's title. For example, title "X" with both values
        // null shows net_error_title and the network text.
        val mContent = if (errorContent == null) {
            if (errCode != null) {
                AppCacheStore.getMessageForCode(errCode)
            } else {
                mTitle = App.instance().getString(R.string.net_error_title)
                "通信に失敗しました。\n電波状態の良いところで再度ご確認いただくか、時間をおいてから再度お試しください。"
            }
        } else {
            errorContent
        }
        // Passes dismiss through, so the close-or-terminate choice follows
        // showActivityErrorDialog.
        showActivityErrorDialog(currentActivity, mTitle, mContent, dismiss)
    }

    fun showLoginErrorWithAccountButton(currentActivity: FragmentActivity, errCode: String) {
        AlertBuilder(currentActivity)
            .setTitle(App.instance().getString(R.string.login_err_title))
            .setMessage(AppCacheStore.getMessageForCode(errCode))
            .setButtons(
                leftText = App.instance().getString(R.string.dialog_btn_close),
                rightText = App.instance().getString(R.string.dialog_btn_account_introduce)
            ) {
                // The left button only closes the dialog. The right button opens a fixed external
                // address through confirmAndOpen with the flag false.
                AppNavigator.confirmAndOpen(
                    currentActivity,
                    "https://www.broker.example/ETGate/?OutSide=on&_ControlID=WPLETsmR001Control&_DataStoreID=DSWPLETsmR001Control&sw_page=FcDocument&cat1=account&cat2=&sw_param1=USAccount&getFlg=on",
                    false
                )
            }.show()
    }
}
