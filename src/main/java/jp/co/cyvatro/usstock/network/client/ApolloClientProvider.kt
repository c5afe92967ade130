/*
 * Common contract that lets callers get an ApolloClient without knowing which provider built it.
 */
package jp.co.cyvatro.usstock.network.client

import com.apollographql.apollo.ApolloClient

interface ApolloClientProvider {
    fun getClient(): ApolloClient
}
