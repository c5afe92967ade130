/*
 * Declares the fixed set of errors the price fetch can report, each a singleton
 * RestServiceException. Only the system and network errors carry an ApiError that pairs a display
 * type with a message; the others carry null.
 */
package jp.co.cyvatro.usstock.price.fetch

import jp.co.cyvatro.usstock.network.ApiError as APIError
import jp.co.cyvatro.usstock.network.ApiErrorType
import jp.co.cyvatro.usstock.service.restful.RestServiceException

sealed class ApiError(name: String, error: APIError?) : RestServiceException(name, error) {
    // Unknown error
    object UnknownError : ApiError("Unknown", null)

    /**
     * PriceFetcher falls back to this when a failed request reports no error of its own.
     */
    object EmptyHashError : ApiError("EmptyHash", null)

    object EmptyChartHashError : ApiError("EmptyChartHash", null)

    // System error
    object SystemError : ApiError(
        "SystemError",
        APIError(ApiErrorType.DIALOG, "システムエラーが発生しました。")
    )

    // Network error
    object NetworkError : ApiError(
        "NetworkError",
        APIError(
            ApiErrorType.TOAST,
            "通信に失敗しました。\n電波状態の良いところで再度ご確認いただくか、時間をおいてから再度お試しください。"
        )
    )
}
