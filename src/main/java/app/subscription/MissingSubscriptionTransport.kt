/*
 * Declares no members except a private message explaining how to register a subscription transport
 * factory.
 */
package app.subscription

class MissingSubscriptionTransport() : SubscriptionTransportFactory {
    private val message = "No `SubscriptionTransport.Factory` found, please add one to your" +
            " `ApolloClient` with `ApolloClient.Builder.subscriptionTransportFactory`"
}
