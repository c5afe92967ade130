/*
 * Sends a request, then sends it again up to maxRetries more times while the response is not
 * successful (status outside 200–299). With maxRetries 2 the server is called at most three times;
 * 0 or less means no retry.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

open class RetryInterceptor(private var maxRetries: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var tryCount = 0
        val request = chain.request()

        var response: Response = chain.proceed(request)

        while (!response.isSuccessful && tryCount < maxRetries) {
            tryCount++;

            try {
                // The peeked copy lets the original be closed while response still holds a
                // readable failure in case the next proceed throws.
                val failed = response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build()
                response.close()
                response = failed
                response = chain.proceed(request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // a failed response keeps its body readable after the client has closed it (the 503 maintenance URL)
        if (!response.isSuccessful) return response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build()
        return response
    }
}
