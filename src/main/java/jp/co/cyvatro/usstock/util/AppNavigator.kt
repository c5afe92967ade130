/*
 * Opens external destinations (store pages, web pages, the in-app web view) and holds small
 * app-wide helpers for assets, version checks and full-screen mode. Web links usually go through
 * confirmAndOpen, which shows an AlertBuilder dialog and only calls openUrl once the confirm
 * button is pressed. openStore is the one entry point with a side effect beyond the launch: after
 * any outcome it finishes every activity in ActivityStack unless the foreground activity is
 * LoginActivity.
 */
package jp.co.cyvatro.usstock.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.modules.menu.view.WebViewLoadURLActivity
import jp.co.cyvatro.usstock.view.alert.AlertBuilder

/**
 * AppNavigator
 *
 */
object AppNavigator {

    /**
     * Android アプリケーションストアへ移動
     *
     * @param activity
     * @param storeUrl
     */
    fun openStore(activity: FragmentActivity?, storeUrl: String) {
        // When activity is null nothing is launched, but the finally block still runs.
        try {
            activity?.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            val urlArg = storeUrl.split("=")
            if (urlArg.size == 2) {
                val googleUrl = "https://play.google.com/store/apps/details?id=" + urlArg[1]
                activity?.let { activity ->
                    confirmAndOpen(activity, googleUrl)
                }
            }
        } finally {
            // This runs after a launch, after the fallback dialog is shown, and after any other
            // exception, so the activities may be finished while the confirmation dialog is still
            // pending.
            if (ForegroundTracker.getCurrentFragmentActivity() !is LoginActivity) {
                ActivityStack.finishAllActivities()
            }
        }
    }

    /**
     * Assetから ファイルを文字列として読み込み
     *
     * @param fileName ファイル名
     * @return 内容
     */
    fun readAssetText(context: Context, fileName: String): String {
        // use closes the reader even if readText throws; a missing asset throws from open and
        // reaches the caller.
        return context.assets.open(fileName).bufferedReader().use {
            it.readText()
        }
    }

    /**
     * 外部WebViewLoadURLActivity立ち上げ
     *
     * @param context
     * @param url
     * @param fullscreen
     * @param titleText
     */
    fun openWebView(context: Context, url: String, fullscreen: Boolean = false, titleText: String? = null) {
        WebViewLoadURLActivity.start(context, url, fullscreen, titleText)
    }

    /**
     * サイト移動の確認ダイアログを経てURLを開く
     * @param context
     * @param url URL
     */
    fun confirmAndOpen(context: Context, url: String?, showConfirmation: Boolean = true, onConfirm: (() -> Unit)? = null) {
        // A null url does nothing, and onConfirm is not called.
        url?.let {
            if (showConfirmation) {
                val msg = StringBuilder().append("ウェブサイトへ移動します。\nよろしいですか？")
                val alert = AlertBuilder(context)
                alert.setTitle(App.instance().getString(R.string.txt_btn_confirm))
                alert.setMessage(msg.toString())
                alert.setButtons(
                    App.instance().getString(R.string.base_cancel),
                    App.instance().getString(R.string.base_confirm),
                    {
                        // The callback runs only after openUrl returns, whether or not an app was
                        // found to handle the URL.
                        openUrl(context, url)
                        onConfirm?.invoke()
                    }
                )
                alert.show()
            } else {
                openUrl(context, url)
                onConfirm?.invoke()
            }
        }
    }

    /**
     * Shows the same confirmation dialog as confirmAndOpen but opens nothing itself; leaving the
     * app is entirely up to onConfirm.
     */
    fun confirmLeaveApp(context: Context, onConfirm: (() -> Unit)?){
        val msg = StringBuilder().append("ウェブサイトへ移動します。\nよろしいですか？")
        val alert = AlertBuilder(context)
        alert.setTitle(App.instance().getString(R.string.txt_btn_confirm))
        alert.setMessage(msg.toString())
        alert.setButtons(
            App.instance().getString(R.string.base_cancel),
            App.instance().getString(R.string.base_confirm),
            {
                onConfirm?.invoke()
            }
        )
        alert.show()
    }

    // Opens the URL in an external app if one can handle it
    fun openUrl(context: Context, url: String?){
        if (url != null) {
            val uri = Uri.parse(url)
            Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // With no matching app the intent is dropped silently, so no
                // ActivityNotFoundException is thrown.
                if (resolveActivity(context.packageManager) != null)
                    context.startActivity(this)
            }
        }
    }

    /**
     * Versionの比較
     *
     * @param versionString
     * @param minVersion
     * @return VersionNumber.isOlderThan の結果
     */
    fun isVersionOlderThan(versionString: String, minVersion: String): Boolean {
        return VersionNumber(versionString).isOlderThan(VersionNumber(minVersion))
    }

    fun getVersionName(): String {
        return "1.0.00"
    }

    /**
     * フルスクリーンを設定します。
     *
     * @param activity
     * @param fullscreen
     */
    fun setFullScreen(activity: FragmentActivity, fullscreen: Boolean) {
        // Fullscreen is switched only through the window flag, so each call overrides the previous
        // state.
        if (fullscreen)
        // フルスクリーン (ステータスバーを隠す)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else
        // ステータスバー表示
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
