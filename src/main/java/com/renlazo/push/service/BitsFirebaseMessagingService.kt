package com.renlazo.push.service

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renlazo.push.BitsPush
import com.renlazo.push.util.BitsPushLogUtil
import com.renlazo.push.util.BitsPushUtil

/**
 * Firebase message receiver.
 *
 * On every push message it starts the push receiver service with the message data,
 * using `startForegroundService` or `startService` as needed.
 */
open class BitsFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * This callback is invoked on Firebase message received.
     * @param remoteMessage An initiate push message in a type of Firebase RemoteMessage.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The receiver service class comes from the application, so a subclass configured there
        // receives every push.
        val pushReceiverService = BitsPush.getBitsApplication(this).pushReceiverService

        // Create intent for a receiver service with data of the goal push message.
        val intent = Intent(application, pushReceiverService).also { intent ->
            Bundle().also { bundle ->
                for ((key, value) in remoteMessage.data) {
                    // Values are stored as strings, and the receiver service reads them back with
                    // getString.
                    bundle.putString(key, value)
                }
                // The "DATA" key must match the one the receiver service reads in onStartCommand.
                intent.putExtra("DATA", bundle)
            }
        }

        // start the receiver service with or without a foreground info respectively.
        if (BitsPushUtil.needForegroundService()) {
            // A service started this way must call startForeground promptly, which the receiver
            // service does at the start of onStartCommand.
            ContextCompat.startForegroundService(this, intent)
        } else {
            startService(intent)
        }
    }

    /**
     * Stores the new token and syncs it when the application is activated.
     */
    override fun onNewToken(token: String) {
        BitsPush.getBitsApplication(this).also { app ->
            app.token = token
            BitsPushLogUtil.appLog(
                app.isLoggingEnabled, "called onNewToken_${token}"
            )
            if (app.isActivated) {
                app.sync()
            }
        }
    }
}
