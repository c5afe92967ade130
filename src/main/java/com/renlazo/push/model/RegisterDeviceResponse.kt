/*
 * Carries one nullable identifier string, null until something assigns it.
 */
package com.renlazo.push.model

class RegisterDeviceResponse {
    var identifier: String? = null
}
