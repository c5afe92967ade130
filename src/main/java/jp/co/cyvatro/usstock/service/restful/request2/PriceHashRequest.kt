package jp.co.cyvatro.usstock.service.restful.request2

import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.service.restful.response.HashResponse
import jp.co.cyvatro.usstock.util.AppCacheStore

/**
 * Derives from BaseRequest, not AuthenticatedRequest, so the parent's ErrorHandler routing and its
 * retry rule do not apply here.
 */
class PriceHashRequest(private val countryCode: CountryCode): BaseRequest<HashResponse>() {
  /**
   * Uses the same three headers as the candle hash request, rebuilt on each call.
   */
  override fun getHeaders(): HashMap<String, String> = hashMapOf(
          "Authorization" to "Bearer ${AppCacheStore.instance.getLoginSessionId()}",
          "User-Agent" to StockConstants.instance.getDefaultValue(),
          "ticket" to AppCacheStore.instance.getSessionKey())

  override fun getPath(): String = "information/fstock_price/countries/${countryCode.rawValue}/price_hashes"

  override fun getTypeReference() = HashResponse::class
}
