/*
 * Forwards each push operation to one shared BitsPushApplication, built lazily from the
 * application context on first use and reused afterwards. enable and disable are each followed by
 * sync. The two activate overloads differ only in the deviceId they set before calling activate.
 */
package com.renlazo.push

import android.content.Context

object BitsPush {

    /**
     * The stored object is built from applicationContext, not from the Context passed in.
     */
    @Suppress("StaticFieldLeak")
    private  var application: BitsPushApplication? = null

    fun activate(context: Context) {
        // Clears any stored identifier before activating, whereas the overload taking identifier
        // sets one instead.
        getBitsApplication(context).deviceId = null
        getBitsApplication(context).activate()
    }



    fun disable(context: Context) {
        getBitsApplication(context).disable()
        // Both disable and enable call sync right after changing the flag.
        getBitsApplication(context).sync()
    }

    fun enable(context: Context) {
        getBitsApplication(context).enable()
        getBitsApplication(context).sync()
    }



    fun getBitsApplication(context: Context): BitsPushApplication {
        if (application == null) {

            application = BitsPushApplication().getBitsApplication(context.applicationContext)

        }
        return application!!
    }

    fun getBitsDeviceId(context: Context): String? {
        return getBitsApplication(context).deviceId
    }

    fun getBitsPushNotificationChannelId(context: Context): String? {
        return getBitsApplication(context).bitsPushNotificationChannelId
    }

    fun getBitsPushToken(context: Context): String? {
        return getBitsApplication(context).token
    }



    fun isActivated(context: Context): Boolean {
        return getBitsApplication(context).isActivated
    }

    fun isEnabled(context: Context): Boolean {
        return getBitsApplication(context).isEnabled
    }

    fun setLoggingEnabled(context: Context, enabled: Boolean) {
        getBitsApplication(context).isLoggingEnabled = enabled
    }

    fun sync(context: Context) {
        getBitsApplication(context).sync()
    }

    fun sync(context: Context, handler: ApiHandler) {
        getBitsApplication(context).sync(handler)
    }

    fun activate(context: Context, identifier: String) {
        getBitsApplication(context).deviceId = identifier
        getBitsApplication(context).activate()
    }


}
