package jp.co.cyvatro.usstock.network.client

/**
 * Both providers in this package return one shared client each, built on the first call.
 */
interface ApolloClientProvider {
    fun getClient(): d.a.a.c_2
}
