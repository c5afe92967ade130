/*
 * Exception that carries the raw GraphQL error list alongside a combined message, as filled in by
 * ApolloClientManager.
 */
package jp.co.cyvatro.usstock.network.graphql

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.exception.ApolloException

class GraphQLErrors(message: String) : ApolloException(message) {
    var errors: List<Error> = listOf()
}
