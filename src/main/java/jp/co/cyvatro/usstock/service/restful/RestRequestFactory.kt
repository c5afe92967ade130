/*
 * A single shared factory that creates a callback request for a URL and enqueues it with the given
 * success, response-handler and finish callbacks in one step.
 */
package jp.co.cyvatro.usstock.service.restful

import app.http.task.HttpTask
import app.http.task.Progress
import okhttp3.Response
import jp.co.cyvatro.usstock.service.restful.request2.CallbackRequest

class RestRequestFactory private constructor() {

    companion object {
        private var instance: RestRequestFactory? = null

        // シングルトンへの参照を取得するためのstaticメソッド
        @Synchronized
        fun getInstance(): RestRequestFactory = requireNotNull(ensureInstance())

        /**
         * This is only called from the synchronized getInstance, so the check-then-create runs
         * under that lock.
         */
        private fun ensureInstance(): RestRequestFactory? {
            if (instance == null) instance = RestRequestFactory()
            return instance
        }
    }

    fun createRequest(
        url: String = "",
        onSuccess: ((Response) -> Unit)? = null,
        responseHandler: ((Response?, HttpTask.ResponseInfo) -> Progress)? = null,
        onFinish: (() -> Unit)? = null
    ): CallbackRequest {
        val request = CallbackRequest().apply {
            // The URL is set before enqueue so that the queued request already carries it.
            requestUrl = url
            enqueue(onSuccess, responseHandler, onFinish)
        }
        return request
    }
}
