package com.renlazo.push.store

import android.content.Context

/**
 * Keeps the push library's registration state in the app's private preferences: whether the device
 * was activated, whether notifications are enabled, the messaging token and the device id that the
 * push server returned.
 */
class BitsPushStore(context: Context) {

    private val preferences = context.getSharedPreferences("bits_push_store", Context.MODE_PRIVATE)

    var isActivated: Boolean
        get() = preferences.getBoolean("activated", false)
        set(value) = preferences.edit().putBoolean("activated", value).apply()

    /**
     * Enabled until BitsPush.disable is called.
     */
    var isEnabled: Boolean
        get() = preferences.getBoolean("enabled", true)
        set(value) = preferences.edit().putBoolean("enabled", value).apply()

    var token: String?
        get() = preferences.getString("token", null)
        set(value) = preferences.edit().putString("token", value).apply()

    var deviceId: String?
        get() = preferences.getString("device_id", null)
        set(value) = preferences.edit().putString("device_id", value).apply()
}
