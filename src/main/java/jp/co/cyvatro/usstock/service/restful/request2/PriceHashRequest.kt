package jp.co.cyvatro.usstock.service.restful.request2

import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.service.restful.response.HashResponse
import jp.co.cyvatro.usstock.util.AppCacheStore

/**
 * Derives from SyncRequest, not AuthenticatedRequest, so the parent's ErrorHandler routing and its
 * retry rule do not apply here.
 */
class PriceHashRequest(private val countryCode: CountryCode): SyncRequest<HashResponse>() {
  /**
   * Uses the same three headers as the candle hash request, rebuilt on each call.
   */
  override val headers: HashMap<String, String> get() = hashMapOf(
          "Authorization" to "Bearer ${AppCacheStore.getLoginSessionId()}",
          "User-Agent" to StockConstants.defaultValue,
          "ticket" to AppCacheStore.getSessionKey())

  override val path: String get() = "information/fstock_price/countries/${countryCode.rawValue}/price_hashes"

  override val typeReference = HashResponse::class
}
