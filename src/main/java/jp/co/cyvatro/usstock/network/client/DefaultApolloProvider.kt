package jp.co.cyvatro.usstock.network.client

import f.z
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.network.graphql.ApolloLogger

/**
 * Same setup as BffApolloProvider except that the base URL comes from ServerUrls.getGraphqlUrl().
 */
class DefaultApolloProvider : ApolloClientProvider {
    // Singleton instance
    companion object {
        private var instance: DefaultApolloProvider? = null

        /**
         * The second check inside the lock stops two threads that race on the first call from each
         * creating a provider.
         */
        fun getInstance(): DefaultApolloProvider {
            return instance
                ?: synchronized(this) {
                    instance
                        ?: DefaultApolloProvider().also { instance = it }
                }
        }
    }

    override fun getClient(): d.a.a.c_2 {
       return getApolloClient()
    }

    // Lazy initialization of Apollo Client
    private val lazyClient: Lazy<d.a.a.c_2> = lazy {
        // Runs once, on the first getClient() call. Later calls reuse this client, so the GraphQL
        // URL is read only at that moment.
        val httpClient = buildHttpClient()
        d.a.a.c_2.a()
            .a(getBaseUrl())
            .a(httpClient)
            .a(d.a.a.k.a.a)
            .a(com.apollographql.apollo.api.s.a.b_2.a)
            .a(ApolloLogger())
            .a()
    }

    // Get Apollo Client instance
    private fun getApolloClient(): d.a.a.c_2 {
        return lazyClient.value
    }

    // Private method to get base URL
    private fun getBaseUrl(): String {
        return ServerUrls.getGraphqlUrl()
    }

    private fun buildHttpClient(): z {
        val builder = z().y()
        builder.a(true)
        // Set timeouts
        builder.a(20L, TimeUnit.SECONDS)
        builder.b(30L, TimeUnit.SECONDS)
        // Create SSLContext and SSLSocketFactory
        val sslContext = SSLContext.getDefault()
        val sslSocketFactory = sslContext.socketFactory
        // Apply SSL configuration
        builder.a(sslSocketFactory, e.a.a.a.d.b_2.f.e())
        builder.a(e.a.a.a.d.k.b_2(3))
        return builder.a()
    }
}
