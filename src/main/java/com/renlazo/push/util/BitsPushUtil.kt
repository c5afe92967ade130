package com.renlazo.push.util

import android.content.Context
import android.os.Build

object BitsPushUtil {

    /**
     * From Android 8 a service started in the background must run in the foreground.
     */
    fun needForegroundService(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    /**
     * The class name of the app's launcher activity, or null when it has none.
     */
    fun getMainActivityName(context: Context): String? {
        return context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
    }
}
