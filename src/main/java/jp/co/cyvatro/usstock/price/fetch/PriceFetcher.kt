/*
 * Posts a price request for a list of codes, with the hash sent in the Authorization header. The
 * screen mode and the cached stock hash decide whether DelayedPriceRequest or PriceRequest is
 * used. On success, the previous-day ratio is cleared on treasury symbols before the data is
 * returned.
 */
package jp.co.cyvatro.usstock.price.fetch

import app.http.task.BodyFormat
import java.util.Locale
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.price.fetch.request.DelayedPriceRequest
import jp.co.cyvatro.usstock.price.fetch.request.PriceRequest
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.modules.heracross.request.HeracrossPriceRequest
import jp.co.cyvatro.usstock.service.modules.heracross.response.HeracrossPriceResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.account.removeLeadingSlash

object PriceFetcher {
    suspend fun fetchPrices(
        codes: List<String>,
        hash: String,
        mode: ScreenType
    ): ApiResult<HeracrossPriceResponse> {
        // DelayedPriceRequest is chosen for INDEX_DELAY, and for STOCK only when the cached stock
        // hash reports isDelay(). Every other mode uses PriceRequest.
        val request = if (
            mode == ScreenType.INDEX_DELAY || (mode == ScreenType.STOCK && AppCacheStore.stockHash.isDelay())
        ) {
            DelayedPriceRequest { HeracrossPriceRequest(codes) }
        } else {
            PriceRequest { HeracrossPriceRequest(codes) }
        }
        request.headers["Authorization"] = "Hash $hash"
        request.post(BodyFormat.JSON)

        val result = request.syncExecute()

        if (result.success) {
            result.getSuccessData()?.price?.forEach { price ->
                val symbol = price.id?.removeLeadingSlash()?.uppercase(Locale.getDefault())
                // Ids are normalised by dropping a leading slash and upper-casing before the
                // lookup, so "/abc" is checked as "ABC".
                if (symbol in StockConstants.treasurySymbols) {
                    // This changes the response objects in place, so the data returned below
                    // already has the ratio cleared.
                    price.lastdayRatio = null
                }
            }

            return ApiResult(result.getSuccessData())
        }

        // A failed result without an error becomes EmptyHashError, so callers always get an error
        // object on failure.
        return ApiResult(result.error ?: ApiError.EmptyHashError)
    }
}
