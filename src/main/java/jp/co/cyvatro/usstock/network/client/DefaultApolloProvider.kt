/*
 * Hands out one process-wide ApolloClient aimed at ServerUrls.graphqlUrl. getInstance creates the
 * single provider on first use. getClient builds the client through buildHttpClient and getBaseUrl
 * the first time it is asked, then keeps returning that same client. Every query defaults to
 * network-only fetching and HTTP caching, so responses always come from the server rather than a
 * cache.
 */
package jp.co.cyvatro.usstock.network.client

import app.http.task.NetworkConfig
import app.network.interceptor.RetryInterceptor
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.network.graphql.ApolloLogger

/**
 * Same setup as BffApolloProvider except that the base URL comes from ServerUrls.graphqlUrl.
 */
class DefaultApolloProvider : ApolloClientProvider {
    // Singleton instance
    companion object {
        private var instance: DefaultApolloProvider? = null

        /**
         * The unlocked read serves the common case. Only on null does it lock the companion and
         * check again, so two racing first callers still end up with one instance.
         */
        fun getInstance(): DefaultApolloProvider {
            return instance
                ?: synchronized(this) {
                    instance
                        ?: DefaultApolloProvider().also { instance = it }
                }
        }
    }

    override fun getClient(): ApolloClient {
       return getApolloClient()
    }

    // Lazy initialization of Apollo Client
    private val lazyClient: Lazy<ApolloClient> = lazy {
        // Kotlin's default lazy is synchronized, so this block runs at most once. graphqlUrl is
        // read only at that moment, so later changes to it never reach this client.
        val httpClient = buildHttpClient()
        ApolloClient.builder()
            .serverUrl(getBaseUrl())
            .okHttpClient(httpClient)
            .defaultResponseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .defaultHttpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .logger(ApolloLogger())
            .build()
    }

    // Get Apollo Client instance
    private fun getApolloClient(): ApolloClient {
        return lazyClient.value
    }

    // Private method to get base URL
    private fun getBaseUrl(): String {
        return ServerUrls.graphqlUrl
    }

    private fun buildHttpClient(): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
        // OkHttp's own retry after connection-level failures, separate from the RetryInterceptor
        // added below.
        builder.retryOnConnectionFailure(true)
        // Set timeouts
        builder.connectTimeout(20L, TimeUnit.SECONDS)
        builder.readTimeout(30L, TimeUnit.SECONDS)
        // Create SSLContext and SSLSocketFactory
        val sslContext = SSLContext.getDefault()
        val sslSocketFactory = sslContext.socketFactory
        // Apply SSL configuration
        builder.sslSocketFactory(sslSocketFactory, NetworkConfig.getTrustManager())
        builder.addInterceptor(RetryInterceptor(3))
        return builder.build()
    }
}
