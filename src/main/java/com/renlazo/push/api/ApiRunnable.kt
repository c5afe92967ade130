/*
 * Performs one HTTP request on whatever thread calls run(), aiming it at a base URL plus a
 * subclass path, and hands the outcome to subclass hooks. Subclasses supply the path, method and
 * optional form body. run() adds an Authorization bearer header and writes the body as form data
 * when there is one. A 200 reply is read whole and passed to onResponse, while any other status or
 * an IOException leads to onError. Streams are closed and the connection dropped in finally on
 * every path.
 */
package com.renlazo.push.api

import com.renlazo.push.util.BitsPushLogUtil
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset

abstract class ApiRunnable(
    private val bitsPushUrl: String,
    private val bearerToken: String,
    private val isLoggingEnabled: Boolean
) : Runnable {
    override fun run() {
        var r: InputStreamReader? = null
        var conn: HttpURLConnection? = null
        var wr: DataOutputStream? = null
        try {
            // Plain concatenation, so the base must end in "/" for a path like "sync/token" to
            // form its own segment.
            val url = URL(bitsPushUrl + apiPath())
            conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = method()
            // The token is URL-encoded first, so a token containing "/" is sent as "%2F".
            conn.setRequestProperty("Authorization", "Bearer " + URLEncoder.encode(bearerToken, CHAR_SET))
            val requestBody = requestBody()
            // A null body skips the output stream and both content headers.
            if (requestBody != null){
                conn.doOutput = true
                val requestBodyBytes = requestBody.toByteArray(Charset.forName(CHAR_SET))
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                // Length is the UTF-8 byte count, not the character count.
                conn.setRequestProperty("Content-Length", requestBodyBytes.size.toString())
                wr = DataOutputStream(conn.outputStream)
                wr.writeBytes(requestBody)
                BitsPushLogUtil.appLog(
                    isLoggingEnabled,
                    javaClass.simpleName + " " + apiPath() + java.lang.String.format(
                        " BITS-PUSH: API Request : %s",
                        requestBody
                    )
                )
            }
            // Only exactly 200 counts as success; a 201 or 204 takes the error branch.
            if (conn.responseCode == 200) {
                val sb = StringBuilder()
                r = InputStreamReader(conn.inputStream, CHAR_SET)
                var c: Int
                while (r.read().also { c = it } != -1) {
                    sb.append(c.toChar())
                }
                BitsPushLogUtil.appLog(isLoggingEnabled, javaClass.simpleName + "_" + java.lang.String.format("BITS-PUSH: API Call Succeeded. Response: %s", sb.toString()))
                onResponse(sb.toString())
            } else {
                val sb = StringBuilder()
                // getErrorStream can return null when the server sent no body, and the empty
                // stream then yields empty text instead of a NullPointerException.
                r = InputStreamReader(conn.errorStream ?: "".byteInputStream(), CHAR_SET)
                var c: Int
                while (r.read().also { c = it } != -1) {
                    sb.append(c.toChar())
                }
                BitsPushLogUtil.appLog(
                    isLoggingEnabled, javaClass.simpleName + "_" + java.lang.String.format(
                        "BITS-PUSH: API Error Occurred. Code: %d, Response: %s",
                        conn.responseCode,
                        sb.toString()
                    )
                )
                onError()
            }
        } catch (e: IOException) {
            BitsPushLogUtil.appLog(
                isLoggingEnabled,
                javaClass.simpleName + " " + apiPath() + java.lang.String.format(
                    " BITS-PUSH: API Error. IOException: %s",
                    e.toString()
                )
            )
            onError()
        } finally {
            // Each close has its own try, so one failure cannot skip the other close or the
            // disconnect.
            try {
                r?.close()
            } catch (ignored: IOException) {
            }
            try {
                wr?.close()
            } catch (ignored: IOException) {
            }
            conn?.disconnect()
        }
    }

    /**
     * This is appended directly to the base URL and called again for log text, so it should return
     * the same value each time.
     */
    protected abstract fun apiPath(): String
    protected abstract fun method(): String?
    protected abstract fun requestBody(): String?
    protected abstract fun onResponse(response: String?)
    protected abstract fun onError()

    companion object {
        const val CHAR_SET = "UTF-8"
    }
}
