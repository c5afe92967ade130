/*
 * Answers an OkHttp request from a bundled app asset when a mock name is set. The reply is a 200
 * response with message "mock", HTTP/1.0 and the asset bytes as a text/plain body. With no name,
 * or when anything throws (a null context, a missing asset, a read error), the request goes on to
 * the network unchanged.
 */
package app.network.interceptor

import app.context.AppContext
import app.util2.Logger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

open class MockInterceptor(private var mockName: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return if (mockName != null) {
            try {
                AppContext.context!!.run {
                    val inputStream = assets.open("$mockName")
                    val response = Response.Builder().apply {
                        code(200)
                        message("mock")
                        request(chain.request())
                        protocol(Protocol.HTTP_1_0)
                        body(inputStream.use { it.readBytes() }.toResponseBody("text/plain".toMediaTypeOrNull()))
                    }.build()
                    response
                }
            } catch (e: Exception) {
                Logger.info("mock fail", "$mockName ${e.message}")
                chain.proceed(chain.request())
            }
        } else chain.proceed(chain.request())
    }
}
