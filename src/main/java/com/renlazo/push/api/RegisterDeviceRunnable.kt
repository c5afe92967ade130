/*
 * Registers a device token by POSTing it with a fixed "android" device type and an optional device
 * id to "sync/token". It then reports the server's "device_id" through the callback. A null base
 * URL or bearer token fails at construction through !!.
 */
package com.renlazo.push.api

import com.renlazo.push.model.RegisterDeviceResponse
import org.json.JSONException
import org.json.JSONObject

class RegisterDeviceRunnable(
    bitsPushUrl: String?,
    bitsBearerToken: String?,
    private val deviceToken: String?,
    private val deviceId: String?,
    private val callback: ResponseCallback<RegisterDeviceResponse>,
    isLoggingEnabled: Boolean
) : ApiRunnable(bitsPushUrl!!, bitsBearerToken!!, isLoggingEnabled) {
    override fun apiPath(): String {
        return "sync/token"
    }

    override fun method(): String {
        return "POST"
    }

    override fun requestBody(): String {
        val form = Form(CHAR_SET)
        form.append("token", deviceToken)
        form.append("device_type", "android")
        // A null id leaves the field out entirely rather than sending an empty value.
        if (deviceId != null) {
            form.append("device_id", deviceId)
        }
        return form.toString()
    }

    override fun onResponse(response: String?) {
        // If the reply is not JSON or has no device_id, error runs instead of call.
        try {
            val registerDeviceResponse = RegisterDeviceResponse()
            registerDeviceResponse.identifier = JSONObject(response).getString("device_id")
            callback.call(registerDeviceResponse)
        } catch (e: JSONException) {
            callback.error()
        }
    }

    /**
     * Reached for non-200 statuses and for IOExceptions in the base class.
     */
    override fun onError() {
        callback.error()
    }
}
