/*
 * Holds the push library's runtime state and drives device registration. getBitsApplication binds
 * a Context and creates the queue, store and settings objects, which the other members dereference
 * with !!, so it must be called first. Flags, token and device id are read from and written to the
 * store, while server URL, bearer token, channel, icon and service class names come from the
 * settings. sync fetches a Firebase token when none is stored and, once activated, posts a
 * registration request whose callback saves the device id and reports the outcome to an optional
 * ApiHandler.
 */
package com.renlazo.push

import android.content.Context

import com.google.firebase.iid.FirebaseInstanceId
import com.renlazo.push.api.BitsPushQueue
import com.renlazo.push.api.RegisterDeviceRunnable
import com.renlazo.push.api.ResponseCallback
import com.renlazo.push.model.RegisterDeviceResponse
import com.renlazo.push.service.BitsPushDefaultLandingService
import com.renlazo.push.service.BitsPushDefaultPushReceiverService
import com.renlazo.push.setting.BitsPushSetting
import com.renlazo.push.store.BitsPushStore
import com.renlazo.push.util.BitsPushLogUtil

class BitsPushApplication {

    private var context: Context? = null

    private var bitsPushQueue: BitsPushQueue? = null

    private var bitsPushStore: BitsPushStore? = null
    private var bitsPushSetting: BitsPushSetting? = null

    var isLoggingEnabled: Boolean = false

    private val classNameTag: String = BitsPushApplication::class.java.simpleName

    fun activate() {
        // The flag is set before sync so that sync's isActivated check can pass in this same call
        // once a token is stored.
        bitsPushStore!!.isActivated = true
        sync()
    }

    fun disable() {
        bitsPushStore!!.isEnabled = false
    }

    fun enable() {
        bitsPushStore!!.isEnabled = true
    }

    /**
     * Returns this so calls can be chained; calling it again replaces the queue, store and
     * settings with new instances.
     */
    fun getBitsApplication(context: Context): BitsPushApplication {
        this.context = context
        bitsPushQueue = BitsPushQueue()
        bitsPushStore = BitsPushStore(context)
        bitsPushSetting = BitsPushSetting(context)

        return this
    }

    val bitsPushNotificationChannelId: String?
        get() = bitsPushSetting!!.bitsPushNotificationChannelId

    var deviceId: String?
        set(identifier) {
            bitsPushStore!!.deviceId = identifier
        }
        get() = bitsPushStore!!.deviceId

    val iconResourceId: Int
        get() = bitsPushSetting!!.bitsPushIconResourceId


    val landingService: Class<BitsPushDefaultLandingService>
        get() {
            // Falls back to the default class in three cases: no name is configured, the name
            // cannot be loaded, or the class is not a subclass of BitsPushDefaultLandingService,
            // where asSubclass throws ClassCastException.
            val clsName = bitsPushSetting!!.bitsPushLandingServiceClassName ?: return BitsPushDefaultLandingService::class.java
            val cls: Class<BitsPushDefaultLandingService> = try {
                Class.forName(clsName).asSubclass(BitsPushDefaultLandingService::class.java) as Class<BitsPushDefaultLandingService>
            } catch (e: ClassCastException) {
                return BitsPushDefaultLandingService::class.java
            } catch (e: ClassNotFoundException) {
                return BitsPushDefaultLandingService::class.java
            }
            return cls
        }


    val pushReceiverService: Class<BitsPushDefaultPushReceiverService>
        get() {
            // Uses the same three fallbacks as landingService, checked against
            // BitsPushDefaultPushReceiverService.
            val clsName = bitsPushSetting!!.bitsPushReceiverServiceClassName ?: return BitsPushDefaultPushReceiverService::class.java
            val cls: Class<BitsPushDefaultPushReceiverService> = try {
                Class.forName(clsName).asSubclass(BitsPushDefaultPushReceiverService::class.java) as Class<BitsPushDefaultPushReceiverService>
            } catch (e: ClassCastException) {
                return BitsPushDefaultPushReceiverService::class.java
            } catch (e: ClassNotFoundException) {
                return BitsPushDefaultPushReceiverService::class.java
            }
            return cls
        }

    var token: String?
        get() = bitsPushStore!!.token
        set(value) {
            bitsPushStore!!.token = value
        }



    private fun fetchToken() {
        // The result, null included, is written straight to the store through the token setter.
        FirebaseInstanceId.getInstance().getToken()
                .run {
                    token = this
                }
    }

    val isActivated: Boolean
        get() {
            // Both conditions are required. For example, after activate() with no stored token,
            // this is false and sync only logs.
            return bitsPushStore!!.isActivated && bitsPushStore!!.token != null
        }

    val isEnabled: Boolean
        get() = bitsPushStore!!.isEnabled


    /**
     * get Token
     * Token is Exist
     * Registered
     */
    @JvmOverloads
    fun sync(apiHandler: ApiHandler? = null) {
        // The token is fetched before the isActivated check so that a token stored here can allow
        // registration in the same call.
        if (token == null) {
            fetchToken()
            BitsPushLogUtil.appLog(isLoggingEnabled, "${classNameTag}_fetchToken")
        }

        if (isActivated) {
            bitsPushQueue?.post(Runnable {
                BitsPushLogUtil.appLog(isLoggingEnabled, "${classNameTag}_${"device token: " + bitsPushStore!!.token}")

                // run() is called directly inside the posted Runnable. Token and device id are
                // therefore read when the queue executes it, not when sync posts it.
                RegisterDeviceRunnable(
                        bitsPushSetting!!.bitsPushServerUrl,
                        bitsPushSetting!!.bitsPushBearerToken,
                        bitsPushStore!!.token,
                        bitsPushStore!!.deviceId,
                        object : ResponseCallback<RegisterDeviceResponse> {
                            override fun error() {
                                BitsPushLogUtil.appLog(isLoggingEnabled, "$classNameTag" + "_" + String.format("Sync Token Failed Finished"))

                                // The handler is notified only when it is non-null and isReady is
                                // true; otherwise the outcome is only logged.
                                if (apiHandler?.isReady == true) {
                                    apiHandler.call(false)
                                }
                            }

                            override fun call(response: RegisterDeviceResponse) {
                                BitsPushLogUtil.appLog(isLoggingEnabled, "$classNameTag" + "_" + String.format("Sync Token Successfully Finished. device_id: %s", response.identifier))
                                // Only the first identifier returned is kept. Later syncs leave an
                                // existing device id unchanged, even if the server returns a
                                // different one.
                                if (bitsPushStore!!.deviceId == null) {
                                    bitsPushStore!!.deviceId = response.identifier
                                }

                                if (apiHandler?.isReady == true) {
                                    apiHandler.call(true)
                                }
                            }
                        },
                        isLoggingEnabled
                ).run()
            })
        } else {
            BitsPushLogUtil.appLog(isLoggingEnabled, "${classNameTag}_not get token")
        }
    }


}
