/*
 * Fetches chart candles for a series over the network and returns them wrapped in an ApiResult.
 * fetchChart asks for candles at the series time, and hands off to fetchLastCandles when no time
 * is set. Both methods return EmptyChartHashError before any request when the hash token is null
 * or the series is unsupported. Each one builds its request, puts the hash token into the request
 * headers, and runs it synchronously. On success the payload is converted using the series
 * precision.
 */
package jp.co.cyvatro.usstock.service.restful

import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.base.chart.util.CandleIntervalRegistry
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.price.fetch.ApiError
import jp.co.cyvatro.usstock.service.restful.request.CandleRangeRequest
import jp.co.cyvatro.usstock.service.restful.request.LastCandlesRequest
import jp.co.cyvatro.usstock.service.restful.request2.CandleRangeRequest2
import jp.co.cyvatro.usstock.service.restful.request2.LatestCandlesRequest
import jp.co.cyvatro.usstock.service.restful.response.ChartDataWithDates

object ChartFetcher {

    suspend fun fetchChart(
        entity: ChartSeriesInfo,
        hashToken: String?
    ): ApiResult<ChartDataWithDates> {
        // The Elvis return makes hashToken non-null for the rest of the method.
        hashToken ?: return ApiResult(ApiError.EmptyChartHashError)
        if (!entity.isSupported()) {
            return ApiResult(ApiError.EmptyChartHashError)
        }
        // 時刻の指定がない場合は最新のローソク足を取得
        if (entity.time.isNullOrEmpty()) {
            return fetchLastCandles(entity, hashToken)
        }
        val request = CandleRangeRequest2 {
            CandleRangeRequest(
                entity.time ?: "",
                null,
                entity.code ?: "",
                CandleIntervalRegistry.getIntervalName(entity.chartType),
                entity.label
            )
        }
        // The hash token travels as a header, set before syncExecute sends the request.
        request.headers["hash_token"] = hashToken

        val response = request.syncExecute()
        return if (response.success) {
            // A successful response with no payload still yields ApiResult(null) rather than an
            // error.
            val data = response.getSuccessData()?.makeData(entity.precision)
            ApiResult(data)
        } else {
            // A failure that carries no error of its own is reported as EmptyChartHashError.
            ApiResult(response.error ?: ApiError.EmptyChartHashError)
        }
    }

    suspend fun fetchLastCandles(
        entity: ChartSeriesInfo,
        hashToken: String?
    ): ApiResult<ChartDataWithDates> {
        hashToken ?: return ApiResult(ApiError.EmptyChartHashError)

        if (!entity.isSupported()) {
            return ApiResult(ApiError.EmptyChartHashError)
        }
        // This is the same flow as fetchChart without a time: it asks for a fixed count of the
        // latest candles at the series interval.
        val request = LatestCandlesRequest {
            LastCandlesRequest(
                2000,
                null,
                CandleIntervalRegistry.getIntervalName(entity.chartType),
                entity.code ?: "",
                entity.label
            )
        }
        request.headers["hash_token"] = hashToken
        val response = request.syncExecute()
        return if (response.success) {
            val data = response.getSuccessData()?.makeData(entity.precision)
            ApiResult(data)
        } else {
            ApiResult(response.error ?: ApiError.EmptyChartHashError)
        }
    }
}
