/*
 * Builds a form-encoded string, URL-encoding each key and value with the given charset and joining
 * pairs with "&".
 */
package com.renlazo.push.api

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class Form(private val charSet: String) {
    private val sb: StringBuilder = StringBuilder()
    fun append(key: String?, value: String?): Form {
        // The separator goes only between pairs, so append("token","a b") then
        // append("device_type","android") gives "token=a+b&device_type=android".
        if (sb.isNotEmpty()) {
            sb.append("&")
        }
        try {
            sb.append(URLEncoder.encode(key, charSet))
                .append("=")
                .append(URLEncoder.encode(value, charSet))
        } catch (ignored: UnsupportedEncodingException) {
            /* ignore */
        }
        return this
    }

    override fun toString(): String {
        return sb.toString()
    }
}
