package jp.co.cyvatro.usstock.service.restful

import jp.co.cyvatro.usstock.network.ApiError

open class RestServiceException(message: String, val error: ApiError?) : Exception(message) {
    /**
     * Singleton with no ApiError, so callers get null from error.
     */
    object NotFoundException : RestServiceException("notFound", null)
}
