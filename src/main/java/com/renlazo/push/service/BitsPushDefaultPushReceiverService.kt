package com.renlazo.push.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.renlazo.push.BitsPush
import com.renlazo.push.util.BitsPushLogUtil
import com.renlazo.push.util.BitsPushUtil

/**
 * A default push receiver service is a service invoked by pushing.
 *
 * The push receiver service is invoked on a push received.
 * Typically, the notification builder code goes here.
 * You consider to provide a receiver service by overriding the class for your business app.
 */
open class BitsPushDefaultPushReceiverService : Service() {

    /**
     * Binding is not supported.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * print messages passed onto the intent instance.
     *
     * @param data The data bundle of a service intent received.
     */
    private fun getLogIntentBundleExtraToData(data: Bundle) {
        for (key in data.keySet()) {
            val value = data.get(key)
            BitsPushLogUtil.appLog(
                BitsPush.getBitsApplication(applicationContext).isLoggingEnabled,
                "${javaClass.simpleName}_${String.format(": %s => %s", key, value)}",
            )
        }
    }

    /**
     * cancel the foreground service if calling for that pre-conditionally.
     *
     * @param startId The start ID that passed onto `onStartCommand` callback.
     */
    private fun stopForegroundService(startId: Int) {
        // stopSelf(startId) stops the service only when startId is the latest start request,
        // so a newer message still being handled keeps it running.
        stopSelf(startId)
    }

    /**
     * create a notification builder object and return for that.
     * Typically, this creates a notification properly from an input formation.
     *
     * @param notificationId An ID of the notification created.
     * @param data A data set for the notification.
     * @param channelId The Channel id which the notification will be posted to.
     * @return A built notification builder object.
     */
    open fun createNotificationBuilderOnPushReceived(
        notificationId: Int,
        data: Bundle,
        channelId: String
    ): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(applicationContext, channelId)

        builder.setSmallIcon(getNotificationIconResourceId())
        builder.setContentTitle(getNotificationTitle(data))
        builder.setContentText(getNotificationMessage(data))
        // The tap intent carries the same notification ID so the landing service can cancel this
        // notification.
        builder.setContentIntent(createPendingIntentOnNotificationTapped(notificationId, data))
        return builder
    }

    /**
     * Create a pending intent that will be received by a landing service.
     * A notification internally post an intent bearing a notification ID and data that this method create,
     * when tapping that. So that the landing service can determine what action will perform.
     *
     * @param notificationId An ID of a notification created.
     * @param data A data set of push data.
     * @return A pending intent to receive from a notification internally.
     */
    open fun createPendingIntentOnNotificationTapped(
        notificationId: Int,
        data: Bundle?
    ): PendingIntent {
        val bitsApplication = BitsPush.getBitsApplication(applicationContext)
        val intent = Intent(applicationContext, bitsApplication.landingService).also {
            it.putExtra("NOTIFICATION_ID", notificationId)
            it.putExtra("DATA", data)
        }

        // The notification ID doubles as the request code, so each ID gets its own PendingIntent
        // and two notifications with the same ID share one. FLAG_ONE_SHOT lets it be sent only
        // once.
        return PendingIntent.getService(
            applicationContext,
            notificationId,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )
    }

    /**
     * get the notification channel id from the push settings.
     * A channel must create prior to calling this because the id returned here is considered as existing at
     * creating a notification, which will be posted to that.
     *
     * @return A notification channel id which a notification belong to.
     */
    open fun getNotificationChannelId(): String? {
        // Null when the meta-data key is absent, in which case onStartCommand posts nothing.
        return BitsPush.getBitsPushNotificationChannelId(applicationContext)
    }

    /**
     * get an icon resource ID from the push application.
     * A designated icon typically shows up on a notification.
     *
     * @return A notification icon resource ID.
     */
    open fun getNotificationIconResourceId(): Int {
        return BitsPush.getBitsApplication(applicationContext).iconResourceId
    }

    /**
     * return the notification ID read from the "push_id" value of the data, or 0 if it is absent.
     *
     * @param data A data set of push data.
     * @return A notification ID.
     */
    open fun getNotificationId(data: Bundle): Int {
        // push_id must be a decimal integer string: "42" gives 42, an absent key gives 0, and a
        // non-numeric value throws NumberFormatException.
        return data.getString("push_id", "0")!!.toInt()
    }

    /**
     * return a notification message built from the data given.
     *
     * @param data A data set of push data.
     * @return A notification message.
     */
    open fun getNotificationMessage(data: Bundle): String? {
        return data.getString("message")
    }

    /**
     * return a notification title built from the data given.
     *
     * @param data A data set of push data.
     * @return A notification title.
     */
    open fun getNotificationTitle(data: Bundle): String? {
        return data.getString("title")
    }

    /**
     * This callback is called on the service invoked.
     *
     * @param intent An intent carrying the push data, started by [BitsFirebaseMessagingService].
     * @param flags Typically it is not considerable to utilize this value.
     * @param startId The start ID that passed onto `onStartCommand` callback.
     * @return A value that dominate the service be restart at being killed.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // DATA is put by BitsFirebaseMessagingService, and a start without it throws here.
        val data = intent.getBundleExtra("DATA")!!
        val notificationId = getNotificationId(data)
        val notificationChannelId = getNotificationChannelId()

        // This runs before the enabled check so the foreground requirement is met whether the push
        // is shown or ignored.
        if (BitsPushUtil.needForegroundService()) {
            if (notificationChannelId != null) {
                startForeground(startId, notificationChannelId)
            }
        }
        if (BitsPush.isEnabled(this)) {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            BitsPushLogUtil.appLog(
                BitsPush.getBitsApplication(applicationContext).isLoggingEnabled,
                "${javaClass.simpleName}_Push notification ignition."
            )
            getLogIntentBundleExtraToData(data)
            // Without a channel ID nothing is posted, but the service is still stopped below.
            if (notificationChannelId != null) {
                // Posting with an ID already in use replaces the earlier notification with that
                // ID.
                notificationManager.notify(
                    notificationId,
                    createNotificationBuilderOnPushReceived(
                        notificationId,
                        data,
                        notificationChannelId
                    ).build()
                )
            }
            stopForegroundService(startId)
        } else {
            BitsPushLogUtil.appLog(
                BitsPush.getBitsApplication(applicationContext).isLoggingEnabled,
                "${javaClass.simpleName}_Push notification ignored.",
            )
            stopForegroundService(startId)
        }
        return START_NOT_STICKY
    }

    /**
     * call the standard `startForeground` platform with creating a notification internally.
     *
     * @param startId The start ID that passed onto `onStartCommand` callback, used as the notification ID.
     * @param channelId The Channel id which the foreground notification will be posted to.
     */
    open fun startForeground(startId: Int, channelId: String) {
        // startId is always positive, which startForeground requires of its notification ID. The
        // notification is empty apart from its channel.
        startForeground(
            startId,
            NotificationCompat.Builder(applicationContext, channelId).build()
        )
    }
}
