/*
 * Runs three one-off REST calls. Each builds a request typed as SyncRequest, suspends on
 * syncExecute and hands the ApiResult back unchanged, so the caller handles success and failure.
 */
package jp.co.cyvatro.usstock.repository2

import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.service.restful.request2.BulletinRequest
import jp.co.cyvatro.usstock.service.restful.request2.CandleHashRequest
import jp.co.cyvatro.usstock.service.restful.request2.PriceHashRequest
import jp.co.cyvatro.usstock.service.restful.request2.SyncRequest
import jp.co.cyvatro.usstock.service.restful.response.AttentionResponse
import jp.co.cyvatro.usstock.service.restful.response.HashResponse

object RestfulRepository {
  suspend fun fetchAttention(): ApiResult<AttentionResponse> {
    // Typing the request as SyncRequest<AttentionResponse> fixes what syncExecute returns, which
    // matches this function's result type.
    val request: SyncRequest<AttentionResponse> = BulletinRequest()
    return request.syncExecute()
  }

  suspend fun fetchCandleHash(): ApiResult<HashResponse> {
    // StockConstants.market is read on every call rather than kept here, so each request uses the
    // value current at that moment.
    val request: SyncRequest<HashResponse> = CandleHashRequest(StockConstants.market)
    return request.syncExecute()
  }

  // Restful Hash 獲取
  suspend fun fetchPriceHash(): ApiResult<HashResponse> {
    // Takes the same parameter as fetchCandleHash but goes through PriceHashRequest instead of
    // CandleHashRequest.
    val request: SyncRequest<HashResponse> = PriceHashRequest(StockConstants.market)
    return request.syncExecute()
  }
}
