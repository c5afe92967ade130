package com.renlazo.push.setting

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * A basic class to handle an application configuration info.
 *
 * This determines some of values from the application configuration info.
 * An [ApplicationInfo]-dependent value probably needs to be set with this class.
 */
class BitsPushSetting(context: Context) {

    /**
     * Keys are the prefix plus a suffix, for example "com.renlazo.push.push_url". metaData is null
     * when the manifest declares no meta-data entries.
     */
    private val prefix = "com.renlazo.push" // Prefix string used in getting the info from [ApplicationInfo] instance.
    /**
     * Always assigned once construction succeeds, because init rethrows instead of leaving it
     * unset.
     */
    private lateinit var appInfo: ApplicationInfo // Configuration of the application.

    /**
     * Extract an [ApplicationInfo] from a context instance and bind that to [appInfo].
     * Or raise an exception wrapped an occurred one from the API itself.
     */
    init {
        try {
            // GET_META_DATA is needed, since without it metaData is null.
            appInfo =
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
        } catch (e: PackageManager.NameNotFoundException) {
            // The exception is wrapped as unchecked so callers need no catch. The app's own
            // package name is expected to resolve.
            throw IllegalStateException(e)
        }
    }

    /**
     * Return a Bearer token value defined in the configuration file.
     */
    val bitsPushBearerToken: String?
        get() = appInfo.metaData?.getString("$prefix.bearer_token")

    /**
     * Return a resource ID defined by the icon item of the configuration file.
     */
    val bitsPushIconResourceId: Int
        get() = appInfo.icon

    /**
     * Return a value of meta-data accessible by the landing key.
     */
    val bitsPushLandingServiceClassName: String?
        get() = appInfo.metaData?.getString("$prefix.landing")

    /**
     * Return a notification channel ID defined in the configuration file.
     */
    val bitsPushNotificationChannelId: String?
        get() = appInfo.metaData?.getString("$prefix.notification_channel_id")

    /**
     * Return a class name of a push receiver accessible by the push_receiver key.
     */
    val bitsPushReceiverServiceClassName: String?
        get() = appInfo.metaData?.getString("$prefix.push_receiver")

    /**
     * Return a value of meta-data accessible by the push_url key, or the app.server base (as the
     * app's other hosts follow it) when that system property is set.
     */
    val bitsPushServerUrl: String?
        get() = System.getProperty("app.server")?.trimEnd('/')?.plus("/") ?: appInfo.metaData?.getString("$prefix.push_url")
}
