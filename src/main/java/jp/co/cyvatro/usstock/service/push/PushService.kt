/*
 * Singleton that prepares push delivery and acts on push payloads. setup creates the default
 * notification channel, then either activates BiTS Push or, if it is already active, syncs it and
 * stores the refreshed device ID. check and isContract both read the DATA bundle and match its
 * notification_type against each PushNotificationType rawValue. check runs the matching action,
 * logging in again first when the session is not authenticated. isContract only reports whether
 * the type is CONTRACT.
 */
package jp.co.cyvatro.usstock.service.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle

import com.jeremyliao.liveeventbus.LiveEventBus
import com.renlazo.push.ApiHandler
import com.renlazo.push.BitsPush

import jp.co.cyvatro.fstock.BuildConfig
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.config.ExternalLinks
import jp.co.cyvatro.usstock.modules.menu.view.WebViewLoadURLActivity
import jp.co.cyvatro.usstock.service.push.enumType.PushNotificationType
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.ForegroundTracker

object PushService {

    /**
     * Runs only on API 26 and above. A channel that already has this ID is left unchanged, so
     * repeated calls create it just once.
     */
    private fun createChannel(context: Context) {

        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)!!

            val channelId = context.getString(R.string.default_notification_channel_id)
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val channelName = context.getString(R.string.default_notification_channel_name)

                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
        }
    }

    fun setup(context: Context) {

        createChannel(context)

        // Library logging is turned on for every build flavor except prod.
        if (BuildConfig.FLAVOR != "prod") {
            BitsPush.setLoggingEnabled(context, true)
        }
        // The first activation takes the activate branch; later setups go to the sync branch
        // instead.
        if (!BitsPush.isActivated(context)) {
            // BiTS Pushのアクティベート
            BitsPush.activate(context)
        } else {
            syncOnRefreshDeviceId(context)
        }
    }

    /**
     * Does nothing when there is no current fragment activity. After a successful sync, the device
     * ID is written to AppSettings on the main looper; a failed sync leaves the stored ID
     * unchanged.
     */
    private fun syncOnRefreshDeviceId(context: Context) {
        ForegroundTracker.getCurrentFragmentActivity()?.lifecycle?.also { currentLifecycle ->
            BitsPush.sync(context, object : ApiHandler(currentLifecycle, Lifecycle.State.CREATED) {
                override fun call(success: Boolean) {
                    if (success) {
                        Handler(Looper.getMainLooper()).post {
                            AppSettings.setBitsPushDeviceID(BitsPush.getBitsDeviceId(context))
                        }
                    }
                }
            })
        }
    }

    private fun getExtras(intent: Intent?): Bundle? {
        return intent?.getBundleExtra("DATA")
    }

    /**
     * Does nothing when the intent or its DATA bundle is missing, or when notification_type
     * matches no PushNotificationType. CONTRACT posts the order-inquiry event. NOTICE opens
     * primaryLinkUrl in a web view over the current activity, if there is one. Other matched types
     * do nothing.
     */
    fun check(intent: Intent?) {
        getExtras(intent)?.also { extras ->
            val notificationType = extras.getString("notification_type")
            val type = PushNotificationType.values().firstOrNull { it.rawValue == notificationType }
            if (notificationType != null && type != null) {
                // 処理
                fun process() {
                    if (type == PushNotificationType.CONTRACT) {
                        showTodayExecuted()
                    } else if (type == PushNotificationType.NOTICE) {
                        ForegroundTracker.getCurrentFragmentActivity()?.let {
                            WebViewLoadURLActivity.start(it, ExternalLinks.primaryLinkUrl)
                        }
                    }
                }
                // When not authenticated, reLogin is called with the stored user name and
                // password. process runs only if the session is authenticated once login finishes,
                // so a failed login drops the action.
                if (AppCacheStore.isLoginAuthenticated()) {
                    // 認証済の場合は直接処理を呼び出し
                    process()
                } else {
                    // 未ログイン状態の場合は自動ログイン処理を実施し、成功時に処理を実行
                    LoginService.instance.reLogin(AppSettings.userName, AppSettings.loginPassword, true, loginFinish = {
                        if (AppCacheStore.isLoginAuthenticated()) {
                            process()
                        }
                    })
                }
            }
        }
    }

    /**
     * Posts on the COMPLETE_TO_ORDER_INQUIRY key, using that same string as the payload, for
     * whatever observers are registered on it.
     */
    internal fun showTodayExecuted() {
        LiveEventBus.get<String>("COMPLETE_TO_ORDER_INQUIRY").post("COMPLETE_TO_ORDER_INQUIRY")
    }

    /**
     * Returns null when there is no DATA bundle and true for CONTRACT. It returns false for any
     * other type, an unknown value or a missing notification_type; for example, a NOTICE payload
     * gives false.
     */
    fun isContract(intent: Intent?): Boolean? {
        getExtras(intent)?.also { extras ->
            val notificationType = extras.getString("notification_type")
            val type = PushNotificationType.values().firstOrNull { it.rawValue == notificationType }
            if (notificationType != null && type != null) {
                return type == PushNotificationType.CONTRACT
            }
        } ?: return null
        return false
    }

    /**
     * Returns the object itself, so PushService.instance and PushService refer to the same
     * singleton.
     */
    val instance: PushService
        get() = this
}
