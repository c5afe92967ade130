/*
 * Builds Apollo request headers. baseHeaders sets the bearer session, a User-Agent and the stock
 * screen's hash token. Most other builders copy it and add some mix of a fresh request_id, a
 * Base64-encoded trade password and a ticket session key, while authHeaders carries only
 * Authorization.
 */
package jp.co.cyvatro.usstock.network.graphql

import com.apollographql.apollo.request.RequestHeaders
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.account.encodeBase64

internal fun baseHeaders(): RequestHeaders {
    val builder = RequestHeaders.builder()
    builder.addHeader("Authorization", "Bearer " + AppCacheStore.getLoginSessionId())
    // The value is a StockConstants constant, not UserAgent.buildUserAgent().
    builder.addHeader("User-Agent", StockConstants.defaultValue)
    val hashToken = AppCacheStore.getScreenHash(ScreenType.STOCK)
    // A missing hash sends an empty header rather than omitting it.
    builder.addHeader("hash_token", hashToken ?: "")
    val headers = builder.build()
    return headers
}

fun passwordHeaders(tradePassword: String): RequestHeaders {
    val builder = baseHeaders().toBuilder()
    // Each call generates a new request ID through AppCacheStore.
    builder.addHeader("request_id", AppCacheStore.createRequestId())
    builder.addHeader("trade_password", tradePassword.encodeBase64())
    return builder.build()
}

fun requestIdHeaders(): RequestHeaders {
    val builder = baseHeaders().toBuilder()
    builder.addHeader("request_id", AppCacheStore.createRequestId())
    return builder.build()
}

fun tradePasswordHeaders(tradePassword: String): RequestHeaders {
    val builder = baseHeaders().toBuilder()
    builder.addHeader("request_id", AppCacheStore.createRequestId())
    builder.addHeader("trade_password", tradePassword.encodeBase64())
    builder.addHeader("ticket", AppCacheStore.getSessionKey())
    return builder.build()
}

/**
 * Leaves out User-Agent and hash_token.
 */
internal fun authHeaders(): RequestHeaders {
    val builder = RequestHeaders.builder()
    builder.addHeader("Authorization", "Bearer " + AppCacheStore.getLoginSessionId())
    return builder.build()
}

fun ticketHeaders(): RequestHeaders {
    val builder = baseHeaders().toBuilder()
    builder.addHeader("ticket", AppCacheStore.getSessionKey())
    return builder.build()
}
