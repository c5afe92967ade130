/*
 * Handles a tap on a push notification. It always cancels that notification first. Unless an alert
 * is already on screen, it then records the tap in AppSettings and relaunches the app through
 * SplashActivity, passing on the payload and skipping environment selection.
 */
package jp.co.cyvatro.usstock.service.push

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle

import com.renlazo.push.service.BitsPushDefaultLandingService

import jp.co.cyvatro.usstock.modules.splash.view.SplashActivity
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.view.alert.AlertBuilder

class PushLandingService : BitsPushDefaultLandingService() {
    override fun onNotificationTapped(notificationId: Int, data: Bundle) {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(notificationId)

        // Returning here leaves the notification cancelled, but the app is not relaunched and the
        // tap flag stays as it was.
        if (AlertBuilder.isShowing) {
            return
        }

        // ガイド表示判断ように付加するデータ(プッシュ通知でアプリが起動された旨の通知)
        AppSettings.isNotificationTapped = true

        val mainIntent = Intent(this, SplashActivity::class.java)

        mainIntent.putExtra("DATA", data)
        // プッシュ通知からアプリが起動された場合、環境選択の必要性はないため、必ずfalseとする
        mainIntent.putExtra("needSelectEnv", false)
        // NEW_TASK lets an activity be started from this non-activity context. CLEAR_TOP closes
        // any activities above an existing SplashActivity in that task.
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        startActivity(mainIntent)
    }
}
