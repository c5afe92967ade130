package app.subscription

/**
 * Type of the subscription transport factories; MissingSubscriptionTransport is the one used when
 * none is registered.
 */
interface SubscriptionTransportFactory
