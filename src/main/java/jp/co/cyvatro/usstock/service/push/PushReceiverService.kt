/*
 * Customizes how the push library shows incoming pushes and handles taps on them. Notifications
 * use the status bar icon, show the full message in big-text style and have maximum priority. A
 * tap starts PushLandingService with the notification ID and the payload. While the app is in the
 * foreground and a notification channel ID is available, contract pushes skip the library's
 * default handling. The service is then promoted and stopped only where BitsPushUtil reports that
 * a foreground service is needed.
 */
package jp.co.cyvatro.usstock.service.push

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.renlazo.push.service.BitsPushDefaultPushReceiverService
import com.renlazo.push.util.BitsPushUtil

import app.ext.orFalse

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.util.ForegroundTracker

class PushReceiverService : BitsPushDefaultPushReceiverService() {

    override fun getNotificationIconResourceId(): Int {
        return R.mipmap.statusbar_icon
    }

    override fun createNotificationBuilderOnPushReceived(notificationId: Int, data: Bundle, channelId: String): NotificationCompat.Builder {
        val builder = super.createNotificationBuilderOnPushReceived(notificationId, data, channelId)
        builder.apply {
            setStyle(
                NotificationCompat.BigTextStyle().bigText(getNotificationMessage(data))
            )

            priority = NotificationCompat.PRIORITY_MAX
        }
        return builder
    }

    /**
     * The notification ID doubles as the request code, so each notification gets its own
     * PendingIntent. FLAG_ONE_SHOT lets that intent be sent only once.
     */
    override fun createPendingIntentOnNotificationTapped(notificationId: Int, data: Bundle?): PendingIntent {
        return PendingIntent.getService(applicationContext, notificationId,
                Intent(
                        applicationContext,
                        PushLandingService::class.java
                ).apply {
                    putExtra("NOTIFICATION_ID", notificationId)
                    putExtra("DATA", data)
                },
                PendingIntent.FLAG_ONE_SHOT)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val channelId = getNotificationChannelId()
        // A missing channel ID, a backgrounded app or a non-contract push all fall through to the
        // superclass handling.
        return if (channelId != null && ForegroundTracker.getInstance().isInForeground()) {
            // isContract yields null when the intent has no DATA bundle; that case is treated as
            // not a contract.
            if (PushService.instance.isContract(intent)
                            .orFalse()) {
                if (BitsPushUtil.needForegroundService()) {
                    startForeground(startId, channelId)
                    stopSelf(startId)
                }
                // START_NOT_STICKY is returned for foreground contract pushes whether or not
                // startForeground ran.
                return START_NOT_STICKY
            }
            super.onStartCommand(intent, flags, startId)
        } else {
            super.onStartCommand(intent, flags, startId)
        }
    }
}
