package app.network.interceptor

import f.d0
import f.w

open class RetryInterceptor(private var maxRetries: Int) : w {
    override fun a(chain: w.a): d0 {
        var tryCount = 0
        val request = chain.a()

        var response: d0 = chain.a(request)

        // At most maxRetries + 1 attempts are made; zero or negative gives one. A failed retry is
        // swallowed but still counts.
        while (!response.p() && tryCount < maxRetries) {
            tryCount++;

            try {
                response.close()
                response = chain.a(request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return response
    }
}
