package jp.co.cyvatro.usstock.service.restful

import jp.co.cyvatro.usstock.error.ErrorDetail

open class RestServiceException(message: String, val error: ErrorDetail?) : Exception(message) {
    /**
     * Singleton with no ErrorDetail, so callers get null from error.
     */
    object NotFoundException : RestServiceException("notFound", null)
}
