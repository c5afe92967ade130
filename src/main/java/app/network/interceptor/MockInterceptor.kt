package app.network.interceptor

import app.holder.ContextHolder
import app.util2.Logger
import f.a0
import f.d0
import f.e0
import f.w
import f.x

/**
 * A null mockName turns mocking off.
 */
open class MockInterceptor(private var mockName: String?) : w {
    override fun a(chain: w.a): d0 {
        return if (mockName != null) {
            // Any failure, such as a missing asset or no context, is logged and falls back to the
            // chain.
            try {
                ContextHolder.getContext()!!.run {
                    val inputStream = assets.open("$mockName")
                    val response = d0.a().apply {
                        a(200)
                        a("mock")
                        a(chain.a())
                        a(a0.HTTP_1_0)
                        // The whole asset is read into memory.
                        a(e0.h.a(inputStream.readBytes(), x.g.b("text/plain")))
                    }.a()
                    response
                }
            } catch (e: Exception) {
                Logger.info("mock fail", "$mockName ${e.message}")
                chain.a(chain.a())
            }
        } else chain.a(chain.a())
    }
}
