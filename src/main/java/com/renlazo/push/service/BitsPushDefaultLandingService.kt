package com.renlazo.push.service

import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.renlazo.push.util.BitsPushUtil

/**
 * A default landing service is a tapped notification receiver.
 *
 * When tapping a notification generated with a pending intent, a notification starts the landing service.
 * You consider to provide a landing service by overriding the class when some of tappable functionalities
 * is required.
 */
open class BitsPushDefaultLandingService : Service() {

    /**
     * Binding is not supported.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * This callback is invoked on a notification tapped.
     * It cancels the notification and brings up the main activity with the pushed data.
     * @param notificationId An ID of the tapped notification.
     * @param data A set of data of the message pushed.
     */
    open fun onNotificationTapped(notificationId: Int, data: Bundle) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // The notification is cancelled first, even when no main activity is found below.
        notificationManager.cancel(notificationId)
        BitsPushUtil.getMainActivityName(applicationContext)?.also { activity ->
            val intent = Intent.makeMainActivity(ComponentName(packageName, activity))

            intent.let {
                it.putExtras(data)
                // NEW_TASK is required when starting an activity from a Service context rather
                // than an Activity.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
    }

    /**
     * This callback is called on the service invoked.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A missing ID yields 0, so notification 0 is the one cancelled.
        val notificationId = intent.getIntExtra("NOTIFICATION_ID", 0)
        val data = intent.getBundleExtra("DATA")

        // The intent must carry a DATA bundle, or this throws NullPointerException.
        onNotificationTapped(notificationId, data!!)
        return START_NOT_STICKY
    }


}
