/*
 * Fetches chart candle hashes for one country, which the path names by its raw code value. Headers
 * are rebuilt on each read and add the session key as a ticket alongside the bearer and user-agent
 * headers.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import app.http.task.HttpTask
import app.http.task.TaskException
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.service.restful.response.HashResponse
import jp.co.cyvatro.usstock.util.AppCacheStore

class CandleHashRequest(private val countryCode: CountryCode): AuthenticatedRequest<HashResponse>() {
  override val headers: HashMap<String, String> get() = hashMapOf(
          "Authorization" to "Bearer ${AppCacheStore.getLoginSessionId()}",
          "User-Agent" to StockConstants.defaultValue,
          "ticket" to AppCacheStore.getSessionKey())

  override val path: String get() = "information/chart/countries/${countryCode.rawValue}/candle_hashes"

  override val typeReference = HashResponse::class

  /**
   * Empty, so unlike the parent's version, this request's results are never handed to
   * ErrorHandler.
   */
  override fun onResult(type: TaskException, response: HashResponse?, info: HttpTask.ResponseInfo) {
  }
}
